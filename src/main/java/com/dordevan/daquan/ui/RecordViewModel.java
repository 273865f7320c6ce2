/*
 * Keeps the record mode in a LiveData that starts at 0, which RecordFragmentNew reads as sent and
 * 1 as received, plus two binding commands built around this view model for layout bindings to
 * trigger.
 */
package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class RecordViewModel extends BaseViewModel {

    public MutableLiveData<Integer> modeLiveData = new MutableLiveData<>(0);
    /**
     * sentModeCommand sets mode 0 and receivedModeCommand sets mode 1.
     */
    public BindingCommand sentModeCommand = new BindingCommand(new RecordSentModeCommand(this));
    public BindingCommand receivedModeCommand = new BindingCommand(new RecordReceivedModeCommand(this));

    public RecordViewModel(@NonNull Application application) {
        super(application);
    }
}
