/*
 * Handles the reply listing how many uses of each service remain on the member's card. Each
 * entry's service_id is matched against the cached dictionary's services to get a display name,
 * and the counts for four named services are stored in AppUtils static fields. Without a cached
 * dictionary it only shows a failure toast, and errors are ignored.
 */
package com.dradezo.blackcard.functions.activity;

import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.CardSurplusNumBaseEntity;
import com.dradezo.blackcard.functions.entity.CardSurplusNumEntity;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.utils.FormUploader;
import com.prirara.cube.utils.ToastUtils;

class MainCardNumCallback implements FormUploader.ResponseCallback {

    private final MainActivity activity;

    MainCardNumCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        CardSurplusNumEntity entity = AppUtils.fromJson(CardSurplusNumEntity.class, result);
        DictionaryEntity dictionary = BlackCardApplication.getInstance().getDictionary();
        if (dictionary == null) {
            ToastUtils.showShortToast(activity.activity, "获取数据失败");
        } else {
            // If no dictionary service matches, name stays "" and the entry changes no field.
            for (int i = 0; i < entity.getRe_info().size(); i++) {
                CardSurplusNumBaseEntity surplusEntity = entity.getRe_info().get(i);
                String num = surplusEntity.getSurplus();
                String name = "";
                for (DictionaryServiceEntity service : dictionary.getRe_info().getServices()) {
                    if (service.getId().equals(surplusEntity.getService_id())) {
                        name = service.getMaat();
                        break;
                    }
                }
                // Integer.valueOf throws NumberFormatException on a non-numeric surplus. The
                // target field is fixed by service name: a 专家门诊 surplus of "3" sets selectedCardId
                // to 3.
                if ("高端体检".equals(name)) {
                    AppUtils.selectedCardType = Integer.valueOf(num);
                } else if ("专家门诊".equals(name)) {
                    AppUtils.selectedCardId = Integer.valueOf(num);
                } else if ("专家复诊".equals(name)) {
                    AppUtils.selectedOrderId = Integer.valueOf(num);
                } else if ("PET-CT检查".equals(name)) {
                    AppUtils.selectedServiceId = Integer.valueOf(num);
                }
            }
        }
    }

    @Override
    public void onError(String message) {
    }
}
