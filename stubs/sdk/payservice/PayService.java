// Stand-in for the payment (Alipay) service behind PayHelper (not available here): billing answers
// unpaid unless a test calls setPaid(true); when paid, pay() tells the backend the order is paid
// (POST <blackcard.server>/api/pay/notify with order_id) and succeeds only if it answers success.
package payservice;

import org.json.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PayService {
    private static boolean paid = false;

    /** Only tests call this; the default is unpaid. */
    public static void setPaid(boolean paid) {
        PayService.paid = paid;
    }

    /**
     * @param orderInfo "order_id=<id>&total=<amount>"
     */
    public boolean pay(String orderInfo) {
        if (!paid) {
            return false;
        }
        String orderId = "";
        for (String pair : orderInfo.split("&")) {
            if (pair.startsWith("order_id=")) {
                orderId = pair.substring("order_id=".length());
            }
        }
        Request request = new Request.Builder()
                .url(System.getProperty("blackcard.server") + "/api/pay/notify")
                .post(new FormBody.Builder().add("order_id", orderId).build())
                .build();
        try {
            Response response = new OkHttpClient().newCall(request).execute();
            return "success".equals(new JSONObject(response.body().string()).optString("re_st"));
        } catch (Exception e) {
            return false;
        }
    }
}
