package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.utils.BottomPopUpSingleChooseUtil;

import java.util.Map;

/** 性别选择回调 */
class ServiceChooseCallback implements BottomPopUpSingleChooseUtil.OnItemChosenListener{
	final ServiceAppointmentActivity activity;
	
	ServiceChooseCallback(ServiceAppointmentActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemChosen(Map<String, Object> map) {
		// String concatenation turns a missing key into the text "null" rather than a null value.
		activity.gander = "" + map.get("chooseId");
		activity.orderRemark =  "" + map.get("chooseTitle");
		activity.tvGander.setText(activity.orderRemark );
	}
}
