/*
 * Click handler of the record list that puts a RecordFragment showing received records in place of
 * the host activity's frameLayout content.
 */
package com.dordevan.daquan.ui;

import android.view.View;

import com.dordevan.daquan.R;

public final class RecordListOpenReceivedClickListener implements View.OnClickListener {
    public final RecordListFragment recordListFragment;

    public RecordListOpenReceivedClickListener(RecordListFragment recordListFragment) {
        this.recordListFragment = recordListFragment;
    }

    /**
     * Opens received records. isSending is set before the commit so it is already in place when
     * the fragment attaches, and addToBackStack lets back return to the list.
     */
    @Override
    public final void onClick(View view) {
        RecordFragment recordFragment = new RecordFragment();
        recordFragment.isSending = false;
        // Needs the list fragment to be attached, since getActivity() supplies the host whose
        // frameLayout is replaced; no tag is given, so the fragment is reached only through the
        // back stack.
        this.recordListFragment.getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.frameLayout, recordFragment, null)
                .addToBackStack(null).commit();
    }
}
