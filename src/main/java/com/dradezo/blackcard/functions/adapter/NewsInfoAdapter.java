/*
 * Feeds a list view with news rows, each showing a title, a summary, a header image and a divider
 * line. setNewsList stores the list and asks for a redraw. getView reuses the tagged holder when
 * it is passed a recycled view, then fills the holder from the entity at that position. It also
 * attaches a click listener built with this adapter and that entity. The list must be set before
 * the list view asks for a count, because getCount reads its size directly.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.entity.NewsBaseEntity;
import com.dradezo.blackcard.functions.utils.ImageLoaderHelper;

import java.util.List;

/**
 * 新闻资讯 列表
 */

public class NewsInfoAdapter extends BaseAdapter{
    Activity activity;
    //新闻列表
    private List<NewsBaseEntity> newsList;
    private LayoutInflater inflater;
    /**
     * Holds only the holder of the row bound most recently, and every getView call reassigns it.
     */
    private ViewHolder currentHolder;
    private ImageLoaderHelper imageLoader;

    public List<NewsBaseEntity> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsBaseEntity> newsList) {
        this.newsList = newsList;
        notifyDataSetChanged();
    }


    public NewsInfoAdapter(Activity activity) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        imageLoader = new ImageLoaderHelper();
    }

    @Override
    public int getCount() {
        return newsList.size();
    }

    @Override
    public Object getItem(int i) {
        return newsList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //页面复用
        if (view == null) {
            // The row is inflated without a parent and tagged with a new holder, so later calls
            // that pass this recycled view skip the lookups.
            view = inflater.inflate(R.layout.item_news_info, null);
            currentHolder = new ViewHolder(view);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) view.getTag();
        }

        //最后一条隐藏底部分隔线
        if (i == newsList.size() - 1) {
            // Both branches are needed because a recycled row that was last may come back for a
            // middle position. With three items, only position 2 hides its divider.
            currentHolder.tvBottomLine.setVisibility(View.GONE);
        } else {
            currentHolder.tvBottomLine.setVisibility(View.VISIBLE);
        }

        final NewsBaseEntity newsBaseEntity = newsList.get(i);
        //新闻标题
        currentHolder.tvNewsTitle.setText(newsBaseEntity.getTitle());
        //新闻简介
        currentHolder.tvNewsDesc.setText(newsBaseEntity.getInfo());
        //新闻头图
        imageLoader.display(newsBaseEntity.getPicture(), currentHolder.imgNews);
        //新闻条目点击事件
        view.setOnClickListener(new NewsItemClickListener(this, newsBaseEntity));
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.img_news)
        ImageView imgNews;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_desc)
        TextView tvNewsDesc;
        @BindView(R.id.tv_bottom_line)
        TextView tvBottomLine;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
