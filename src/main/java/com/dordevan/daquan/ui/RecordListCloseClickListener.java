package com.dordevan.daquan.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class RecordListCloseClickListener implements View.OnClickListener {
    public final RecordListFragment recordListFragment;

    public RecordListCloseClickListener(RecordListFragment recordListFragment) {
        this.recordListFragment = recordListFragment;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.recordListFragment;
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
