/*
 * List adapter for the single-choice popup. setData stores the row maps and refreshes the list.
 * getView shows each row's chooseTitle value, draws a divider under every row except the last, and
 * gives the row a ChooseResultListener built with the adapter and that row's map. getCount reads
 * items directly, so setData must run before the list asks for rows.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradezo.blackcard.R;

import java.util.List;
import java.util.Map;

/**
 * 单选列表; tapping a row returns its map to the calling screen.
 */
public class ChooseSingleDataAdapter extends BaseAdapter {

    Activity activity;
    //数据源
    private List<Map<String, Object>> items;
    private LayoutInflater inflater;

    public ChooseSingleDataAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setData(List<Map<String, Object>> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // items stays null until setData is called.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, because rows have no key of their own.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated only when there is no view to reuse, and its holder is stored
            // in the tag for later reuse.
            convertView = inflater.inflate(R.layout.item_choose_single_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Map<String, Object> map = items.get(position);
        // Prefixing with "" shows a missing title as the text null instead of failing.
        holder.tvTitle.setText("" + map.get("chooseTitle"));
        //最后一行不显示横线
        if (position == items.size() - 1) {
            holder.tvBottomLine.setVisibility(View.GONE);
        } else {
            holder.tvBottomLine.setVisibility(View.VISIBLE);
        }
        // A new listener is set on every call, so a reused view points at its current map, not the
        // one it first showed.
        convertView.setOnClickListener(new ChooseResultListener(this, map));
        return convertView;
    }

    static class ViewHolder {
        TextView tvTitle;//标题
        TextView tvBottomLine;//横线

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvBottomLine = (TextView) view.findViewById(R.id.tv_bottom_line);
        }
    }
}
