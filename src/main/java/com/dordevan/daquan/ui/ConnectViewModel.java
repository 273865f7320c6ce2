/*
 * Holds the single transferring flag, which starts at false. ConnectActivity sets it to true on
 * progress broadcasts and observes it to label the action text.
 */
package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;

public class ConnectViewModel extends BaseViewModel {

    public MutableLiveData<Boolean> transferring = new MutableLiveData<>(false);

    public ConnectViewModel(@NonNull Application application) {
        super(application);
    }

}
