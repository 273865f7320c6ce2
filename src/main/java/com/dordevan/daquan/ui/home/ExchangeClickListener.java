/*
 * Opens a screen when a banner item is clicked, chosen by the owning fragment's currentType: 1
 * opens ReadMeActivity, and any other value opens SendActivity.
 */
package com.dordevan.daquan.ui.home;

import android.content.Intent;
import android.view.View;

public class ExchangeClickListener implements View.OnClickListener {
    public final ExchangeFragment.BannerImageLoader owner;

    public ExchangeClickListener(ExchangeFragment.BannerImageLoader owner) {
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // currentType is read at click time, so later changes on the fragment take effect.
        if (this.owner.exchangeFragment.currentType == 1) {
            this.owner.exchangeFragment.startActivity(new Intent(this.owner.exchangeFragment.getActivity(), ReadMeActivity.class));
        } else {
            this.owner.exchangeFragment.startActivity(new Intent(this.owner.exchangeFragment.getActivity(), SendActivity.class));
        }
    }
}
