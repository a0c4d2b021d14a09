/*
 * Pager adapter for the guide screens, one page per image resource id. instantiateItem inflates a
 * fresh page, sets its image as the background and adds it to the container. The page view is also
 * the key object, so destroyItem removes it and isViewFromObject compares by identity.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradezo.blackcard.R;

/**
 * 引导页
 */
public class WelcomeAdapter extends PagerAdapter {

    private int[] guideImages;

    Activity activity;

    public WelcomeAdapter(Activity activity, int[] guideImages) {
        this.guideImages = guideImages;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return guideImages.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = View.inflate(activity, R.layout.item_welcome, null);
        ImageView vGuideImage = (ImageView) v.findViewById(R.id.img_guide);
        vGuideImage.setBackgroundResource(guideImages[position]);
        container.addView(v);

        // Only the last page's image gets a WelcomeContinueClickListener; with three images, only
        // position 2 does.
        if (position == guideImages.length - 1) {
            vGuideImage.setOnClickListener(new WelcomeContinueClickListener(this));
        }
        return v;
    }
}
