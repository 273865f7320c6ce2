/*
 * Holds the file chooser's screen state as LiveData for data binding, plus a one-shot event the
 * screen observes; when bound views trigger chooseFileCommand, it hands this view model to
 * ChooseFileCommand.
 */
package com.dordevan.daquan.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.binding.command.BindingCommand;

public class ChooseFileViewModel extends BaseViewModel {
    /** The type of the tab on screen; its list shows. */
    public MutableLiveData<Integer> currentType = new MutableLiveData<>();
    /** True when every item of the tab on screen is chosen. */
    public MutableLiveData<Boolean> allSelected = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> selectAllChecked = new MutableLiveData<>(false);
    /** Shows the empty view. */
    public MutableLiveData<Boolean> showEmpty = new MutableLiveData<>(false);
    public final UIChangeObservable uiChange = new UIChangeObservable();
    public BindingCommand chooseFileCommand = new BindingCommand(new ChooseFileCommand(this));

    public ChooseFileViewModel(@NonNull Application application) {
        super(application);
    }

    /** Events for the screen to act on. */
    public static class UIChangeObservable {
        public final SingleEvent chooseFileEvent = new SingleEvent();
    }

    /** An event without data; call() fires it. */
    public static class SingleEvent extends MutableLiveData<Void> {
        public void call() {
            // setValue(null) still notifies observers, which is all a data-less event needs; it
            // must be called on the main thread.
            setValue(null);
        }
    }
}
