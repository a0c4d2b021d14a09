/*
 * Builds a fixed menu from arrays of titles and icon ids, one row per title. Rows are recycled
 * through a holder stored in the view tag. Each bind sets the title and picks, from the position,
 * which of two divider lines to show.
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

public class MineMenuAdapter extends BaseAdapter {
    private Activity activity;
    private LayoutInflater inflater;
    private MineMenuAdapter.ViewHolder holder;
    private String[] titles;
    private int[] icons;
    public MineMenuAdapter(Activity context,String[] title,int[] icons) {
        this.activity = context;
        // Both arrays are kept by reference; the title array alone decides the row count.
        this.titles = title;
        this.icons = icons;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        // The item for a position is its title string.
        return titles[position];
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_mine_menu, null);
            holder = new MineMenuAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MineMenuAdapter.ViewHolder) convertView.getTag();
        }
        // Even positions other than 0 show the bottom line and hide the title line; all others do
        // the reverse. Example: rows 0, 1 and 3 show the title line, and rows 2 and 4 show the
        // bottom line. Both branches set both lines because recycled rows keep their old
        // visibility.
        if(position!=0&&position%2==0){
            holder.tvBottomLine.setVisibility(View.VISIBLE);
            holder.tvTitleLine.setVisibility(View.GONE);
        }else{
            holder.tvBottomLine.setVisibility(View.GONE);
            holder.tvTitleLine.setVisibility(View.VISIBLE);
        }

        holder.tvMenuTitle.setText(titles[position]);
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_menu)
        ImageView imgMenu;
        @BindView(R.id.tv_menu_title)
        TextView tvMenuTitle;
        @BindView(R.id.tv_title_line)
        TextView tvTitleLine;
        @BindView(R.id.tv_bottom_line)
        TextView tvBottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
