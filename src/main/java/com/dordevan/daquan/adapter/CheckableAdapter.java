/*
 * Base list adapter: each subclass gives the row layout and fills name, detail or image through
 * bind. This class keeps the chosen positions and draws each row's check view from them. Clicking
 * a check view toggles its position in chooseIndexes, redraws that row and then tells the
 * interceptor. Clicking the row itself only tells the interceptor. setData and selectAll rebuild
 * chooseIndexes and redraw every row.
 */
package com.dordevan.daquan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.R;
import com.dordevan.daquan.interceptors.ItemInterceptor;

import java.util.ArrayList;
import java.util.List;

/**
 * A list whose items can be chosen through their check view (a_com_name_2). chooseIndexes holds
 * the chosen positions; positions put in selectedPositions before setData come out chosen. A list
 * built as not selectable (the history screens) shows no check views. The subclasses take the
 * RecyclerView they are set on, as their callers hand it in; nothing more is needed of it.
 */
public abstract class CheckableAdapter<T> extends RecyclerView.Adapter<CheckableAdapter.Holder> {
    public final boolean selectable;
    public final int layoutId;
    public List<T> data;
    /**
     * Holds positions, not items. After setData with another list they refer to the new rows, so
     * setData rebuilds them.
     */
    public List<Integer> chooseIndexes = new ArrayList<>();
    /**
     * Positions to preselect. It is read on every setData and never changed by this class.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    public ItemInterceptor interceptor;

    public CheckableAdapter(List<T> data, boolean selectable, int layoutId) {
        this.data = data;
        this.selectable = selectable;
        this.layoutId = layoutId;
    }

    /** Fills in the name and detail of one item. */
    public abstract void bind(Holder holder, T item);

    /**
     * Example: selectedPositions [0, 5, 0] with 3 items gives chooseIndexes [0], because 5 is past
     * the end and the second 0 is a duplicate. A null list leaves nothing chosen and no rows.
     */
    public void setData(List<T> data) {
        this.data = data;
        chooseIndexes.clear();
        for (Integer position : selectedPositions) {
            if (data != null && position < data.size() && !chooseIndexes.contains(position)) {
                chooseIndexes.add(position);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * selectAll(true) on 4 items gives [0, 1, 2, 3]. Passing false, or having a null list, leaves
     * nothing chosen.
     */
    public void selectAll(boolean all) {
        chooseIndexes.clear();
        if (all && data != null) {
            for (int i = 0; i < data.size(); i++) {
                chooseIndexes.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        bind(holder, data.get(position));
        // Visibility, selected state and listeners are all set on every bind, because a recycled
        // row keeps whatever the previous item left.
        holder.check.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.check.setSelected(chooseIndexes.contains(position));
        holder.check.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so it stays
            // right after rows move.
            int at = holder.getAdapterPosition();
            // The boxed Integer makes this remove(Object); remove(int) would drop the element at
            // that index instead. If the position was absent it is added, so each click flips it.
            if (!chooseIndexes.remove(Integer.valueOf(at))) {
                chooseIndexes.add(at);
            }
            notifyItemChanged(at);
            // The interceptor hears of the click after the choice has changed, so it already sees
            // the new chooseIndexes.
            if (interceptor != null) {
                interceptor.onItemChildClick(at, v);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (interceptor != null) {
                interceptor.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView detail;
        public final ImageView image;
        public final View check;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.itemName);
            detail = itemView.findViewById(R.id.itemDetail);
            image = itemView.findViewById(R.id.itemImage);
            check = itemView.findViewById(R.id.a_com_name_2);
        }
    }
}
