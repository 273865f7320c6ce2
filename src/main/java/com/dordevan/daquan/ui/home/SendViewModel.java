/*
 * Holds the send screen's two flags as LiveData that SendActivity observes; when the refresh bar
 * is tapped, the refresh command passes this view model to SendToggleCommand.
 */
package com.dordevan.daquan.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class SendViewModel extends BaseViewModel {
    /** True once a receiver has connected; shows the connected note. */
    public MutableLiveData<Boolean> connected = new MutableLiveData<>(false);
    /** Flipped by the refresh bar; each change redraws the QR code. */
    public MutableLiveData<Boolean> toggleState = new MutableLiveData<>(false);
    public BindingCommand refreshCommand = new BindingCommand(new SendToggleCommand(this));

    public SendViewModel(@NonNull Application application) {
        super(application);
    }
}
