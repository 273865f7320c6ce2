package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

/**
 * Holds no state. It exists so that getViewModel can provide a view model of this type.
 */
public class FileShowViewModel extends BaseViewModel {
    /** The title bar's back view closes the screen. */
    public BindingCommand clickCommand = baseClickCommand;


    public FileShowViewModel(@NonNull Application application) {
        super(application);
    }

}
