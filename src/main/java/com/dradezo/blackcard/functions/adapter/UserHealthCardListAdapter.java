/*
 * Feeds a list view with a user's health cards and lets a row ask the server to make a card the
 * main card. getView picks a logo by card type. It then sets button texts, colors and visibility,
 * plus either the validity line or the activation-deadline line, from is_default together with
 * status. Finally it attaches new click listeners that carry this adapter, the label buffers and
 * the card. requestMainCard tells the state listener that a request is starting, builds fresh
 * request parameters and sends them with a callback that holds this adapter and the card.
 * setCardList stores the list and redraws.
 */
package com.dradezo.blackcard.functions.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.RequestParams;

import java.util.List;

/**
 * 健康卡 列表
 */

public class UserHealthCardListAdapter extends BaseAdapter {
    /**
     * Used to inflate rows, to read colors and as the context of requests.
     */
    Activity activity;
    /**
     * requestMainCard calls onRequestStart on this without a null check, so it must be set before
     * any request.
     */
    StateListener cardListener;
    //健康卡列表
    private List<UserHealthCardBaseEntity> cardList;
    private LayoutInflater inflater;
    /**
     * Points at the holder bound last, and each getView call reassigns it before use.
     */
    private ViewHolder currentHolder;
    /**
     * Replaced with a new instance on every requestMainCard call, so it holds only the latest
     * request's parameters.
     */
    private RequestParams requestParams;

    //健康卡状态监听器
    public void setCardListener(StateListener cardListener) {
        this.cardListener = cardListener;
    }

    public void setCardList(List<UserHealthCardBaseEntity> cardList) {
        this.cardList = cardList;
        notifyDataSetChanged();
    }

    public UserHealthCardListAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getCount() {
        // cardList must be set before the list view queries the adapter, since its size is read
        // with no null check.
        return cardList.size();
    }

    @Override
    public Object getItem(int i) {
        return cardList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids follow positions rather than cards.
        return i;
    }

