/*
 * List adapter for the user's reservations. Each row shows the service name, icon, hospital,
 * patient, dates and status, plus up to two action buttons or a customer-service hint. setEntities
 * must run first: it stores the rows and loads the service dictionary, and getView matches each
 * row's service_id against that dictionary, picks texts and colours from the numeric status, and
 * attaches click listeners. Those listeners receive this adapter. Actions go through
 * sendOperateRequest, which tells the StateListener, resets the shared RequestParams and posts to
 * the operate endpoint. ReserveOperationCallback gets the response.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.activity.UserReserveDetailActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.utils.RequestParams;
import com.prirara.cube.utils.ToastUtils;

import java.util.List;

public class UserReserveListAdapter extends BaseAdapter {


    Activity activity;

    private LayoutInflater inflater;

    private List<UserReserveBaseEntity> entities;
    /**
     * Service dictionary, cached after the first setEntities call that finds it; getView looks up
     * titles and icons here.
     */
    private List<DictionaryServiceEntity> services;

    /**
     * Notified through onRequestStart when an operate request begins; must be set before
     * sendOperateRequest runs.
     */
    StateListener listener;

    /**
     * Shared across getView calls; it only refers to the row being filled.
     */
    private ViewHolder holder;

    /**
     * One RequestParams reused for every operate request and reset before each.
     */
    private RequestParams params;

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * The list is stored before the dictionary check. If the app's dictionary is missing or has no
     * services, a toast is shown, the activity is finished and notifyDataSetChanged is skipped;
     * services stays null, so a later call tries the lookup again.
     */
    public void setEntities(List<UserReserveBaseEntity> entities) {
        this.entities = entities;
        if (services == null) {
            DictionaryEntity entity = BlackCardApplication.getInstance().getDictionary();
            if (entity == null || entity.getRe_info().getServices() == null
                    || entity.getRe_info().getServices().isEmpty()) {
                ToastUtils.showShortToast(activity, "获取基础数据异常");
                activity.finish();
                return;
            }
            services = entity.getRe_info().getServices();
        }

        notifyDataSetChanged();
    }

    public UserReserveListAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        params = new RequestParams(activity);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_user_reserve_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        UserReserveBaseEntity entity = entities.get(position);
        // Every row gets its own detail intent carrying its entity; it is attached to lyDetail at
        // the end of getView.
        final Intent intent = new Intent(activity, UserReserveDetailActivity.class);
        intent.putExtra(UserReserveDetailActivity.EXTRA_DATA, entity);
        String title = "";
        // Every service is scanned. A match sets the title text and the entity's title, and the
        // four known service names also set the icon, the entity's image id and the edit title.
        // With no match, title stays empty and this row's title and icon are not set.
        for (DictionaryServiceEntity serviceEntity : services) {
            if (entity.getService_id().equals(serviceEntity.getId())) {
                String maat = serviceEntity.getMaat();
                entity.setTitle(maat);
                holder.tvReserveTitle.setText(maat);
                if ("专家门诊".equals(maat)) {
                    entity.setImgId(R.mipmap.specialist_clinic);
                    holder.imgReserve.setBackgroundResource(R.mipmap.specialist_clinic);
                    title = "专家预约";
                } else if ("高端体检".equals(maat)) {
                    holder.imgReserve.setBackgroundResource(R.mipmap.physical_examination);
                    entity.setImgId(R.mipmap.physical_examination);
                    title = "高端体检";
                } else if ("专家复诊".equals(maat)) {
                    holder.imgReserve.setBackgroundResource(R.mipmap.expert_consultation);
                    entity.setImgId(R.mipmap.expert_consultation);
                    title = "专家复诊";
                } else if ("PET-CT检查".equals(maat)) {
                    holder.imgReserve.setBackgroundResource(R.mipmap.pet);
                    entity.setImgId(R.mipmap.pet);
                    title = "PET检查";
                }

            }
        }

        entity.setEditTitle(title);
        // Defaults kept by any status the switch does not change: grey colours, both buttons
        // enabled, and empty texts.
        int commentColor = R.color.light_grey;
        int leftDoColor = R.color.light_grey;
        int rightDoColor = R.color.light_grey;
        boolean isLeftEnable = true;
        boolean isRightEanble = true;
        StringBuffer leftDo = new StringBuffer();
        StringBuffer rightDo = new StringBuffer();
        StringBuffer otherDo = new StringBuffer();
        StringBuffer sStatus = new StringBuffer();
        // The status string is parsed as an int, so a non-numeric status throws
        // NumberFormatException. Status 1 (pending) offers cancel and modify; 2, 3 and 6 to 9
        // (accepted) show only the customer-service hint; 4 offers confirm and evaluate. 5 and 10
        // show both buttons greyed and disabled, 11 disables only the left one, and any other
        // value leaves every text empty.
        switch (Integer.parseInt(entity.getStatus())) {
            case 1:
                sStatus.append("待受理");
                leftDo.append("取消预约");
                leftDoColor = R.color.light_black;
                rightDo.append("修改预约");
                rightDoColor = R.color.light_black;
                commentColor = R.color.red;
                break;
            case 2:
                sStatus.append("已受理");
                commentColor = R.color.theme_color;
                otherDo.append("如有疑问,请联系我们客服");
                break;
            case 3:
                sStatus.append("已受理");
                commentColor = R.color.theme_color;
                otherDo.append("如有疑问,请联系我们客服");
                break;
            case 4:
                sStatus.append("已就诊");
                leftDo.append("确认完成");
                rightDo.append("去评价");
                commentColor = R.color.theme_color;
                rightDoColor = R.color.light_black;
                leftDoColor = R.color.light_black;
                break;
            case 5:
                commentColor = R.color.light_grey;
                sStatus.append("已评价");
                rightDo.append("去评价");
                isRightEanble = false;
                rightDoColor = R.color.light_grey;
                leftDo.append("确认完成");
                leftDoColor = R.color.light_grey;
                isLeftEnable = false;
                break;
            case 6:
                sStatus.append("已受理");
                commentColor = R.color.theme_color;
                otherDo.append("如有疑问,请联系我们客服");
                break;
            case 7:
                sStatus.append("已受理");
                commentColor = R.color.theme_color;
                otherDo.append("如有疑问,请联系我们客服");
                break;
            case 8:
                sStatus.append("已受理");
                commentColor = R.color.theme_color;
                otherDo.append("如有疑问,请联系我们客服");
                break;
            case 9:
                sStatus.append("已受理");
                commentColor = R.color.theme_color;
                otherDo.append("如有疑问,请联系我们客服");
                break;
            case 10:
                sStatus.append("已取消");
                isLeftEnable = false;
                isRightEanble = false;
                leftDo.append("取消预约");
                leftDoColor = R.color.light_grey;
                rightDo.append("修改预约");
                rightDoColor = R.color.light_grey;
                break;
            case 11:
                sStatus.append("已完成");
                rightDoColor = R.color.light_black;
                rightDo.append("去评价");
                leftDo.append("确认完成");
                leftDoColor = R.color.light_grey;
                isLeftEnable = false;
                break;
            default:
                break;
        }
        // The left button appears only when both labels are set; every status above that sets a
        // left label also sets a right one.
        if (AppUtils.isNotEmpty(leftDo.toString()) && AppUtils.isNotEmpty(rightDo.toString())) {
            holder.lyDo.setVisibility(View.VISIBLE);
            holder.tvLeftDo.setText(leftDo.toString());
            holder.tvLeftDo.setVisibility(View.VISIBLE);
            holder.tvLeftDo.setTextColor(activity.getResources().getColor(leftDoColor));
        } else {
            holder.tvLeftDo.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(rightDo.toString())) {
            holder.lyDo.setVisibility(View.VISIBLE);
            // The label text is the right button's action name.
            holder.tvRightDo.setText(rightDo);
            holder.tvRightDo.setVisibility(View.VISIBLE);
            holder.tvRightDo.setTextColor(activity.getResources().getColor(rightDoColor));
        } else {
            holder.tvRightDo.setVisibility(View.GONE);
        }

        // With no labels at all, the button row and the hint are both hidden; the hint is shown
        // again below when otherDo has text, as for status 2.
        if (!AppUtils.isNotEmpty(leftDo.toString()) && !AppUtils.isNotEmpty(rightDo.toString())) {
            holder.lyDo.setVisibility(View.GONE);
            holder.tvOtherDesc.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(otherDo.toString())) {
            holder.tvOtherDesc.setText(otherDo);
            holder.tvOtherDesc.setVisibility(View.VISIBLE);
            // The hint alone gets a CallServiceClickListener.
            holder.tvOtherDesc.setOnClickListener(new CallServiceClickListener(this));
        } else {
            holder.tvOtherDesc.setVisibility(View.GONE);
        }

        // These run after the labels are set, because bindLeftButton reads its label back from the
        // view.
        bindLeftButton(holder.tvLeftDo, isLeftEnable, entity);
        bindRightButton(holder.tvRightDo, isRightEanble, entity);
        holder.tvReserveHospital.setText(entity.getHname());
        holder.tvReserveName.setText("就诊人:" + entity.getPatient_name());
        // clinic_time is shown as a slash-separated date.
        holder.tvReserveDate.setText("预约时间:" + AppUtils.formatDateSlash(entity.getClinic_time()));
        // An act_time of "0" means no time is shown, so the recycled row's previous text is
        // cleared.
        if (!"0".equals(entity.getAct_time())) {
            holder.tvMakeDate.setText(AppUtils.formatDateTimeSlash(entity.getAct_time()));
        } else {
            holder.tvMakeDate.setText("");
        }
        holder.tvReserveStatus.setText(sStatus.toString());
        holder.tvReserveStatus.setTextColor(activity.getResources().getColor(commentColor));
        // Tapping the row body opens UserReserveDetailActivity with the intent built above.
        holder.lyDetail.setOnClickListener(new ReserveDetailClickListener(this, intent));
        return convertView;
    }

    /**
     * A disabled or empty left button gets no listener, so a recycled view drops its earlier
     * listener.
     */
    private void bindLeftButton(TextView textView, boolean isEnable, UserReserveBaseEntity entity) {
        textView.setOnClickListener(null);
        if (isEnable) {
            // The label read here is handed to ReserveActionClickListener with the entity.
            String s = textView.getText().toString();
            if (AppUtils.isNotEmpty(s)) {
                textView.setOnClickListener(new ReserveActionClickListener(this, s, entity));
            }
        }
    }

    /**
     * A listener is always attached, even when disabled; the enable flag, the view and the entity
     * go to ReserveEditOrEvaluateClickListener.
     */
    private void bindRightButton(TextView textView, boolean isEnable, UserReserveBaseEntity entity) {
        textView.setOnClickListener(new ReserveEditOrEvaluateClickListener(this, isEnable, textView, entity));
    }

    /**
     * listener.onRequestStart() is called before the request is sent, so the listener must be set
     * beforehand or this throws. Params are reset each time, so no values carry over from the
     * previous operation.
     */
    final void sendOperateRequest(String operate, String reserveId) {
        listener.onRequestStart();
        params.initParams();
        // The user id and token come from static fields on AppUtils.
        params.put("user_id", AppUtils.userId);
        params.put("login_token", AppUtils.userToken);
        params.put("type", operate);
        params.put("reserve_id", reserveId);
        // The response goes to a ReserveOperationCallback that holds this adapter.
        AppComponents.getInstance().getHttpHelper().request(activity, "https://cards.example/api/cards/operateReserve", params, new ReserveOperationCallback(this));
    }

    static class ViewHolder {
        @BindView(R.id.img_reserve)
        ImageView imgReserve;
        @BindView(R.id.tv_reserve_title)
        TextView tvReserveTitle;
        @BindView(R.id.tv_reserve_hospital)
        TextView tvReserveHospital;
        @BindView(R.id.tv_reserve_name)
        TextView tvReserveName;
        @BindView(R.id.tv_reserve_date)
        TextView tvReserveDate;
        @BindView(R.id.tv_reserve_status)
        TextView tvReserveStatus;
        @BindView(R.id.tv_make_date)
        TextView tvMakeDate;
        @BindView(R.id.ly_do)
        LinearLayout lyDo;
        @BindView(R.id.tv_other_desc)
        TextView tvOtherDesc;
        @BindView(R.id.tv_left_do)
        TextView tvLeftDo;
        @BindView(R.id.tv_right_do)
        TextView tvRightDo;
        @BindView(R.id.tv_bottom_line)
        TextView tvBottomLine;
        @BindView(R.id.ly_detail)
        LinearLayout lyDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
