/*
 * Closes the register screen when the back control is tapped, then applies the push-right
 * transition that other screens here also use after finishing.
 */
package com.dradezo.blackcard.functions.activity;

import android.view.View;

import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;

/** 返回点击事件 */
class RegisterBackClick implements View.OnClickListener{
  final RegisterActivity activity;
  
  RegisterBackClick(RegisterActivity activity){
	  this.activity = activity;
  }
  
	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityAnimUtils.applyAnim(activity.activity, AnimDisplayMode.PUSH_RIGHT);
	}
}
