/*
 * Handles taps on the personal-info save control as a two-state toggle driven by the activity's
 * readOnly flag. A tap while read-only makes the name and nickname fields editable, shows the
 * keyboard and clears readOnly. Later taps check that both fields are non-empty, then either close
 * the screen when nothing changed or submit the new values.
 */
package com.dradezo.blackcard.functions.activity;

import android.text.Selection;
import android.text.Spannable;
import android.view.View;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.prirara.cube.utils.ToastUtils;

/** 保存点击事件 */
class PersonalInfoSaveClick implements View.OnClickListener{
  final PersonalInfoActivity activity;

  PersonalInfoSaveClick(PersonalInfoActivity activity) {
    this.activity = activity;
  }

	@Override
	public void onClick(View v) {
		// The fields start read-only. This branch unlocks them, and
		// the next tap takes the save path.
		if(activity.readOnly){
			activity.setRightTextAndColor("完成",activity.getResources().getColor(R.color.color_white));
			activity.etName.setFocusable(true);
			activity.etName.setFocusableInTouchMode(true);
			activity.etNickName.setFocusable(true);
  			activity.etNickName.setFocusableInTouchMode(true);
			AppUtils.showKeyboard(activity.activity, activity.etName);
			ToastUtils.showShortToast(activity.activity, "请编辑信息");
			CharSequence text = activity.etName.getText();
			if (text instanceof Spannable) {
				Spannable spanText = (Spannable) text;
				// Puts the cursor after the last character, so a four-character name leaves it at
				// index 4.
				Selection.setSelection(spanText, text.length());
			}
			activity.readOnly =  false;

		} else {
			if (!AppUtils.isNotEmpty(activity.etName.getText().toString().trim())) {
				ToastUtils.showShortToast(activity.activity, "请输入您的姓名");
				return;
			}

			if (!AppUtils.isNotEmpty(activity.etNickName.getText().toString().trim())) {
  				ToastUtils.showShortToast(activity.activity, "请输入昵称");
  			    return;
  			}

			// Compares the trimmed input with the stored values; only when both match is no
			// request sent.
			if (activity.nickname.equals(activity.etNickName.getText().toString().trim()) &&
  					activity.name.equals(activity.etName.getText().toString().trim())) {

  				activity.finishWithAnimation();
  			} else {

  				activity.submitInfo();
  			}
		}
	}
}
