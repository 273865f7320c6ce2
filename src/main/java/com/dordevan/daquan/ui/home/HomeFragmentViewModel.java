/*
 * View model of the home tab, holding only the send area's binding command, which passes this view
 * model to HomeSendCommand.
 */
package com.dordevan.daquan.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class HomeFragmentViewModel extends BaseViewModel {
    /** The send area opens SendActivity. */
    public BindingCommand clickCommand = new BindingCommand(new HomeSendCommand(this));

    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }
}
