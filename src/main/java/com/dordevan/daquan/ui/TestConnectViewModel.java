package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

/**
 * Empty view model needed by MvvmActivity; the test screen keeps no state of its own.
 */
public class TestConnectViewModel extends BaseViewModel {
    /** The title bar's back view closes the screen. */
    public BindingCommand clickCommand = baseClickCommand;

    public TestConnectViewModel(@NonNull Application application) {
        super(application);
    }
}
