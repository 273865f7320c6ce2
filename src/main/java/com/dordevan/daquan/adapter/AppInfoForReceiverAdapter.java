package com.dordevan.daquan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.bean.MyAppInfo;

import java.util.List;

/**
 * Received app entries. Only their details travel, so each names the package to install from the
 * app store.
 */
public class AppInfoForReceiverAdapter extends AppInfoAdapter {
    public AppInfoForReceiverAdapter(RecyclerView recyclerView, List<MyAppInfo> data) {
        super(recyclerView, data, false);
    }

    @Override
    public void bind(Holder holder, MyAppInfo app) {
        holder.name.setText(app.getName());
        holder.detail.setText("版本 " + app.getVersion() + "，请到应用商店安装 " + app.getPackageName());
    }
}
