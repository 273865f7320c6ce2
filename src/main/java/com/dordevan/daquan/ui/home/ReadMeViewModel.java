/*
 * View model of the read-me screen, which reuses the base class's click command instead of
 * defining its own.
 */
package com.dordevan.daquan.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class ReadMeViewModel extends BaseViewModel {
    /** The title bar's back view closes the screen. */
    public BindingCommand clickCommand = baseClickCommand;

    public ReadMeViewModel(@NonNull Application application) {
        super(application);
    }
}
