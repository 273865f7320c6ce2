/*
 * Read-me screen that only binds its layout to ReadMeViewModel; initView adds nothing, so what the
 * screen shows and does comes from the layout and its bound view model.
 */
package com.dordevan.daquan.ui.home;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.databinding.ActivityReadMeBinding;
import com.svkj.basemvvm.base.MvvmActivity;

/** 使用说明 */
public class ReadMeActivity extends MvvmActivity<ActivityReadMeBinding, ReadMeViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_read_me;
    }

    @Override
    public int getVariableId() {
        return BR.readMeViewModel;
    }

    @Override
    public ReadMeViewModel initViewModel() {
        return createViewModel(ReadMeViewModel.class);
    }

    @Override
    public void initView() {
    }
}
