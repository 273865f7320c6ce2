/*
 * Follows the send side of a transfer: SendActivity showing the Wi-Fi address as a QR code, the
 * CONNECT_SUCCESS broadcast leading MainActivity to ConnectActivity and the category chooser, and
 * ChooseFileActivity selecting documents for ChooseFileCategoryActivity. file creates empty files
 * under external storage so the chooser's scans find them. click and clickRow drain the main
 * looper after each click, and clickRow forces a layout so row holders exist. A Pair posted on the
 * default EventBus seeds the preselection, and after the send button the category screen holds the
 * chosen documents in selectedDocs.
 */
package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.databinding.ActivitySendBindingImpl;
import com.dordevan.daquan.ui.ConnectActivity;
import com.dordevan.daquan.ui.MainActivity;
import com.dordevan.daquan.ui.home.ChooseFileActivity;
import com.dordevan.daquan.ui.home.ChooseFileCategoryActivity;
import com.dordevan.daquan.ui.home.SendActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.net.InetAddress;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SendFlowTest {
    private static File file(String path) throws Exception {
        // Paths are relative to the external storage root; missing parent folders are created, and
        // an existing file is left as it is.
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void clickRow(RecyclerView rows, int position, int childId) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // A childId of 0 clicks the whole row; any other id clicks that view inside the row.
        click(childId == 0 ? row : row.findViewById(childId));
    }

    @Test
    public void sendScreenShowsThisPhonesIpAsQrCodeUntilAReceiverConnects() throws Exception {
        // A shadow WifiInfo with a fixed address is installed in WifiManager before the activity
        // is built, because the activity reads it on creation.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("192.0.2.7"));
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.WIFI_SERVICE);
        shadowOf(wifi).setConnectionInfo(wifiInfo);
        SendActivity send = Robolectric.buildActivity(SendActivity.class).setup().get();
        ActivitySendBindingImpl views = (ActivitySendBindingImpl) send.binding;

        // The address shows as text while the QR image holds it encoded.
        assertEquals("192.0.2.7", views.nameText.getText().toString());
        assertNotNull(((ImageView) send.findViewById(R.id.qrCodeImage)).getDrawable());
        // The content area stays hidden until a CONNECT_SUCCESS broadcast with isSend true
        // arrives.
        assertEquals(View.GONE, views.contentLayout.getVisibility());
        send.sendBroadcast(new Intent("CONNECT_SUCCESS").putExtra("isSend", true));
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, views.contentLayout.getVisibility());
    }

    @Test
    public void aConnectedReceiverOpensTheSendModeWhoseButtonOpensTheCategories() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same broadcast sent to MainActivity makes it start ConnectActivity in send mode.
        main.sendBroadcast(new Intent("CONNECT_SUCCESS").putExtra("isSend", true));
        ShadowLooper.idleMainLooper();
        Intent connect = shadowOf(main).getNextStartedActivity();
        assertEquals(ConnectActivity.class.getName(), connect.getComponent().getClassName());

        ConnectActivity screen = Robolectric.buildActivity(ConnectActivity.class, connect).setup().get();
        // In send mode the status view shows the send label, and clicking it opens the category
        // chooser.
        assertEquals("发送文件", screen.mBinding.tvStatus.getText().toString());
        click(screen.mBinding.tvStatus);
        assertEquals(ChooseFileCategoryActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chooserPreselectsSelectsAllAndPostsItsCategoryBack() throws Exception {
        // The storage permissions are granted so the chooser's file scans can read the folders.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File plan = file("Documents/plan.pdf");
        file("Documents/notes.txt");
        file("Pictures/cat.jpg");
        ChooseFileCategoryActivity categories = Robolectric.buildActivity(ChooseFileCategoryActivity.class).setup().get();
        // Posting type 2 with plan.pdf before opening documents preselects it; it appears at index
        // 1 because the listing puts notes.txt first, as the final assertion shows.
        EventBus.getDefault().post(new Pair<>(2, Arrays.asList(plan)));
        click(categories.findViewById(R.id.categoryDocs));
        Intent open = shadowOf(categories).getNextStartedActivity();
        // The documents category starts the chooser with type 2.
        assertEquals(2, open.getIntExtra("type", -1));

        ChooseFileActivity chooser = Robolectric.buildActivity(ChooseFileActivity.class, open).setup().get();
        // The scan runs asynchronously, so the test polls until both documents are listed.
        TestSupport.waitFor("the documents", () -> chooser.docFiles != null && chooser.docAdapter.getItemCount() == 2);
        assertEquals(Arrays.asList(1), chooser.docAdapter.chooseIndexes);
        assertEquals(View.VISIBLE, chooser.binding.rvDoc.getVisibility());
        // For type 2 only the documents list is visible.
        assertEquals(View.GONE, chooser.binding.rvMusic.getVisibility());

        // Clicking the name area of row 0 also selects notes.txt, so every document is selected
        // and the select-all label switches to its clear-all text.
        clickRow(chooser.binding.rvDoc, 0, R.id.a_com_name_2);
        assertEquals("全不选", chooser.binding.tvSelectAll.getText().toString());
        click(chooser.binding.tvSelectAll);
        // The first toggle clears every choice; the second selects all rows in index order.
        assertEquals(0, chooser.docAdapter.chooseIndexes.size());
        click(chooser.binding.tvSelectAll);
        assertEquals(Arrays.asList(0, 1), chooser.docAdapter.chooseIndexes);
        // Row 0 of the type list switches to images, whose scan also runs asynchronously and finds
        // cat.jpg.
        clickRow(chooser.binding.rvFileType, 0, 0);
        TestSupport.waitFor("the images", () -> chooser.imageAdapter.getItemCount() == 1);
        assertEquals(View.VISIBLE, chooser.binding.rvImage.getVisibility());
        // After switching away, the documents row label still shows a count of 2.
        assertEquals("文档(2)", ((TextView) chooser.binding.rvFileType.findViewHolderForAdapterPosition(2).itemView).getText().toString());

        click(chooser.binding.btnSend);
        assertTrue(chooser.isFinishing());
        // The send button finishes the chooser, and the category screen's selectedDocs holds both
        // documents, notes.txt before plan.pdf.
        assertEquals(Arrays.asList("notes.txt", "plan.pdf"), Arrays.asList(categories.selectedDocs.get(0).getName(), categories.selectedDocs.get(1).getName()));
    }
}
