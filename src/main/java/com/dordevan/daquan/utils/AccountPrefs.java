/*
 * Reads and writes one private SharedPreferences file, "JUZHEN_Account_DATA". It holds the
 * agreement flag, the token, the server config, and history lists of apps, contacts and files.
 * History keys are isSend + "_app_", "_contact_" or "_file_" + type (for example "true_file_3"),
 * and each value is a JSON bean written with CommonUtils.toJson and parsed with
 * CommonUtils.fromJson. Each save method loads the current list through the matching getter,
 * merges in the new items while skipping duplicates, and rewrites the whole JSON with commit.
 */
package com.dordevan.daquan.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import common.CommonUtils;

import com.dordevan.daquan.bean.AppHistoryBean;
import com.dordevan.daquan.bean.ContactHistoryBean;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.FileHistoryBean;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.bean.MyAppServerConfigInfo;

import java.io.File;
import java.util.ArrayList;

public class AccountPrefs {

    /**
     * 是否同意协议
     */
    public static boolean isAgreed(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // Defaults to false, so the user counts as not having agreed until "agree" is written.
        return sharedPreferences.getBoolean("agree", false);
    }

    /**
     * 历史保存的应用数据
     */
    public static ArrayList<MyAppInfo> getAppHistory(Context context, boolean isSend, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // Concatenating the boolean gives "true" or "false", so send and receive histories of the
        // same type live under separate keys, e.g. "true_app_1" and "false_app_1".
        String json = sharedPreferences.getString(isSend + "_app_" + type, null);
        // Returns null rather than an empty list when no history is stored; saveAppHistory relies
        // on that to start a new list.
        if (TextUtils.isEmpty(json))
            return null;
        return CommonUtils.fromJson(json, AppHistoryBean.class).getAppInfos();
    }

    /**
     * 历史保存的联系人数据
     */
    public static ArrayList<ContactInfo> getContactHistory(Context context, boolean isSend, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(isSend + "_contact_" + type, null);
        if (TextUtils.isEmpty(json))
            return null;
        return CommonUtils.fromJson(json, ContactHistoryBean.class).getContactInfos();
    }

    /**
     * 历史保存的文件数据
     */
    public static ArrayList<File> getFileHistory(Context context, boolean isSend, int type) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString(isSend + "_file_" + type, null);
        if (TextUtils.isEmpty(json))
            return null;
        return CommonUtils.fromJson(json, FileHistoryBean.class).getFiles();
    }

    /**
     * 存储的应用程序配置文件
     */
    public static MyAppServerConfigInfo getAppConfig(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        String json = sharedPreferences.getString("appConfigInfo", null);
        // Unlike the history getters, a missing config yields a default object, never null. Each
        // call parses the stored JSON again, so callers get a new object every time.
        if (TextUtils.isEmpty(json))
            return new MyAppServerConfigInfo();
        return CommonUtils.fromJson(json, MyAppServerConfigInfo.class);
    }

    /**
     * 获取token
     */
    public static String getToken(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE);
        // A missing token comes back as an empty string, not null.
        return sharedPreferences.getString("token", "");
    }


    /**
     * 保存发送或接收的应用数据
     */
    public static void saveAppHistory(Context context, boolean isSend, int type, ArrayList<MyAppInfo> myAppInfoArrayList) {
        // A null list writes nothing. An empty list still rewrites the key, with the stored
        // history unchanged or with a new empty list.
        if (myAppInfoArrayList == null)
            return;
        AppHistoryBean historyBean = new AppHistoryBean();
        ArrayList<MyAppInfo> myAppInfos = getAppHistory(context, isSend, type);
        if (myAppInfos == null) {
            myAppInfos = new ArrayList<>();
        } else {
            //去处重复的部分
            for (int i = 0; i < myAppInfos.size(); i++) {
                // Removes from the incoming list every entry whose package name is already stored;
                // j-- rechecks the element shifted into the removed slot. Example: stored [a],
                // incoming [a, b, a] leaves incoming [b], and the saved list becomes [a, b]. The
                // caller's list is changed in place.
                String packageName = myAppInfos.get(i).getPackageName();
                for (int j = 0; j < myAppInfoArrayList.size(); j++) {
                    if (packageName.equals(myAppInfoArrayList.get(j).getPackageName())) {
                        myAppInfoArrayList.remove(j);
                        j--;
                    }
                }
            }
        }
        // New entries go after the stored ones, so the saved list runs from oldest to newest.
        if (myAppInfoArrayList.size() > 0)
            myAppInfos.addAll(myAppInfoArrayList);
        historyBean.setAppInfos(myAppInfos);
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putString(isSend + "_app_" + type, CommonUtils.toJson(historyBean));
        // commit writes to disk synchronously on the calling thread before returning; its boolean
        // result is not checked.
        editor.commit();
    }


    /**
     * 保存发送或接收的联系人数据
     */
    public static void saveContactHistory(Context context, boolean isSend, int type, ArrayList<ContactInfo> contactInfoArrayList) {
        if (contactInfoArrayList == null)
            return;
        ContactHistoryBean historyBean = new ContactHistoryBean();
        ArrayList<ContactInfo> contactInfos = getContactHistory(context, isSend, type);
        if (contactInfos == null) {
            contactInfos = new ArrayList<>();
        } else {
            //去处重复的部分
            for (int i = 0; i < contactInfos.size(); i++) {
                // Contacts are matched by name in the same way: stored [A], incoming [A, B] saves
                // [A, B]. Duplicates inside the incoming list that are not already stored are
                // kept.
                String name = contactInfos.get(i).getName();
                for (int j = 0; j < contactInfoArrayList.size(); j++) {
                    if (name.equals(contactInfoArrayList.get(j).getName())) {
                        contactInfoArrayList.remove(j);
                        j--;
                    }
                }
            }
        }
        if (contactInfoArrayList.size() > 0)
            contactInfos.addAll(contactInfoArrayList);
        historyBean.setContactInfos(contactInfos);
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putString(isSend + "_contact_" + type, CommonUtils.toJson(historyBean));
        editor.commit();
    }

    /**
     * 保存发送或接收的文件数据
     */
    public static void saveFileHistory(Context context, boolean isSend, int type, File file) {
        if (file == null)
            return;
        FileHistoryBean historyBean = new FileHistoryBean();
        ArrayList<File> files = getFileHistory(context, isSend, type);
        if (files == null) {
            files = new ArrayList<>();
        } else {
            //去处重复的部分
            for (int i = 0; i < files.size(); i++) {
                // Files are compared by path. A path that is already stored returns early without
                // writing, so saving it again leaves the history unchanged.
                if (file.getPath().equals(files.get(i).getPath()))
                    return;
            }
        }
        files.add(file);
        historyBean.setFiles(files);
        // The bean also records type, although the key already contains it.
        historyBean.setType(type);
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        editor.putString(isSend + "_file_" + type, CommonUtils.toJson(historyBean));
        editor.commit();
    }


    public static void saveAppConfig(Context context, MyAppServerConfigInfo myAppServerConfigInfo) {
        SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
        // Passing null stores a null value, which SharedPreferences treats as removing the key, so
        // getAppConfig then returns defaults.
        editor.putString("appConfigInfo", myAppServerConfigInfo == null ? null : CommonUtils.toJson(myAppServerConfigInfo));
        editor.commit();
    }
}
