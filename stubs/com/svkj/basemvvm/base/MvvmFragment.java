// Stand-in for the maker's com.svkj.basemvvm library (not served by any registry), written from
// how the app's fragments use it.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

/**
 * createViewModel gives the fragment its own view model; provideViewModel shares the activity's,
 * so fragments of one screen can share one.
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;

    public abstract int getLayoutId();

    public abstract int getVariableId();

    public abstract VM initViewModel();

    public abstract void initView(View view);

    public <T extends BaseViewModel> T createViewModel(Class<T> clz) {
        return new ViewModelProvider(this).get(clz);
    }

    public <T extends BaseViewModel> T provideViewModel(Class<T> clz) {
        return new ViewModelProvider(requireActivity()).get(clz);
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean useEventBus() {
        return false;
    }

    public void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        viewModel = initViewModel();
        binding.setVariable(getVariableId(), viewModel);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (viewModel != null) {
            viewModel.carryOutRequests(getViewLifecycleOwner(), requireActivity());
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initView(view);
    }

    @Override
    public void onDestroyView() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }
}
