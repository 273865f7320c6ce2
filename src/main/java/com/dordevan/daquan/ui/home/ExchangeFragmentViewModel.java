/*
 * View model of the exchange panel, whose only state is the content row's command; that command
 * hands this view model to ExchangeSendCommand.
 */
package com.dordevan.daquan.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class ExchangeFragmentViewModel extends BaseViewModel {
    /** The content row opens SendActivity. */
    public BindingCommand actionCommand = new BindingCommand(new ExchangeSendCommand(this));

    public ExchangeFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
