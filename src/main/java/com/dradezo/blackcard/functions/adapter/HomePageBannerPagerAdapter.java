/*
 * Feeds an auto-scrolling banner pager that looks endless: it reports a huge page count and maps
 * each page onto the banner list by remainder. Each new page inflates an image view and loads the
 * banner picture into it. It also tags the view with its banner, wires a click listener, and
 * registers the page with the pager under its absolute position.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.BannerBaseEntity;
import com.dradezo.blackcard.functions.utils.ImageLoaderHelper;
import com.prirara.cube.widget.viewpager.AutoScrollViewPager;

import java.util.List;

public class HomePageBannerPagerAdapter extends PagerAdapter {
    private List<BannerBaseEntity> banners;
    private ImageLoaderHelper imageLoader;
    Activity activity;
    private int position;
    private AutoScrollViewPager viewPager;
    public HomePageBannerPagerAdapter(Activity activity, List<BannerBaseEntity> banners,AutoScrollViewPager viewPager) {
        this.banners = banners;
        this.activity = activity;
        this.viewPager= viewPager;
        imageLoader = new ImageLoaderHelper();
    }

    // Practically endless paging; positions wrap around the banner list.
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check matches a view
        // to its page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        this.position = position;
        // Example: page 7 with 3 banners shows banner 1. The list must not be empty, since a zero
        // size would make this remainder divide by zero.
        int newPosition = position % banners.size();
        View view = View.inflate(activity, R.layout.item_add_image,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_ad);
        container.addView(view);
        final BannerBaseEntity banner = banners.get(newPosition);
        // The image path from the entity is appended to a fixed base address.
        String imgUrl = "http://bc.example/"+banner.getImg();
        imageLoader.display(imgUrl, imageView);
        imageView.setTag(banner);
        imageView.setOnClickListener(new HomeBannerClickListener(this,banner));
        // The pager records the page under the unwrapped position, not the banner index.
        viewPager.putPageView(view,this.position);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)    {
        container.removeView((View) object);
    }
}
