/*
 * Builds the "mine" page. It inflates the layout, lets ButterKnife fill the robot image and wire
 * four clickable rows, and writes the version label. When the stored app config allows feed ads,
 * it loads one into the frame container, either at once or after the configured delay. Delayed
 * loads wait on adHandler, whose queue onDestroy clears before the view bindings are released. The
 * row handlers open WebViewActivity with index 0 or 1, start SuggestionActivity, or show a toast.
 */
package com.dordevan.daquan.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import common.CommonUtils;

import com.bumptech.glide.Glide;
import com.dordevan.daquan.MyApplication;
import com.dordevan.daquan.adUtils.DelayedFeedAdTask;
import com.dordevan.daquan.adUtils.FeedAdHelper;
import com.dordevan.daquan.adUtils.FeedAdLoadListener;
import com.dordevan.daquan.adUtils.FeedAdLoader;
import com.dordevan.daquan.ui.WebViewActivity;
import com.dordevan.daquan.utils.AccountPrefs;
import com.dordevan.daquan.R;

public class MineFragment extends Fragment {

    public Unbinder unbinder;
    @BindView(R.id.ivRobot)
    public ImageView ivRobot;

    public FrameLayout adContainer;
    public Handler adHandler = new Handler();//延迟加载广告，销毁时移除


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent means the root element's layout params are not resolved
        // against a container; the fragment manager attaches the returned view itself.
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_mine, null);
        adContainer = rootView.findViewById(R.id.frameLayout);

        // Binding must happen before the Glide call below, because it is what assigns ivRobot; the
        // returned Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, rootView);

        TextView versionText = rootView.findViewById(R.id.versionText);
        versionText.setText("当前版本："+"1.0");

        Glide.with(getContext()).asDrawable().load(R.drawable.robot).into(ivRobot);

        FeedAdHelper feedAdHelper = new FeedAdHelper(getActivity());
        // getAppConfig returns a fresh default config when nothing is stored, so this check never
        // sees null, even before any config has been saved.
        if (AccountPrefs.getAppConfig(MyApplication.getContext()).canShowFeedAd()) {
            feedAdHelper.container = adContainer;
            // 无延迟时直接加载信息流广告，否则延迟后加载
            if (AccountPrefs.getAppConfig(feedAdHelper.context).getDelayTime() == 0L) {
                (feedAdHelper.adLoader = new FeedAdLoader((Activity) feedAdHelper.context, "YOUR_FEED_AD_CODE_ID",
                        new FeedAdLoadListener(feedAdHelper, adContainer))).loadAd("YOUR_FEED_AD_CODE_ID", 1, 2);
            } else {
                // A nonzero delay posts the load on adHandler, bound to the main looper; the delay
                // is in milliseconds, as postDelayed expects.
                adHandler.postDelayed(new DelayedFeedAdTask(feedAdHelper, adContainer, "YOUR_FEED_AD_CODE_ID"),
                        AccountPrefs.getAppConfig(feedAdHelper.context).getDelayTime());
            }
        }

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, so a DelayedFeedAdTask posted
        // in onCreateView cannot run after the fragment is destroyed.
        adHandler.removeCallbacksAndMessages(null);
        // Unbinding clears ivRobot and detaches the four click listeners;
        // MineFragment_ViewBinding.unbind throws IllegalStateException if it runs a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.userServiceItem)
    public void clickUserService() {
        WebViewActivity.startWebView(getActivity(), 0);
    }

    @OnClick(R.id.secretItem)
    public void clickSecret() {
        WebViewActivity.startWebView(getActivity(), 1);
    }

    @OnClick(R.id.suggestionItem)
    public void clickSuggestion() {
        startActivity(new Intent(getActivity(), SuggestionActivity.class));
    }

    @OnClick(R.id.aboutUsItem)
    public void clickAboutUs() {
        // The about-us row only shows a fixed toast; it does not start AboutUsActivity.
        CommonUtils.showToast(getActivity(), "当前已经是最新版本");
    }


}
