/*
 * Shows how many history items each file category holds and opens a category's files on tap.
 * initView builds the adapter over the list from CommonUtils.getFileTypes, then observes
 * RecordViewModel.modeLiveData; each mode value picks sent or received history, recounts the
 * categories from AccountPrefs and hands the same list back to the adapter. The item click reads
 * the isSend flag and sizes the observer last wrote, so both are state shared between the two
 * callbacks.
 */
package com.dordevan.daquan.ui;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.adapter.FileTypeForHistoryAdapterNew;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.FileTypeBean;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.databinding.FragmentRecordNewBinding;
import com.dordevan.daquan.interceptors.ItemInterceptor;
import com.dordevan.daquan.utils.AccountPrefs;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmFragment;

import java.io.File;
import java.util.ArrayList;

import common.CommonUtils;

public class RecordFragmentNew extends MvvmFragment {

    /**
     * Direction flag passed to FileShowActivity; starts true and is changed only by the mode
     * observer.
     */
    public boolean isSend = true;

    public static final int DEFAULT_STATE = 0;
    /**
     * Category list shared by the adapter and both callbacks; its sizes are changed in place.
     */
    public ArrayList<FileTypeBean> fileTypes;
    public FileTypeForHistoryAdapterNew adapter;

    @Override
    public BaseViewModel initViewModel() {
        return provideViewModel(RecordViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_record_new;
    }

    @Override
    public int getVariableId() {
        return BR.recordViewModel;
    }

    @Override
    public void initView(View view) {
        fileTypes = CommonUtils.getFileTypes();
        adapter = new FileTypeForHistoryAdapterNew(((FragmentRecordNewBinding) binding).recyclerView, fileTypes);
        ((FragmentRecordNewBinding)binding).recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((FragmentRecordNewBinding)binding).recyclerView.setAdapter(adapter);
        adapter.interceptor = new ItemInterceptor() {
            @Override
            public void onItemChildClick(int position, View view) {

            }

            @Override
            public void onItemClick(int position) {
                // A category with no recorded items opens nothing. Sizes are filled in by the mode
                // observer below, so until the first mode value arrives every category keeps the
                // size from getFileTypes.
                if(fileTypes.get(position).getSize() == 0) {
                    return;
                }
                // The tapped category's type and the current direction go to FileShowActivity as
                // the type and isSend extras.
                getActivity().startActivity(new Intent(getActivity(), FileShowActivity.class)
                        .putExtra("type", fileTypes.get(position).getType())
                        .putExtra("isSend", isSend));
            }
        };
        ((RecordViewModel)provideViewModel(RecordViewModel.class)).modeLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // modeLiveData starts at 0, so once the view lifecycle starts the observer runs
                // with 0 and fills in sent counts. The cast unboxes an Integer; any value other
                // than 0 or 1 keeps the previous isSend.
                int mode = (int) o;
                switch (mode) {
                    case 0:
                        isSend = true;
                        break;
                    case 1:
                        isSend = false;
                        break;
                    default:
                        break;
                }
                // Types 0 to 5 each read their own history list for the current direction; types 4
                // and 5 hold app and contact records instead of files.
                ArrayList<File> imageFiles = AccountPrefs.getFileHistory(getActivity(), isSend, 0);
                ArrayList<File> videoFiles = AccountPrefs.getFileHistory(getActivity(), isSend, 1);
                ArrayList<File> docFiles = AccountPrefs.getFileHistory(getActivity(), isSend, 2);
                ArrayList<File> musicFiles = AccountPrefs.getFileHistory(getActivity(), isSend, 3);
                ArrayList<MyAppInfo> appInfos = AccountPrefs.getAppHistory(getActivity(), isSend, 4);
                ArrayList<ContactInfo> contactInfos = AccountPrefs.getContactHistory(getActivity(), isSend, 5);
                // Each category takes the size of the list matching its type, a null list counting
                // as 0; for example a type 3 entry with four music files gets size 4. A type
                // outside 0 to 5 keeps its old size.
                for (int i=0; i<fileTypes.size(); i++) {
                    switch (fileTypes.get(i).getType()) {
                        case 0:
                            fileTypes.get(i).setSize(imageFiles==null?0:imageFiles.size());
                            break;
                        case 1:
                            fileTypes.get(i).setSize(videoFiles==null?0:videoFiles.size());
                            break;
                        case 2:
                            fileTypes.get(i).setSize(docFiles==null?0:docFiles.size());
                            break;
                        case 3:
                            fileTypes.get(i).setSize(musicFiles==null?0:musicFiles.size());
                            break;
                        case 4:
                            fileTypes.get(i).setSize(appInfos==null?0:appInfos.size());
                            break;
                        case 5:
                            fileTypes.get(i).setSize(contactInfos==null?0:contactInfos.size());
                            break;
                    }
                }
                // The same list instance goes back to the adapter so it redraws with the new
                // counts.
                adapter.setData(fileTypes);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
