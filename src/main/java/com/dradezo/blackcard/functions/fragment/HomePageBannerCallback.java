package com.dradezo.blackcard.functions.fragment;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.FormUploader;

/**
 * Handles the home page banner response. Success calls into the fragment and caches the raw
 * string; an error shows no toast.
 */
class HomePageBannerCallback implements FormUploader.ResponseCallback {
  final HomePageFragment fragment;

  HomePageBannerCallback(HomePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    // The fragment handles the response first, then the raw result is saved with saveBannerJson.
    // On error only the progress is dismissed, so nothing is saved on failure.
    AppUtils.dismissProgress();
    fragment.loadBannerCache(result);
    AppComponents.getInstance().getPreferences().saveBannerJson(result);
  }

  @Override
  public void onError(String error) {
    AppUtils.dismissProgress();
  }
}
