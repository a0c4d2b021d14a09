/*
 * Drives the payment view. It inflates the agreement row, toggles an agreement checkbox, opens the
 * agreement web page, starts payment through PayHelper and reads the result that comes back
 * through onActivityResult. init must run before createView and pay, because both need the
 * activity and the helper. The host activity must forward its results here, and setController must
 * have been called first, because the controller is invoked without a null check.
 */
package com.dradezo.blackcard.functions.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.activity.WebActivity;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.pay.helper.PayHelper;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 支付视图
 */
public class PayStyleView implements View.OnClickListener {

    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;

    private Activity activity;
    private PayHelper payHelper;
    private StateListener controller;

    private View view;
    private LinearLayout agreementLayout;
    private ImageView agreementIcon;
    private TextView agreementText;

    /**
     * Only clicks on the agreement row change this flag. pay does not read it; callers learn the
     * state through AgreementListener.
     */
    private boolean agreed = false;


    private PayResultListener payResultListener;
    private AgreementListener agreementListener;

    public interface PayResultListener {
        void onPaySuccess();

        void onPayFailed(String msg);
    }

    public interface AgreementListener {
        void onAgreementChanged(boolean isSelected);
    }

    /**
     * Sets nothing up; init provides the activity and the PayHelper.
     */
    public PayStyleView() {

    }


    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public void setPayResultListener(PayResultListener payResultListener) {
        this.payResultListener = payResultListener;
    }

    public void setController(StateListener controller) {
        this.controller = controller;
    }

    public void init(Activity activity) {
        this.activity = activity;
        // Each call to init builds a new PayHelper for the given activity.
        this.payHelper = new PayHelper(activity);
    }

    public View createView() {
        // The view is inflated once and cached, so later calls return the same view with its
        // listeners already attached. The icon gets no listener; it only changes its background
        // when the row is toggled.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.view_pay_sytle, null);
            agreementLayout = (LinearLayout) view.findViewById(R.id.ly_user_agreement);
            agreementText = (TextView) view.findViewById(R.id.tv_user_argeement);
            agreementIcon = (ImageView) view.findViewById(R.id.img_user_agreement);

            agreementLayout.setOnClickListener(this);
            agreementText.setOnClickListener(this);
        }

        return view;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The controller gets state 1 for every result, whatever the request or result code.
        controller.onStateChanged(1);
        Log.e("requestCode", requestCode + "  " + resultCode);
        // Only result code 3 is handled, and data must then be non-null. "result" is 0 for success
        // and -2 for cancel, and -1 is the default when the extra is missing. Any other value
        // calls no listener and shows no toast.
        if (resultCode == 3) {
            int paySS = data.getIntExtra("result", -1);
            if (paySS == 0) { // 支付成功的操作
                if (payResultListener != null) {
                    payResultListener.onPaySuccess();
                }

                ToastUtils.showShortToast(activity, "支付成功!");
            } else if (paySS == -2) {
                if (payResultListener != null) {
                    payResultListener.onPayFailed("取消支付");
                }

                // 取消支付的操作
                ToastUtils.showShortToast(activity, "取消支付!");
            }
        }
    }


    /**
     * The helper reports back through onActivityResult, which tells the result listener.
     */
    public void pay(String orderNo) {
        // Passing this lets the helper route its outcome back through this class.
        payHelper.pay(orderNo, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Flips both the icon and the flag, then reports the new value; the first click turns
            // agreed from false to true.
            case R.id.ly_user_agreement:
                if (agreed) {
                    agreementIcon.setBackgroundResource(R.mipmap.choose_normal);
                    agreed = false;
                } else {
                    agreementIcon.setBackgroundResource(R.mipmap.choose_press);
                    agreed = true;
                }

                if (agreementListener != null) {
                    agreementListener.onAgreementChanged(agreed);
                }

                break;
            case R.id.tv_user_argeement:
                // Opens the agreement page in WebActivity with a fixed title and URL, and logs an
                // analytics event before launching.
                Intent intent = new Intent(activity, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://app.example/api/user/info/3");
                MobclickAgent.onEvent(activity, "WebActivity");
                activity.startActivity(intent);
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);

                break;
        }
    }
}
