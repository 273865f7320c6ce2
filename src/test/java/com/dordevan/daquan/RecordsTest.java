/*
 * Drives the record screens against a file and contact history seeded into AccountPrefs before
 * each test. setUp saves one sent entry of type 2, one received entry of type 0 and one received
 * contact entry of type 5, then builds RecordActivity and drains the main looper so its list
 * fragment is attached. The helpers find whatever fragment holds frameLayout, open the sent or
 * received record page by clicking its view, and click a RecyclerView row after forcing a layout.
 * The tests check that each entry shows only under its own type index and direction, and that the
 * category counts and the file screen follow the sent/received switch.
 */
package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dordevan.daquan.adapter.ContactAdapter;
import com.dordevan.daquan.adapter.ImageVideoAdapter;
import com.dordevan.daquan.adapter.MusicWordAdapter;
import com.dordevan.daquan.bean.ContactInfo;
import com.dordevan.daquan.databinding.ActivityFileShowBinding;
import com.dordevan.daquan.databinding.FragmentRecordBinding;
import com.dordevan.daquan.databinding.FragmentRecordListBinding;
import com.dordevan.daquan.databinding.FragmentRecordNewBindingImpl;
import com.dordevan.daquan.ui.FileShowActivity;
import com.dordevan.daquan.ui.RecordActivity;
import com.dordevan.daquan.ui.RecordFragment;
import com.dordevan.daquan.ui.RecordFragmentNew;
import com.dordevan.daquan.ui.RecordListFragment;
import com.dordevan.daquan.utils.AccountPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * The application context is shared by the seeding calls and the built activity, so history
     * written in setUp is what RecordActivity reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private RecordActivity records;

    @Before
    public void setUp() {
        // The boolean picks the direction and the int is the type index. The tests read this sent
        // entry back at typeAdapter position 2 and at fileTypes index 2.
        AccountPrefs.saveFileHistory(context, true, 2, new File("/sdcard/Documents/plan.pdf"));
        AccountPrefs.saveFileHistory(context, false, 0, new File("/sdcard/DCIM/Camera/cat.jpg"));
        ContactInfo contact = new ContactInfo();
        contact.setName("Han Meimei");
        contact.setNumbers(new ArrayList<>(Arrays.asList("13900000000")));
        // The contact goes in as received with type 5, which is why the received page shows it at
        // type row 5 and the received count appears at fileTypes index 5.
        AccountPrefs.saveContactHistory(context, false, 5, new ArrayList<>(Arrays.asList(contact)));
        // History is saved before the activity is built because the assertions read the counts
        // straight after setup, with no refresh step in between.
        records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        // Drains posted fragment transactions so list() finds the list fragment in frameLayout
        // rather than null.
        ShadowLooper.idleMainLooper();
    }

    private RecordListFragment list() {
        // Returns the fragment now in frameLayout. The cast holds only while the list is shown;
        // after open() that container holds a RecordFragment instead.
        return (RecordListFragment) records.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private RecordFragment open(boolean sent) {
        FragmentRecordListBinding binding = (FragmentRecordListBinding) list().binding;
        (sent ? binding.sendRecordView : binding.receiveRecordView).performClick();
        ShadowLooper.idleMainLooper();
        // The lookup is repeated because the click replaced the list with a RecordFragment in the
        // same container.
        return (RecordFragment) records.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    private static void clickRow(RecyclerView rows, int position) {
        // Robolectric runs no layout pass by itself, so findViewHolderForAdapterPosition would
        // return null. Measuring with zero specs and laying out in a 1080 by 1920 box creates
        // holders for the rows that fit.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        // Throws NullPointerException if the position has no holder, for example when it is past
        // the item count or off the laid-out area.
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void historyShowsUnderItsTypeAndDirection() {
        RecordFragment sent = open(true);
        FragmentRecordBinding sentViews = (FragmentRecordBinding) sent.binding;
        // The only sent entry has type 2, so the page opens on type 2 with the adapter for that
        // type and its single row.
        assertEquals(2, sent.typeAdapter.selectedPosition);
        assertTrue(sentViews.fileList.getAdapter() instanceof MusicWordAdapter);
        assertEquals(1, sentViews.fileList.getAdapter().getItemCount());

        // Type 0 has no sent entries, so clicking it only shows a toast and the selection stays on
        // 2; an empty type is never selected.
        clickRow(sentViews.typeList, 0);
        assertEquals("图片下没有文件", ShadowToast.getTextOfLatestToast());
        assertEquals(2, sent.typeAdapter.selectedPosition);

        // backView returns to the list, so open(false) can find the list fragment again.
        sentViews.backView.performClick();
        ShadowLooper.idleMainLooper();
        RecordFragment received = open(false);
        FragmentRecordBinding receivedViews = (FragmentRecordBinding) received.binding;
        // The received page opens on type 0, where the received image is.
        assertTrue(receivedViews.fileList.getAdapter() instanceof ImageVideoAdapter);
        // Row 5 holds the contact saved as received with type 5; selecting it swaps in
        // ContactAdapter with one row.
        clickRow(receivedViews.typeList, 5);
        assertTrue(receivedViews.fileList.getAdapter() instanceof ContactAdapter);
        assertEquals(1, receivedViews.fileList.getAdapter().getItemCount());
    }

    @Test
    public void categoryCountsFollowTheSwitchAndOpenTheirList() {
        // The category fragment sits in the list fragment's child manager under
        // recordNewContainer, not in the activity's manager.
        RecordFragmentNew categories = (RecordFragmentNew) list().getChildFragmentManager().findFragmentById(R.id.recordNewContainer);
        FragmentRecordNewBindingImpl views = (FragmentRecordNewBindingImpl) categories.binding;
        // The page starts in sent mode: index 2 counts the pdf, and index 0 counts nothing because
        // the image was received.
        assertEquals(1, categories.fileTypes.get(2).getSize());
        assertEquals(0, categories.fileTypes.get(0).getSize());

        // Switching to received mode recomputes every count from received history only: the pdf
        // drops out and the contact at index 5 counts.
        views.receivedMode.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(views.receivedMode.isSelected());
        assertEquals(0, categories.fileTypes.get(2).getSize());
        assertEquals(1, categories.fileTypes.get(5).getSize());
        // Row 0 is the type 0 category; clicking it starts FileShowActivity with type 0 and isSend
        // false.
        clickRow(views.recyclerView, 0);

        Intent show = shadowOf(records).getNextStartedActivity();
        assertEquals(0, show.getIntExtra("type", -1));
        assertFalse(show.getBooleanExtra("isSend", true));
        // Building the activity from the captured intent replays the launch the fragment
        // requested.
        FileShowActivity files = Robolectric.buildActivity(FileShowActivity.class, show).setup().get();
        ActivityFileShowBinding filesViews = (ActivityFileShowBinding) files.mBinding;
        // For type 0 the empty text carries the category title, and the list holds the one
        // received image.
        assertEquals("图片", filesViews.emptyText.getText().toString());
        assertEquals(1, filesViews.fileList.getAdapter().getItemCount());
    }
}
