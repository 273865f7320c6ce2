/*
 * Connects MineFragment to its inflated view. The constructor looks up the robot image and the
 * four clickable rows, throwing if any id is missing. It then sets click listeners that forward to
 * the fragment's handler methods. The row views are kept in fields so unbind can later detach
 * those listeners. unbind clears the target first, so the expected order is one construction
 * followed by one unbind.
 */
package com.dordevan.daquan.ui.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordevan.daquan.R;

public class MineFragment_ViewBinding implements Unbinder {
    public MineFragment target;

    public View userServiceView;
    public View secretView;
    public View suggestionView;
    public View aboutUsView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent or the view is not an ImageView; the quoted text names the
        // field in that error message.
        target.ivRobot = Utils.findRequiredViewAsType(source, R.id.ivRobot, "field 'ivRobot'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.userServiceItem, "method 'clickUserService'");
        userServiceView = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks, so a fast double tap
        // does not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickUserService();
            }
        });
        view = Utils.findRequiredView(source, R.id.secretItem, "method 'clickSecret'");
        secretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSecret();
            }
        });
        view = Utils.findRequiredView(source, R.id.suggestionItem, "method 'clickSuggestion'");
        suggestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickSuggestion();
            }
        });
        view = Utils.findRequiredView(source, R.id.aboutUsItem, "method 'clickAboutUs'");
        aboutUsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickAboutUs();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        // Checking and then clearing target makes a repeated unbind fail at once instead of
        // nulling the fields a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRobot = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep it reachable.
        userServiceView.setOnClickListener(null);
        userServiceView = null;
        secretView.setOnClickListener(null);
        secretView = null;
        suggestionView.setOnClickListener(null);
        suggestionView = null;
        aboutUsView.setOnClickListener(null);
        aboutUsView = null;
    }
}
