/*
 * Lets a member move their health card to another card type. initView reads the stored card and
 * the app dictionary, lists each card type whose numeric id is below the current type's id, and
 * shows each one with its price difference, the first preselected. The button checks the agreement
 * tag and the chosen type, then asks for confirmation. submitUpgrade sends the operate request,
 * and onPaySuccess reloads the main card. targetTypeId, cardId and currentCardType are shared
 * between these steps.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryCardTypeEntity;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;
import com.dradezo.blackcard.functions.utils.PayStyleView;
import com.dradezo.blackcard.functions.utils.UserDataClearer;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MemberUpgradeActivity extends BaseActivity implements StateListener, PayStyleView.PayResultListener {
    @BindView(R.id.ly_upgrade)
    LinearLayout lyUpgrade;
    @BindView(R.id.ly_pay_style)
    LinearLayout lyPayStyle;
    @BindView(R.id.tv_upgrade_immediately)
    TextView tvUpgradeImmediately;

    PayStyleView payChooser;
    private String cardId;
    String targetTypeId;
    private DictionaryCardTypeEntity currentCardType;

    @Override
    protected void initData() {

    }


    @Override
    protected void initTitle() {
        setTitle("会员升级");
    }

    @Override
    protected void initView() {
        // All the content is built here; initData is left empty.
        loadCurrentCard();
    }

    private void loadCurrentCard() {
        List<DictionaryCardTypeEntity> upgradeList = new ArrayList<>();

        // The stored health-card JSON is parsed here; a null result closes the screen with a
        // prompt to activate the main card.
        UserHealthCardBaseEntity userCard = AppUtils.fromJson(UserHealthCardBaseEntity.class,
                AppComponents.getInstance().getPreferences().getHealthCardJson());
        if (userCard == null) {
            ToastUtils.showShortToast(activity, "请激活主卡");
            activity.finish();
            return;
        }
        cardId = userCard.getCard_id();
        DictionaryEntity dictionaryEntity = BlackCardApplication.getInstance().getDictionary();
        if (dictionaryEntity != null) {
            for (DictionaryCardTypeEntity cardTypeEntity : dictionaryEntity.getRe_info().getCard_type()) {
                // Ids and types are compared as integers, so they must be numeric strings. For
                // example, with a stored type "3" and dictionary ids "1", "2" and "3", ids 1 and 2
                // become options and id 3 becomes currentCardType. The options keep the
                // dictionary's order.
                if (Integer.valueOf(cardTypeEntity.getId()) < Integer.valueOf(userCard.getType())) {
                    upgradeList.add(cardTypeEntity);
                }
                if (cardTypeEntity.getId().equals(userCard.getType())) {
                    currentCardType = cardTypeEntity;
                }
            }
        } else {
            ToastUtils.showShortToast(activity, "获取基础数据失败");
            finish();
            return;
        }
        // An empty list means no type has a lower id than the current one, so the screen closes
        // instead of showing nothing.
        if (!upgradeList.isEmpty()) {
            showUpgradeOptions(upgradeList);
        } else {
            ToastUtils.showShortToast(activity, "您当前无须升级");
            finish();
        }
    }

    private void showUpgradeOptions(List<DictionaryCardTypeEntity> upgradeList) {
        View upgradeView = null;
        TextView tvUpgradeTitle = null;
        TextView tvUpgradeDesc = null;
        TextView tvBottomLine = null;
        ImageView imgChooser = null;
        // currentCardType is needed for the price difference; when the stored type matched no
        // dictionary id, there is no price to subtract.
        if (currentCardType == null) {
            ToastUtils.showShortToast(activity, "数据异常");
            finishWithAnimation();
            return;
        }
        for (int i = 0; i < upgradeList.size(); i++) {
            final DictionaryCardTypeEntity upgradeEntity = upgradeList.get(i);
            upgradeView = LayoutInflater.from(activity).inflate(R.layout.item_member_upgrade, null);

            tvUpgradeTitle = (TextView) upgradeView.findViewById(R.id.tv_upgrade_title);
            tvUpgradeDesc = (TextView) upgradeView.findViewById(R.id.tv_upgrade_desc);
            tvBottomLine = (TextView) upgradeView.findViewById(R.id.tv_bottom_line);
            imgChooser = (ImageView) upgradeView.findViewById(R.id.img_choose);
            // Only the first row is shown as chosen, and its id becomes targetTypeId, so the
            // button works without any tap on a row.
            if (i == 0) {
                imgChooser.setBackgroundResource(R.mipmap.choose_press);
                targetTypeId = upgradeEntity.getId();
            }
            tvUpgradeTitle.setText("升级为" + upgradeEntity.getName());
            // Example: a target price "3000" and a current price "1000" give formatPrice(2000.0)
            // followed by 元. Prices are parsed with Double.valueOf, so a non-numeric price throws
            // NumberFormatException.
            tvUpgradeDesc.setText(AppUtils.formatPrice(Double.valueOf(upgradeEntity.getPrice()) -
                    Double.valueOf(currentCardType.getPrice())) + "元");
            // Each row starts with a false tag and a listener that receives this activity, the
            // row's entity and its chooser image.
            upgradeView.setTag(false);
            upgradeView.setOnClickListener(new MemberUpgradeCardItemClickListener(this, upgradeEntity, imgChooser));
            // The last row hides its bottom divider line.
            if (i + 1 == upgradeList.size())
                tvBottomLine.setVisibility(View.GONE);
            lyUpgrade.addView(upgradeView);
        }
        // The pay chooser is built only after the rows, so it appears only when at least one
        // option exists.
        initPayChooser();
    }


    /**
     * Resets the chooser image of every row in lyUpgrade to the unselected picture; targetTypeId
     * is left as it is.
     */
    final void clearChoices() {
        for (int i = 0; i < lyUpgrade.getChildCount(); i++) {
            View childView = lyUpgrade.getChildAt(i);
            View imgChooser = childView.findViewById(R.id.img_choose);
            imgChooser.setBackgroundResource(R.mipmap.choose_normal);
        }
    }

    private void initPayChooser() {
        payChooser = new PayStyleView();
        payChooser.init(activity);
        // This activity is both the controller and the pay result listener, so the payment outcome
        // arrives in onPaySuccess or onPayFailed.
        payChooser.setController(this);
        payChooser.setPayResultListener(this);
        lyPayStyle.addView(payChooser.createView());
        payChooser.setAgreementListener(new MemberUpgradeToggleCallback(this));
        // The button's tag holds the agreement state. It starts false with a grey background, so
        // onClick refuses until the tag becomes true.
        tvUpgradeImmediately.setTag(false);
        tvUpgradeImmediately.setBackgroundResource(R.drawable.shape_grey_tv);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_upgrade;
    }

    @OnClick(R.id.tv_upgrade_immediately)
    public void onClick() {
        // The tag is unboxed to boolean. Agreement is checked first, then the chosen type, then
        // the stored card.
        if (!(boolean) tvUpgradeImmediately.getTag()) {
            ToastUtils.showShortToast(activity, "请先阅读并同意用户协议");
            return;
        }
        if (!AppUtils.isNotEmpty(targetTypeId)) {
            ToastUtils.showShortToast(activity, "请选择升级服务");
            return;
        }
        UserHealthCardBaseEntity memberEntity = AppUtils.fromJson(UserHealthCardBaseEntity.class,
                AppComponents.getInstance().getPreferences().getHealthCardJson());
        // Missing card data at this point ends the session: every stacked activity is finished,
        // user data is cleared and the login screen opens.
        if (memberEntity == null) {
            ActivityStack.getInstance().finishAllActivities();
            UserDataClearer.clearUserData(activity);
            ToastUtils.showShortToast(activity, "数据异常,请重新登录!");
            startActivity(new Intent(activity, LoginActivity.class));
            MobclickAgent.onEvent(activity, "LoginActivity");
            ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
            return;
        }
        ConfirmDialogHelper confirmDialogHelper = new ConfirmDialogHelper();
        // The dialog shows the card's expiry from getPeriod, formatted with slashes; the confirm
        // and cancel listeners each receive this activity and the dialog helper.
        confirmDialogHelper.showConfirm(activity, "", "该卡有效期至" + AppUtils.formatDateSlash(memberEntity.getPeriod()) + ",请确认是否继续升级",
                "继续", "否", new MemberUpgradeConfirmListener(this, confirmDialogHelper),
                new MemberUpgradeCancelListener(this, confirmDialogHelper), true);
    }

    @Override
    public void markChecked() {
        this.checked = false;
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast(activity, "升级成功");
        // After a successful payment, the main card is fetched again from the server.
        refreshCardInfo();
    }

    private void refreshCardInfo() {
        // Params are cleared first, so this request carries only user_id and login_token and none
        // of the fields from submitUpgrade.
        clearParams();
        showProgress();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "http://service.example/api/cards/getMainCard",
                getRequestParams(), new MemberUpgradeResponseCallback(this));
    }

    @Override
    public void onPayFailed(String msg) {

    }


    final void submitUpgrade() {
        clearParams();
        showProgress();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);

        // card_id comes from loadCurrentCard and totype from the chosen row; point and type are
        // the same fixed strings on every upgrade request.
        putParam("card_id", cardId);
        putParam("point", "0");
        putParam("type", "1");
        putParam("totype", targetTypeId);
        // The reply is handled by a MemberUpgradePayCallback built around this activity.
        requestWithCallback(activity, "http://service.example/api/cards/operate",
                getRequestParams(), new MemberUpgradePayCallback(this));
    }


}
