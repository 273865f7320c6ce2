/*
 * Holds one list of app entries behind a getter and a setter. The list is kept as given and is
 * null until set.
 */
package com.dordevan.daquan.bean;

import java.util.ArrayList;

/** Stored app history of one direction. */
public class AppHistoryBean {
    private ArrayList<MyAppInfo> appInfos;

    public ArrayList<MyAppInfo> getAppInfos() {
        return appInfos;
    }

    public void setAppInfos(ArrayList<MyAppInfo> appInfos) {
        this.appInfos = appInfos;
    }
}
