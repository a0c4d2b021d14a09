/*
 * Feeds a list view with spending records, one row per bill entity showing its kind, amount, date
 * and time. getView reuses the holder tagged on a recycled row and maps the order type to a label.
 * It prefixes the cash amount with a minus sign and splits a formatted timestamp into a date part
 * and a time part. The date part becomes a today label when it matches the current date.
 * setBillList only stores the list and does not notify the list view.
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
import com.dradezo.blackcard.functions.entity.UserBillBaseEntity;

import java.util.List;

/**
 * 消费流水 列表
 */

public class UserBillAdapter extends BaseAdapter {
    Activity activity;
    //消费记录列表
    private List<UserBillBaseEntity> billList;
    private LayoutInflater inflater;
    /**
     * Every getView call reassigns this, so it refers to the last row bound.
     */
    private ViewHolder currentHolder;

    public UserBillAdapter(Activity activity) {
        super();
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
    }

    public void setBillList(List<UserBillBaseEntity> billList) {
        this.billList = billList;
    }


    @Override
    public int getCount() {
        // billList must be set before the adapter is attached, since its size is read with no null
        // check.
        return billList.size();
    }

    @Override
    public Object getItem(int i) {
        return billList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        //页面复用
        if (view == null) {
            view = inflater.inflate(R.layout.item_user_bill, null);
            currentHolder = new ViewHolder(view);
            view.setTag(currentHolder);
        } else {
            currentHolder = (ViewHolder) view.getTag();
        }
        //消费记录
        final UserBillBaseEntity userBillBaseEntity = billList.get(i);

        //消费类别
        if ("1".equals(userBillBaseEntity.getOrder_type())) {
            // Order types 1 to 5 map to fixed labels; any other value clears the label.
            currentHolder.tvBillStatus.setText("购卡");
        } else if ("2".equals(userBillBaseEntity.getOrder_type())) {
            currentHolder.tvBillStatus.setText("续费");
        } else if ("3".equals(userBillBaseEntity.getOrder_type())) {
            currentHolder.tvBillStatus.setText("延期");
        } else if ("4".equals(userBillBaseEntity.getOrder_type())) {
            currentHolder.tvBillStatus.setText("升级");
        } else if ("5".equals(userBillBaseEntity.getOrder_type())) {
            currentHolder.tvBillStatus.setText("退卡");
        } else {
            // Clearing the label is needed for recycled rows, which would otherwise keep the label
            // of the record they showed before.
            currentHolder.tvBillStatus.setText("");
        }
        //消费金额
        currentHolder.tvBillPrice.setText("-" + userBillBaseEntity.getCash());


        //时间全格式
        String timeFull = AppUtils.formatDateTimeMinute(userBillBaseEntity.getCareate_time());
        //年月日格式
        String timeDate = AppUtils.currentDate();
        //年月日
        String specificDate = timeFull.substring(0, 10);
        //当天显示为今天
        if (timeDate.equals(specificDate)) {
            // The date part is the first ten characters of the formatted time. For a 16-character
            // string, characters 0 to 9 form the date and 10 to 15 form the time, so the time text
            // keeps whatever sits at index 10. A formatted result shorter than ten characters
            // makes substring throw.
            specificDate = "今天";
        }
        //消费日期
        currentHolder.tvBillDate.setText(specificDate);
        //消费时间
        currentHolder.tvBillTime.setText(timeFull.substring(10, timeFull.length()));


        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_bill_date)
        TextView tvBillDate;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bill_price)
        TextView tvBillPrice;
        @BindView(R.id.tv_bill_status)
        TextView tvBillStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
