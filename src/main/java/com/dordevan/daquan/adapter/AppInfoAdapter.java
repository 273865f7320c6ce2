/*
 * Shows each app's name and version in the shared list-entry row. Choosing items works as in
 * CheckableAdapter.
 */
package com.dordevan.daquan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.R;
import com.dordevan.daquan.bean.MyAppInfo;

import java.util.List;

/** List of installed apps with their versions. */
public class AppInfoAdapter extends CheckableAdapter<MyAppInfo> {
    /**
     * Selectable by default; the receiver list passes false instead.
     */
    public AppInfoAdapter(RecyclerView recyclerView, List<MyAppInfo> data) {
        this(recyclerView, data, true);
    }

    public AppInfoAdapter(RecyclerView recyclerView, List<MyAppInfo> data, boolean selectable) {
        super(data, selectable, R.layout.item_list_entry);
    }

    @Override
    public void bind(Holder holder, MyAppInfo app) {
        holder.name.setText(app.getName());
        // The version is shown as given, so a null version prints as "版本 null".
        holder.detail.setText("版本 " + app.getVersion());
    }
}
