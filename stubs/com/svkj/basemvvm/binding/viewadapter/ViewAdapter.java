// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry): its click
// binding adapter.
package com.svkj.basemvvm.binding.viewadapter;

import android.view.View;

import androidx.databinding.BindingAdapter;

import com.svkj.basemvvm.binding.command.BindingCommand;

public class ViewAdapter {

    /**
     * Runs the command on each click of the view. A null command leaves the view without a click
     * listener.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            return;
        }
        view.setOnClickListener(v -> clickCommand.execute());
    }
}
