/*
 * Applies one page of push messages to MessageFragment. It parses the JSON, then replaces the list
 * on a refresh or appends to it on a pull-up. It then hands the list to the adapter and switches
 * between the list and the empty-state text.
 */
package com.dradezo.blackcard.functions.fragment;

import android.view.View;

import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.PushMessageEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshBase;

/**
 * Handles a page of push messages. isLoading is reset on both success and error so another load
 * can start; a failed pull-up gives back its page number.
 */
class MessageLoadCallback implements FormUploader.ResponseCallback {
  final MessageFragment fragment;

  MessageLoadCallback(MessageFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    fragment.lvMessage.onRefreshComplete();
    fragment.isLoading = false;
    // An empty body shows a toast and leaves the messages unchanged. It still falls through to the
    // adapter and visibility update below.
    if (AppUtils.isNotEmpty(result)) {
      fragment.lvMessage.setMode(PullToRefreshBase.Mode.BOTH);
      PushMessageEntity pushMessageEntity = AppUtils.<PushMessageEntity>fromJson(PushMessageEntity.class, result);
      // A page with zero entries switches the mode to PULL_DOWN_TO_REFRESH. This stops further
      // pull-ups until a later non-empty response sets the mode back to BOTH.
      if (pushMessageEntity.getRe_info().size() == 0) {
        ToastUtils.showShortToast(fragment.context, "没有消息了");
        fragment.lvMessage.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
      }
      if (fragment.refreshing) {
        fragment.messages.clear();
        fragment.messages.addAll(pushMessageEntity.getRe_info());
      } else {
        fragment.messages.addAll(pushMessageEntity.getRe_info());
      }
    } else {
      ToastUtils.showShortToast(fragment.context, "暂无消息");
      fragment.lvMessage.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
    }
    fragment.adapter.setItems(fragment.messages);
    // onMessageCount is only called for a non-empty list, so a count of zero is never reported.
    if(fragment.messages.size()!=0){
      fragment.callback.onMessageCount(fragment.messages.size());
      fragment.tvNoData.setVisibility(View.GONE);
      fragment.lvMessage.setVisibility(View.VISIBLE);
    }else{
      fragment.tvNoData.setVisibility(View.VISIBLE);
      fragment.lvMessage.setVisibility(View.GONE);
    }
  }

  @Override
  public void onError(String error) {
    fragment.lvMessage.onRefreshComplete();
    fragment.isLoading = false;
    if (!fragment.refreshing) fragment.page--;
    ToastUtils.showShortToast(fragment.context, error);
  }
}
