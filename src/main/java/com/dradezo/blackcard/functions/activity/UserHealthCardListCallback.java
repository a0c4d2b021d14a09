/*
 * Fills the health card list from a server reply and stores the default card. On success the
 * parsed cards go into the activity's cardList, which is cleared first while a pull-to-refresh is
 * in progress; then either the list or the no-data text is shown. The first card whose is_default
 * is "1" is saved to preferences as JSON. On error, a failed refresh only resets the flag, while a
 * failed first load closes the screen.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.google.gson.Gson;
import com.prirara.cube.utils.ToastUtils;
import com.dradezo.blackcard.app.AppComponents;

class UserHealthCardListCallback implements FormUploader.ResponseCallback {
    /**
     * 父Activity的对象
     */
    final UserHealthCardListActivity activity;

    UserHealthCardListCallback(UserHealthCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // onRefreshComplete() is called before parsing, so the list's pending state ends even if
        // parsing fails later.
        activity.lvUserCard.onRefreshComplete();
        activity.hideLoading();
        UserHealthCardEntity cardEntity = AppUtils.fromJson(UserHealthCardEntity.class, response);
        // isRefreshing marks a pull-to-refresh; clearing here makes the new reply replace the old
        // rows rather than add to them.
        if(activity.isRefreshing){
            activity.cardList.clear();
            activity.isRefreshing = false;
        }
        if(null != cardEntity){
            // Cards are appended to cardList, which loadCards starts anew for every load.
            activity.cardList.addAll(cardEntity.getRe_info());
            activity.adapter.setCardList(activity.cardList);
            activity.lvUserCard.setAdapter(activity.adapter);
            if(activity.cardList.size() != 0){
                for (UserHealthCardBaseEntity hp: activity.cardList) {
                    // Only the first card with is_default "1" is saved; if no card has it, the
                    // stored default card is not touched.
                    if("1".equals(hp.getIs_default())){
                        AppComponents.getInstance().getPreferences().saveDefaultCard(new Gson().toJson(hp));
                        break;
                    }
                }
                activity.lvUserCard.setVisibility(View.VISIBLE);
                activity.tvNoData.setVisibility(View.GONE);
            }else{
                activity.lvUserCard.setVisibility(View.GONE);
                activity.tvNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onError(String errorMsg) {
        activity.hideLoading();
        activity.lvUserCard.onRefreshComplete();
        ToastUtils.showShortToast(activity.activity, errorMsg);
        if(!activity.isRefreshing){
            activity.finishWithAnimation();
        }else{
            activity.isRefreshing = false;
        }
    }
}
