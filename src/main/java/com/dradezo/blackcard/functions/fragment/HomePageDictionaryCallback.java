package com.dradezo.blackcard.functions.fragment;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.FormUploader;

/**
 * Handles the home page dictionary response. Success calls into the fragment and caches the raw
 * string; an error shows no toast.
 */
class HomePageDictionaryCallback implements FormUploader.ResponseCallback {
  final HomePageFragment fragment;

  HomePageDictionaryCallback(HomePageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    // The fragment handles the response first, then the raw result is saved with saveDictionaryJson.
    // On error only the progress is dismissed, so nothing is saved on failure.
    AppUtils.dismissProgress();
    fragment.loadDictionaryCache(result);
    AppComponents.getInstance().getPreferences().saveDictionaryJson(result);
  }

  @Override
  public void onError(String error) {
    AppUtils.dismissProgress();
  }
}
