package com.dradezo.blackcard.functions.fragment;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.utils.FormUploader;

class HomePageCallback2 implements FormUploader.ResponseCallback {
  final HomePageFragment fragment;

  HomePageCallback2(HomePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    // The fragment handles the response first, then the raw result is saved with saveHomeList.
    // Errors are ignored, so nothing is saved on failure.
    HomePageFragment.access$3900(fragment, result);
    AppComponents.getInstance().getPreferences().saveHomeList(result);
  }

  @Override
  public void onError(String error) {
  }
}
