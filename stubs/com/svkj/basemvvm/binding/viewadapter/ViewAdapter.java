// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry): its click
// binding adapter.
package com.svkj.basemvvm.binding.viewadapter;

import android.os.SystemClock;
import android.view.View;

import androidx.databinding.BindingAdapter;

import com.svkj.basemvvm.binding.command.BindingCommand;

public class ViewAdapter {
    /** Clicks closer than this are dropped when isThrottleFirst is set. */
    public static final long CLICK_INTERVAL = 1000;

    /**
     * Runs the command on each click of the view. A null command leaves the view without a click
     * listener.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        final long[] last = {0};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) {
                return;
            }
            last[0] = now;
            clickCommand.execute();
        });
    }
}
