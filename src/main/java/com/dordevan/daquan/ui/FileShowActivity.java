/*
 * Shows the stored history of one file category. initView reads "type" and "isSend" from the
 * intent extras and writes the category name into the empty text. It then loads history from
 * AccountPrefs for that direction and type and picks a layout manager and adapter per type. Types
 * 0 and 1 use a two-column ImageVideoAdapter grid, 2 and 3 a MusicWordAdapter list, 4 an app list
 * and 5 a contact list. initData does nothing and FileShowViewModel holds no state, so all setup
 * happens in initView.
 */
package com.dordevan.daquan.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import common.CommonUtils;

import com.dordevan.daquan.adapter.AppInfoAdapter;
import com.dordevan.daquan.adapter.AppInfoForReceiverAdapter;
import com.dordevan.daquan.adapter.ContactAdapter;
import com.dordevan.daquan.adapter.ImageVideoAdapter;
import com.dordevan.daquan.adapter.MusicWordAdapter;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.databinding.ActivityFileShowBinding;
import com.dordevan.daquan.utils.AccountPrefs;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Extends the raw MvvmActivity, so mBinding is untyped and every use is cast to
 * ActivityFileShowBinding.
 */
public class FileShowActivity extends MvvmActivity {

    
    /**
     * Stays -1 until initView reads the extra. getInt returns 0 for a missing key, so a bundle
     * without "type" shows type 0.
     */
    public int type = -1;
    /**
     * Selects sent or received history in every AccountPrefs call. For type 4 it also chooses
     * between the two app adapters.
     */
    public boolean isSend = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_show;
    }

    @Override
    public int getBindingVariable() {
        return BR.fileShowViewModel;
    }

    @Override
    public BaseViewModel getViewModel() {
        return provideViewModel(FileShowViewModel.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        // Without extras nothing is configured: type stays -1 and the list gets no layout manager
        // or adapter.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            isSend = getIntent().getExtras().getBoolean("isSend");
            final String typeName = CommonUtils.getTypeName(type);
            ((ActivityFileShowBinding) mBinding).emptyText.setText(typeName);
            // Only the grid types get these margins: 14dp on the left and 10dp on the right.
            // Writing the params back through setLayoutParams makes the change take effect.
            if (type == 0 || type == 1) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((ActivityFileShowBinding) mBinding).fileList.getLayoutParams();
                layoutParams.leftMargin = CommonUtils.dp2px(this, 14);
                layoutParams.rightMargin = CommonUtils.dp2px(this, 10);
                ((ActivityFileShowBinding) mBinding).fileList.setLayoutParams(layoutParams);
            }
            // A type outside 0 to 5 matches no case. The list is then left without a layout
            // manager or adapter, while the empty text still shows getTypeName's result.
            switch (type) {
                case 0:
                case 1:
                    // Case 0 declares files, and cases 2 and 3 reuse that variable. This compiles
                    // because all cases share one switch scope.
                    ArrayList<File> files = AccountPrefs.getFileHistory(this, isSend, type);
                    ImageVideoAdapter imageVideoAdapter = new ImageVideoAdapter(((ActivityFileShowBinding) mBinding).fileList, files, type, false);
                    // Span count 2 places files two per row; for example, 5 files fill 3 rows, the
                    // last holding one item.
                    GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                    ((ActivityFileShowBinding) mBinding).fileList.setLayoutManager(layoutManager);
                    ((ActivityFileShowBinding) mBinding).fileList.setAdapter(imageVideoAdapter);
                    break;
                case 2:
                    // Cases 2 and 3 build the same adapter class and differ only in the type value
                    // passed to it.
                    files = AccountPrefs.getFileHistory(this, isSend, type);
                    MusicWordAdapter docAdapter = new MusicWordAdapter(((ActivityFileShowBinding) mBinding).fileList, files, type, false);
                    ((ActivityFileShowBinding) mBinding).fileList.setLayoutManager(new LinearLayoutManager(this));
                    ((ActivityFileShowBinding) mBinding).fileList.setAdapter(docAdapter);
                    break;
                case 3:
                    files = AccountPrefs.getFileHistory(this, isSend, type);
                    MusicWordAdapter musicAdapter = new MusicWordAdapter(((ActivityFileShowBinding) mBinding).fileList, files, type, false);
                    ((ActivityFileShowBinding) mBinding).fileList.setLayoutManager(new LinearLayoutManager(this));
                    ((ActivityFileShowBinding) mBinding).fileList.setAdapter(musicAdapter);
                    break;
                case 4:
                    // App history comes from getAppHistory as MyAppInfo entries rather than File.
                    // The layout manager is set before either adapter branch.
                    ArrayList<MyAppInfo> appInfoHistory = AccountPrefs.getAppHistory(this, isSend, type);
                    ((ActivityFileShowBinding) mBinding).fileList.setLayoutManager(new LinearLayoutManager(this));
                    if (isSend) {
                        AppInfoAdapter appInfoAdapter = new AppInfoAdapter(((ActivityFileShowBinding) mBinding).fileList, appInfoHistory, false);
                        ((ActivityFileShowBinding) mBinding).fileList.setAdapter(appInfoAdapter);
                    } else {
                        // The received-side adapter takes only the list and history, with no
                        // trailing boolean.
                        AppInfoForReceiverAdapter appInfoForReceiverAdapter = new AppInfoForReceiverAdapter(((ActivityFileShowBinding) mBinding).fileList, appInfoHistory);
                        ((ActivityFileShowBinding) mBinding).fileList.setAdapter(appInfoForReceiverAdapter);
                    }
                    break;
                case 5:
                    // Contacts come from getContactHistory as ContactInfo entries. As the last
                    // case, it needs no break.
                    ArrayList<ContactInfo> contactInfos = AccountPrefs.getContactHistory(this, isSend, type);
                    ((ActivityFileShowBinding) mBinding).fileList.setLayoutManager(new LinearLayoutManager(this));
                    ContactAdapter contactAdapter = new ContactAdapter(((ActivityFileShowBinding) mBinding).fileList, contactInfos, false);
                    ((ActivityFileShowBinding) mBinding).fileList.setAdapter(contactAdapter);
            }
        }
    }

    @Override
    public void initData() {

    }

    
}
