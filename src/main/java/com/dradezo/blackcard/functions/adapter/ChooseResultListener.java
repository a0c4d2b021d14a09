/*
 * Click handler for one choice row that hands the row's map back to the screen that opened the
 * chooser. It puts the map into an Intent under ChooseSingleDataActivity.EXTRA_CHOOSE_MAP, sets
 * result code 1 on the adapter's activity, finishes that activity and plays the push-right
 * transition.
 */
package com.dradezo.blackcard.functions.adapter;

import android.content.Intent;
import android.view.View;

import com.dradezo.blackcard.functions.activity.ChooseSingleDataActivity;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;

import java.io.Serializable;
import java.util.Map;

class ChooseResultListener implements View.OnClickListener {

  final Map data;

  final ChooseSingleDataAdapter adapter;

  ChooseResultListener(ChooseSingleDataAdapter adapter , Map data) {
    this.adapter = adapter;
    this.data = data;
  }

  @Override
  public void onClick(View view) {
    Intent intent = new Intent();
    // The cast needs the map to be Serializable; a map that is not fails here with a
    // ClassCastException before any result is set.
    intent.putExtra(ChooseSingleDataActivity.EXTRA_CHOOSE_MAP, (Serializable) data);
    adapter.activity.setResult(1, intent);
    adapter.activity.finish();
    ActivityAnimUtils.applyAnim(adapter.activity, AnimDisplayMode.PUSH_RIGHT);
  }
}
