/*
 * Builds the withdraw screen from its layout. It has a back button that finishes the screen, a
 * label with the user's current money, and a progress dialog whose callback opens the reward
 * prompt.
 */
package com.dordevan.daquan.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dordevan.daquan.MyApplication;
import com.dordevan.daquan.R;
import com.dordevan.daquan.adUtils.AdLoader;
import com.dordevan.daquan.dialog.RewardProgressDialog;
import com.dordevan.daquan.dialog.RewardPromptDialog;

/**
 * Reward and withdraw screen: shows the progress towards 100 yuan; its open area leads to the
 * reward prompt, whose claim plays a reward video.
 */
public class VideoWithdrawActivity extends AppCompatActivity {
    /** The amount one reward prompt offers. */
    public static final double REWARD_AMOUNT = 0.5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_withdraw);
        findViewById(R.id.withdrawBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.withdrawMoney)).setText("当前金额：" + MyApplication.getUserInfo().getCurrentMoney() + "元");
        // The prompt is built only when the progress dialog calls back, so today's remaining count
        // is read at that moment, not when the screen is created. The prompt's own callback starts
        // a new ad load each time it fires.
        new RewardProgressDialog(this, 0, () -> new RewardPromptDialog(this, REWARD_AMOUNT,
                MyApplication.getInstance().getTodayCorrectAdCount(),
                // Reward videos are an ad service that is not rebuilt: the stand-in grants nothing.
                () -> new AdLoader(this).loadAd("YOUR_REWARD_AD_CODE_ID")));
    }
}
