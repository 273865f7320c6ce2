/*
 * Same navigation as the received-records listener, but with isSending true, so the opened
 * RecordFragment lists what was sent.
 */
package com.dordevan.daquan.ui;

import android.view.View;

import com.dordevan.daquan.R;

public final class RecordListOpenSentClickListener implements View.OnClickListener {
    public final RecordListFragment recordListFragment;

    public RecordListOpenSentClickListener(RecordListFragment recordListFragment) {
        this.recordListFragment = recordListFragment;
    }

    /**
     * Opens sent records. isSending is set before the commit, and addToBackStack lets the back
     * button return to the list.
     */
    @Override
    public final void onClick(View view) {
        RecordFragment recordFragment = new RecordFragment();
        recordFragment.isSending = true;
        // The whole frameLayout content is replaced rather than covered, and popping the back
        // stack entry brings the list fragment back.
        this.recordListFragment.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, recordFragment, null)
                .addToBackStack(null).commit();
    }
}
