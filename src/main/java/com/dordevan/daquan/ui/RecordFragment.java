/*
 * Shows the transfer history grouped by file type. initView loads one history list for each type
 * code from 0 to 5 from AccountPrefs, for the sending or receiving side. It writes each list's
 * count into the matching type bean and selects the first non-empty type. A horizontal type bar
 * switches among non-empty types, and showSelectedList rebuilds the lower list with a grid or
 * linear layout and an adapter for that type. nowTypeSelected holds a type code while the
 * adapter's selectedPosition holds a list position, and clicks keep the two in step.
 */
package com.dordevan.daquan.ui;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.adapter.AppInfoAdapter;
import com.dordevan.daquan.adapter.AppInfoForReceiverAdapter;
import com.dordevan.daquan.adapter.ContactAdapter;
import com.dordevan.daquan.adapter.FileTypeForHistoryAdapter;
import com.dordevan.daquan.adapter.ImageVideoAdapter;
import com.dordevan.daquan.adapter.MusicWordAdapter;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.FileTypeBean;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.databinding.FragmentRecordBinding;
import com.dordevan.daquan.interceptors.ItemInterceptor;
import com.dordevan.daquan.utils.AccountPrefs;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmFragment;

import common.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends MvvmFragment {
	public ArrayList<FileTypeBean> types;
	public FileTypeForHistoryAdapter typeAdapter;
	/**
	 * Type code shown in the lower list, not a position in types. -1 means every history list is
	 * empty.
	 */
	public int nowTypeSelected = -1;
	/**
	 * Chooses which side's history AccountPrefs returns and, for apps, which adapter is used. It
	 * starts true, and no code here changes it.
	 */
	public boolean isSending = true;
	public List<File> imagesHistory = new ArrayList<>();
	public List<File> videosHistory = new ArrayList<>();
	public List<File> documentHistory = new ArrayList<>();
	public List<File> musicHistory = new ArrayList<>();
	public List<MyAppInfo> appInfoHistory = new ArrayList<>();
	public List<ContactInfo> contactHistory = new ArrayList<>();

	@Override
	public int getLayoutId() {
		return R.layout.fragment_record;
	}

	@Override
	public void initView(View rootView) {
		types = CommonUtils.getFileTypes();

		// The last argument is the type code, the same code used by the switch below and by
		// showSelectedList.
		imagesHistory = AccountPrefs.getFileHistory(getActivity(), isSending, 0);
		videosHistory = AccountPrefs.getFileHistory(getActivity(), isSending, 1);
		documentHistory = AccountPrefs.getFileHistory(getActivity(), isSending, 2);
		musicHistory = AccountPrefs.getFileHistory(getActivity(), isSending, 3);
		appInfoHistory = AccountPrefs.getAppHistory(getActivity(), isSending,4);
		contactHistory = AccountPrefs.getContactHistory(getActivity(), isSending,5);

		int notEmptyType = 0;
		// Walking backwards lets the lowest non-empty position win, because each non-empty entry
		// overwrites the previous pick. For example, with counts 0, 4, 0, 7 at positions 0 to 3,
		// position 3 is picked and then position 1, so position 1 starts selected.
		for (int i = types.size() - 1; i >= 0; i--) {
			FileTypeBean fileType = types.get(i);
			// A bean whose type is not 0 to 5 keeps the size it came with, and is still picked if
			// that size is above 0.
			switch (fileType.getType()) {
				case 0:
					fileType.setSize(imagesHistory == null ? 0 : imagesHistory.size());
					break;
				case 1:
					fileType.setSize(videosHistory == null ? 0 : videosHistory.size());
					break;
				case 2:
					fileType.setSize(documentHistory == null ? 0 : documentHistory.size());
					break;
				case 3:
					fileType.setSize(musicHistory == null ? 0 : musicHistory.size());
					break;
				case 4:
					fileType.setSize(appInfoHistory == null ? 0 : appInfoHistory.size());
					break;
				case 5:
					fileType.setSize(contactHistory == null ? 0 : contactHistory.size());
					break;
			}
			if (types.get(i).getSize() > 0) {
				nowTypeSelected = types.get(i).getType();
				notEmptyType = i;
			}
		}
		// notEmptyType is the starting selected position. It stays 0 when every list is empty,
		// while nowTypeSelected stays -1.
		typeAdapter = new FileTypeForHistoryAdapter(((FragmentRecordBinding) binding).typeList, types, notEmptyType);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
		((FragmentRecordBinding) binding).typeList.setLayoutManager(linearLayoutManager);
		((FragmentRecordBinding) binding).typeList.setAdapter(typeAdapter);
		((FragmentRecordBinding) binding).typeList.addItemDecoration(new RecyclerView.ItemDecoration() {
			@Override
			public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
				super.getItemOffsets(outRect, view, parent, state);
				int itemPosition = parent.getChildAdapterPosition(view);
				// Adds a gap before every item except the first, so items are spaced apart without
				// a leading margin.
				if (itemPosition != 0) {
					outRect.left = (int) getResources().getDimension(R.dimen.item_space_width_10);
				}
			}
		});
		typeAdapter.interceptor = new ItemInterceptor() {
			@Override
			public void onItemClick(int position) {
				FileTypeBean fileType = types.get(position);
				// An empty type is refused with a toast, and the selection does not move.
				if (fileType.getSize() == 0) {
					CommonUtils.showToast(requireContext(), CommonUtils.getTypeName(fileType.getType()) + "下没有文件");
					return;
				}
				int oldPosition = typeAdapter.selectedPosition;
				typeAdapter.selectedPosition = position;
				// Redraws only the old and new rows, so the highlight moves without rebinding the
				// whole bar.
				typeAdapter.notifyItemChanged(oldPosition);
				typeAdapter.notifyItemChanged(typeAdapter.selectedPosition);
				nowTypeSelected = fileType.getType();
				showSelectedList();
			}

			@Override
			public void onItemChildClick(int position, View view) {

			}
		};
		((FragmentRecordBinding) binding).backView.setOnClickListener(new RecordBackClickListener(this));
		// Shows the starting type, or the no-files toast when nowTypeSelected is still -1.
		showSelectedList();
	}

	@Override
	public BaseViewModel initViewModel() {
		return createViewModel(RecordViewModel.class);
	}

	@Override
	public int getVariableId() {
		return BR.recordViewModel;
	}

	@Override
	public boolean isFullScreen() {
		return false;
	}

	@Override
	public void initData() {

	}

	public final void showSelectedList() {
		if (nowTypeSelected == -1) {
			CommonUtils.showToast(requireContext(), "暂时没有文件");
			return;
		}
		// Images and videos use a 14 dp left and 10 dp right margin for their two-column grid. The
		// other types do not set these margins, so the values stay in place after a switch.
		if (nowTypeSelected == 0 || nowTypeSelected == 1) {
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((FragmentRecordBinding) binding).fileList.getLayoutParams();
			layoutParams.leftMargin = CommonUtils.dp2px(requireContext(), 14F);
			layoutParams.rightMargin = CommonUtils.dp2px(requireContext(), 10F);
			((FragmentRecordBinding) binding).fileList.setLayoutParams(layoutParams);
		}

		// Each call builds a new adapter and layout manager for the chosen history list.
		switch (nowTypeSelected) {
			case 0:
				Log.d("dbg", "imageFiles: " + imagesHistory.size());
				ImageVideoAdapter imageAdapter = new ImageVideoAdapter(((FragmentRecordBinding) binding).fileList, imagesHistory, 0,false);
				GridLayoutManager imageGridLayoutManager = new GridLayoutManager(requireContext(), 2);
				((FragmentRecordBinding) binding).fileList.setLayoutManager(imageGridLayoutManager);
				((FragmentRecordBinding) binding).fileList.setAdapter(imageAdapter);
				break;
			case 1:
				Log.d("dbg", "videoFiles: " + videosHistory.size());
				ImageVideoAdapter videoAdapter = new ImageVideoAdapter(((FragmentRecordBinding) binding).fileList, videosHistory, 1,false);
				GridLayoutManager videoGridLayoutManager = new GridLayoutManager(requireContext(), 2);
				((FragmentRecordBinding) binding).fileList.setLayoutManager(videoGridLayoutManager);
				((FragmentRecordBinding) binding).fileList.setAdapter(videoAdapter);
				break;
			case 2:
				MusicWordAdapter wordAdapter = new MusicWordAdapter(((FragmentRecordBinding) binding).fileList, documentHistory, 2,false);
				((FragmentRecordBinding) binding).fileList.setLayoutManager(new LinearLayoutManager(requireContext()));
				((FragmentRecordBinding) binding).fileList.setAdapter(wordAdapter);
				break;
			case 3:
				MusicWordAdapter musicAdapter = new MusicWordAdapter(((FragmentRecordBinding) binding).fileList, musicHistory, 3,false);
				((FragmentRecordBinding) binding).fileList.setLayoutManager(new LinearLayoutManager(requireContext()));
				((FragmentRecordBinding) binding).fileList.setAdapter(musicAdapter);
				break;
			case 4:
				((FragmentRecordBinding) binding).fileList.setLayoutManager(new LinearLayoutManager(requireContext()));
				// Sending history uses AppInfoAdapter and receiving history uses
				// AppInfoForReceiverAdapter, both over the same appInfoHistory list.
				if (isSending) {
					AppInfoAdapter allAppInfoAdapter = new AppInfoAdapter(((FragmentRecordBinding) binding).fileList, appInfoHistory,false);
					((FragmentRecordBinding) binding).fileList.setAdapter(allAppInfoAdapter);
				} else {
					AppInfoForReceiverAdapter appSelectAdapter = new AppInfoForReceiverAdapter(((FragmentRecordBinding) binding).fileList, appInfoHistory);
					((FragmentRecordBinding) binding).fileList.setAdapter(appSelectAdapter);
				}
				break;
			case 5:
				((FragmentRecordBinding) binding).fileList.setLayoutManager(new LinearLayoutManager(requireContext()));
				ContactAdapter contactAdapter = new ContactAdapter(((FragmentRecordBinding) binding).fileList, contactHistory, false);
				((FragmentRecordBinding) binding).fileList.setAdapter(contactAdapter);
				break;
		}
	}
}
