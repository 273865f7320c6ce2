/*
 * Wires the home tab's clicks to their listeners, then nests the exchange panel as a child
 * fragment in this tab's own frameLayout.
 */
package com.dordevan.daquan.ui.home;

import android.view.View;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.databinding.FragmentHomeBinding;
import com.dordevan.daquan.ui.MainActivity;
import com.svkj.basemvvm.base.MvvmFragment;

/**
 * The home tab: send (the banner area), scan to receive, the settings icon, the read-me and
 * records entries, and the exchange panel below.
 */
public class HomeFragment extends MvvmFragment<FragmentHomeBinding, HomeFragmentViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public int getVariableId() {
        return BR.homeFragmentViewModel;
    }

    @Override
    public HomeFragmentViewModel initViewModel() {
        return createViewModel(HomeFragmentViewModel.class);
    }

    @Override
    public void initView(View view) {
        // Scanning is left to MainActivity, so this fragment must be hosted there, or the cast
        // throws ClassCastException.
        binding.scanIcon.setOnClickListener(v -> ((MainActivity) requireActivity()).checkPermissionsAndScan());
        binding.settingsIcon.setOnClickListener(new HomeMenuClickListener(this));
        view.findViewById(R.id.shareDescriptionContainer).setOnClickListener(new HomeReadMeClickListener(this));
        binding.menuLayout.setOnClickListener(new HomeRecordClickListener(this));
        // The child fragment manager ties the panel to this fragment's lifecycle, and replace
        // keeps a single panel even if initView runs again.
        getChildFragmentManager().beginTransaction().replace(R.id.frameLayout, new ExchangeFragment()).commit();
    }
}
