/*
 * Draws category tabs from FileTypeBean entries and highlights the one at selectedPosition. Tab
 * clicks are passed to the interceptor by position, and moving the highlight is left to the caller
 * through setSelectedPosition. Subclasses change the row layout through getLayoutId and the row
 * text through bind.
 */
package com.dordevan.daquan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.R;
import com.dordevan.daquan.bean.FileTypeBean;
import com.dordevan.daquan.interceptors.ItemInterceptor;

import java.util.ArrayList;

/**
 * The category tabs: each shows its name with the count of chosen items, or its size where nothing
 * is being chosen; the tab at selectedPosition is highlighted. A click goes to the interceptor.
 */
public class FileTypeForHistoryAdapter extends RecyclerView.Adapter<FileTypeForHistoryAdapter.Holder> {
    public ArrayList<FileTypeBean> data;
    public int selectedPosition;
    public ItemInterceptor interceptor;

    /**
     * The RecyclerView argument is not kept; only the data and the starting highlight are.
     */
    public FileTypeForHistoryAdapter(RecyclerView recyclerView, ArrayList<FileTypeBean> data, int selectedPosition) {
        this.data = data;
        this.selectedPosition = selectedPosition;
    }

    public void setData(ArrayList<FileTypeBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Redraws only the tab losing the highlight and the tab gaining it. For example, moving from 0
     * to 2 rebinds rows 0 and 2.
     */
    public void setSelectedPosition(int position) {
        int last = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(last);
        notifyItemChanged(position);
    }

    /**
     * Read by onCreateViewHolder for every new row. A layout given by an override must still hold
     * the itemName view, because bind writes to it.
     */
    public int getLayoutId() {
        return R.layout.item_file_type;
    }

    /** Binds one tab: "图片(3)". */
    public void bind(Holder holder, FileTypeBean type) {
        // A non-null choice list wins even when it is empty. A tab with 8 items and an empty
        // choice shows "(0)", and with no choice list it shows "(8)".
        int count = type.getChooseIndexs() != null ? type.getChooseIndexs().size() : type.getSize();
        holder.name.setText(type.getName() + "(" + count + ")");
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bind(holder, data.get(position));
        // Set on every bind, because a recycled row would otherwise keep the previous tab's
        // highlight.
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            if (interceptor != null) {
                interceptor.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemName);
            detail = itemView.findViewById(R.id.itemDetail);
        }
    }
}
