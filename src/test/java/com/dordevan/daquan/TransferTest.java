package com.dordevan.daquan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.bean.MyAppInfo;
import com.dordevan.daquan.databinding.ActivityConnectBindingImpl;
import com.dordevan.daquan.service.ReceiverService;
import com.dordevan.daquan.service.SendService;
import com.dordevan.daquan.ui.ConnectActivity;
import com.dordevan.daquan.ui.home.ChooseFileCategoryActivity;
import com.dordevan.daquan.utils.AccountPrefs;
import com.dordevan.daquan.utils.LocalFileServer;
import com.koushikdutta.async.AsyncServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.json.JSONArray;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Every transfer broadcast seen, as its action followed by ":true" or ":false" when the intent
     * carries isSend; tests search it, or compare it whole.
     */
    private final List<String> broadcasts = new ArrayList<>();
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        IntentFilter filter = new IntentFilter();
        // Only these six actions are recorded; SCAN_BROAD and FILE_BROAD, which the tests send
        // themselves, never appear in the list.
        for (String action : new String[]{"RECEIVER_BROAD", "RECEIVER_FINISH", "RECEIVER_ERROR", "SEND_BROAD", "SEND_FINISH", "CONNECT_SUCCESS"}) {
            filter.addAction(action);
        }
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // For example, CONNECT_SUCCESS with isSend false is stored as
                // "CONNECT_SUCCESS:false", and SEND_FINISH without the extra as plain
                // "SEND_FINISH".
                broadcasts.add(intent.getAction() + (intent.hasExtra("isSend") ? ":" + intent.getBooleanExtra("isSend", false) : ""));
            }
        }, filter);
    }

    @After
    public void tearDown() {
        // Destroys every service built through start, in the order they were built.
        for (ServiceController<?> service : services) {
            service.destroy();
        }
        // Also ends the connections that a stopped server still holds open for keep-alive.
        AsyncServer.getDefault().stop();
    }

    private <T extends android.app.Service> T start(Class<T> service) {
        // Only onCreate runs; onStartCommand is never called. The controller is kept so that
        // tearDown can destroy the service.
        ServiceController<T> controller = Robolectric.buildService(service).create();
        services.add(controller);
        return controller.get();
    }

    private static File write(String path, byte[] content) throws Exception {
        // Places the file under Robolectric's external storage directory, creating missing
        // folders; Files.write replaces any earlier content.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        return file;
    }

    private void scan(String ip) {
        // The intent is limited to this app's package, and SCAN_IP carries the address to scan.
        context.sendBroadcast(new Intent("SCAN_BROAD").setPackage(context.getPackageName()).putExtra("SCAN_IP", ip));
    }

    @Test
    public void chosenItemsReachTheReceiversFoldersAndHistory() throws Exception {
        // Two images, a 20000-byte document, an app and a contact; after the transfer the images
        // are compared byte for byte, the document only by its length.
        File photo = write("Pictures/photo.jpg", new byte[]{1, 2, 3, 4});
        File picture = write("Pictures/picture.png", new byte[]{5, 6, 7});
        File report = write("Documents/report.pdf", new byte[20000]);
        MyAppInfo app = new MyAppInfo();
        app.setName("Notes");
        app.setPackageName("org.example.notes");
        app.setVersion("2.1");
        ContactInfo contact = new ContactInfo();
        contact.setName("Li Lei");
        contact.setNumbers(new ArrayList<>(Arrays.asList("13800000000")));
        start(SendService.class);
        start(ReceiverService.class);

        scan("127.0.0.1");
        TestSupport.waitFor("the connection", () -> broadcasts.contains("CONNECT_SUCCESS:false"));
        ChooseFileCategoryActivity chooser = Robolectric.buildActivity(ChooseFileCategoryActivity.class).setup().get();
        // Each Pair holds a category number and the chosen items: 0 for the images, 2 for the
        // document, 4 for the app and 5 for the contact. The same numbers key the history reads
        // below.
        EventBus.getDefault().post(new Pair<>(0, Arrays.asList(photo, picture)));
        EventBus.getDefault().post(new Pair<>(2, Arrays.asList(report)));
        EventBus.getDefault().post(new Pair<>(4, Arrays.asList(app)));
        EventBus.getDefault().post(new Pair<>(5, Arrays.asList(contact)));
        // The send button starts the transfer, and the wait that follows allows up to 20 seconds
        // for SEND_FINISH.
        chooser.findViewById(R.id.categorySend).performClick();
        TestSupport.waitFor("the end of the transfer", () -> broadcasts.contains("SEND_FINISH"));

        // A CONNECT_SUCCESS with isSend true must also have come, along with RECEIVER_FINISH and
        // progress broadcasts of both kinds, and sending must have closed the chooser.
        assertTrue(broadcasts.contains("CONNECT_SUCCESS:true"));
        assertTrue(broadcasts.contains("RECEIVER_FINISH"));
        assertTrue(broadcasts.contains("RECEIVER_BROAD") && broadcasts.contains("SEND_BROAD"));
        assertTrue(chooser.isFinishing());
        // Received images land in DCIM/Camera and the document in the public Downloads folder,
        // each under its original name.
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(camera, "photo.jpg").toPath()));
        assertArrayEquals(new byte[]{5, 6, 7}, Files.readAllBytes(new File(camera, "picture.png").toPath()));
        File download = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        assertEquals(20000, new File(download, "report.pdf").length());
        // History read with false must hold both images under category 0 and the received copy's
        // path for the document. Read with true, it holds the original path, so the two sides keep
        // separate histories.
        assertEquals(2, AccountPrefs.getFileHistory(context, false, 0).size());
        assertEquals(new File(download, "report.pdf").getPath(), AccountPrefs.getFileHistory(context, false, 2).get(0).getPath());
        assertEquals("org.example.notes", AccountPrefs.getAppHistory(context, false, 4).get(0).getPackageName());
        assertEquals(Arrays.asList("13800000000"), AccountPrefs.getContactHistory(context, false, 5).get(0).getNumbers());
        assertEquals(report.getPath(), AccountPrefs.getFileHistory(context, true, 2).get(0).getPath());
        assertEquals("Li Lei", AccountPrefs.getContactHistory(context, true, 5).get(0).getName());
    }

    @Test
    public void servicesTakeOnlyThisAppsBroadcastsAndTheSenderServesOnlyTheConnectedReceiver() throws Exception {
        File photo = write("Pictures/photo.jpg", new byte[]{1, 2, 3, 4});
        start(SendService.class);
        start(ReceiverService.class);
        // Both services' broadcast receivers must be registered with the RECEIVER_NOT_EXPORTED bit
        // set, so other apps cannot send to them.
        for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (registered.broadcastReceiver instanceof SendService.FileReceiver || registered.broadcastReceiver instanceof ReceiverService.ScanReceiver) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, registered.flags & Context.RECEIVER_NOT_EXPORTED);
            }
        }

        // FILE_BROAD offers a photo without naming a package, and no SCAN_BROAD is sent, so no
        // receiver connects. Both requests to the local server on port 5000 must then come back
        // null.
        context.sendBroadcast(new Intent("FILE_BROAD").putExtra("type", 0).putExtra("data", new ArrayList<>(Arrays.asList(photo))));
        ShadowLooper.idleMainLooper();
        assertNull(LocalFileServer.request("http://127.0.0.1:5000/getAllFiles", null));
        assertNull(LocalFileServer.request("http://127.0.0.1:5000/getFileDetails?type=0&index=0", null));
    }

    @Test
    public void receiverReportsAListItCannotFetchOrFollow() throws Exception {
        ReceiverService receiver = start(ReceiverService.class);
        // The fields are set directly, with no scan; loadFileList against this URL must end in
        // RECEIVER_ERROR within the 20-second wait.
        receiver.serverUrl = "http://127.0.0.1:9";
        receiver.loadFileList();
        TestSupport.waitFor("the error", () -> broadcasts.contains("RECEIVER_ERROR"));

        broadcasts.clear();
        // The sender's first entry has no name: the second keeps its index, and nothing is saved under another's name.
        receiver.fileListsByType.put(0, receiver.parseFileList(new JSONArray("[{}, {\"name\": \"b.jpg\"}]")));
        // An imageTotal of 2 matches the two parsed entries.
        receiver.imageTotal = 2;
        assertEquals("b.jpg", receiver.fileListsByType.get(0).get(1).getName());
        // Exactly one broadcast may follow, RECEIVER_ERROR, with no progress and no finish.
        receiver.requestNextFile();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("RECEIVER_ERROR"), broadcasts);
    }

    @Test
    public void receiverPointedWhereNothingAnswersShowsTheSameWifiTip() throws Exception {
        // Only the receiving service runs. The scan must end in the toast asking the user to join
        // the same Wi-Fi as the sending phone, and no transfer broadcast of any kind may be sent.
        start(ReceiverService.class);

        scan("127.0.0.1");

        TestSupport.waitFor("the tip", () -> "请确保和发送文件的手机连接同一个WIFI！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(broadcasts.isEmpty());
    }

    @Test
    public void connectScreenShowsTheReceiversProgressAndOutcome() {
        // isSend false opens the screen in its receiving role; mBinding is cast to the generated
        // binding class to reach its views.
        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class, new Intent().putExtra("isSend", false)).setup().get();
        ActivityConnectBindingImpl views = (ActivityConnectBindingImpl) screen.mBinding;
        // Tapping the status text must show the refresh toast, whose text is read from the toast's
        // message view.
        views.tvStatus.performClick();
        ShadowLooper.idleMainLooper();
        TextView refreshed = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("刷新成功", refreshed.getText().toString());

        // Receiving progress of 50 for type 2 (the document category, as in the transfer test)
        // must show as 50% in the title and reveal the right panel.
        context.sendBroadcast(new Intent("RECEIVER_BROAD").putExtra("type", 2).putExtra("SEND_FILE_PROGRESS", 50));
        ShadowLooper.idleMainLooper();
        assertEquals("文档传输中...50%", views.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, views.rightPanel.getVisibility());
        // RECEIVER_ERROR must change the action text and open a dialog whose title starts with the
        // same failure text.
        context.sendBroadcast(new Intent("RECEIVER_ERROR"));
        ShadowLooper.idleMainLooper();
        assertEquals("传输失败", views.tvAction.getText().toString());
        TextView outcome = ShadowDialog.getLatestDialog().findViewById(R.id.confirmTitle);
        assertTrue(outcome.getText().toString().startsWith("传输失败"));
    }
}
