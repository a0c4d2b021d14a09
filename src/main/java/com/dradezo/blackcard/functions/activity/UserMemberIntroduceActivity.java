/*
 * Shows the user's membership screen. The header holds the nickname, points, avatar and a card
 * label, all read from stored preferences, and below it a price and lists of hospitals and service
 * descriptions come from a server request. onCreate sets the layout, binds views, registers with
 * the activity stack, adjusts the window and then runs initData, which fills the header and starts
 * the request. showIntroduce, which is not called within this class, takes the parsed result and
 * rebuilds both lists. The back area and the system back key both close the screen with a
 * slide-right transition.
 */
package com.dradezo.blackcard.functions.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.dradezo.blackcard.functions.entity.MemberIntroduceEntity;
import com.dradezo.blackcard.functions.entity.MemberIntroduceHospitalEntity;
import com.dradezo.blackcard.functions.entity.MemberIntroduceServiceEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ImageLoaderHelper;
import com.dradezo.blackcard.functions.utils.RequestParams;
import com.dradezo.blackcard.functions.utils.StatusBarHelper;
import com.dradezo.blackcard.functions.utils.StatusBarUtils;
import com.prirara.cube.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

public class UserMemberIntroduceActivity extends Activity {

    @BindView(R.id.ly_introduce)
    LinearLayout lyIntroduce;
    @BindView(R.id.ly_hospital)
    LinearLayout lyHospital;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ly_base)
    LinearLayout lyBase;

    private ImageLoaderHelper avatarLoader;
    /**
     * Same object as this, assigned in onCreate before any method that uses it.
     */
    Activity activity;
    private LayoutInflater inflater;
    private UserInfoEntity userInfo;
    private UserHealthCardBaseEntity healthCard;
    private MemberIntroduceEntity memberIntroduce;
    private String cardTypeCode = "3";
    private RequestParams requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_member_introduce);
        activity = this;
        // setContentView has to come first so the views exist, and binding has to come before
        // initData, which writes into the bound fields.
        ButterKnife.bind(this);
        ActivityStack.getInstance().addActivity(this);
        initWindow();
        initData();
    }

    private void initData() {
        avatarLoader = new ImageLoaderHelper(R.mipmap.user_icon_default);
        // Both entities are parsed from JSON strings kept in preferences; when either is null, its
        // part of the header keeps its laid-out content.
        userInfo = AppUtils.fromJson(UserInfoEntity.class, AppComponents.getInstance().getPreferences().getUserInfo());
        healthCard = AppUtils.fromJson(UserHealthCardBaseEntity.class, AppComponents.getInstance().getPreferences().getHealthCardJson());
        if (userInfo != null) {
            tvNickName.setText(userInfo.getNickname());
            tvPoints.setText(userInfo.getPoint());
            avatarLoader.display(userInfo.getAvatar(), imgHead);
        }
        if (healthCard != null) {
            // The type arrives as a string and is converted to an int here. Only the codes 1, 2
            // and 3 set a label; any other number leaves the card type text unchanged.
            switch (Integer.valueOf(healthCard.getType())) {
                case 1:
                    tvCardType.setText("健康黑卡会员");
                    break;
                case 2:
                    tvCardType.setText("健康金卡会员");
                    break;
                case 3:
                    tvCardType.setText("健康商务卡会员");
                    break;
            }
        }
        // The parameters and the inflater are created before requestIntroduce: the request uses
        // the parameters, and showIntroduce later uses the inflater to build rows.
        requestParams = new RequestParams(activity);
        inflater = LayoutInflater.from(activity);
        requestIntroduce();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initWindow() {
        // Only from KitKat on is the status bar made translucent and tinted with a drawable. The
        // base layout then gets top padding equal to the status bar height so its content is not
        // drawn under the bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(params);
            StatusBarHelper statusBarHelper = new StatusBarHelper(this);
            statusBarHelper.setTintEnabled(true);
            statusBarHelper.setTintResource(R.mipmap.rectangle);
            findViewById(R.id.ly_base).setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        }
    }

    @OnClick({R.id.tv_right, R.id.ly_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Starts the next screen, logs an analytics event named after it, and applies the
                // push-left transition after the start call.
                startActivity(new Intent(activity, MemberIntroduceActivity.class));
                MobclickAgent.onEvent(activity, "MemberIntroduceActivity");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.ly_back:
                // finish is followed by the slide-right transition, the same order onBackPressed
                // uses.
                finish();
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_RIGHT);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        ActivityAnimUtils.applyAnim(this, AnimDisplayMode.PUSH_RIGHT);
    }

    private void requestIntroduce() {
        // The progress indicator is shown only while the activity exists and is not finishing.
        if (activity != null && !activity.isFinishing()) AppUtils.showProgress(activity);
        // initParams is called before the type is added for each request.
        requestParams.initParams();
        // The card type read in initData is sent as the type parameter.
        requestParams.put("type", healthCard.getType());
        AppComponents.getInstance().getHttpHelper().request(activity, "https://api.example/api/user/introduction", requestParams, new UserMemberIntroduceCallback(this));
    }

    final void showIntroduce(MemberIntroduceBaseEntity entity) {
        // Nothing changes unless the entity and both of its lists are present; an empty list still
        // clears its container.
        if (entity != null && entity.getServices() != null && entity.getHospitals() != null) {
            // Both containers are emptied first, so a repeated response replaces the rows instead
            // of appending to them.
            lyIntroduce.removeAllViews();
            lyHospital.removeAllViews();
            tvPrice.setText(entity.getPrice());
            for (MemberIntroduceHospitalEntity hospital : entity.getHospitals()) {
                // Rows are inflated without a parent, so the item root's own layout parameters are
                // dropped and addView supplies default ones.
                View introduceView = inflater.inflate(R.layout.itme_member_introduce, null);
                TextView tv = (TextView) introduceView.findViewById(R.id.tv_introduce);
                tv.setText(hospital.getName());
                lyHospital.addView(introduceView);
            }
            for (MemberIntroduceServiceEntity service : entity.getServices()) {
                View introduceView = inflater.inflate(R.layout.itme_member_introduce, null);
                TextView tv = (TextView) introduceView.findViewById(R.id.tv_introduce);
                // Service descriptions are parsed as HTML, so markup in them renders as styled
                // text; hospital names are set as plain text.
                tv.setText(Html.fromHtml(service.getDescription()));
                lyIntroduce.addView(introduceView);
            }
        }
    }
}
