package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserBillEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/**
 * Bill list callback: fills the list, handles pull-to-refresh reset and toggles the empty-data
 * view.
 */
class UserBillListCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserBillListActivity activity;

    UserBillListCallback(UserBillListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        activity.hideLoading();
        // onRefreshComplete() is called on every response before parsing, so the list's pending
        // state ends on success too.
        activity.lyBill.onRefreshComplete();
        UserBillEntity userBillEntity = AppUtils.fromJson(UserBillEntity.class, response);
        // On refresh the old bills are dropped and the flag reset, so the next load appends
        // instead of clearing.
        if(activity.isRefreshing){
            activity.lyBill.onRefreshComplete();
            activity.billList.clear();
            activity.isRefreshing = false;
        }
        // A null parse result or re_info leaves the list and visibility unchanged.
        if (userBillEntity == null || userBillEntity.getRe_info() == null) return;
        // The adapter gets only this page's entries, not the accumulated billList.
        activity.adapter.setBillList(userBillEntity.getRe_info());
        activity.lyBill.setAdapter(activity.adapter);

        // An empty re_info shows the no-data text and hides the list.
        if(userBillEntity.getRe_info().size()==0){
            activity.tvNoData.setVisibility(View.VISIBLE);
            activity.lyBill.setVisibility(View.GONE);
        }else{
            activity.tvNoData.setVisibility(View.GONE);
            activity.lyBill.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        activity.lyBill.onRefreshComplete();
        ToastUtils.showShortToast(activity.activity, errorMsg);
        // A failed first load closes the screen; a failed refresh only clears the flag and keeps
        // the current list.
        if(!activity.isRefreshing){
            activity.finishWithAnimation();
        }else{
            activity.isRefreshing = false;
        }
    }
}
