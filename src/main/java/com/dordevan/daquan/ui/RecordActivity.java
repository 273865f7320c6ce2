/*
 * Shows a single RecordListFragment in its frameLayout, bound to a FileShowViewModel under the
 * fileShowViewModel binding variable. It sets up no observers and is not full screen.
 */
package com.dordevan.daquan.ui;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;

public class RecordActivity extends MvvmActivity {
	public FragmentManager fragmentManager;

	@Override
	public BaseViewModel initViewModel() {
		return createViewModel(FileShowViewModel.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_record;
	}

	@Override
	public int getVariableId() {
		return BR.fileShowViewModel;
	}

	@Override
	public void initView() {
		fragmentManager = getSupportFragmentManager();

		RecordListFragment baseFragment = new RecordListFragment();
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			// Added with the simple class name as its tag, once for each initView call.
			fragmentTransaction.add(R.id.frameLayout, baseFragment, baseFragment.getClass().getSimpleName()).commit();

	}

	@Override
	public void initViewObservable() {

	}

	@Override
	public boolean isFullScreen() {
		return false;
	}
}
