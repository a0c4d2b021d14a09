/*
 * Opens a news item in WebActivity with the fixed title "新闻详情" (news details) and a URL built by
 * appending the item's url to a fixed host prefix.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.WebActivity;
import com.dradezo.blackcard.functions.entity.NewsBaseEntity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.umeng.analytics.MobclickAgent;

class NewsItemClickListener implements View.OnClickListener {
    final NewsInfoAdapter adapter;
    final NewsBaseEntity entity;

    NewsItemClickListener(NewsInfoAdapter newsInfoAdapter, NewsBaseEntity newsBaseEntity) {
        this.adapter = newsInfoAdapter;
        this.entity = newsBaseEntity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, WebActivity.class);
        intent.putExtra(WebActivity.TITLE_EXTRA, "新闻详情");
        // Unlike HomeBannerClickListener there is no emptiness check here, so an empty url opens
        // the bare host prefix.
        intent.putExtra(WebActivity.URL_EXTRA, "http://www.app.example" + this.entity.getUrl());
        this.adapter.activity.startActivity(intent);
        // Logged under the event id News rather than under the activity's name.
        MobclickAgent.onEvent(this.adapter.activity, "News");
        ActivityAnimUtils.applyAnim(this.adapter.activity, AnimDisplayMode.PUSH_LEFT);
    }
}
