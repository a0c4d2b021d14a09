/*
 * Takes the row picked in the bottom single-choice popup and copies its chooseId and chooseTitle
 * into the appointment screen's gender fields, then shows the title.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.BottomPopUpSingleChooseUtil;

import java.util.Map;

/** 性别选择回调 */
class ServiceGenderChooseCallback implements BottomPopUpSingleChooseUtil.OnItemChosenListener{
	final ServiceAppointmentActivity activity;
	
	ServiceGenderChooseCallback(ServiceAppointmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemChosen(Map<String, Object> map) {
		// The string concatenation turns a missing key into the text "null", not a null reference.
		activity.gander = "" + map.get("chooseId");
		activity.genderName =  "" + map.get("chooseTitle");
		activity.tvGander.setText(activity.genderName );
	}
}
