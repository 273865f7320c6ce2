/*
 * Lets the user pick images, videos, documents, music, apps or contacts, each in its own list
 * under a horizontal row of category tabs, then posts the picked items on the default EventBus and
 * closes. The view model's currentType says which tab is showing. Its observer loads a category
 * the first time it is shown and recomputes the select-all state, and allSelected drives the
 * select-all label. The permission each category needs is checked before it loads, and a
 * permission result loads the launch category again. A broadcast receiver shows sending progress
 * and closes the screen when sending ends.
 */
package com.dordevan.daquan.ui.home;

import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.CommonUtils;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.adUtils.AdLoader;
import com.dordevan.daquan.adapter.AppInfoAdapter;
import com.dordevan.daquan.adapter.ContactAdapter;
import com.dordevan.daquan.adapter.FileTypeForHistoryAdapter;
import com.dordevan.daquan.adapter.ImageVideoAdapter;
import com.dordevan.daquan.adapter.MusicWordAdapter;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.FileTypeBean;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.databinding.ActivityChooseFileBinding;
import com.dordevan.daquan.dialog.LoadingDialog;
import com.dordevan.daquan.interceptors.ItemInterceptor;
import com.svkj.basemvvm.base.MvvmActivity;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ChooseFileActivity extends MvvmActivity<ActivityChooseFileBinding, ChooseFileViewModel> {

    /**
     * Category code used when the launching intent has no "type" extra. Codes run 0 images, 1
     * videos, 2 documents, 3 music, 4 apps, 5 contacts.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Each source list stays null until its category is loaded. The currentType observer treats
     * null as "not loaded yet", so an empty but loaded list is not loaded again.
     */
    public ArrayList<File> imageFiles;
    public ArrayList<File> videoFiles;
    public ArrayList<File> musicFiles;
    public ArrayList<File> docFiles;
    public ArrayList<MyAppInfo> apps;
    public ArrayList<ContactInfo> contacts;

    /**
     * Adapter for the tab row. Its selectedPosition is the highlighted tab and is moved by hand in
     * onItemClick and SendFileReceiver.
     */
    public FileTypeForHistoryAdapter historyAdapter;
    public ImageVideoAdapter imageAdapter;
    public ImageVideoAdapter videoAdapter;
    public MusicWordAdapter musicAdapter;
    public MusicWordAdapter docAdapter;
    public AppInfoAdapter appAdapter;
    public ContactAdapter contactAdapter;
    /**
     * Tab beans from CommonUtils.getFileTypes(). A tab's list position and its getType() code are
     * separate values, and the code searches by getType() wherever it needs a category.
     */
    public ArrayList<FileTypeBean> fileTypes;
    /**
     * Category the screen was opened for. After initView it decides which list the send button
     * packages and which tab a permission result reloads.
     */
    public int type = DEFAULT_INDEX;
    /**
     * Registered in initView and unregistered in onDestroy.
     */
    public SendFileReceiver receiver;
    /**
     * Only the latest dialog is kept. loadChooseData dismisses the earlier one before replacing
     * it.
     */
    public LoadingDialog loadingDialog;

    //选中的数据
    public List<File> selectedImages = new ArrayList<>();
    /**
     * Only the list matching the launch type is replaced from the intent in initView, so the other
     * five keep their empty start value.
     */
    public List<File> selectedVideos = new ArrayList<>();
    public List<File> selectedDocs = new ArrayList<>();
    public List<MyAppInfo> selectedApps = new ArrayList<>();
    public List<File> selectedMusic = new ArrayList<>();
    public List<ContactInfo> selectedContacts = new ArrayList<>();

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getBindingVariable() {
        return BR.chooseFileViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_file;
    }

    @Override
    public ChooseFileViewModel getViewModel() {
        return createViewModel(ChooseFileViewModel.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        AdLoader adLoader = new AdLoader(this);
        adLoader.loadAd("YOUR_AD_SLOT_ID");
        // The launch category comes from the "type" extra and falls back to 0 (images) when it is
        // absent.
        type = getIntent().getIntExtra("type", DEFAULT_INDEX);//文件类型信息
        // The intent may carry earlier picks under "data", and they go into the selected list of
        // the launch type only. Bundle.getSerializable returns null for a missing key, which would
        // leave that field null.
        if (getIntent().getExtras() != null) {
            switch (type) {
                case 0:
                    selectedImages = (List<File>) getIntent().getExtras().getSerializable("data");
                    break;
                case 1:
                    selectedVideos = (List<File>) getIntent().getExtras().getSerializable("data");
                    break;
                case 2:
                    selectedDocs = (List<File>) getIntent().getExtras().getSerializable("data");
                    break;
                case 3:
                    selectedMusic = (List<File>) getIntent().getExtras().getSerializable("data");
                    break;
                case 4:
                    selectedApps = (List<MyAppInfo>) getIntent().getExtras().getSerializable("data");
                    break;
                case 5:
                    selectedContacts = (List<ContactInfo>) getIntent().getExtras().getSerializable("data");
                    break;
            }
        }
        //注册广播
        receiver = new SendFileReceiver();
        // These are the three actions SendFileReceiver handles. Any other broadcast is not
        // delivered to it.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("SEND_BROAD");
        intentFilter.addAction("CONNECT_SUCCESS");
        intentFilter.addAction("SEND_FINISH");
        registerReceiver(receiver, intentFilter);

        /**
         * 初始化顶部数据
         */
        fileTypes = CommonUtils.getFileTypes();

        // The tab of the launch category is highlighted; tab positions follow the type codes.
        historyAdapter = new FileTypeForHistoryAdapter(binding.rvFileType,
                fileTypes, type);
        // Tabs scroll sideways in one row.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvFileType.setLayoutManager(llm);
        binding.rvFileType.setAdapter(historyAdapter);
        binding.rvFileType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //设置item的左间距
                int itemPosition = parent.getChildAdapterPosition(view);
                // Every tab except the first gets a left gap of item_space_width_10, so no gap
                // appears before the first tab.
                if (itemPosition != 0) {
                    outRect.left = (int) getResources().getDimension(R.dimen.item_space_width_10);
                }
            }
        });
        // A tab tap first checks permission. Contacts (5) need READ_CONTACTS, apps (4) need
        // nothing, and every other category needs storage access. A refused check returns before
        // the highlight moves, and the later permission result switches to the launch type, not to
        // the tapped tab.
        historyAdapter.interceptor = new ItemInterceptor() {
            @Override
            public void onItemChildClick(int position, View v) {
            }

            @Override
            public void onItemClick(int position) {

                if (fileTypes.get(position).getType() == 5) {
                    if (!checkContactPermission()){
                        return;
                    }
                }else if (fileTypes.get(position).getType() != 4) {
                    if (!checkStoragePermission()){
                        return;
                    }
                }

                // Stores each adapter's chosen indexes in the tab beans before the switch, so the
                // tab row can reflect what is picked in every category.
                updateChosenIndexes();
                // Both the old and the new position are refreshed, so the old tab loses its
                // highlight and the new one gains it.
                int lastPosition = historyAdapter.selectedPosition;
                historyAdapter.selectedPosition = position;
                historyAdapter.notifyItemChanged(lastPosition);
                historyAdapter.notifyItemChanged(historyAdapter.selectedPosition);
                // Setting currentType fires the observer below, which loads that category if it was
                // never loaded.
                getViewModel().currentType.setValue(fileTypes.get(position).getType());
            }
        };
        //解析扫描到的数据
        imageAdapter = new ImageVideoAdapter(binding.rvImage, imageFiles, 0);
        // Images and videos show in three-column grids, while the other categories use
        // single-column vertical lists.
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        binding.rvImage.setLayoutManager(layoutManager1);
        binding.rvImage.setAdapter(imageAdapter);
        // The number given to each CheckAllListener is the category code of its adapter. Item
        // checks then update the select-all state of that category.
        imageAdapter.interceptor = new CheckAllListener(0);
        //各个全选按钮点击事件
        binding.tvSelectAll.setOnClickListener(v -> {
            // Unboxing allSelected needs a value to be set already. updateSelectAllState sets it
            // each time currentType changes.
            getViewModel().allSelected.setValue(!getViewModel().allSelected.getValue()); //将当前选中标志设为与当前标志相反
            // This switches on the tab on screen (currentType), not on the launch type.
            switch (getViewModel().currentType.getValue()) {
                case 0:
                    imageAdapter.selectAll(getViewModel().allSelected.getValue());
                    break;
                case 1:
                    videoAdapter.selectAll(getViewModel().allSelected.getValue());
                    break;
                case 2:
                    docAdapter.selectAll(getViewModel().allSelected.getValue());
                    break;
                case 3:
                    musicAdapter.selectAll(getViewModel().allSelected.getValue());
                    break;
                case 4:
                    // Apps and contacts are selected by filling chooseIndexes directly. For
                    // example, three loaded apps with select-all on give {0, 1, 2}, and with
                    // select-all off the set stays empty. A null data list also leaves it empty.
                    appAdapter.chooseIndexes.clear();
                    if (getViewModel().allSelected.getValue() && appAdapter.data != null) {
                        for (int i = 0; i < appAdapter.data.size(); i++) {
                            appAdapter.chooseIndexes.add(i);
                        }
                    }
                    appAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    contactAdapter.chooseIndexes.clear();
                    if (getViewModel().allSelected.getValue() && contactAdapter.data != null) {
                        for (int i = 0; i < contactAdapter.data.size(); i++) {
                            contactAdapter.chooseIndexes.add(i);
                        }
                    }
                    contactAdapter.notifyDataSetChanged();
                    break;
            }
        });
        // Starts false. The observer below sets it only for categories 0 to 3, so on the app and
        // contact tabs it keeps whatever value it last had.
        getViewModel().selectAllChecked.setValue(false);
        //监听全选文字
        getViewModel().allSelected.observe(this, value -> {
            binding.tvSelectAll.setText(value ? "全不选" : "全选");
        });
        //切换数据文件
        getViewModel().currentType.observe(this, (value) -> {
            // allSelected is recomputed before any load starts, so it reflects the list as it
            // stood when the tab was chosen.
            updateSelectAllState(ChooseFileActivity.this, value);
            switch (value) {
                case 0://图片
                    if (imageFiles == null) {
                        loadChooseData(ChooseFileActivity.this, value);
                    }
                    // Loading runs on an io thread and its result comes back through the main
                    // thread, so a list loaded just above is still null here and this sets true.
                    // The value is recomputed only the next time the tab is chosen.
                    getViewModel().selectAllChecked.setValue(imageFiles == null || imageFiles.size() == 0);
                    break;
                case 1://视频
                    if (videoFiles == null) {
                        loadChooseData(ChooseFileActivity.this, value);
                    }
                    getViewModel().selectAllChecked.setValue(videoFiles == null || videoFiles.size() == 0);
                    break;
                case 2://文档
                    if (docFiles == null) {
                        loadChooseData(ChooseFileActivity.this, value);
                    }
                    getViewModel().selectAllChecked.setValue(docFiles == null || docFiles.size() == 0);
                    break;
                case 3://音频
                    if (musicFiles == null) {
                        loadChooseData(ChooseFileActivity.this, value);
                    }
                    getViewModel().selectAllChecked.setValue(musicFiles == null || musicFiles.size() == 0);
                    break;
                case 4://应用
                    if (apps == null) {
                        loadChooseData(ChooseFileActivity.this, value);
                    }
                    break;
                case 5:
                    if (contacts == null) {
                        loadChooseData(ChooseFileActivity.this, value);
                    }
                    break;
            }
        });


        // The lambda reads the adapter fields when tapped, so the adapters assigned further down
        // in initView are in place by then.
        binding.btnSend.setOnClickListener(v -> {
            //读取文件完成后根据选中内容，将选中文件存起来发送出去
            boolean isSendEmptyFile = imageAdapter.getChooseIndexes().isEmpty()
                    && appAdapter.chooseIndexes.isEmpty()
                    && contactAdapter.chooseIndexes.isEmpty()
                    && musicAdapter.chooseIndexes.isEmpty()
                    && docAdapter.chooseIndexes.isEmpty()
                    && videoAdapter.getChooseIndexes().isEmpty();
            Log.d("dev", "isSendEmptyFile: "+imageAdapter.getChooseIndexes().isEmpty());
            // Nothing is picked in any of the six categories, so the screen just closes without
            // posting. Picks in any category count for this check, but only the launch type's
            // picks are packaged below.
            if (isSendEmptyFile) {
                finish();
            }else {
                ArrayList<File> selectImages = new ArrayList<>();
                ArrayList<File> selectAudios = new ArrayList<>();
                ArrayList<File> selectVideos = new ArrayList<>();
                ArrayList<File> selectDocuments = new ArrayList<>();
                ArrayList<MyAppInfo> selectAppInfos = new ArrayList<>();
                ArrayList<ContactInfo> selectContactInfos = new ArrayList<>();
                // Only the category in type (the launch category) is packaged. The message is a
                // Pair of that code and its picked items, posted on the default EventBus before
                // the screen closes.
                switch (type) {
                    case 0:
                        if (imageFiles != null) {
                            for (int i = 0; i < imageAdapter.getChooseIndexes().size(); i++) {
                                // Chosen positions are mapped back to the source list in the order
                                // they were chosen. For example, indexes [2, 0] give
                                // [imageFiles[2], imageFiles[0]]. With a null source list the
                                // posted list is empty.
                                selectImages.add(imageFiles.get((Integer) imageAdapter.getChooseIndexes().get(i)));
                            }
                        }
                        Pair<Integer, List<File>> messageImage = new Pair(type, selectImages);
                        EventBus.getDefault().post(messageImage);
                        break;
                    case 1:
                        if (videoFiles != null) {
                            for (int i = 0; i < videoAdapter.getChooseIndexes().size(); i++) {
                                selectVideos.add(videoFiles.get((Integer) videoAdapter.getChooseIndexes().get(i)));
                            }
                        }
                        Pair<Integer, List<File>> messageVideo = new Pair(type, selectVideos);
                        EventBus.getDefault().post(messageVideo);
                        break;
                    case 3:
                        if (musicFiles != null) {
                            for (int i = 0; i < musicAdapter.chooseIndexes.size(); i++) {
                                selectAudios.add(musicFiles.get(musicAdapter.chooseIndexes.get(i)));
                            }
                        }
                        Pair<Integer, List<File>> messageAudio = new Pair(type, selectAudios);
                        EventBus.getDefault().post(messageAudio);
                        break;
                    case 2:
                        if (docFiles != null) {
                            for (int i = 0; i < docAdapter.chooseIndexes.size(); i++) {
                                selectDocuments.add(docFiles.get(docAdapter.chooseIndexes.get(i)));
                            }
                        }
                        Pair<Integer, List<File>> messageDoc = new Pair(type, selectDocuments);
                        EventBus.getDefault().post(messageDoc);
                        break;
                    case 4:
                        if (apps != null) {
                            for (int i = 0; i < appAdapter.chooseIndexes.size(); i++) {
                                selectAppInfos.add(apps.get(appAdapter.chooseIndexes.get(i)));
                            }
                        }
                        Pair<Integer, List<MyAppInfo>> messageApp = new Pair(type, selectAppInfos);
                        EventBus.getDefault().post(messageApp);
                        break;
                    case 5:
                        if (contacts != null) {
                            for (int i = 0; i < contactAdapter.chooseIndexes.size(); i++) {
                                selectContactInfos.add(contacts.get(contactAdapter.chooseIndexes.get(i)));
                            }
                        }
                        Pair<Integer, List<ContactInfo>> messageContact = new Pair(type, selectContactInfos);
                        EventBus.getDefault().post(messageContact);
                        break;
                }
                finish();

            }


        });

        // Each adapter gets the current value of its list field, which is still null here because
        // nothing earlier in this class assigns those fields.
        videoAdapter = new ImageVideoAdapter(binding.rvVideo, videoFiles, 1);
        GridLayoutManager layoutManager2 = new GridLayoutManager(this, 3);
        layoutManager2.setOrientation(GridLayoutManager.VERTICAL);
        binding.rvVideo.setLayoutManager(layoutManager2);
        binding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.interceptor = new CheckAllListener(1);

        // Music and documents share MusicWordAdapter, and the third argument tells them apart (3
        // music, 2 documents).
        musicAdapter = new MusicWordAdapter(binding.rvMusic, musicFiles, 3);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvMusic.setLayoutManager(layoutManager3);
        binding.rvMusic.setAdapter(musicAdapter);
        musicAdapter.interceptor = new CheckAllListener(3);

        docAdapter = new MusicWordAdapter(binding.rvDoc, docFiles, 2);
        LinearLayoutManager layoutManager4 = new LinearLayoutManager(this);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvDoc.setLayoutManager(layoutManager4);
        binding.rvDoc.setAdapter(docAdapter);
        docAdapter.interceptor = new CheckAllListener(2);

        appAdapter = new AppInfoAdapter(binding.rvApp, apps);
        LinearLayoutManager layoutManager5 = new LinearLayoutManager(this);
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvApp.setLayoutManager(layoutManager5);
        binding.rvApp.setAdapter(appAdapter);
        appAdapter.interceptor = new CheckAllListener(4);

        contactAdapter = new ContactAdapter(binding.rvContact, contacts);
        LinearLayoutManager layoutManager6 = new LinearLayoutManager(this);
        layoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvContact.setLayoutManager(layoutManager6);
        binding.rvContact.setAdapter(contactAdapter);
        contactAdapter.interceptor = new CheckAllListener(5);
        //初始化打开界面时检查权限
        if (type == 5) {
            // If permission is missing at launch, a request goes out and setup stops before
            // currentType is set. The launch category is then loaded from
            // onRequestPermissionsResult.
            if (!checkContactPermission()) {
                CommonUtils.showToast(this, "请授予app相应权限");
                return;
            }
        }else if (type != 4) {
            if (!checkStoragePermission()) {
                CommonUtils.showToast(this, "请授予app相应权限");
                return;
            }
        }
        // Must come after all six adapters exist, because updateChosenIndexes reads each of them.
        // Setting currentType then fires its observer, which loads the launch category.
        updateChosenIndexes();
        getViewModel().currentType.setValue(type);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code shows which check asked. Only grantResults[0] is examined:
        // READ_EXTERNAL_STORAGE for storage, READ_CONTACTS for contacts.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.showToast(this, "请前往设置打开应用读写文件权限");
                 }
            }

        } else if (requestCode == PERMISSION_CONTACT_CODE) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    CommonUtils.showToast(this, "请前往设置打开应用读取联系人权限");
                }
            }
        }
        // Runs whether or not access was granted, so the launch category is loaded again if its
        // list is still null.
        updateChosenIndexes();
        getViewModel().currentType.setValue(type);

    }
    /**
     * Request codes passed to requestPermissions so that results can be routed. Storage uses 0 and
     * contacts use 101.
     */
    public static final int PERMISSION_REQUEST_CODE = 0;
    public static final int PERMISSION_CONTACT_CODE = 101;


    /**
     * Returns true when both storage permissions are held. Otherwise it requests both together and
     * returns false, and the answer arrives later in onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        final String[] REQUESTED_PERMISSION = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
        // Below API 23 permissions are granted at install, so the check always passes there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || this.checkSelfPermission(WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // 第 2 个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
                // 最后一个参数是标识你这次申请的权限，该常量被用在 onRequestPermissionsResult 中确认改申请的结果是属于那个申请
                this.requestPermissions(REQUESTED_PERMISSION, PERMISSION_REQUEST_CODE);
                return false;
            }
        }
        return true;

    }

    /**
     * Same pattern as checkStoragePermission, but for READ_CONTACTS alone and with
     * PERMISSION_CONTACT_CODE.
     */
    public boolean checkContactPermission() {
        final String[] REQUESTED_PERMISSION = {READ_CONTACTS};
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            ) {
                // 第 2 个参数是一个字符串数组，里面是你需要申请的权限 可以设置申请多个权限
                // 最后一个参数是标识你这次申请的权限，该常量被用在 onRequestPermissionsResult 中确认改申请的结果是属于那个申请
                this.requestPermissions(REQUESTED_PERMISSION, PERMISSION_CONTACT_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * 更新当前选中位置
     */
    public final void updateChosenIndexes() {

        // Each tab bean gets the index list of the adapter with the same category code, so this
        // needs all six adapters to exist. setData runs once per tab inside the loop, and the last
        // call carries every bean's indexes.
        for (int i = 0; i < fileTypes.size(); i++) {
            switch (fileTypes.get(i).getType()) {
                case 4:
                    fileTypes.get(i).setChooseIndexs(appAdapter.chooseIndexes);
                    break;
                case 0:
                    fileTypes.get(i).setChooseIndexs(imageAdapter.getChooseIndexes());
                    break;
                case 1:
                    fileTypes.get(i).setChooseIndexs(videoAdapter.getChooseIndexes());
                    break;
                case 2:
                    fileTypes.get(i).setChooseIndexs(docAdapter.chooseIndexes);
                    break;
                case 3:
                    fileTypes.get(i).setChooseIndexs(musicAdapter.chooseIndexes);
                    break;
                case 5:
                    fileTypes.get(i).setChooseIndexs(contactAdapter.chooseIndexes);
                    break;
            }
            historyAdapter.setData(fileTypes);
        }
    }

    /**
     * Sorts MyAppInfo newest first by getTime(). For example, times 5 and 3 compare as -1, so the
     * app with time 5 comes first, and equal times give 0.
     */
    public class AppTimeComparator implements Comparator {

        @Override
        public int compare(Object obj1, Object obj2) {
            MyAppInfo app1 = (MyAppInfo) obj1;
            MyAppInfo app2 = (MyAppInfo) obj2;
            if (app1.getTime() > app2.getTime()) {
                return -1;
            }
            else if (app1.getTime() == app2.getTime()) {
                return 0;
            }
            else {
                return 1;
            }
        }
    }

    /**
     * Sending progress updates also move the screen to the tab of the category being sent.
     */
    public class SendFileReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("SEND_BROAD".equals(action)) {
                if (intent.getExtras() != null) {
                    // This local type shadows the activity field, so the launch type is left
                    // unchanged. getInt gives 0 for a missing key, which means images and 0
                    // percent.
                    int type = intent.getExtras().getInt("SEND_FILE_TYPE");
                    int progress = intent.getExtras().getInt("SEND_FILE_PROGRESS");
                    // Once progress arrives the send button is hidden, so a second send cannot
                    // start from this screen.
                    binding.layoutProgress.setVisibility(View.VISIBLE);
                    binding.progressBar.setProgress(progress);
                    binding.tvProgress.setText(progress + "%");
                    binding.btnSend.setVisibility(View.GONE);
                    // Looks up the tab whose code matches the sent category. If none matches, the
                    // highlight and currentType stay as they are.
                    for (int i = 0; i < fileTypes.size(); i++) {
                        if (fileTypes.get(i).getType() == type) {
                            historyAdapter.setSelectedPosition(i);
                            // Triggers the currentType observer, which loads the category if
                            // needed and recomputes select-all.
                            getViewModel().currentType.setValue(type);
                            break;
                        }
                    }
                }
            } else if ("CONNECT_SUCCESS".equals(action)) {
            } else if ("SEND_FINISH".equals(action)) {
                //文件发送完成，退出选择界面
                finish();
            }
        }
    }

    /**
     * Item listener for one category's list. Only a click on the child with id a_com_name_2 counts
     * as a check change, and item clicks do nothing.
     */
    public class CheckAllListener implements ItemInterceptor {

        /**
         * Category code of the adapter this listener belongs to, not the tab currently shown.
         */
        public int type;

        public CheckAllListener(int type) {
            this.type = type;
        }

        @Override
        public void onItemChildClick(int position, View v) {
            if (v.getId() == R.id.a_com_name_2) {
                //点击了选中按钮，需要更新全选按钮的文字和状态
                updateSelectAllState(ChooseFileActivity.this, type);
            }
        }

        @Override
        public void onItemClick(int position) {

        }

    }

    /**
     * 更新全选按钮状态
     *
     */
    public static void updateSelectAllState(ChooseFileActivity activity, int type) {

        // allSelected becomes true when every item is chosen, which makes the label read "全不选". A
        // null list gives false. An empty list with nothing chosen gives true, because 0 equals 0.
        switch (type) {
            // For example, 12 images with 12 chosen indexes set true, and 12 images with 11 chosen
            // set false.
            case 0:
                activity.getViewModel().allSelected.setValue(activity.imageFiles != null && activity.imageFiles.size() == activity.imageAdapter.getChooseIndexes().size());
                break;
            case 1:
                activity.getViewModel().allSelected.setValue(activity.videoFiles != null && activity.videoFiles.size() == activity.videoAdapter.getChooseIndexes().size());
                break;
            case 2:
                activity.getViewModel().allSelected.setValue(activity.docFiles != null && activity.docFiles.size() == activity.docAdapter.chooseIndexes.size());
                break;
            case 3:
                activity.getViewModel().allSelected.setValue(activity.musicFiles != null && activity.musicFiles.size() == activity.musicAdapter.chooseIndexes.size());
                break;
            case 4:
                activity.getViewModel().allSelected.setValue(activity.apps != null && activity.apps.size() == activity.appAdapter.chooseIndexes.size());
                break;
            case 5:
                activity.getViewModel().allSelected.setValue(activity.contacts != null && activity.contacts.size() == activity.contactAdapter.chooseIndexes.size());
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Pairs with registerReceiver in initView, which runs before any early return there, so
        // the receiver is always registered by this point.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * 按下back键时，完成本次操作，退出选择界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen without posting anything, so picks not yet sent are dropped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Starts a background load of one category. Each call builds a new LoadingDialog and replaces
     * any earlier one.
     */
    public static void loadChooseData(ChooseFileActivity activity, int type) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        activity.loadingDialog = new LoadingDialog(activity);
        // ChooseFileLoader runs on an io scheduler thread, and its emissions reach
        // ChooseFileResultObserver on the main thread. The current main-thread callback therefore
        // returns before any result is handled.
        Observable.create(new ChooseFileLoader(activity, type)).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ChooseFileResultObserver(activity, type));
    }
}
