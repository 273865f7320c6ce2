/*
 * Shows a two-page banner, read-me and send, and records the type of the page on screen in
 * currentType as the user swipes. Each page image gets a click listener built from the adapter,
 * which holds the fragment so the listener can reach it. The banner is registered as a lifecycle
 * observer of the fragment, so the banner library can pause and resume along with the screen.
 */
package com.dordevan.daquan.ui.home;

import android.view.View;

import com.dordevan.daquan.BR;
import com.dordevan.daquan.R;
import com.dordevan.daquan.databinding.FragmentExchangeBinding;
import com.svkj.basemvvm.base.MvvmFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.Arrays;
import java.util.List;

/**
 * The exchange panel: a banner whose pages lead to the read-me (type 1) or to sending (type 2),
 * and a content row that opens sending.
 */
public class ExchangeFragment extends MvvmFragment<FragmentExchangeBinding, ExchangeFragmentViewModel> {
    /** The banner pages by type. */
    public static final List<Integer> PAGE_TYPES = Arrays.asList(1, 2);
    /** The type of the page on screen. */
    public int currentType = PAGE_TYPES.get(0);

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exchange;
    }

    @Override
    public int getVariableId() {
        return BR.exchangeFragmentViewModel;
    }

    @Override
    public ExchangeFragmentViewModel initViewModel() {
        return createViewModel(ExchangeFragmentViewModel.class);
    }

    @Override
    public void initView(View view) {
        binding.banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageLoader(this))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // position indexes PAGE_TYPES, so swiping to the second page sets
                        // currentType to 2; the field's starting value already matches the first
                        // page before any swipe.
                        currentType = PAGE_TYPES.get(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
    }

    /** Draws each banner page and opens its screen on a click. */
    public static class BannerImageLoader extends BannerImageAdapter<Integer> {
        public final ExchangeFragment exchangeFragment;

        public BannerImageLoader(ExchangeFragment exchangeFragment) {
            // The adapter's data is the shared PAGE_TYPES list, so the pages drawn and the types
            // read in onPageSelected follow the same order.
            super(PAGE_TYPES);
            this.exchangeFragment = exchangeFragment;
        }

        @Override
        public void onBindView(BannerImageHolder holder, Integer type, int position, int size) {
            // Any type other than 1 draws the send image, so type 2 shows banner_send.
            holder.imageView.setImageResource(type == 1 ? R.drawable.banner_read_me : R.drawable.banner_send);
            // A new listener is set on every bind; setOnClickListener replaces the old one, so a
            // reused holder never keeps a stale listener.
            holder.imageView.setOnClickListener(new ExchangeClickListener(this));
        }
    }
}
