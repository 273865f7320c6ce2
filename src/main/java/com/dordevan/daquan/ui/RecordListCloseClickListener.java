/*
 * Closes the whole activity hosting RecordListFragment on click; the null check skips finish when
 * the fragment is no longer attached to an activity.
 */
package com.dordevan.daquan.ui;

import android.view.View;

public final class RecordListCloseClickListener implements View.OnClickListener {
    public final RecordListFragment recordListFragment;

    public RecordListCloseClickListener(RecordListFragment recordListFragment) {
        this.recordListFragment = recordListFragment;
    }

    @Override
    public final void onClick(View view) {
        if (recordListFragment.getActivity() != null) {
            recordListFragment.getActivity().finish();
        }
    }
}
