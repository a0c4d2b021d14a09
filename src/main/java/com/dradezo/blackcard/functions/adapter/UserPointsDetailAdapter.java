/*
 * List adapter for the points history. setEntities stores the list and asks for a redraw, and
 * getView fills each row from the entity at that position. Rows are recycled through a ViewHolder
 * kept in the row view's tag, and ButterKnife binds it only when a row is first inflated. getCount
 * and getItem read the list directly, so setEntities must be called before the list view asks for
 * rows.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserPonitsDetailBaseEntity;

import java.util.List;

public class UserPointsDetailAdapter extends BaseAdapter {


    private Activity activity;

    private LayoutInflater inflater;


    /**
     * Shared across getView calls; it only refers to the row currently being filled.
     */
    private ViewHolder holder;

    private List<UserPonitsDetailBaseEntity> entities;

    /**
     * Keeps the caller's list itself, so later changes to that list show on the next redraw.
     */
    public void setEntities(List<UserPonitsDetailBaseEntity> entities) {
        this.entities = entities;
        notifyDataSetChanged();
    }

    public UserPointsDetailAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    @Override
    public Object getItem(int position) {
        return entities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id names a slot, not a particular entry.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the parent's layout params are not applied to the
            // row root.
            convertView = inflater.inflate(R.layout.item_user_points_detail, null);
            holder = new ViewHolder(convertView);
            // Stored in the tag so a recycled row skips the ButterKnife lookup in the else branch.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserPonitsDetailBaseEntity entity = entities.get(position);

        holder.tvPonitsDesc.setText(entity.getOperate_code_name());
        // op_time is formatted down to the second by AppUtils.formatDateTimeSeconds.
        holder.tvPonitsDate.setText(AppUtils.formatDateTimeSeconds(entity.getOp_time()));

        // Op type "1" shows "+points" in the theme colour and "2" shows "-points" in red. Any
        // other type shows no amount.
        if ("1".equals(entity.getOp_type())) {
            holder.tvPoints.setText("+" + entity.getUse_point());
            holder.tvPoints.setTextColor(activity.getResources().getColor(R.color.theme_color));
        } else if ("2".equals(entity.getOp_type())) {
            holder.tvPoints.setText("-" + entity.getUse_point());
            holder.tvPoints.setTextColor(activity.getResources().getColor(R.color.red));
        } else {
            holder.tvPoints.setText("");
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_ponits_desc)
        TextView tvPonitsDesc;
        @BindView(R.id.tv_ponits_date)
        TextView tvPonitsDate;
        @BindView(R.id.tv_points)
        TextView tvPoints;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
