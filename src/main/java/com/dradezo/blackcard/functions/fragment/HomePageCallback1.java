package com.dradezo.blackcard.functions.fragment;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.utils.FormUploader;

class HomePageCallback1 implements FormUploader.ResponseCallback {
  final HomePageFragment fragment;

  HomePageCallback1(HomePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    // The fragment handles the response first, then the raw result is saved with saveHomeData.
    // Errors are ignored, so nothing is saved on failure.
    HomePageFragment.access$3800(fragment, result);
    AppComponents.getInstance().getPreferences().saveHomeData(result);
  }

  @Override
  public void onError(String error) {
  }
}
