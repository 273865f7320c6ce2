/*
 * Shows each contact's name in the list-entry row, with all its numbers joined by a full-width
 * comma.
 */
package com.dordevan.daquan.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.R;
import com.dordevan.daquan.bean.ContactInfo;

import java.util.List;

/** List of contacts with their numbers. */
public class ContactAdapter extends CheckableAdapter<ContactInfo> {
    public ContactAdapter(RecyclerView recyclerView, List<ContactInfo> data) {
        this(recyclerView, data, true);
    }

    public ContactAdapter(RecyclerView recyclerView, List<ContactInfo> data, boolean selectable) {
        super(data, selectable, R.layout.item_list_entry);
    }

    @Override
    public void bind(Holder holder, ContactInfo contact) {
        holder.name.setText(contact.getName());
        // For example, numbers ["123", "456"] show as "123，456", and an empty list leaves the
        // detail blank.
        holder.detail.setText(TextUtils.join("，", contact.getNumbers()));
    }
}
