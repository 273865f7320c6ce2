/*
 * Used through a BindingCommand, call stores 2 in tabSelection; setValue needs the main thread and
 * notifies every active observer even if the tab was already 2.
 */
package com.dordevan.daquan.ui;

import com.svkj.basemvvm.binding.command.BindingAction;

/**
 * Binding action that sets MainActivityViewModel.tabSelection to tab index 2.
 */
public final class MainSelectTab2Command implements BindingAction {
    public final MainActivityViewModel viewModel;

    public MainSelectTab2Command(MainActivityViewModel mainActivityViewModel) {
        this.viewModel = mainActivityViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.tabSelection.setValue(2);
    }
}
