// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry). It serves the
// app's activities as they are written, so each member is here under every name they use.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * Inflates getLayoutId() through data binding, binds the view model under the variable id, carries
 * out the view model's start and close requests, then calls initData, initView,
 * initViewObservable and initListener.
 */
public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends AppCompatActivity {
    public V binding;
    public V mBinding;
    public VM viewModel;

    public abstract int getLayoutId();

    public abstract void initView();

    public int getVariableId() {
        return getBindingVariable();
    }

    public int getBindingVariable() {
        return 0;
    }

    public VM getViewModel() {
        return initViewModel();
    }

    public VM initViewModel() {
        return null;
    }

    public <T extends BaseViewModel> T createViewModel(Class<T> clz) {
        return new ViewModelProvider(this).get(clz);
    }

    public <T extends BaseViewModel> T provideViewModel(Class<T> clz) {
        return createViewModel(clz);
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    public void initData() {
    }

    public void initViewObservable() {
    }

    public void initListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isFullScreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding = binding;
        viewModel = getViewModel();
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        if (viewModel != null) {
            viewModel.carryOutRequests(this, this);
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView();
        initViewObservable();
        initListener();
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
