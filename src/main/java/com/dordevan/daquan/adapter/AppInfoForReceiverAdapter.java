/*
 * Uses the same rows as AppInfoAdapter but is built with selectable false, so every row's check
 * view is hidden.
 */
package com.dordevan.daquan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.bean.MyAppInfo;

import java.util.List;

/** Received app entries with their versions; they are listed, not selected. */
public class AppInfoForReceiverAdapter extends AppInfoAdapter {
    public AppInfoForReceiverAdapter(RecyclerView recyclerView, List<MyAppInfo> data) {
        super(recyclerView, data, false);
    }
}
