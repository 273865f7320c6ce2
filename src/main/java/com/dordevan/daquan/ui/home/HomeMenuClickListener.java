/*
 * Click handler that asks the hosting MainActivity to open its menu. The fragment must be attached
 * to a MainActivity, or the cast fails.
 */
package com.dordevan.daquan.ui.home;

import android.view.View;

import com.dordevan.daquan.ui.MainActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        ((MainActivity) fragment.getActivity()).openMenu();
    }

    public HomeMenuClickListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
