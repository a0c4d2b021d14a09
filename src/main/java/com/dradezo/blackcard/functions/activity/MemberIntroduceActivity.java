/*
 * Shows what each of three membership cards includes: its price, a list of hospitals and a list of
 * service descriptions. onCreate binds the views and starts with the business card (cardType "3")
 * selected. loadIntroduction then sends cardType as "type" to the introduction endpoint, with a
 * MemberIntroCallback built around this activity. Tapping a different card image changes cardType,
 * moves the selected state and the triangle marker to that card, and reloads. showIntroduction
 * replaces the price and both lists from a MemberIntroduceBaseEntity.
 */
package com.dradezo.blackcard.functions.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.MemberIntroduceBaseEntity;
import com.dradezo.blackcard.functions.entity.MemberIntroduceHospitalEntity;
import com.dradezo.blackcard.functions.entity.MemberIntroduceServiceEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.RequestParams;
import com.dradezo.blackcard.functions.utils.StatusBarHelper;
import com.dradezo.blackcard.functions.utils.StatusBarUtils;

public class MemberIntroduceActivity extends Activity {
    @BindView(R.id.ly_back)
    LinearLayout lyBack;
    @BindView(R.id.img_businesscard)
    ImageView imgBusinesscard;
    @BindView(R.id.img_goldencard)
    ImageView imgGoldencard;
    @BindView(R.id.img_blcakcard)
    ImageView imgBlcakcard;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ly_introduce)
    LinearLayout lyIntroduce;
    @BindView(R.id.ly_base)
    LinearLayout lyBase;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_triangle_business)
    ImageView imgTriangleBusiness;
    @BindView(R.id.img_triangle_goolden)
    ImageView imgTriangleGoolden;
    @BindView(R.id.img_triangle_black)
    ImageView imgTriangleBlack;
    @BindView(R.id.ly_hospital)
    LinearLayout lyHospital;

    private RequestParams requestParams;
    private LayoutInflater inflater;
    /*
     * 卡类型：1、黑卡；2、金卡；3、商务卡
     */
    private String cardType = "3";
    /**
     * Set to this in onCreate before init runs, and used as the context for RequestParams, the
     * LayoutInflater, the progress display and the request.
     */
    Activity activity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_introduce);
        activity=this;
        // Binding must follow setContentView because the views are looked up in that layout. It
        // must also come before init, which reads imgBusinesscard.
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        setupStatusBar();
        init();
    }

    private void init() {
        // Marks the business card as selected, to match the starting cardType "3"; the triangle
        // under it is not set here, so its first visibility comes from the layout.
        imgBusinesscard.setSelected(true);
        requestParams = new RequestParams(activity);
        // Kept for showIntroduction, which inflates one row for each hospital and each service.
        inflater = LayoutInflater.from(activity);

        loadIntroduction(); // 加载卡介绍
    }

    @TargetApi(11)
    private void setupStatusBar() {
        // The translucent status bar is applied only from KitKat (API 19) upward; on older
        // versions the default bar and padding stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams winParams = window.getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(winParams);

            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setTranslucent(true);
            statusBarHelper.setBackgroundImage(R.mipmap.rectangle);

            // With a translucent status bar the content starts underneath it, so ly_base is pushed
            // down by the bar's height to keep its top visible.
            findViewById(R.id.ly_base).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super; the activity finishes directly and the right-push transition is
        // applied right after finish.
        finish();
        ActivityAnimUtils.applyAnim(MemberIntroduceActivity.this, AnimDisplayMode.PUSH_RIGHT);
    }

    private void loadIntroduction() {
        AppUtils.showProgress(activity);
        // initParams runs before put, so each load sends the current type on freshly initialized
        // params.
        requestParams.initParams();
        requestParams.put("type", cardType);
        AppComponents.getInstance().getHttpHelper().request(activity, "http://service.example/api/user/introduction", requestParams,
                new MemberIntroCallback(this));
    }


    @OnClick({R.id.ly_back, R.id.img_businesscard, R.id.img_goldencard, R.id.img_blcakcard})
    public void onClick(View view) {
        // The back row finishes with a slide. Each card branch runs only when that card is not
        // already chosen, so tapping the current card neither reloads nor resets the markers.
        switch (view.getId()) {
            case R.id.ly_back:
                finish();
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_RIGHT);

                break;
            case R.id.img_businesscard:
                if (!"3".equals(cardType)) {
                    // Example: with cardType "2", tapping the business image sets "3", deselects
                    // all three images, selects this one, requests type=3 and leaves only the
                    // business triangle visible. cardType must change before loadIntroduction
                    // because the request reads it.
                    cardType = "3";
                    resetCardSelection();
                    imgBusinesscard.setSelected(true);
                    loadIntroduction();
                    hideTriangles();
                    imgTriangleBusiness.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_goldencard:
                if (!"2".equals(cardType)) {
                    cardType = "2";
                    resetCardSelection();
                    imgGoldencard.setSelected(true);
                    loadIntroduction();
                    hideTriangles();
                    imgTriangleGoolden.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.img_blcakcard:
                if (!"1".equals(cardType)) {
                    cardType = "1";
                    resetCardSelection();
                    imgBlcakcard.setSelected(true);
                    loadIntroduction();
                    hideTriangles();
                    imgTriangleBlack.setVisibility(View.VISIBLE);

                }
                break;
        }
    }

    /**
     * Hides all three markers, so that callers can then show only the one under the chosen card.
     */
    private void hideTriangles() {
        imgTriangleGoolden.setVisibility(View.GONE);
        imgTriangleBlack.setVisibility(View.GONE);
        imgTriangleBusiness.setVisibility(View.GONE);
    }

    /**
     * Clears the selected state on all three images, so only the one set afterwards appears
     * chosen.
     */
    private void resetCardSelection() {
        imgBlcakcard.setSelected(false);
        imgBusinesscard.setSelected(false);
        imgGoldencard.setSelected(false);
    }

    final void showIntroduction(MemberIntroduceBaseEntity baseEntity) {
        // Returns without touching the views when the entity or either of its lists is null, so
        // the previous card's content stays on screen.
        if (baseEntity == null)
            return;
        if (baseEntity.getServices() == null || baseEntity.getHospitals() == null) {
            return;
        }
        // Both containers are emptied first; otherwise the new card's rows would be added after
        // the old card's rows.
        lyIntroduce.removeAllViews();
        lyHospital.removeAllViews();
        tvPrice.setText(baseEntity.getPrice());
        for (MemberIntroduceHospitalEntity hospitalEntity : baseEntity.getHospitals()) {
            // Adds one itme_member_introduce row for each hospital, showing its name as plain
            // text.
            View itemView = inflater.inflate(R.layout.itme_member_introduce, null);
            ((TextView) itemView.findViewById(R.id.tv_introduce)).setText(hospitalEntity.getName());
            lyHospital.addView(itemView);
        }

        for (MemberIntroduceServiceEntity serviceEntity : baseEntity.getServices()) {
            View itemView = inflater.inflate(R.layout.itme_member_introduce, null);
            ((TextView) itemView.findViewById(R.id.tv_introduce)).setText(Html.fromHtml(serviceEntity.getDescription()));
            lyIntroduce.addView(itemView);
        }
    }


}
