/*
 * Lets a list report clicks by position; a child click also passes the view that was tapped.
 */
package com.dordevan.daquan.interceptors;

import android.view.View;

/** Receives the clicks of a list: on an item, and on a view inside an item (its check box). */
public interface ItemInterceptor {
    void onItemClick(int position);

    void onItemChildClick(int position, View v);
}
