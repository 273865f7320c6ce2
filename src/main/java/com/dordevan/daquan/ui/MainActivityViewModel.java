/*
 * Holds tabSelection, the selected-tab index that MainActivity observes to switch fragments,
 * starting at 0 for home. It also holds four binding commands, each built around this view model,
 * one for each of tabs 0 to 3.
 */
package com.dordevan.daquan.ui;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class MainActivityViewModel extends BaseViewModel {
    public MutableLiveData<Integer> tabSelection=new MutableLiveData<>(0);
    public BindingCommand homeCommand = new BindingCommand<>(new MainSelectTab0Command(this));
    public BindingCommand weatherCommand = new BindingCommand<>(new MainSelectTab1Command(this));
    public BindingCommand recordCommand = new BindingCommand<>(new MainSelectTab2Command(this));
    public BindingCommand mineCommand = new BindingCommand<>(new MainSelectTab3Command(this));


    public MainActivityViewModel(@NonNull Application application) {
        super(application);
    }


}
