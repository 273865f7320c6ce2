/*
 * Hosts the app's four tabs and its QR-scan entry point. Tab changes run through the view model's
 * tabSelection LiveData: the back key, openMenu and the connection receiver set it, and its
 * observer calls showFragment. showFragment hides the current fragment and then shows the chosen
 * one, or adds it if it is new. Scanning checks runtime permissions first and then launches the
 * ZXing capture screen. onActivityResult rebroadcasts the scanned text inside the package as
 * SCAN_BROAD and parses WiFi payloads. The broadcast and EventBus registrations made in initView
 * are undone in onDestroy.
 */
package com.dordevan.daquan.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.dordevan.daquan.MyApplication;
import com.dordevan.daquan.activity.VideoWithdrawActivity;
import com.dordevan.daquan.adUtils.AdLoader;
import com.dordevan.daquan.bean.EB_BackToFront;
import com.dordevan.daquan.bean.EB_ClickEvent;
import com.dordevan.daquan.databinding.ActivityMainBinding;
import com.dordevan.daquan.service.ReceiverService;
import com.dordevan.daquan.service.SendService;
import com.dordevan.daquan.ui.home.HomeFragment;
import com.dordevan.daquan.ui.mine.MineFragment;
import com.svkj.basemvvm.base.MvvmActivity;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.weatherlib.SVWeatherFragmentWhite;

