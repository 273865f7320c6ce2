/*
 * View model for FileShowActivity with no fields or behaviour of its own; it only passes the
 * Application to BaseViewModel.
 */
package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class FileShowViewModel extends BaseViewModel {

    public FileShowViewModel(@NonNull Application application) {
        super(application);
    }

}
