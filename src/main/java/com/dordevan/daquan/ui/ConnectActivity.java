/*
 * Shows connection and transfer status. initView registers a receiver for three broadcast actions
 * and reads the isSend and isFromMain extras to set up the layout. It also observes the view
 * model's transferring flag and attaches a refresh listener to the status text; onDestroy
 * unregisters the receiver. "RECEIVER_BROAD" broadcasts show progress and set transferring to
 * true. "RECEIVER_FINISH" and "RECEIVER_ERROR" show a final status and open a ConfirmDialog.
 */
package com.dordevan.daquan.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.Observer;

import common.CommonUtils;

import com.bumptech.glide.Glide;
import com.dordevan.daquan.adUtils.AdLoader;
import com.dordevan.daquan.databinding.ActivityConnectBinding;
import com.dordevan.daquan.dialog.ConfirmDialog;
import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.svkj.basemvvm.base.MvvmActivity;

public class ConnectActivity extends MvvmActivity<ActivityConnectBinding, ConnectViewModel> {

    /**
     * Created and registered in initView. onDestroy unregisters it only when it is non-null, so a
     * destroy before initView never passes null to unregisterReceiver.
     */
    public ConnectUserReceiver userReceiver;
    // 传入参数
    public boolean isSend = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_connect;
    }

    @Override
    public int getBindingVariable() {
        return BR.connectViewModel;
    }

    @Override
    public ConnectViewModel getViewModel() {
        return provideViewModel(ConnectViewModel.class);
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initView() {
        // Registration here is paired with unregistration in onDestroy. Without that pair the
        // receiver would stay registered after the activity is gone.
        userReceiver = new ConnectUserReceiver();
        final IntentFilter filter = new IntentFilter();
        filter.addAction("RECEIVER_BROAD");
        filter.addAction("RECEIVER_FINISH");
        filter.addAction("RECEIVER_ERROR");
        registerReceiver(userReceiver, filter);
        new AdLoader(this).loadAd("YOUR_AD_CODE_ID");

        // With no extras, isSend stays false and the layout keeps its default texts and
        // visibility.
        if (getIntent().getExtras() != null) {
            isSend = getIntent().getExtras().getBoolean("isSend");
            // The same view gets ConnectRefreshClickListener at the end of initView, so its label
            // tells the user which action a tap starts.
            mBinding.tvStatus.setText(isSend ? "发送文件" : "刷新");
            // In send mode the subtitle says the connection is ready, and the container is set to
            // GONE after its background colour is set.
            if (isSend) {
                mBinding.linearContainer.setBackgroundColor(Color.parseColor("#BCD5FF"));
                mBinding.tvSubtitle.setText("连接成功,可以返回上一级页面发送文件了！");
                mBinding.linearContainer.setVisibility(View.GONE);
            }
            // isFromMain defaults to false when the extra is absent, so the dialog is built only
            // on an explicit true.
            if (getIntent().getExtras().getBoolean("isFromMain", false)) {
                new ConfirmDialog(this, true, new ConfirmDialog.DialogCallback() {
                    @Override
                    public void onConfirm() {
                    }
                });
            }
        }

        // transferring starts as false in ConnectViewModel, so the first delivery shows "连接成功". It
        // switches to "传输中" once a progress broadcast sets it to true. The raw Observer hands over
        // an Object, which is unboxed here as a Boolean.
        getViewModel().transferring.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                boolean trans = (boolean) o;
                mBinding.tvAction.setText(trans ? "传输中" : "连接成功");
            }
        });

        mBinding.tvStatus.setOnClickListener(new ConnectRefreshClickListener(this));
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        if (userReceiver != null){
            unregisterReceiver(userReceiver);
        }
        // The receiver is unregistered before the superclass teardown runs.
        super.onDestroy();
    }

    /**
     * 广播监听进度
     */
    public class ConnectUserReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // Comparing from the literal side keeps a null action from throwing; an unknown or
            // null action matches no branch.
            if ("RECEIVER_BROAD".equals(action)) {
                if (intent.getExtras() != null) {
                    // getInt returns 0 for a missing key, so a broadcast without these extras
                    // shows type 0's name at 0%.
                    int type = intent.getExtras().getInt("type");
                    int progress = intent.getExtras().getInt("SEND_FILE_PROGRESS");
                    final String typeName = CommonUtils.getTypeName(type);

                    // setValue must run on the main thread. A receiver registered with
                    // registerReceiver and no handler gets onReceive on the main thread.
                    getViewModel().transferring.setValue(true);

                    Glide.with(ConnectActivity.this).load(R.drawable.transferring)
                            .into(mBinding.connectIcon);
                    // For a type whose name is T and a progress of 45, the title reads
                    // "T传输中...45%". Each broadcast overwrites the previous text.
                    mBinding.tvTitle.setText(typeName + "传输中..." + progress + "%");
                    // Set directly as well as through the transferring observer, so the label
                    // changes on this broadcast without waiting for the LiveData delivery.
                    mBinding.tvAction.setText("传输中");
                    mBinding.tvSubtitle.setText("请不要离开当前页面或切换网络，保持屏幕亮屏");
                }
            } else if ("RECEIVER_FINISH".equals(action)) {
                mBinding.tvAction.setText("传输完成");
                mBinding.tvSubtitle.setText("如需继续传输，请不要离开当前页面或切换网络，保持屏幕亮屏");

                // The finish branch passes true as the second ConfirmDialog argument, while the
                // error branch below passes false.
                new ConfirmDialog(ConnectActivity.this, true,
                        new ConfirmDialog.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
            } else if ("RECEIVER_ERROR".equals(action)) {
                mBinding.tvAction.setText("传输失败");
                mBinding.tvSubtitle.setText("如需继续传输，请不要离开当前页面或切换网络，保持屏幕亮屏");
                new ConfirmDialog(ConnectActivity.this, false,
                        new ConfirmDialog.DialogCallback() {
                            @Override
                            public void onConfirm() {

                            }
                        });
            }
        }
    }
}
