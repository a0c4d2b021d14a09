/*
 * Shows push messages in a list, one row each, with a shortened date, the subject, and a click
 * listener bound to the row's entity. setItems replaces the list reference and notifies the view.
 * getView reuses recycled rows through a holder kept in the tag, and hides the divider under the
 * last row only.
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
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PushMessageBaseEntity;

import java.util.List;

public class MessageInfoAdapter extends BaseAdapter {
    Activity activity;
    private LayoutInflater inflater;
    private List<PushMessageBaseEntity> items;
    private ViewHolder holder;

    public void setItems(List<PushMessageBaseEntity> items) {
        this.items = items;
        // Notifying here means callers need not set the adapter again after replacing the list.
        notifyDataSetChanged();
    }

    public MessageInfoAdapter(Activity context) {
        this.activity = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reading the size directly requires setItems to have run before the list first asks for
        // rows.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_message_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PushMessageBaseEntity entity = items.get(position);
        holder.tvDate.setText(AppUtils.shortenDateString(entity.getAdd_time()));
        holder.tvMessageDesc.setText(entity.getSubject());
        // Set on the whole row on every bind, so a recycled view carries the current entity.
        convertView.setOnClickListener(new MessageItemClickListener(this, entity));
        // Example: with 3 messages, position 2 hides the bottom line and positions 0 and 1 show
        // it. Both branches set visibility because recycled rows keep their last state.
        if (position == items.size() - 1) {
            holder.tvBottomLine.setVisibility(View.GONE);
        } else {
            holder.tvBottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.img_message)
        ImageView imgMessage;
        @BindView(R.id.tv_message_type)
        TextView tvMessageType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_message_desc)
        TextView tvMessageDesc;
        @BindView(R.id.tv_bottom_line)
        TextView tvBottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
