/*
 * Entry screen for transfer records, bound to the shared RecordViewModel and loading no data of
 * its own. initView wires three views: the sent and received record views get listeners built
 * around this fragment, and the back view finishes the hosting activity through
 * RecordListCloseClickListener.
 */
package com.dordevan.daquan.ui;

import android.view.View;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.databinding.FragmentRecordListBinding;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmFragment;

public class RecordListFragment extends MvvmFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_list;
    }

    @Override
    public void initData() {

    }

    @Override
    public BaseViewModel initViewModel() {
        return provideViewModel(RecordViewModel.class);
    }

    @Override
    public int getVariableId() {
        return BR.recordViewModel;
    }

    /**
     * Each listener holds this fragment, so it acts on whatever activity hosts it at click time.
     */
    @Override
    public void initView(View view) {
        ((FragmentRecordListBinding) binding).sendRecordView.setOnClickListener(new RecordListOpenSentClickListener(this));

        ((FragmentRecordListBinding) binding).receiveRecordView.setOnClickListener(new RecordListOpenReceivedClickListener(this));

        ((FragmentRecordListBinding) binding).backView.setOnClickListener(new RecordListCloseClickListener(this));
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