    /**
     * The row view may have shown any other card before, so each branch below sets its own text,
     * color and visibility instead of relying on layout defaults.
     */
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //当前健康卡
        final UserHealthCardBaseEntity card = cardList.get(i);
        //页面复用
        if (view == null) {
            // The row is inflated without a parent, and the new holder is stored as the tag so a
            // recycled view reuses its bound fields.
            view = inflater.inflate(R.layout.item_user_health_card, null);
            currentHolder = new ViewHolder(view);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) view.getTag();
        }
        //复用时先恢复logo可见
        currentHolder.imgCard.setVisibility(View.VISIBLE);
        //健康卡logo
        switch (Integer.valueOf(card.getType())) {
            // Types 1, 2 and 3 each select a logo, while type 4 sets a logo but hides the view, so
            // that row shows none. Any other type leaves the view visible with the background it
            // already had.
            case 1:
                currentHolder.imgCard.setVisibility(View.VISIBLE);
                currentHolder.imgCard.setBackgroundResource(R.mipmap.blcak_card_logo);
                break;
            case 2:
                currentHolder.imgCard.setVisibility(View.VISIBLE);
                currentHolder.imgCard.setBackgroundResource(R.mipmap.goden_card_logo);
                break;
            case 3:
                currentHolder.imgCard.setVisibility(View.VISIBLE);
                currentHolder.imgCard.setBackgroundResource(R.mipmap.business_card_logo);
                break;
            case 4:
                currentHolder.imgCard.setBackgroundResource(R.mipmap.business_card_logo);
                currentHolder.imgCard.setVisibility(View.GONE);
                break;
        }

        //左端按钮文字
        final StringBuffer leftButtonLabel = new StringBuffer();
        //右端按钮文字
        final StringBuffer rightButtonLabel = new StringBuffer();

        //主卡
        if ("1".equals(card.getIs_default())) {
            // A main card shows both buttons with fixed texts and never appends to the label
            // buffers, so its click listeners receive empty labels.
            currentHolder.ryLeftDo.setVisibility(View.VISIBLE);
            currentHolder.ryRightDo.setVisibility(View.VISIBLE);
            //健康卡状态说明文字
            currentHolder.tvStatusExplain.setVisibility(View.GONE);

            //主卡标志
            currentHolder.tvLeftDo.setText("主卡");
            currentHolder.tvLeftDo.setTextColor(activity.getResources().getColor(R.color.blue));
            //已激活
            currentHolder.tvRightDo.setText("已激活");
            currentHolder.tvRightDo.setTextColor(activity.getResources().getColor(R.color.light_grey));
            currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_black));
            //有效期
            currentHolder.tvDateLimit.setText("有效期: " + AppUtils.formatDateSlash(card.getActivation()) + " — " + "" + AppUtils.formatDateSlash(card.getPeriod()));

            // Statuses 4 and 5 produce the same row: both buttons hidden, the status explanation
            // shown and the validity line in grey. Status 6 replaces the validity line with the
            // activation deadline. Any other status keeps the main-card layout set above, with
            // both buttons and the validity range in the darker color.
            switch (Integer.valueOf(card.getStatus())) {
                case 4:
                    currentHolder.tvStatusExplain.setVisibility(View.VISIBLE);
                    currentHolder.ryLeftDo.setVisibility(View.GONE);
                    currentHolder.ryRightDo.setVisibility(View.GONE);

                    // This rewrites the validity text set above unchanged, so only its color
                    // differs.
                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    currentHolder.tvDateLimit.setText("有效期: " + AppUtils.formatDateSlash(card.getActivation()) + " — " + "" + AppUtils.formatDateSlash(card.getPeriod()));
                    currentHolder.tvStatusExplain.setText(card.getStatus_explain());
                    break;
                case 5:
                    currentHolder.tvStatusExplain.setVisibility(View.VISIBLE);
                    currentHolder.ryLeftDo.setVisibility(View.GONE);
                    currentHolder.ryRightDo.setVisibility(View.GONE);
                    //有效期
                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    currentHolder.tvDateLimit.setText("有效期: " + AppUtils.formatDateSlash(card.getActivation()) + " — " + "" + AppUtils.formatDateSlash(card.getPeriod()));
                    currentHolder.tvStatusExplain.setText(card.getStatus_explain());
                    break;
                case 6:
                    currentHolder.tvStatusExplain.setVisibility(View.VISIBLE);
                    currentHolder.ryLeftDo.setVisibility(View.GONE);
                    currentHolder.ryRightDo.setVisibility(View.GONE);
                    //激活截止时间
                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    // Status 6 shows the auto_active date instead of the activation-to-period
                    // range.
                    currentHolder.tvDateLimit.setText("激活截止时间: " + AppUtils.formatDateSlash(card.getAuto_active()));
                    currentHolder.tvStatusExplain.setText(card.getStatus_explain());
                    break;
            }

            //副卡
        } else if ("2".equals(card.getIs_default())) {
            // Secondary card: status 2 (not activated) shows "gift" and "activate"; 3
            // shows "bind" and "activated"; 4 to 6 hide both buttons. Other statuses set nothing,
            // so a recycled row shows its old state.
            switch (Integer.valueOf(card.getStatus())) {
                //未激活
                case 2:
                    //按钮文字
                    leftButtonLabel.append("赠送");
                    // Labels are appended before the listeners are built below, so those listeners
                    // receive filled buffers. Each getView call makes new buffers, so a recycled
                    // row never carries an older row's label.
                    rightButtonLabel.append("激活");

                    currentHolder.ryLeftDo.setVisibility(View.VISIBLE);
                    currentHolder.ryRightDo.setVisibility(View.VISIBLE);
                    //健康卡状态说明文字
                    currentHolder.tvStatusExplain.setVisibility(View.GONE);
                    //赠送按钮
                    currentHolder.tvLeftDo.setText(leftButtonLabel.toString());
                    currentHolder.tvLeftDo.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    //激活按钮
                    currentHolder.tvRightDo.setText(rightButtonLabel.toString());
                    currentHolder.tvRightDo.setTextColor(activity.getResources().getColor(R.color.red));

                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_black));
                    // An unactivated secondary card shows its activation deadline in the darker
                    // color, rather than a validity range.
                    currentHolder.tvDateLimit.setText("激活截止时间: " + AppUtils.formatDateSlash(card.getAuto_active()));
                    break;
                // Here the left listener receives a non-empty label, while the row shows the
                // validity range in the darker color.
                case 3:
                    currentHolder.ryLeftDo.setVisibility(View.VISIBLE);
                    currentHolder.ryRightDo.setVisibility(View.VISIBLE);
                    //健康卡状态说明文字
                    currentHolder.tvStatusExplain.setVisibility(View.GONE);
                    //绑定按钮
                    leftButtonLabel.append("绑定");
                    //已激活
                    rightButtonLabel.append("已激活");
                    currentHolder.tvLeftDo.setText(leftButtonLabel.toString());
                    currentHolder.tvLeftDo.setTextColor(activity.getResources().getColor(R.color.theme_color));
                    currentHolder.tvRightDo.setText(rightButtonLabel.toString());
                    currentHolder.tvRightDo.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    //有效期
                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_black));
                    currentHolder.tvDateLimit.setText("有效期: " + AppUtils.formatDateSlash(card.getActivation()) + " — " + "" + AppUtils.formatDateSlash(card.getPeriod()));
                    break;
                // Cases 4 to 6 set the same views as in the main-card branch. The buffers stay
                // empty, and the listeners attached below sit on hidden layouts.
                case 4:
                    currentHolder.tvStatusExplain.setVisibility(View.VISIBLE);
                    currentHolder.ryLeftDo.setVisibility(View.GONE);
                    currentHolder.ryRightDo.setVisibility(View.GONE);

                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    currentHolder.tvDateLimit.setText("有效期: " + AppUtils.formatDateSlash(card.getActivation()) + " — " + "" + AppUtils.formatDateSlash(card.getPeriod()));
                    currentHolder.tvStatusExplain.setText(card.getStatus_explain());
                    break;
                case 5:
                    currentHolder.tvStatusExplain.setVisibility(View.VISIBLE);
                    currentHolder.ryLeftDo.setVisibility(View.GONE);
                    currentHolder.ryRightDo.setVisibility(View.GONE);
                    //有效期
                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    currentHolder.tvDateLimit.setText("有效期: " + AppUtils.formatDateSlash(card.getActivation()) + " — " + "" + AppUtils.formatDateSlash(card.getPeriod()));
                    currentHolder.tvStatusExplain.setText(card.getStatus_explain());
                    break;

                case 6:
                    currentHolder.tvStatusExplain.setVisibility(View.VISIBLE);
                    currentHolder.ryLeftDo.setVisibility(View.GONE);
                    currentHolder.ryRightDo.setVisibility(View.GONE);
                    //激活截止时间
                    currentHolder.tvDateLimit.setTextColor(activity.getResources().getColor(R.color.light_grey));
                    currentHolder.tvDateLimit.setText("激活截止时间: " + AppUtils.formatDateSlash(card.getAuto_active()));
                    currentHolder.tvStatusExplain.setText(card.getStatus_explain());
                    break;
            }
        }

        //左端按钮点击
        currentHolder.ryLeftDo.setOnClickListener(new HealthCardActionClickListener(this, leftButtonLabel, card));
        //右端按钮点击
        currentHolder.ryRightDo.setOnClickListener(new HealthCardActivateClickListener(this, rightButtonLabel, card));

        //卡号
        currentHolder.tvCardMum.setText("卡号: " + card.getCard_number());
        //卡名称
        currentHolder.tvCardStyle.setText(card.getType_explain());

        // By this point both layouts have new listeners for this card, even when hidden, and the
        // card number and name have been refreshed for every row.
        return view;
    }


    //发送请求重新设置主卡
    final void requestMainCard(final String cardId, final UserHealthCardBaseEntity card) {
        //通知状态监听器
        cardListener.onRequestStart();
        //请求参数集合
        requestParams = new RequestParams(activity);
        // Params are reset, then given the user id, the token and the card id as card_id. The
        // result goes to SetMasterCardCallback with this card.
        requestParams.initParams();
        //添加参数
        requestParams.put("user_id", AppUtils.userId);
        // onRequestStart runs before the parameters are built, so without a listener this method
        // fails before sending anything. The user id and token are read from AppUtils static
        // fields each time the method runs.
        requestParams.put("login_token", AppUtils.userToken);
        //健康卡id
        requestParams.put("card_id", cardId);
        //发送请求
        AppComponents.getInstance().getHttpHelper().request(activity, "https://api.cardapp.example/api/user/maincard", requestParams, new SetMasterCardCallback(this, card));
    }


    /**
     * Holds the nine row views that ButterKnife.bind fills from the inflated row, and the adapter
     * keeps it as that row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.img_card)
        ImageView imgCard;
        @BindView(R.id.tv_card_style)
        TextView tvCardStyle;
        @BindView(R.id.tv_card_mum)
        TextView tvCardMum;
        @BindView(R.id.tv_date_limit)
        TextView tvDateLimit;
        @BindView(R.id.tv_left_do)
        TextView tvLeftDo;
        @BindView(R.id.tv_right_do)
        TextView tvRightDo;
        @BindView(R.id.tv_status_explain)
        TextView tvStatusExplain;
        @BindView(R.id.ry_left_do)
        RelativeLayout ryLeftDo;
        @BindView(R.id.ry_right_do)
        RelativeLayout ryRightDo;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
