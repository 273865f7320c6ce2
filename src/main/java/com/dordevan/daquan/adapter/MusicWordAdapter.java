/*
 * Shows each file's name and its length in the list-entry row. The length is formatted by
 * Formatter for the row's context.
 */
package com.dordevan.daquan.adapter;

import android.text.format.Formatter;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.R;

import java.io.File;
import java.util.List;

/** List of documents (type 2) or music (type 3), each with its size. */
public class MusicWordAdapter extends CheckableAdapter<File> {
    public MusicWordAdapter(RecyclerView recyclerView, List<File> data, int type) {
        this(recyclerView, data, type, true);
    }

    public MusicWordAdapter(RecyclerView recyclerView, List<File> data, int type, boolean selectable) {
        // type is accepted but not stored, so documents and music share one row.
        super(data, selectable, R.layout.item_list_entry);
    }

    @Override
    public void bind(Holder holder, File file) {
        holder.name.setText(file.getName());
        // File.length() is 0 for a file that no longer exists, so such a row shows zero bytes.
        holder.detail.setText(Formatter.formatFileSize(holder.itemView.getContext(), file.length()));
    }
}
