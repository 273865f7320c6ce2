/*
 * Fills one of the chooser activity's item lists for the category code given at construction, then
 * signals completion through the RxJava emitter. Images, videos, documents and music come from
 * CommonUtils.loadFiles. Installed apps are read from the PackageManager, and contacts from the
 * contacts provider. Results are written straight into public fields of the activity, and only
 * completion is emitted. A paired observer such as ChooseFileResultObserver must therefore read
 * those fields once completion arrives. Unknown codes simply complete.
 */
package com.dordevan.daquan.ui.home;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import common.CommonUtils;

public class ChooseFileLoader implements ObservableOnSubscribe<Integer> {
    public final ChooseFileActivity activity;
    public final int type;

    public ChooseFileLoader(ChooseFileActivity activity, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }

    @Override // io.reactivex.ObservableOnSubscribe
    public void subscribe(@NonNull ObservableEmitter<Integer> e) throws Exception {
        // Each branch replaces exactly one list field on the activity; none emits items.
        switch (type) {
            case 0:
                this.activity.imageFiles = CommonUtils.loadFiles(type);
                break;
            case 4:
                PackageManager pm = this.activity.getPackageManager();
                // Flags 0 asks for no extra package details, since only the label, version and APK
                // path are needed.
                List<PackageInfo> appList = pm.getInstalledPackages(0); // 获取所有已安装程序的包信息
                ArrayList<MyAppInfo> apps = new ArrayList<>();
                if (appList != null) {
                    for (int i = 0; i < appList.size(); i++) {
                        PackageInfo pi = appList.get(i);
                        ApplicationInfo ai = pi.applicationInfo;
                        // Keeps entries that have application info, do not have the FLAG_SYSTEM
                        // bit set, and are not this app itself.
                        if (ai != null && (ai.flags & ApplicationInfo.FLAG_SYSTEM) <= 0 && !this.activity.getPackageName().equals(ai.packageName)) {
                            MyAppInfo info = new MyAppInfo();
                            info.setName(ai.loadLabel(this.activity.getPackageManager()).toString());
                            info.setVersion(appList.get(i).versionName);
                            info.setPackageName(ai.packageName);
                            // Time and size are taken from the installed APK file at sourceDir,
                            // via lastModified and length.
                            File file = new File(ai.sourceDir);
                            info.setTime(file.lastModified());
                            info.setSize(file.length());

                            apps.add(info);
                        }
                    }
                }
                this.activity.apps = apps;
                // The list is sorted before completion is signalled, so the observer sees it
                // already in AppTimeComparator order.
                Collections.sort(this.activity.apps, this.activity.new AppTimeComparator());
                break;
            case 1:
                this.activity.videoFiles = CommonUtils.loadFiles(type);
                break;
            case 3:
                this.activity.musicFiles = CommonUtils.loadFiles(type);
                break;
            case 2:
                this.activity.docFiles = CommonUtils.loadFiles(type);
                break;
            case 5:
                ArrayList<ContactInfo> contacts = new ArrayList<ContactInfo>();
                Cursor cursor = null;
                try {
                    // 查询系统联系人
                    cursor = this.activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null, null, null, null);
                    if (cursor != null) {
                        // The provider returns one row per phone number, so names repeat and are
                        // merged by display name. Example: rows (Ann, "123 45") and (Ann, "12345")
                        // both become "12345" once spaces are stripped, giving one Ann with one
                        // number.
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            number = number.replaceAll(" ", "");
                            int index;
                            if ((index = CommonUtils.indexOfContact(contacts, name)) != -1) {
                                if (!contacts.get(index).getNumbers().contains(number)) {
                                    contacts.get(index).getNumbers().add(number);
                                }
                            } else {
                                ArrayList<String> numberStrings = new ArrayList<>();
                                ContactInfo contact = new ContactInfo();
                                numberStrings.add(number);
                                contact.setName(name);
                                contact.setNumbers(numberStrings);
                                contacts.add(contact);
                            }
                        }
                    }
                } catch (Exception e1) {
                    // Any exception while reading is printed, and the contacts gathered so far are
                    // still published below; the finally block closes the cursor either way.
                    e1.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                this.activity.contacts = contacts;
                break;
            default:
                break;
        }
        // Reached after every branch, including unknown codes. An exception escaping an earlier
        // branch skips it.
        e.onComplete();
    }
}
