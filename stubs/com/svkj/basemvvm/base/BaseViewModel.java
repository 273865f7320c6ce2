// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry): the base view
// model, written from how the app's view models and bindings use it.
package com.svkj.basemvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.svkj.basemvvm.binding.command.BindingCommand;

/**
 * A view model asks its screen to start an activity or to close through these two events; the
 * hosting MvvmActivity or MvvmFragment carries them out.
 */
public class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData<Pair<Class<?>, Bundle>> startActivityEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    /** Bound to the title bar's back view: closes the screen. */
    public BindingCommand baseClickCommand = new BindingCommand<>(this::finish);
    /** The same back action, under the name that some bindings read. */
    public BindingCommand clickCommand = baseClickCommand;

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    /** A null bundle starts the activity without extras. */
    public void startActivity(Class<?> clz, Bundle bundle) {
        startActivityEvent.setValue(new Pair<>(clz, bundle));
    }

    public void finish() {
        finishEvent.setValue(true);
    }

    /** Has the activity carry out this view model's start and close requests while owner lives. */
    public void carryOutRequests(LifecycleOwner owner, Activity activity) {
        startActivityEvent.observe(owner, request -> {
            if (request != null) {
                startActivityEvent.setValue(null);
                Intent intent = new Intent(activity, request.first);
                if (request.second != null) {
                    intent.putExtras(request.second);
                }
                activity.startActivity(intent);
            }
        });
        finishEvent.observe(owner, close -> {
            if (Boolean.TRUE.equals(close)) {
                activity.finish();
            }
        });
    }
}
