/*
 * Binding action that opens SendActivity through the exchange view model, passing a null bundle
 * and therefore no extras.
 */
package com.dordevan.daquan.ui.home;

import com.svkj.basemvvm.binding.command.BindingAction;

public final class ExchangeSendCommand implements BindingAction {
    public final ExchangeFragmentViewModel viewModel;

    @Override
    public final void call() {
        viewModel.startActivity(SendActivity.class, null);
    }

    public ExchangeSendCommand(ExchangeFragmentViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }
}
