/*
 * Pops the top entry off the hosting activity's support fragment back stack; the RecordFragment
 * must still be attached, as getActivity() is used unchecked.
 */
package com.dordevan.daquan.ui;

import android.view.View;

public final class RecordBackClickListener implements View.OnClickListener {
    public final RecordFragment recordFragment;

    public RecordBackClickListener(RecordFragment recordFragment) {
        this.recordFragment = recordFragment;
    }

    @Override
    public final void onClick(View view) {
        this.recordFragment.getActivity().getSupportFragmentManager().popBackStack();
    }
}
