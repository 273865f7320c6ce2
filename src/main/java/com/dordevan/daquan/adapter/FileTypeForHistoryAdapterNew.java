/*
 * Reuses the tab adapter as a plain list of categories in its own row layout, with nothing
 * highlighted at first.
 */
package com.dordevan.daquan.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.R;
import com.dordevan.daquan.bean.FileTypeBean;

import java.util.ArrayList;

/** The categories as a list, each with its count of recorded items. */
public class FileTypeForHistoryAdapterNew extends FileTypeForHistoryAdapter {
    public FileTypeForHistoryAdapterNew(RecyclerView recyclerView, ArrayList<FileTypeBean> data) {
        // -1 matches no position, so no row starts out selected.
        super(recyclerView, data, -1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file_type_new;
    }

    @Override
    public void bind(Holder holder, FileTypeBean type) {
        // Shows only the stored size, ignoring any chosen items; for example, size 12 reads "12个".
        holder.name.setText(type.getName());
        holder.detail.setText(type.getSize() + "个");
    }
}
