/*
 * Binds the record activity layout to ActivityRecordBinding. mapBindings finds the root
 * ConstraintLayout and one FrameLayout through viewIndexByIdMap. The layout binds no values, so
 * the dirty-flag cycle is short: the constructor calls invalidateAll, which sets bit 0x2 and
 * schedules a rebind, and executeBindings only clears the flags. setVariable accepts the
 * chooseFileViewModel id but keeps nothing.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.ChooseFileViewModel;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class ActivityRecordBindingImpl extends ActivityRecordBinding {

    @Nullable
    public static final SparseIntArray viewIndexByIdMap;
    static {
        viewIndexByIdMap = new SparseIntArray();
        // Maps a view id to its slot in the bindings array; slot 0, the root, has no entry in this
        // map.
        viewIndexByIdMap.put(R.id.frameLayout, 1);
    }


    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     */
    public long dirtyFlags = -1;
    public ActivityRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the bindings array for slots 0 and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndexByIdMap));
    }
    private ActivityRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id BR.chooseFileViewModel is accepted and the value is cast, then dropped.
        // Any other id returns false.
        if (BR.chooseFileViewModel == variableId) {
            // the view model is accepted but not stored by this layout
            ChooseFileViewModel viewModel = (ChooseFileViewModel) variable;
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
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flags is what makes
            // hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
