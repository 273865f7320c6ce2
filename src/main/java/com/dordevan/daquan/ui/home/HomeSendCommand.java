/*
 * Binding action that opens SendActivity through the home view model, with a null bundle and
 * therefore no extras.
 */
package com.dordevan.daquan.ui.home;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class HomeSendCommand implements BindingAction {
    public final HomeFragmentViewModel viewModel;

    @Override
    public final void call() {
        viewModel.startActivity(SendActivity.class, null);
    }

    public HomeSendCommand(HomeFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
