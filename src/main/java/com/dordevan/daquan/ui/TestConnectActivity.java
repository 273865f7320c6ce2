/*
 * initView toasts the device IP from WifiUtils, wires the title and subtitle taps and asks for
 * storage read and write permission from Android 6.0; onDestroy stops the server only if a tap
 * started one. The download tap builds its URL from a system property each time, and results come
 * back through DownloadManager callbacks as toasts.
 */
package com.dordevan.daquan.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.databinding.ActivityMyOtherTestConnectBinding;
import com.dordevan.daquan.net.utils.DownloadManager;
import com.dordevan.daquan.utils.FileRequestHandler;
import com.dordevan.daquan.utils.LocalFileServer;
import com.dordevan.daquan.utils.WifiUtils;
import com.koushikdutta.async.AsyncServer;
import com.svkj.basemvvm.base.BaseViewModel;
import com.svkj.basemvvm.base.MvvmActivity;

import java.io.File;

import common.CommonUtils;

/**
 * Connection test screen. Tapping the title starts a local file server answering GET /testConnect,
 * and tapping the subtitle downloads from the test server, whose address is the system property
 * daquan.testServer.
 */
public class TestConnectActivity extends MvvmActivity {
    /**
     * Read at each download tap, so setting it before a tap changes the target; when unset, a
     * built-in default address is used.
     */
    public static final String TEST_SERVER_PROPERTY = "daquan.testServer";
    /**
     * Null until the first title tap; once set it marks a server that onDestroy must stop.
     */
    public LocalFileServer localFileServer;

    @Override
    public int getVariableId() {
        return BR.testConnectViewModel;
    }

    @Override
    public BaseViewModel initViewModel() {
        return provideViewModel(TestConnectViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_other_test_connect;
    }

    @Override
    public void initView() {
        CommonUtils.showToast(this, "本地IP地址："+ WifiUtils.getIpAddress(this));
        ((ActivityMyOtherTestConnectBinding) binding).titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap of the title builds the LocalFileServer and starts it; later taps
                // keep it, and onDestroy stops it.
                if (localFileServer == null) {
                    localFileServer = new LocalFileServer();
                    // The route is registered before listen so the first request to /testConnect
                    // already finds its handler; the handler is given the server it belongs to.
                    localFileServer.httpServer.addAction("GET", "/testConnect", new FileRequestHandler(localFileServer));
                    localFileServer.httpServer.listen(localFileServer.port);
                }
            }
        });
        ((ActivityMyOtherTestConnectBinding) binding).subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared DownloadManager is created on the first tap and reused by every later
                // one.
                if (DownloadManager.instance == null) {
                    DownloadManager.instance = new DownloadManager();
                }
                // Target is the Download folder under primary external storage, which needs the
                // write permission requested below.
                String downloadDir = Environment.getExternalStorageDirectory() + File.separator + "Download";
                // URL is the server base plus /testConnect, and the file is saved in downloadDir
                // under a fixed name.
                DownloadManager.instance.download(
                        System.getProperty(TEST_SERVER_PROPERTY, "http://192.168.2.71:5000") + "/testConnect",
                        downloadDir,
                        "aaaaTest.pdf",
                        new DownloadManager.DownloadCallback() {
                            @Override
                            public void onProgress(int progress) {

                            }

                            @Override
                            public void onError(Exception e) {
                                // onError moves to the UI thread before toasting, and the toast
                                // appends the exception message.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        CommonUtils.showToast(TestConnectActivity.this, "下载失败！" + e.getMessage());
                                    }
                                });
                            }

                            @Override
                            public void onSuccess(File file) {
                                CommonUtils.showToast(TestConnectActivity.this, "下载成功！");
                            }
                        }
                );
            }
        });

        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Runtime permission requests exist only from API 23; on earlier versions both permissions
        // come with the install. Request code 0 is used.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            if(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    !=PackageManager.PERMISSION_GRANTED||checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!=PackageManager.PERMISSION_GRANTED){
                requestPermissions(permissions,0);
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onDestroy() {
        // With no started server there is nothing to stop, so the post is skipped.
        if (localFileServer != null) {
            // 在服务线程上停止，端口随即关闭
            AsyncServer.getDefault().post(localFileServer.httpServer::stop);
        }
        super.onDestroy();
    }
}
