/*
 * Connects the scan screen layout to ActivityScanBinding. mapBindings collects the root and seven
 * views by id into an eight-slot array, and the constructor casts each slot to the type the base
 * constructor expects. No value is bound, so executeBindings only clears the flags that
 * invalidateAll sets. setVariable accepts the aboutUsViewModel id without keeping the value.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.mine.AboutUsViewModel;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    @Nullable
    public static final SparseIntArray viewIndexByIdMap;
    static {
        viewIndexByIdMap = new SparseIntArray();
        // Slots 1 to 7 hold the views with these ids; slot 0 is the root.
        viewIndexByIdMap.put(R.id.cl_head, 1);
        viewIndexByIdMap.put(R.id.overlayView, 2);
        viewIndexByIdMap.put(R.id.instructionText, 3);
        viewIndexByIdMap.put(R.id.scannerView, 4);
        viewIndexByIdMap.put(R.id.permissionHint, 5);
        viewIndexByIdMap.put(R.id.scanContainer, 6);
        viewIndexByIdMap.put(R.id.scanMenuLayout, 7);
    }


    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Begins as all ones; the constructor's invalidateAll sets it to 0x2.
     */
    public long dirtyFlags = -1;
    public ActivityScanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIndexByIdMap));
    }
    private ActivityScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the map order: slot 2
        // goes first as overlayView, then slot 1 as rootLayout, then slot 4 as scannerView.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (DecoratedBarcodeView) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's tag after lookup.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; with no variable bits in use, any non-zero
                // value only means that a pass is pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the lock, so a value set by invalidateAll on another thread
            // is seen.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id BR.aboutUsViewModel is accepted. A non-null value of another type throws
        // ClassCastException at the cast; otherwise the value is dropped.
        if (BR.aboutUsViewModel == variableId) {
            // the view model is accepted but not stored by this layout
            AboutUsViewModel viewModel = (AboutUsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, resetting to zero ends the pending state.
            this.dirtyFlags = 0;
        }
    }
}
