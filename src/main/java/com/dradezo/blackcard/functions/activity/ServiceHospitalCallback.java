/*
 * Loads hospital and department data for the appointment screen and stores the parsed reply on the
 * activity. When the reply lists exactly one hospital, that choice is fixed: selection is
 * disabled, its id and name are stored and shown, and the notice period in working days is set and
 * preselected in the time picker. An error shows a toast and closes the screen.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.HospitalDepartmentEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

/** 获取医院科室回调 */
class ServiceHospitalCallback implements FormUploader.ResponseCallback{
	final ServiceAppointmentActivity activity;
	
	ServiceHospitalCallback(ServiceAppointmentActivity activity){
		this.activity = activity;
	}

	@Override
	public void onSuccess(String response) {
		activity.hideLoading();
		activity.hospitalDepartment = AppUtils.fromJson(HospitalDepartmentEntity.class, response);
		// With zero or several hospitals, only the parsed data is stored.
		if(activity.hospitalDepartment.getRe_info().getHospitals().size() == 1){
			activity.hospitalClickable = false;
			activity.hospitalId = activity.hospitalDepartment.getRe_info().getHospitals().get(0).getId();
			activity.hospitalName = activity.hospitalDepartment.getRe_info().getHospitals().get(0).getName();
			activity.tvChooseHospital.setText(activity.hospitalName);
			// A match on one specific hospital name gives 1 day; any other single hospital gets 3.
			// The picker index equals that count, so 3 selects index 3.
			if("上海市华山医院".equals(activity.hospitalName)){
				activity.appointDays = 1;
				activity.tvAppointBefore.setText("请提前" +  activity.appointDays + "个工作日预约");
				activity.timePicker.setSelectedIndex(activity.appointDays);
			} else {
				activity.appointDays = 3;
				activity.tvAppointBefore.setText("请提前2到3个工作日预约");
				activity.timePicker.setSelectedIndex(activity.appointDays);
			}
	    }
	}

	@Override
	public void onError(String error) {
	    ToastUtils.showShortToast(activity.activity, error);
	    activity.finish();
	    ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
	}
}
