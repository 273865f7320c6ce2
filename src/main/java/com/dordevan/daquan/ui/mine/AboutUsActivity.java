/*
 * Shows the app's about screen. The MvvmActivity hooks supply the layout, the binding variable and
 * an AboutUsViewModel. initView writes a fixed "1.0" into the version text instead of reading it
 * from the package. The screen is not full screen, and initData does nothing.
 */
package com.dordevan.daquan.ui.mine;

import com.dordevan.daquan.databinding.ActivityAboutUsBinding;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.base.MvvmActivity;

/**
 * 关于我们
 */
public class AboutUsActivity extends MvvmActivity<ActivityAboutUsBinding, AboutUsViewModel> {
    @Override
    public int getBindingVariable() {
        return BR.aboutUsViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public AboutUsViewModel initViewModel() {
        return createViewModel(AboutUsViewModel.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        binding.versionText.setText("1.0");
    }


}
