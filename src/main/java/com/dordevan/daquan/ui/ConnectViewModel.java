package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class ConnectViewModel extends BaseViewModel {
    /** The title bar's back view closes the screen. */
    public BindingCommand clickCommand = baseClickCommand;


    /**
     * Starts false, so the observer first shows 连接成功. ConnectActivity sets it true on the first
     * progress broadcast and never sets it back.
     */
    public MutableLiveData<Boolean> transferring = new MutableLiveData<>(false);

    public ConnectViewModel(@NonNull Application application) {
        super(application);
    }

}
