/*
 * Opens a home-page banner's link in WebActivity when the banner is tapped, using the banner's own
 * title as the page title.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.WebActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.BannerBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

class HomeBannerClickListener implements View.OnClickListener {
    final HomePageBannerPagerAdapter adapter;
    final BannerBaseEntity entity;

    HomeBannerClickListener(HomePageBannerPagerAdapter homePageBannerPagerAdapter, BannerBaseEntity bannerBaseEntity) {
        this.adapter = homePageBannerPagerAdapter;
        this.entity = bannerBaseEntity;
    }

    public void onClick(View view) {
        // When isNotEmpty rejects the banner's URL the click does nothing at all: no screen is
        // opened and no analytics event is sent.
        if (AppUtils.isNotEmpty(this.entity.getUrl())) {
            Intent intent = new Intent(this.adapter.activity, WebActivity.class);
            intent.putExtra(WebActivity.TITLE_EXTRA, this.entity.getTitle());
            // The banner URL is used as a path after a fixed host prefix; for example a url of
            // /a/b becomes the prefix followed by /a/b.
            intent.putExtra(WebActivity.URL_EXTRA, "http://www.app.example" + this.entity.getUrl());
            // Here the analytics event is sent before the activity starts, the reverse of most
            // other row listeners in this package.
            MobclickAgent.onEvent(this.adapter.activity, "WebActivity");
            this.adapter.activity.startActivity(intent);
            ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
        }
    }
}
