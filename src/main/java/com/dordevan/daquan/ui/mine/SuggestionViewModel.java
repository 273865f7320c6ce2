package com.dordevan.daquan.ui.mine;

import android.app.Application;

import androidx.annotation.NonNull;

import com.svkj.basemvvm.base.BaseViewModel;

public class SuggestionViewModel extends BaseViewModel {
    /**
     * Adds no state or behaviour beyond the Application handed to BaseViewModel.
     */
    public SuggestionViewModel(@NonNull Application application) {
        super(application);
    }


}
