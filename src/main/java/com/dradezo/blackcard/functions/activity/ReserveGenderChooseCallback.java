/*
 * Takes the gender picked in the bottom popup and writes its id and title into the activity's
 * gender and genderName fields, then shows the title in tvGander.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.BottomPopUpSingleChooseUtil;

import java.util.Map;

class ReserveGenderChooseCallback implements BottomPopUpSingleChooseUtil.OnItemChosenListener {
    /**
     * 父Activity的对象
     */
    final UserReserveDetailActivity activity;

    ReserveGenderChooseCallback(UserReserveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChosen(Map<String, Object> map) {
        // Joining with "" turns a missing key into the text "null" instead of throwing.
        activity.gender = map.get("chooseId") + "";
        activity.genderName = map.get("chooseTitle") + "";
        activity.tvGander.setText(  activity.genderName);
    }
}
