/*
 * Empty view model for AboutUsActivity; its constructor only hands the Application to
 * BaseViewModel.
 */
package com.dordevan.daquan.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class AboutUsViewModel extends BaseViewModel {
    public AboutUsViewModel(@NonNull Application application) {
        super(application);
    }


}
