/*
 * Binds the suggestion screen to a SuggestionViewModel. The constructor finds the views through
 * viewIndexByIdMap, keeps rootLayout and divider, and calls invalidateAll. setVariable stores the
 * view model and sets bit 0x1, while invalidateAll sets bit 0x2. Each executeBindings pass clears
 * both bits and, if either was set, hands the view model's baseClickCommand to divider. No
 * LiveData is watched, so the flags change only through these two calls.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.mine.SuggestionViewModel;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class ActivitySuggestionBindingImpl extends ActivitySuggestionBinding {

    @Nullable
    public static final SparseIntArray viewIndexByIdMap;
    static {
        viewIndexByIdMap = new SparseIntArray();
        viewIndexByIdMap.put(R.id.headerLayout, 2);
        viewIndexByIdMap.put(R.id.titleText, 3);
        viewIndexByIdMap.put(R.id.countText, 4);
        viewIndexByIdMap.put(R.id.contactInput, 5);
        viewIndexByIdMap.put(R.id.contentInput, 6);
        // Slots 2 to 7 come from these ids; slots 0 and 1, the root and divider, are not in the
        // map and are filled from the layout's binding tags.
        viewIndexByIdMap.put(R.id.suggestionSubmit, 7);
    }


    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View divider;

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full refresh; it holds all ones until
     * the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1;
    public ActivitySuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexByIdMap));
    }
    private ActivitySuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so nothing observable is registered.
        super(bindingComponent, root, 0
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        // Clears divider's binding tag after lookup.
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which mask 0x3 still matches, so the next pass
                // rebinds divider.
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
        // Variable id BR.suggestionViewModel is the view model. Any other id returns false and
        // leaves the flags unchanged.
        if (BR.suggestionViewModel == variableId) {
            this.mViewModel = (SuggestionViewModel) variable;
            synchronized(this) {
                // The OR keeps a pending 0x2, so both causes share one pass.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(11);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand viewModelBaseClickCommand = null;
        // Typed as BaseViewModel, which SuggestionViewModel must extend for this assignment to
        // compile; baseClickCommand is read through that type.
        BaseViewModel viewModel = mViewModel;

        // Example: after setVariable(null) the flags are 0x1, and 0x1 & 0x3 is non-zero, but the
        // view model is null, so a null command is passed to divider.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelBaseClickCommand = viewModel.baseClickCommand;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.divider, viewModelBaseClickCommand, false);
        }
    }
}
