/*
 * Exercises the secondary screens: the mine tab links, the suggestion form checks, about, the
 * agreement web page, read-me, the exchange banner, the local connection test with its download,
 * the reward dialogs and a placeholder layout. Each test builds its activity, clicks through
 * click, which drains the main looper so posted work has run, then reads the latest started
 * intent's class or extras. tearDown clears the test server property and stops the default
 * AsyncServer after every test, so no override or running server carries into the next one.
 */
package com.dordevan.daquan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dordevan.daquan.activity.VideoWithdrawActivity;
import com.dordevan.daquan.databinding.ActivityMyOtherTestConnectBinding;
import com.dordevan.daquan.databinding.ActivitySuggestionBinding;
import com.dordevan.daquan.databinding.FragmentExchangeBindingImpl;
import com.dordevan.daquan.databinding.FragmentHomeBinding;
import com.dordevan.daquan.dialog.RewardPromptDialog;
import com.dordevan.daquan.placeholder.Placeholder59Activity;
import com.dordevan.daquan.ui.MainActivity;
import com.dordevan.daquan.ui.TestConnectActivity;
import com.dordevan.daquan.ui.WebViewActivity;
import com.dordevan.daquan.ui.home.ExchangeFragment;
import com.dordevan.daquan.ui.home.HomeFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dordevan.daquan.ui.home.ReadMeActivity;
import com.dordevan.daquan.ui.home.SendActivity;
import com.dordevan.daquan.ui.mine.AboutUsActivity;
import com.dordevan.daquan.ui.mine.SuggestionActivity;
import com.koushikdutta.async.AsyncServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void tearDown() {
        // TestConnectActivity reads this system property as its server base, so it must not leak
        // into other tests.
        System.clearProperty(TestConnectActivity.TEST_SERVER_PROPERTY);
        AsyncServer.getDefault().stop();
    }

    private static String startedClass(android.app.Activity activity) {
        // Pops the latest started intent and returns its component class; throws
        // NullPointerException if nothing was started.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void mineTabOpensAgreementPrivacySuggestionAndToastsTheVersion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // openMenu switches to the mine tab; draining the looper lets mineFragment create its view
        // before findViewById.
        main.openMenu();
        ShadowLooper.idleMainLooper();
        View mine = main.mineFragment.getView();
        assertEquals("当前版本：1.0", ((TextView) mine.findViewById(R.id.versionText)).getText().toString());
        // The robot image is set asynchronously, so the test polls for a drawable before going on.
        TestSupport.waitFor("the robot image", () -> main.mineFragment.ivRobot.getDrawable() != null);

        click(mine.findViewById(R.id.userServiceItem));
        // The agreement item starts its page with type 0 and the privacy item with type 1, the
        // same extra WebViewActivity reads in the web page test.
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(mine.findViewById(R.id.secretItem));
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        click(mine.findViewById(R.id.suggestionItem));
        assertEquals(SuggestionActivity.class.getName(), startedClass(main));
        click(mine.findViewById(R.id.aboutUsItem));
        // The about-us item here only toasts; it does not start AboutUsActivity.
        assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void suggestionCountsTheFirstFieldAndChecksEachEmptyField() {
        SuggestionActivity form = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ActivitySuggestionBinding views = form.binding;

        // An empty form fails the first check with a toast.
        click(views.submitText);
        assertEquals("请输入意见建议内容", ShadowToast.getTextOfLatestToast());
        // Filling contactInput is what satisfies the first check, and the counter tracks it after
        // trimming: seven characters with the surrounding spaces count as 3 of 500.
        views.contactInput.setText("  很好用  ");
        assertEquals("3/500", views.countText.getText().toString());
        click(views.submitText);
        // With only contactInput filled, the second check fails, so that check reads contentInput.
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        // A failed check keeps the form open.
        assertFalse(form.isFinishing());
        views.contentInput.setText("13800000000");
        click(views.submitText);
        assertEquals("非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~", ShadowToast.getTextOfLatestToast());
        // Once both fields are filled, a thank-you toast shows and the form finishes.
        assertTrue(form.isFinishing());
    }

    @Test
    public void aboutUsShowsTheVersion() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The about screen shows the bare version, while the mine tab adds a label prefix to it.
        assertEquals("1.0", about.binding.versionText.getText().toString());
    }

    @Test
    public void webPageShowsTheAgreementWithTheAppQuery() {
        // Type 1 picks the privacy title and page; the mine tab sends this value from its privacy
        // item.
        Intent intent = new Intent().putExtra("type", 1);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();

        assertEquals("隐私政策", page.titleView.getText().toString());
        // The loaded URL carries the app name and company as appName and appTheme query
        // parameters.
        assertEquals("https://legal.example/app/ysxy.html?appName=互传大全&appTheme=示例科技有限公司",
                shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void homeOpensReadMeAndItsBackCloses() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        HomeFragment home = main.homeFragment;
        // The share description area on home starts ReadMeActivity.
        click(home.getView().findViewById(R.id.shareDescriptionContainer));
        Intent readMe = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadMeActivity.class.getName(), readMe.getComponent().getClassName());

        ReadMeActivity screen = Robolectric.buildActivity(ReadMeActivity.class, readMe).setup().get();
        // The first child of headerLayout acts as back and finishes the screen.
        click(((ViewGroup) screen.findViewById(R.id.headerLayout)).getChildAt(0));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void exchangeBannerOpensReadMeOrSendAndItsContentOpensSend() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentHomeBinding home = main.homeFragment.binding;
        // ExchangeFragment sits in the home fragment's child manager under frameLayout.
        ExchangeFragment exchange = (ExchangeFragment) main.homeFragment.getChildFragmentManager().findFragmentById(R.id.frameLayout);
        FragmentExchangeBindingImpl views = (FragmentExchangeBindingImpl) exchange.binding;

        // The banner wraps a ViewPager2 whose first child is its inner RecyclerView; forcing a
        // layout creates the page view to click.
        RecyclerView pages = (RecyclerView) views.banner.getViewPager2().getChildAt(0);
        pages.measure(0, 0);
        pages.layout(0, 0, 1080, 400);
        // The same view is clicked twice; where it leads depends on exchange.currentType, not on
        // which view is clicked.
        View page = pages.getChildAt(0);

        // Before the banner advances, the page opens ReadMeActivity.
        click(page);
        assertEquals(ReadMeActivity.class.getName(), startedClass(main));
        // The banner turns to its next page by itself.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        // After 3.5 seconds the banner has advanced so currentType is 2, and the same page click
        // now opens SendActivity.
        assertEquals(2, exchange.currentType);
        click(page);
        assertEquals(SendActivity.class.getName(), startedClass(main));
        // The content area and the home banner open SendActivity whatever the banner page.
        click(views.contentLayout);
        assertEquals(SendActivity.class.getName(), startedClass(main));
        click(home.bannerLayout);
        assertEquals(SendActivity.class.getName(), startedClass(main));
    }

    @Test
    public void connectionTestServesTheFileAndDownloadsItIntoDownload() throws Exception {
        // The served file is created under Download in external storage with known bytes, so the
        // download can be compared against them.
        File served = new File(Environment.getExternalStorageDirectory(), "Download/safeDrive.pdf");
        served.getParentFile().mkdirs();
        Files.write(served.toPath(), "test file".getBytes());
        // Set before the build because the base address is read when the activity starts.
        System.setProperty(TestConnectActivity.TEST_SERVER_PROPERTY, "http://127.0.0.1:5000");
        TestConnectActivity screen = Robolectric.buildActivity(TestConnectActivity.class).setup().get();
        // On creation the screen toasts its local IP with a fixed prefix.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("本地IP地址："));
        ActivityMyOtherTestConnectBinding views = (ActivityMyOtherTestConnectBinding) screen.binding;

        click(views.titleText);
        // The transfer completes asynchronously, so after both clicks the test polls the latest
        // toast for the success text.
        click(views.subtitleText);

        TestSupport.waitFor("the download", () -> "下载成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The download lands under a different name in the same folder; equal content proves the
        // served bytes arrived.
        File downloaded = new File(Environment.getExternalStorageDirectory(), "Download/aaaaTest.pdf");
        assertEquals("test file", new String(Files.readAllBytes(downloaded.toPath())));
    }

    @Test
    public void rewardScreenShowsProgressAndThePromptClaimsOnlyWhileClaimsRemain() {
        // The balance is set on the shared user info before the build because the progress dialog
        // shows it on creation.
        MyApplication.getUserInfo().setCurrentMoney(37.5);
        VideoWithdrawActivity screen = Robolectric.buildActivity(VideoWithdrawActivity.class).setup().get();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("37.5", ((TextView) progress.findViewById(R.id.dialog_money_text)).getText().toString());
        // The remaining text is 62.5, what is left of 100 after 37.5, and the bar reads 3750,
        // which is the balance in hundredths.
        assertEquals("62.5元", ((TextView) progress.findViewById(R.id.dialog_percent_text)).getText().toString());
        assertEquals(3750, ((ProgressBar) progress.findViewById(R.id.custom_progress)).getProgress());

        // The second item closes the progress dialog and opens a reward prompt for 0.5.
        click(progress.findViewById(R.id.dialog_item2_layout));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertFalse(progress.isShowing());
        assertEquals("0.5", ((TextView) prompt.findViewById(R.id.dialog_money_text)).getText().toString());
        // With claims left, claiming closes the prompt.
        click(prompt.findViewById(R.id.dialog_item2_layout));
        assertFalse(prompt.isShowing());

        // A one-element array lets the lambda set a flag, since a captured local must be
        // effectively final.
        boolean[] claimed = {false};
        // Built with 0 as the third argument; the toast that follows shows that no claims remain,
        // so the claim is refused.
        RewardPromptDialog spent = new RewardPromptDialog(screen, 0.5, 0, () -> claimed[0] = true);
        click(spent.dialog.findViewById(R.id.dialog_item2_layout));
        assertEquals("今天的奖励次数已用完，请明天再来哦~", ShadowToast.getTextOfLatestToast());
        // The refused prompt stays open and the callback is never run.
        assertTrue(spent.dialog.isShowing());
        assertFalse(claimed[0]);
    }

    @Test
    public void placeholderScreenShowsItsLayout() {
        Placeholder59Activity screen = Robolectric.buildActivity(Placeholder59Activity.class).setup().get();
        // The first child of the content root is the inflated layout, and its first child is the
        // title text.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("页面 59", ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
