/*
 * Used through a BindingCommand, call stores 3 in tabSelection; setValue needs the main thread and
 * re-notifies observers even if 3 is already the current value.
 */
package com.dordevan.daquan.ui;

import com.svkj.basemvvm.binding.command.BindingAction;

/**
 * Binding action that sets MainActivityViewModel.tabSelection to tab index 3.
 */
public final class MainSelectTab3Command implements BindingAction {
    public final MainActivityViewModel viewModel;

    public MainSelectTab3Command(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.tabSelection.setValue(3);
    }
}
