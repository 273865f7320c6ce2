/*
 * Binds the exchange fragment to an ExchangeFragmentViewModel. The base class's topLayout is slot
 * 0, the root, and slot 1 is contentLayout; both are found by binding tag. setVariable stores the
 * view model and sets bit 0x1, and invalidateAll sets 0x2. Each executeBindings pass clears the
 * flags and, if either bit was set, gives contentLayout the view model's actionCommand, or null
 * when there is no view model.
 */
package com.dordevan.daquan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dordevan.daquan.ui.home.ExchangeFragmentViewModel;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.binding.command.BindingCommand;
import com.youth.banner.Banner;

public class FragmentExchangeBindingImpl extends FragmentExchangeBinding {

    @Nullable
    public static final SparseIntArray viewIndexByIdMap;
    static {
        viewIndexByIdMap = new SparseIntArray();
        viewIndexByIdMap.put(R.id.banner, 2);
        viewIndexByIdMap.put(R.id.indicatorView, 3);
        // Slots 2 to 4 come from these ids; slots 0 and 1 are filled from binding tags.
        viewIndexByIdMap.put(R.id.listLayout, 4);
    }


    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Bit 0x1 means the view model was set and 0x2 means a full refresh; it holds all ones until
     * invalidateAll runs in the constructor.
     */
    public long dirtyFlags = -1;
    public FragmentExchangeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndexByIdMap));
    }
    private FragmentExchangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root view, is passed as topLayout.
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            );
        // The super constructor has already set topLayout, so its tag can be cleared here.
        this.topLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls within mask 0x3, so the next pass rebinds contentLayout.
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
        // Variable id BR.exchangeFragmentViewModel is the view model. Any other id returns false.
        if (BR.exchangeFragmentViewModel == variableId) {
            this.mViewModel = (ExchangeFragmentViewModel) variable;
            synchronized(this) {
                // The OR keeps a pending full refresh.
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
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
        ExchangeFragmentViewModel viewModel = mViewModel;
        BindingCommand viewModelActionCommand = null;

        // Example: flags of 0x1 with a view model read its actionCommand; flags of 0x1 with null
        // leave the command null, and the click is bound to null.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelActionCommand = viewModel.actionCommand;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.svkj.basemvvm.binding.viewadapter.ViewAdapter.onClickCommand(this.contentLayout, viewModelActionCommand, false);
        }
    }
}
