/*
 * Robolectric tests of two storage paths: the history AccountPrefs keeps per direction and type,
 * and the storage scan in CommonUtils.loadFiles. Small builders make apps, contacts and name
 * lists, so each assert compares plain values.
 */
package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Environment;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.utils.AccountPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import common.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FoundationsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MyAppInfo app(String packageName) {
        MyAppInfo app = new MyAppInfo();
        app.setPackageName(packageName);
        return app;
    }

    private static ContactInfo contact(String name, String number) {
        ContactInfo contact = new ContactInfo();
        contact.setName(name);
        contact.setNumbers(new ArrayList<>(Arrays.asList(number)));
        return contact;
    }

    private static List<String> names(List<File> files) {
        List<String> names = new ArrayList<>();
        for (File file : files) {
            names.add(file.getName());
        }
        return names;
    }

    @Test
    public void historyIsSavedWithoutDuplicatesPerDirectionAndReadBack() {
        // a.jpg is saved twice and should be kept once, with b.jpg appended after it.
        AccountPrefs.saveFileHistory(context, true, 0, new File("/sdcard/a.jpg"));
        AccountPrefs.saveFileHistory(context, true, 0, new File("/sdcard/a.jpg"));
        AccountPrefs.saveFileHistory(context, true, 0, new File("/sdcard/b.jpg"));
        AccountPrefs.saveAppHistory(context, false, 4, new ArrayList<>(Arrays.asList(app("org.one"))));
        // The second save repeats org.one and adds org.two, so two entries afterwards means the
        // repeat was dropped.
        AccountPrefs.saveAppHistory(context, false, 4, new ArrayList<>(Arrays.asList(app("org.one"), app("org.two"))));
        AccountPrefs.saveContactHistory(context, true, 5, new ArrayList<>(Arrays.asList(contact("Li", "1"))));
        // Li comes again with number 2; the check below that Li keeps number 1 shows the first
        // entry wins over a repeat by name, while Wang is added.
        AccountPrefs.saveContactHistory(context, true, 5, new ArrayList<>(Arrays.asList(contact("Li", "2"), contact("Wang", "3"))));

        assertEquals(Arrays.asList("a.jpg", "b.jpg"), names(AccountPrefs.getFileHistory(context, true, 0)));
        // Nothing was saved for received files of type 0, so the getter gives null rather than an
        // empty list.
        assertEquals(null, AccountPrefs.getFileHistory(context, false, 0));
        ArrayList<MyAppInfo> apps = AccountPrefs.getAppHistory(context, false, 4);
        assertEquals(2, apps.size());
        assertEquals("org.two", apps.get(1).getPackageName());
        ArrayList<ContactInfo> contacts = AccountPrefs.getContactHistory(context, true, 5);
        assertEquals(2, contacts.size());
        assertEquals(Arrays.asList("1"), contacts.get(0).getNumbers());
    }

    @Test
    public void loadFilesPutsEachFileUnderItsType() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        // Covers an uppercase ending, one folder per type, an unknown ending, a hidden folder and
        // a name without a dot.
        for (String path : new String[]{"DCIM/a.JPG", "Movies/b.mp4", "Documents/c.docx", "Music/d.mp3", "e.xyz", ".thumbs/f.jpg", "noending"}) {
            File file = new File(storage, path);
            // Parent folders are made first, since createNewFile does not create them.
            file.getParentFile().mkdirs();
            file.createNewFile();
        }

        // a.JPG counts as an image because endings are compared in lower case, while .thumbs/f.jpg
        // is skipped as hidden.
        assertEquals(Arrays.asList("a.JPG"), names(CommonUtils.loadFiles(0)));
        assertEquals(Arrays.asList("b.mp4"), names(CommonUtils.loadFiles(1)));
        assertEquals(Arrays.asList("c.docx"), names(CommonUtils.loadFiles(2)));
        assertEquals(Arrays.asList("d.mp3"), names(CommonUtils.loadFiles(3)));
        // Apps have no file endings, so type 4 scans nothing and gives an empty list.
        assertEquals(0, CommonUtils.loadFiles(4).size());
    }
}
