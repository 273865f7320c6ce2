/*
 * Keeps one selection list per type code, 0 to 5, and keeps the on-screen counts in step with
 * them. Choices come back through EventBus rather than activity results, and each one replaces the
 * list of its type. A broadcast receiver follows the send: progress broadcasts rewrite the send
 * button, and the finish broadcast closes the screen. The EventBus registration and the receiver
 * both last from onCreate to onDestroy.
 */
package com.dordevan.daquan.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevan.daquan.R;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;

import common.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The sender's category picker. Each entry opens ChooseFileActivity for its type with the current
 * selection; the chooser posts its selection back as a Pair(type, list). Send hands every category
 * to SendService as FILE_BROAD, contacts last, which tells the receiver that all is ready.
 */
public class ChooseFileCategoryActivity extends AppCompatActivity {
    /**
     * Entry view of each type, indexed by type code; its length also bounds the label loop in
     * showCounts.
     */
    public static final int[] ENTRY_IDS = {R.id.categoryImages, R.id.categoryVideos, R.id.categoryDocs,
            R.id.categoryMusic, R.id.categoryApps, R.id.categoryContacts};
    public final ArrayList<File> selectedImages = new ArrayList<>();
    public final ArrayList<File> selectedVideos = new ArrayList<>();
    public final ArrayList<File> selectedDocs = new ArrayList<>();
    public final ArrayList<File> selectedMusic = new ArrayList<>();
    public final ArrayList<MyAppInfo> selectedApps = new ArrayList<>();
    public final ArrayList<ContactInfo> selectedContacts = new ArrayList<>();
    /** The selection of each type, in type order. */
    public final List<ArrayList<?>> selections = Arrays.asList(selectedImages, selectedVideos, selectedDocs,
            selectedMusic, selectedApps, selectedContacts);
    public TextView sendButton;
    public BroadcastReceiver sendReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_file_category);
        findViewById(R.id.categoryBack).setOnClickListener(v -> finish());
        // Only types 0 to 4 are wired here; contacts (index 5) get their own listener below, which
        // is why the loop stops at 5 and not at ENTRY_IDS.length.
        for (int type = 0; type < 5; type++) {
            final int entryType = type;
            // entryType is copied into a final local because the lambda cannot capture the
            // changing loop variable.
            findViewById(ENTRY_IDS[type]).setOnClickListener(v -> openChooser(entryType));
        }
        findViewById(R.id.categoryContacts).setOnClickListener(new OpenChooseFileListener(this));
        sendButton = findViewById(R.id.categorySend);
        sendButton.setOnClickListener(v -> sendAll());
        // Fills all six labels with zero counts before anything is chosen.
        showCounts();
        // Registered here so that selections posted while the chooser is open are received;
        // EventBus needs the subscriber method to be public.
        EventBus.getDefault().register(this);
        sendReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any broadcast other than SEND_FINISH is read as progress, and a missing
                // SEND_FILE_PROGRESS extra shows as 0%.
                if ("SEND_FINISH".equals(intent.getAction())) {
                    finish();
                } else {
                    sendButton.setText("发送中..." + intent.getIntExtra("SEND_FILE_PROGRESS", 0) + "%");
                }
            }
        };
        IntentFilter filter = new IntentFilter("SEND_BROAD");
        filter.addAction("SEND_FINISH");
        // Unregistered in onDestroy; both steps must stay paired, or Android reports a leaked
        // receiver.
        registerReceiver(sendReceiver, filter);
    }

    /** Opens the chooser on the type, with what is chosen so far shown as chosen. */
    public void openChooser(int type) {
        // The request code is the type itself, but the chosen list comes back through onChosen,
        // not through an activity result.
        Intent intent = new Intent(this, ChooseFileActivity.class).putExtra("type", type);
        // An empty list is left out, so the chooser gets no data extra at all rather than an empty
        // one.
        if (!selections.get(type).isEmpty()) {
            // The ArrayList goes in as a Serializable extra, so its File, MyAppInfo or ContactInfo
            // elements must be serializable as well.
            intent.putExtra("data", selections.get(type));
        }
        startActivityForResult(intent, type);
    }

    /**
     * Runs on the main thread so the label updates in showCounts are allowed. For example, Pair(2,
     * [x.pdf, y.txt]) makes the documents entry read 文档（已选 2）; a first value outside 0 to 5 throws
     * IndexOutOfBoundsException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChosen(Pair<Integer, List> chosen) {
        // selections.get returns the very list held by the matching field, because Arrays.asList
        // wraps those objects, so clearing and refilling it changes that field too.
        ArrayList selection = selections.get(chosen.first);
        // Clearing before addAll replaces the selection rather than adding to it, so a file chosen
        // again on a later visit is not listed twice.
        selection.clear();
        selection.addAll(chosen.second);
        showCounts();
    }

    /**
     * Rewrites every label from the list sizes, so three images give 图片（已选 3）; it runs after each
     * change so the labels never drift from the lists.
     */
    public void showCounts() {
        for (int type = 0; type < ENTRY_IDS.length; type++) {
            ((TextView) findViewById(ENTRY_IDS[type])).setText(
                    CommonUtils.getTypeName(type) + "（已选 " + selections.get(type).size() + "）");
        }
    }

    /** Hands each category to SendService; contacts go last, as they start the transfer. */
    public void sendAll() {
        // One broadcast per type in index order 0 to 5, empty lists included, so contacts always
        // go last; setPackage keeps each broadcast inside this app.
        for (int type = 0; type < selections.size(); type++) {
            sendBroadcast(new Intent("FILE_BROAD").setPackage(getPackageName())
                    .putExtra("type", type).putExtra("data", selections.get(type)));
        }
    }

    @Override
    protected void onDestroy() {
        // Both registrations are undone here; otherwise the receiver and EventBus keep this
        // finished activity reachable.
        unregisterReceiver(sendReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
