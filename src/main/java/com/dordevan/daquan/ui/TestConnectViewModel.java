/*
 * Empty view model giving TestConnectActivity's binding a TestConnectViewModel instance with only
 * the base class behaviour.
 */
package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class TestConnectViewModel extends BaseViewModel {
    public TestConnectViewModel(@NonNull Application application) {
        super(application);
    }
}
