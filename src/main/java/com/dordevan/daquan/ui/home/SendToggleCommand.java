/*
 * Binding action that flips the view model's toggleState between true and false on each call.
 */
package com.dordevan.daquan.ui.home;

import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class SendToggleCommand implements BindingAction {
    public final SendViewModel viewModel;

    @Override
    public final void call() {
        MutableLiveData<Boolean> toggleState = viewModel.toggleState;
        // getValue is unboxed, so toggleState must already hold a value before the first call.
        // setValue then notifies its observers.
        toggleState.setValue(!toggleState.getValue().booleanValue());
    }

    public SendToggleCommand(SendViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
