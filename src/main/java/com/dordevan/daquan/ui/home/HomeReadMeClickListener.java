/*
 * Click handler that starts ReadMeActivity from the home fragment, using the fragment's activity
 * as the Intent context.
 */
package com.dordevan.daquan.ui.home;

import android.content.Intent;
import android.view.View;

public final class HomeReadMeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), ReadMeActivity.class));
    }

    public HomeReadMeClickListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
