/*
 * Fills MineFragment's four service tabs from a card-balance response. Every tab is first reset to
 * a default title, a count of "0" and no tag. Each card entry is then matched by service id
 * against the cached dictionary's services, and the matched title picks which tab receives the
 * remaining count and the service as its tag. The first entry's points go to the points text, and
 * errors are ignored.
 */
package com.dradezo.blackcard.functions.fragment;

import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.CardSurplusNumBaseEntity;
import com.dradezo.blackcard.functions.entity.CardSurplusNumEntity;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

import java.util.List;

class MineCardCallback implements FormUploader.ResponseCallback {
  final MineFragment fragment;

  MineCardCallback(MineFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(String result) {
    // Resetting before parsing means a service missing from the response shows 0 and a null tag
    // rather than values from an earlier call.
    fragment.tvSurplus1.setText("0");
    fragment.tvSurplus2.setText("0");
    fragment.tvSurplus3.setText("0");
    fragment.tvSurplus4.setText("0");

    fragment.tvTab1.setText("专家门诊");
    fragment.tvTab2.setText("高端体检");
    fragment.tvTab3.setText("专家复诊");
    fragment.tvTab4.setText("PET-CT检查");

    fragment.lyTab1.setTag(null);
    fragment.lyTab2.setTag(null);
    fragment.lyTab3.setTag(null);
    fragment.lyTab4.setTag(null);

    CardSurplusNumEntity cardSurplusNumEntity = AppUtils.<CardSurplusNumEntity>fromJson(CardSurplusNumEntity.class, result);
    DictionaryEntity entity = BlackCardApplication.getInstance().getDictionary();

    // Without a cached dictionary no entry can be matched. The method toasts and leaves every tab
    // at the defaults set above.
    if (entity == null) {
      ToastUtils.showShortToast(fragment.context, "获取数据失败");
      return;
    }
    // Points come only from the first entry; with no entries the points shown stay as they are.
    if (!cardSurplusNumEntity.getRe_info().isEmpty()) {
      fragment.tvPoints.setText(cardSurplusNumEntity.getRe_info().get(0).getPoint()+"积分");
    }
    // Entries are applied in response order. If two entries match the same title, the later one
    // overwrites the earlier one's tab and static field.
    for (int i = 0; i < cardSurplusNumEntity.getRe_info().size(); i++) {
      CardSurplusNumBaseEntity numBaseEntity = cardSurplusNumEntity.getRe_info().get(i);
      String surplus = numBaseEntity.getSurplus();
      String category = "";

      // look up the dictionary service matching this card entry
      DictionaryServiceEntity selectedService = null;
      List<DictionaryServiceEntity> serviceList = entity.getRe_info().getServices();
      // This is a linear search where the first matching id wins. With no match, category stays ""
      // and selectedService stays null, so the entry fails every branch below and changes nothing.
      for (DictionaryServiceEntity service : serviceList
              ) {
        if (service.getId().equals(numBaseEntity.getService_id())) {
          category = service.getMaat();
          selectedService = service;
          break;
        }
      }

      // Matched titles go to fixed slots, in the default order set above.
      if ("高端体检".equals(category)) {
        fragment.tvTab2.setText(category);
        fragment.tvSurplus2.setText(surplus);
        fragment.lyTab2.setTag(selectedService);

        // One surplus string feeds both the tab text and a static AppUtils field: surplus "3"
        // shows "3" and stores 3. A surplus that is not a decimal integer makes Integer.valueOf
        // throw NumberFormatException after the tab text is already set.
        AppUtils.selectedCardType = Integer.valueOf(surplus);
      } else if ("专家门诊".equals(category)) {
        fragment.tvTab1.setText(category);
        fragment.tvSurplus1.setText(surplus);
        fragment.lyTab1.setTag(selectedService);

        AppUtils.selectedCardId = Integer.valueOf(surplus);
      } else if ("专家复诊".equals(category)) {
        fragment.tvTab3.setText(category);
        fragment.tvSurplus3.setText(surplus);
        fragment.lyTab3.setTag(selectedService);

        AppUtils.selectedOrderId = Integer.valueOf(surplus);
      } else if ("PET-CT检查".equals(category)) {
        fragment.tvTab4.setText(category);
        fragment.tvSurplus4.setText(surplus);
        fragment.lyTab4.setTag(selectedService);

        AppUtils.selectedServiceId = Integer.valueOf(surplus);
      }
    }
  }

  @Override
  public void onError(String error) {
  }
}
