/*
 * Click handler that starts RecordActivity from the home fragment. The fragment's activity
 * supplies the Intent context, so the fragment must be attached when clicked.
 */
package com.dordevan.daquan.ui.home;

import android.content.Intent;
import android.view.View;

import com.dordevan.daquan.ui.RecordActivity;

public final class HomeRecordClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    @Override
    public final void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getActivity(), RecordActivity.class));
    }

    public HomeRecordClickListener(HomeFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
