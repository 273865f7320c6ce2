/*
 * Binding action that fires the view model's chooseFileEvent, so whatever observes that event
 * reacts when the bound view is triggered.
 */
package com.dordevan.daquan.ui.home;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class ChooseFileCommand implements BindingAction {
    public final ChooseFileViewModel viewModel;

    @Override
    public final void call() {
        viewModel.uiChange.chooseFileEvent.call();
    }

    public ChooseFileCommand(ChooseFileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
