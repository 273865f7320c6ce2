/*
 * Binds the send screen to a SendViewModel. setVariable stores the view model and marks bit 0x2.
 * The view model's connected LiveData is observed as local field 0, and a change there marks bit
 * 0x1. invalidateAll sets bit 0x4. Each executeBindings pass takes and clears these flags and uses
 * them to choose its work: the click and refresh commands go to divider and bottomBar when bit 0x2
 * or 0x4 is set, and contentLayout's visibility follows the connected value when any of the three
 * bits is set.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dordevan.daquan.ui.home.SendViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class ActivitySendBindingImpl extends ActivitySendBinding {

    @Nullable
    public static final SparseIntArray viewIndexByIdMap;
    static {
        viewIndexByIdMap = new SparseIntArray();
        viewIndexByIdMap.put(R.id.cl_top, 4);
        viewIndexByIdMap.put(R.id.headerLayout, 5);
        viewIndexByIdMap.put(R.id.titleText, 6);
        viewIndexByIdMap.put(R.id.settingsButton, 7);
        viewIndexByIdMap.put(R.id.deviceName, 8);
        viewIndexByIdMap.put(R.id.contentText, 9);
        viewIndexByIdMap.put(R.id.submitText, 10);
        viewIndexByIdMap.put(R.id.backButton, 11);
        viewIndexByIdMap.put(R.id.sendTitle, 12);
        // Slots 4 to 13 hold the views with these ids; slots 0 to 3 are absent from the map, so
        // mapBindings fills them from the layout's binding tags.
        viewIndexByIdMap.put(R.id.sendLayout, 13);
    }


    /**
     * The root and the three views at slots 1 to 3 are kept here. The binding pass writes to three
     * of them: divider and bottomBar get click commands, and contentLayout gets its visibility.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout bottomBar;

    /**
     * Bit 0x1 means the connected LiveData changed, 0x2 means the view model was set, and 0x4
     * means a full refresh. It starts as all ones until the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public ActivitySendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots for indexes 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIndexByIdMap));
    }
    private ActivitySendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields; only the connected LiveData is watched.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            );
        // Each of slots 0 to 3 has its tag cleared once the view has been found.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.bottomBar = (RelativeLayout) bindings[2];
        this.bottomBar.setTag(null);
        this.contentLayout = (LinearLayout) bindings[3];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4 and drops any pending bits; 0x4 lies inside both masks 0x6 and
                // 0x7, so the next pass redoes every binding.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id BR.sendViewModel sets the view model. A null is stored as is; the next pass
        // then passes null commands and hides the content layout.
        if (BR.sendViewModel == variableId) {
            this.mViewModel = (SendViewModel) variable;
            synchronized(this) {
                // The OR keeps any other pending bit, so causes that arrive together share one
                // pass.
                dirtyFlags |= 0x2L;
            }
            // Tells property listeners that the bindable view model changed before the rebind is
            // scheduled.
            notifyPropertyChanged(10);
            // Schedules executeBindings instead of running it now.
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // local field 0 is the view model's connected LiveData
                MutableLiveData viewModelConnected = (MutableLiveData) object;
                return onChangeViewModelConnected(fieldId);
        }
        return false;
    }
    /**
     * fieldId BR._all means the LiveData value changed. Any other field id returns false and leaves the
     * flags unchanged.
     */
    public final boolean onChangeViewModelConnected(int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 lies in mask 0x7 but not in 0x6, so the next pass updates visibility and
                    // leaves the click commands alone.
                    dirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the shared flags and clears them under the lock; bits set while this
        // pass runs stay for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean javaLangBooleanViewModelConnectedDataGetValue = false;
        Boolean viewModelConnectedDataGetValue = null;
        int viewModelConnectedDataGetValueViewVISIBLEViewGONE = 0;
        BindingCommand viewModelRefreshCommand = null;
        SendViewModel viewModel = mViewModel;
        BindingCommand viewModelBaseClickCommand = null;
        LiveData viewModelConnected = null;

        // Example: after only setVariable, the flags are 0x2; both 0x2 & 0x7 and 0x2 & 0x6 are
        // non-zero, so the commands and the visibility are both recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // With a null view model both commands stay null, and null is what the click
                    // adapters receive.
                    viewModelBaseClickCommand = viewModel.baseClickCommand;
                    viewModelRefreshCommand = viewModel.refreshCommand;
                }
            }

            if (viewModel != null) {
                viewModelConnected = viewModel.connected;
            }
            // Runs on every pass that matches 0x7, so a new view model moves observation to its
            // own connected LiveData; passing null releases the old registration.
            updateLiveDataRegistration(0, viewModelConnected);

            if (viewModelConnected != null) {
                viewModelConnectedDataGetValue = (Boolean) viewModelConnected.getValue();
            }

            // safeUnbox maps a null Boolean to false, so a missing LiveData or an unset value
            // hides contentLayout.
            javaLangBooleanViewModelConnectedDataGetValue = ViewDataBinding.safeUnbox(viewModelConnectedDataGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(javaLangBooleanViewModelConnectedDataGetValue) {
                        // Bits 0x8 and 0x10 record which branch was taken, on the local copy only;
                        // nothing below reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // the content layout is hidden while the connected flag is false
            viewModelConnectedDataGetValueViewVISIBLEViewGONE = ((javaLangBooleanViewModelConnectedDataGetValue) ? (View.VISIBLE) : (View.GONE));
        }
        // A change to the LiveData alone (0x1) skips this block and leaves the commands as they
        // were last set.
        if ((dirtyFlags & 0x6L) != 0) {
            com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.divider, viewModelBaseClickCommand, false);
            com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.bottomBar, viewModelRefreshCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.contentLayout.setVisibility(viewModelConnectedDataGetValueViewVISIBLEViewGONE);
        }
    }
}