import common.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends MvvmActivity<ActivityMainBinding, MainActivityViewModel> {
    /**
     * Tab index of the home tab in showFragment's switch, and the value that the back key, a WiFi
     * scan and the connection receiver go back to.
     */
    public static final int homeTabIndex = 0;
    public FragmentManager fragmentManager;
    public HomeFragment homeFragment;
    public SVWeatherFragmentWhite weatherFragment;
    public MineFragment mineFragment;
    public RecordFragment recordFragment;
    /**
     * Time in ms of the last back press on the home tab that only showed the exit toast. It starts
     * at 0, so the first press always falls outside the 2000 ms window.
     */
    public long lastBackPressTime = 0;
    /**
     * The fragment now on screen. It is null until the restore loop in initView or the first
     * showFragment call sets it, and that null decides whether showFragment adds a fragment or
     * swaps one.
     */
    public Fragment currentFragment = null;

    /**
     * Set only when a scan has to wait for a permission request, so onRequestPermissionsResult
     * starts a scan only for a request made by checkPermissionsAndScan. It is cleared on either
     * outcome.
     */
    public boolean isScanPendingStart = false;
    public ConnectStatusReceiver connectStatusReceiver;

    @Override
    public void initView() {
        new AdLoader(this).loadAd("YOUR_AD_SLOT_ID");
        startService(new Intent(MainActivity.this, SendService.class));

        connectStatusReceiver = new ConnectStatusReceiver();
        IntentFilter connectFilter = new IntentFilter();
        connectFilter.addAction("CONNECT_SUCCESS");
        connectFilter.addAction("RECEIVER_FINISH");
        // Listens for the connection broadcasts handled in ConnectStatusReceiver.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering them, and onDestroy unregisters
        // the receiver.
        ContextCompat.registerReceiver(this, connectStatusReceiver, connectFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Registers the two @Subscribe handlers below; the unregister in onDestroy must match it.
        EventBus.getDefault().register(this);

        MyApplication.getInstance().getTodayCorrectAdCount();

        System.out.println("onCreate=============");
        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the tabs: reuse them and the one on
        // screen, so showFragment adds none of them a second time.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
        weatherFragment = (SVWeatherFragmentWhite) fragmentManager.findFragmentByTag(SVWeatherFragmentWhite.class.getSimpleName());
        recordFragment = (RecordFragment) fragmentManager.findFragmentByTag(RecordFragment.class.getSimpleName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getSimpleName());
        // If more than one restored tab is not hidden, the last one in this order becomes current.
        for (Fragment tab : new Fragment[]{homeFragment, weatherFragment, recordFragment, mineFragment}) {
            if (tab != null && !tab.isHidden()) {
                currentFragment = tab;
            }
        }
        // The observer gets the current value once the activity is active. The view model starts
        // it at 0, so a fresh launch shows the home tab, and every later setValue switches tabs
        // through showFragment.
        initViewModel().tabSelection.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer tabIndex) {
                showFragment(tabIndex);
            }
        });

        ((ActivityMainBinding) this.binding).logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, VideoWithdrawActivity.class));
            }
        });
        // 上次记录的时间在三天之内时，刷新记录时间（首次记录时同时保存首次时间）
        SharedPreferences preferences = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        long protect_wifi = preferences.getLong("protectWifiTime", 0L);
        // Three days is 259,200,000 ms, which still fits in an int. With no stored time the key
        // reads 0, the difference is the whole epoch time and the block is skipped, so this only
        // refreshes a time stored within the last three days. For example, a time stored one day
        // ago is moved to now.
        if ((System.currentTimeMillis() - protect_wifi) < (3 * 24 * 60 * 60 * 1000)) {
            long nowTime = System.currentTimeMillis();
            SharedPreferences firstPreferences = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
            long first_protect_wifi = firstPreferences.getLong("firstProtectWifiTime", 0L);
            // firstProtectWifiTime is written once, the first time this refresh runs while it is
            // still 0, and is not overwritten later.
            if (first_protect_wifi == 0) {
                SharedPreferences.Editor firstTimeEditor = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                firstTimeEditor.putLong("firstProtectWifiTime", nowTime);
                firstTimeEditor.commit();
            }

            SharedPreferences.Editor nowTimeEditor = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
            nowTimeEditor.putLong("protectWifiTime", nowTime);
            nowTimeEditor.commit();
        }

        // Runs on every initView call, whatever the block above did.
        SharedPreferences.Editor editor = getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putBoolean("agree", true);
        editor.commit();
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int getVariableId() {
        return BR.mainActivityViewModel;
    }

    @Override
    public MainActivityViewModel initViewModel() {
        return createViewModel(MainActivityViewModel.class);
    }

    public void checkPermissionsAndScan() {
        // The receiver service is started on every call, before and regardless of the permission
        // check.
        startService(new Intent(MainActivity.this, ReceiverService.class));
        /** 开始扫码：
         * 缺少存储卡读写或相机权限时先请求权限，授权后再开始扫码；否则直接开始扫码
         */
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};

        // Below API 23 permissions are granted at install time, so the scan starts at once.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // 权限尚未授权，请求所需的权限
                isScanPendingStart = true;
                // Request code 0 is the case handled in onRequestPermissionsResult.
                requestPermissions(permissions, 0);
            } else {
                // Starts the ZXing capture flow in ScanActivity for QR codes only, with a locked
                // orientation, camera 0, a beep and no saved barcode image. The result comes back
                // through onActivityResult.
                new IntentIntegrator(this)
                        .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                        .setPrompt("请对准二维码")
                        .setOrientationLocked(true)
                        .setCameraId(0)
                        .setBeepEnabled(true)
                        .setBarcodeImageEnabled(false)
                        .setCaptureActivity(ScanActivity.class)
                        .initiateScan();
            }
        } else {
            new IntentIntegrator(this)
                    .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                    .setPrompt("请对准二维码")
                    .setOrientationLocked(true)
                    .setCameraId(0)
                    .setBeepEnabled(true)
                    .setBarcodeImageEnabled(false)
                    .setCaptureActivity(ScanActivity.class)
                    .initiateScan();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                // 如果请求被取消，则结果数组为空；每项权限都授予后才开始扫码
                boolean allGranted = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    allGranted &= grantResult == PackageManager.PERMISSION_GRANTED;
                }
                if (!allGranted) {
                    isScanPendingStart = false;
                } else {
                    if (isScanPendingStart) {
                        isScanPendingStart = false;
                        new IntentIntegrator(this)
                                .setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                                .setPrompt("请对准二维码")
                                .setCameraId(0)
                                .setOrientationLocked(true)
                                .setBeepEnabled(true)
                                .setBarcodeImageEnabled(false)
                                .setCaptureActivity(ScanActivity.class)
                                .initiateScan();
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result whose extras carry a non-empty SCAN_IP is rebroadcast as it is and returns
        // early, skipping the ZXing parse below.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String receiverIp = "";
            if (bundle != null) {
                receiverIp = bundle.getString("SCAN_IP", "");
                if (!"".equals(receiverIp)) {
                    Intent scanIntent = new Intent("SCAN_BROAD");
                    scanIntent.setPackage(getPackageName());
                    scanIntent.putExtra("SCAN_IP", receiverIp);
                    sendBroadcast(scanIntent);
                    return;
                }
            }
        }
        // parseActivityResult returns null for a request code that is not the integrator's, which
        // sends the result to super. A scan that returns null contents does nothing here.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (scanResult != null) {
            if (scanResult.getContents() != null) {
                String result = scanResult.getContents();

                // Every decoded text, WiFi or not, is broadcast under SCAN_IP, and setPackage
                // limits it to this package.
                Intent scanIntent = new Intent("SCAN_BROAD");
                scanIntent.setPackage(getPackageName());
                scanIntent.putExtra("SCAN_IP", result);
                sendBroadcast(scanIntent);

                // WiFi QR payloads look like "WIFI:T:WPA;S:home;P:abc;;". Each field runs from its
                // marker to the next ';', which gives type "WPA", name "home" and password "abc". A
                // ';' is added after each field so the last one ends too, and a missing name is "".
                if (result.contains("P:") && result.contains("T:")) {
                    // 日志中不输出 WiFi 密码
                    Log.e("扫描返回的结果----->", result.replaceAll("P:[^;]*;", "P:******;"));
                    String password2 = result.substring(result.indexOf("P:")) + ";";
                    String password = password2.substring(2, password2.indexOf(";"));
                    String netWorkType2 = result.substring(result.indexOf("T:")) + ";";
                    String netWorkType = netWorkType2.substring(2, netWorkType2.indexOf(";"));
                    String netWorkName2 = (result.contains("S:") ? result.substring(result.indexOf("S:")) : "S:") + ";";
                    String netWorkName = netWorkName2.substring(2, netWorkName2.indexOf(";"));
                    System.out.println("扫描结果=====" + "netWorkName:" + netWorkName);
                    System.out.println("扫描结果=====" + "netWorkType:" + netWorkType);
                    System.out.println("扫描结果=====" + "password:" + password.replaceAll(".", "*"));

                    // Called directly rather than through tabSelection, so the LiveData keeps its
                    // previous value while home is shown.
                    showFragment(homeTabIndex);

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Maps 0 to home, 1 to weather, 2 to record and 3 to mine, creating each fragment on first use
     * and reusing it after that. The simple class name serves as the tag, the same tag initView
     * looks up after a recreation.
     */
    public final void showFragment(int tabSelectIndex) {
        Fragment selectFragment = null;
        switch (tabSelectIndex) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                }
                selectFragment = homeFragment;
                break;

            case 1:
                if (weatherFragment == null) {
                    weatherFragment = new SVWeatherFragmentWhite();
                }
                selectFragment = weatherFragment;
                break;

            case 2:
                if (recordFragment == null) {
                    recordFragment = new RecordFragment();
                }
                selectFragment = recordFragment;
                break;
            case 3:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                }
                selectFragment = mineFragment;
                break;
        }
        // A switch hides the current fragment, then adds the target the first time or shows it
        // after that. Selecting the tab already on screen does nothing, and
        // commitAllowingStateLoss lets the switch run even after state has been saved.
        if (currentFragment != null && currentFragment != selectFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            if (!selectFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(R.id.frameLayout, selectFragment, selectFragment.getClass().getSimpleName()).commitAllowingStateLoss();
            } else {
                fragmentTransaction.hide(currentFragment).show(selectFragment).commitAllowingStateLoss();
            }
            currentFragment = selectFragment;
        } else if (currentFragment == null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, selectFragment, selectFragment.getClass().getSimpleName()).commit();
            currentFragment = selectFragment;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_ClickEvent clickEvent) {
        // Only a click event that also came from an ad reaches onAdClicked.
        if (clickEvent.clickEvent) {
            if (clickEvent.clickFromAdd) {
                onAdClicked();
            }
        }
    }

    /**
     * 回到前台时重新加载广告
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BackToFront backToFrontEvent) {
        if (backToFrontEvent.isBackToFront) {
            new AdLoader(this).loadAd("YOUR_AD_SLOT_ID");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // On any other tab, back returns to home through tabSelection instead of leaving.
            if (currentFragment != homeFragment) {
                initViewModel().tabSelection.setValue(homeTabIndex);
            } else {
                // A first press shows the toast. A second press 1500 ms later finishes the
                // activity, while one 2500 ms later only shows the toast again.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    CommonUtils.showToast(this, "再点一次退出应用");
                } else {
                    finish();
                }
            }
            // Back is consumed in every case, so the default handling does not also finish the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Null when initView never reached the registration. Unregistering a receiver that was
        // never registered throws, hence the check.
        if (connectStatusReceiver != null) {
            unregisterReceiver(connectStatusReceiver);
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles the two actions in initView's filter, so any action here other than CONNECT_SUCCESS
     * is RECEIVER_FINISH.
     */
    public class ConnectStatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            if ("CONNECT_SUCCESS".equals(intent.getAction())) {
                // A CONNECT_SUCCESS with no extras is ignored. With extras, a missing isSend reads
                // as false.
                if (intent.getExtras() != null) {
                    startActivity(new Intent(MainActivity.this, ConnectActivity.class).putExtra("isSend", intent.getExtras().getBoolean("isSend")));
                }
            } else {
                // RECEIVER_FINISH moves to the home tab and opens ConnectActivity in receive mode,
                // marked as started from this screen.
                initViewModel().tabSelection.setValue(homeTabIndex);
                startActivity(new Intent(MainActivity.this, ConnectActivity.class).putExtra("isSend", false).putExtra("isFromMain",true));

            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The home screen's settings icon: shows the mine tab.
     */
    public void openMenu() {
        // Goes through the observer, so showFragment(3) puts the mine tab on screen.
        initViewModel().tabSelection.setValue(3);
    }

    /**
     * Ads are a stand-in that shows nothing, so an ad click needs no reaction.
     */
    public void onAdClicked() {
    }
}
