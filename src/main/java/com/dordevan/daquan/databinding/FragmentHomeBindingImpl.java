/*
 * Binds the home fragment to a HomeFragmentViewModel. The constructor fills ten slots from
 * viewIndexByIdMap and the layout's binding tags and passes them to FragmentHomeBinding. It then
 * clears the tags of headerLayout and bannerLayout and calls invalidateAll. setVariable stores the
 * view model and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the flags and,
 * when either bit was set, passes the view model's clickCommand to bannerLayout.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.HomeFragmentViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    public static final SparseIntArray viewIndexByIdMap;
    static {
        viewIndexByIdMap = new SparseIntArray();
        viewIndexByIdMap.put(R.id.scanIcon, 2);
        viewIndexByIdMap.put(R.id.homeTitle, 3);
        viewIndexByIdMap.put(R.id.shareDescriptionContainer, 4);
        viewIndexByIdMap.put(R.id.connectedStatus, 5);
        viewIndexByIdMap.put(R.id.menuLayout, 6);
        viewIndexByIdMap.put(R.id.subtitleText, 7);
        viewIndexByIdMap.put(R.id.settingsIcon, 8);
        // Slots 2 to 9 come from these ids; slots 0 and 1 are filled from binding tags.
        viewIndexByIdMap.put(R.id.frameLayout, 9);
    }


    /**
     * Bit 0x1 means the view model was set and 0x2 means a full refresh; it holds all ones until
     * the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, for indexes 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIndexByIdMap));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes headerLayout and slot 1 becomes bannerLayout; the other slots
        // follow the base constructor's parameter order, not the map order.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (FrameLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (ImageView) bindings[8]
            );
        // The super constructor has already set both fields, so their tags are cleared here after
        // lookup.
        this.headerLayout.setTag(null);
        this.bannerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within mask 0x3, so the first pass binds bannerLayout's click command
                // even with no view model.
                dirtyFlags = 0x2L;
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
        // Variable id BR.homeFragmentViewModel is the view model. Any other id returns false and
        // leaves the flags unchanged.
        if (BR.homeFragmentViewModel == variableId) {
            this.mViewModel = (HomeFragmentViewModel) variable;
            synchronized(this) {
                // The OR keeps a pending 0x2, so a refresh and a new view model share one pass.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(6);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock; a setVariable during the pass sets a bit again and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelClickCommand = null;
        HomeFragmentViewModel viewModel = mViewModel;

        // Example: setVariable(null) leaves the flags at 0x1, and 0x1 & 0x3 = 0x1, but the view
        // model is null, so a null command is passed to bannerLayout.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelClickCommand = viewModel.clickCommand;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.bannerLayout, viewModelClickCommand, false);
        }
    }
}
