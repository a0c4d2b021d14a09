/*
 * Lets the user pick member card types and quantities, see the running total, optionally spend
 * points, and place an order. initView reads the cached dictionary to build one row per card type
 * plus a final total row, and it fires a points request. Row click listeners change each entity's
 * chosen flag and count, and then updateTotalPrice rebuilds buyParams and totalPrice from every
 * entity. onClick checks the agreement tag, the selection and the points before submitOrder copies
 * buyParams into the shared request params; onPaySuccess closes this flow and opens the card list.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.callback.StateListener;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryCardTypeEntity;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.PayStyleView;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyMemberServiceActivity extends BaseActivity implements StateListener, PayStyleView.PayResultListener {


    @BindView(R.id.ly_member_service)
    LinearLayout lyMemberService;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ly_pay_style)
    LinearLayout lyPayStyle;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.et_integral)
    EditText etIntegral;
    @BindView(R.id.img_use_intergal)
    ImageView imgUseIntergal;
    @BindView(R.id.ry_use_intergal)
    RelativeLayout ryUseIntergal;

    /**
     * Payment-method view added to lyPayStyle; it is wired back to this activity as controller,
     * pay result listener and agreement callback owner.
     */
    PayStyleView payStyleSelector;

    /**
     * Request fields for the chosen cards, rebuilt from scratch on every updateTotalPrice call so
     * they match the current selections.
     */
    private Map<String, String> buyParams = new HashMap<>();
    /**
     * Sum of count times price over the chosen card types, written by updateTotalPrice and sent as
     * the order total.
     */
    private double totalPrice;

    private List<DictionaryCardTypeEntity> cardTypes;
    /**
     * Points read from the cached user info; it stays null if no user info is cached, and onClick
     * compares entered points against it.
     */
    String userPoint;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_buy_member_service;
    }

    @Override
    protected void initData() {
    }

    class IntegralToggleClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            toggleIntegral();
        }
    }

    /**
     * Tracks the toggle image state; toggleIntegral flips it together with useIntegral, so the two
     * always agree, and both start true.
     */
    private boolean integralEnabled = true;

    /**
     * Disabling the points field also clears useIntegral, so onClick skips the points check and
     * submitOrder omits the point param even if text remains in the field.
     */
    private void toggleIntegral() {
        if (integralEnabled) {
            imgUseIntergal.setImageResource(R.drawable.ksy);
            etIntegral.setEnabled(false);
            integralEnabled = false;
            useIntegral = false;
        } else {
            imgUseIntergal.setImageResource(R.drawable.xzx);
            etIntegral.setEnabled(true);
            integralEnabled = true;
            useIntegral = true;
        }
    }

    @Override
    protected void initTitle() {
        setTitle("购买会员服务");

        payStyleSelector = new PayStyleView();
        payStyleSelector.init(activity);
        payStyleSelector.setController(this);
        payStyleSelector.setPayResultListener(this);
        lyPayStyle.addView(payStyleSelector.createView());
        payStyleSelector.setAgreementListener(new BuyMemberServiceCheckCallback(this));
        // The buy button's tag holds the agreement state. Starting it false with a grey background
        // means onClick refuses to buy until something sets the tag to true.
        tvBuy.setTag(false);
        tvBuy.setBackgroundResource(R.drawable.shape_grey_tv);
    }

    private LayoutInflater inflater;
    boolean useIntegral = true;//是否使用积分

    @Override
    protected void initView() {
        loadUserPoint();
        inflater = LayoutInflater.from(activity);
        // If the cached dictionary is missing, cardTypes stays null and no rows are built; a later
        // buy click then finds nothing chosen.
        DictionaryEntity dictionaryEntity = AppUtils.fromJson(DictionaryEntity.class, AppComponents.getInstance().getPreferences().getDictionaryJson());
        if (dictionaryEntity != null && dictionaryEntity.getRe_info() != null) {
            cardTypes = dictionaryEntity.getRe_info().getCard_type();
            buildCardTypeViews();
        }

        ryUseIntergal.setOnClickListener(new IntegralToggleClickListener());
    }

    /**
     * Starts the network request for points, then fills the label at once from cached user info
     * instead of waiting for that request.
     */
    private void loadUserPoint() {
        requestUserPoint();
        UserInfoEntity userInfoEntity = AppUtils.fromJson(UserInfoEntity.class, AppComponents.getInstance().getPreferences().getUserInfo());
        if (userInfoEntity != null) {
            userPoint = userInfoEntity.getPoint();
        }
        tvIntegral.setText("帐号共" + userPoint + "积分");
    }

    class CardTypeToggleClickListener implements View.OnClickListener {

        private RelativeLayout itemLayout;
        private ImageView chooseImg;
        private DictionaryCardTypeEntity entity;

        public CardTypeToggleClickListener(RelativeLayout itemLayout, ImageView chooseImg, DictionaryCardTypeEntity entity) {
            this.itemLayout = itemLayout;
            this.chooseImg = chooseImg;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            // ryChoose's tag holds this row's on/off state; buildCardTypeViews sets it to false,
            // so the first click turns the card on.
            boolean checked = (boolean) itemLayout.getTag();
            // 开关类卡种的数量固定为1
            entity.setChooseNum(1);
            // The count is forced to 1 before toggling, so an enabled card adds exactly one price;
            // when it is off, its false chosen flag keeps it out of the total whatever the count.
            toggleCardType(!checked, chooseImg, entity);
            itemLayout.setTag(!checked);
        }
    }

    class CardTypeDecrementClickListener implements View.OnClickListener {

        private TextView chooseNum;
        private RelativeLayout dropLayout;
        private ImageView addImage;
        private DictionaryCardTypeEntity entity;

        public CardTypeDecrementClickListener(TextView chooseNum, RelativeLayout dropLayout, ImageView addImage, DictionaryCardTypeEntity entity) {
            this.chooseNum = chooseNum;
            this.dropLayout = dropLayout;
            this.addImage = addImage;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            int num = entity.getChooseNum();
            // At zero the click does nothing. Example: going from 1 to 0 clears the chosen flag,
            // hides the minus control and restores the normal plus icon, which drops this card
            // from the total.
            if (num > 0) {
                num--;
                entity.setChooseNum(num);
                entity.setChoose(num > 0);
                chooseNum.setText(num + "");
                if (num == 0) {
                    dropLayout.setVisibility(View.INVISIBLE);
                    addImage.setImageResource(R.drawable.xgw);
                }
                updateTotalPrice();
            }
        }
    }

    /**
     * 添加按钮点击事件
     */
    class CardTypeIncrementClickListener implements View.OnClickListener {

        private TextView chooseNum;
        private ImageView addImage;
        private RelativeLayout dropLayout;
        private DictionaryCardTypeEntity entity;

        public CardTypeIncrementClickListener(TextView chooseNum, ImageView addImage, RelativeLayout dropLayout, DictionaryCardTypeEntity entity) {
            this.chooseNum = chooseNum;
            this.addImage = addImage;
            this.dropLayout = dropLayout;
            this.entity = entity;
        }

        @Override
        public void onClick(View view) {
            int num = entity.getChooseNum();
            // Quantity is capped at 2. Going from 0 to 1 shows the minus control, going from 1 to
            // 2 switches the plus icon to bkxgw, and further clicks are ignored.
            if (num < 2) {
                num++;
                entity.setChooseNum(num);
                entity.setChoose(num > 0);
                chooseNum.setText(num + "");
                if (num == 2) {
                    addImage.setImageResource(R.drawable.bkxgw);
                } else {
                    addImage.setImageResource(R.drawable.xgw);
                }
                if (dropLayout.getVisibility() != View.VISIBLE) {
                    dropLayout.setVisibility(View.VISIBLE);
                }
                updateTotalPrice();
            }
        }
    }

    private void buildCardTypeViews() {
        if (cardTypes != null) {
            // Runs one step past the last index on purpose: the extra pass builds the total row,
            // which updateTotalPrice later finds as the container's last child.
            for (int i = 0; i <= cardTypes.size(); i++) {
                View view = inflater.inflate(R.layout.item_buy_member_service, null);
                TextView tvMemberTitle = (TextView) view.findViewById(R.id.tv_member_title);
                TextView tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);
                TextView tvBottomLine = (TextView) view.findViewById(R.id.tv_bottom_line);
                TextView tvPrivceCircle = (TextView) view.findViewById(R.id.tv_privce_circle);

                RelativeLayout ryAdd = (RelativeLayout) view.findViewById(R.id.ry_add);
                RelativeLayout ryDrop = (RelativeLayout) view.findViewById(R.id.ry_drop);
                RelativeLayout ryChoose = (RelativeLayout) view.findViewById(R.id.ry_choose);
                ImageView imgAdd = (ImageView) view.findViewById(R.id.img_add);
                TextView tvChooseNum = (TextView) view.findViewById(R.id.tv_choose_num);
                ImageView imgChoose = (ImageView) view.findViewById(R.id.img_choose);
                ImageView imgDrop = (ImageView) view.findViewById(R.id.img_drop);
                // Every row starts untoggled; only toggle-style rows read this tag.
                ryChoose.setTag(false);
                if (i == cardTypes.size()) {
                    ryAdd.setVisibility(View.GONE);
                    ryChoose.setVisibility(View.GONE);
                    ryDrop.setVisibility(View.GONE);
                    tvChooseNum.setVisibility(View.GONE);

                    tvTotalPrice.setVisibility(View.VISIBLE);
                    tvBottomLine.setVisibility(View.INVISIBLE);
                    tvMemberTitle.setText("总额");
                    tvPrivceCircle.setVisibility(View.GONE);
                } else {
                    DictionaryCardTypeEntity entity = cardTypes.get(i);
                    // The card type with id "4" is an on/off item with a check mark; every other
                    // type gets plus and minus quantity controls.
                    if ("4".equals(entity.getId())) {
                        ryAdd.setVisibility(View.GONE);
                        ryChoose.setVisibility(View.VISIBLE);
                        ryDrop.setVisibility(View.GONE);
                        tvChooseNum.setVisibility(View.GONE);
                        ryChoose.setOnClickListener(new CardTypeToggleClickListener(ryChoose, imgChoose,entity));
                    } else {
                        ryAdd.setVisibility(View.VISIBLE);
                        ryChoose.setVisibility(View.GONE);
                        ryDrop.setVisibility(View.INVISIBLE);
                        tvChooseNum.setVisibility(View.INVISIBLE);
                        ryAdd.setOnClickListener(new CardTypeIncrementClickListener(tvChooseNum, imgAdd, ryDrop,entity));
                        ryDrop.setOnClickListener(new CardTypeDecrementClickListener(tvChooseNum, ryDrop, imgAdd,entity));
                    }
                    tvMemberTitle.setText(entity.getName());
                    tvPrivceCircle.setText(entity.getPrice() + "/年");

                    // Ids 1 and 2 show their price in the theme colour and all others in light
                    // black; the id must parse as an integer here.
                    switch (Integer.valueOf(entity.getId())) {
                        case 1:
                        case 2:
                            tvPrivceCircle.setTextColor(getResources().getColor(R.color.theme_color));
                            break;
                        default:
                            tvPrivceCircle.setTextColor(getResources().getColor(R.color.light_black));
                            break;
                    }

                }
                lyMemberService.addView(view);
            }
        }
    }

    /**
     * Swaps the check icon, stores the chosen flag on the entity and recomputes the total, so
     * buyParams stays current.
     */
    private void toggleCardType(boolean enabled, ImageView imgChoose, DictionaryCardTypeEntity entity) {
        if (enabled) {
            imgChoose.setImageResource(R.drawable.xzx);
        } else {
            imgChoose.setImageResource(R.drawable.mxzx);
        }
        entity.setChoose(enabled);
        updateTotalPrice();
    }

    final void updateTotalPrice() {
        // Cleared before the null check, so with no card types buyParams ends up empty.
        buyParams.clear();
        if (cardTypes != null) {
            totalPrice = 0;
            for (DictionaryCardTypeEntity entity : cardTypes) {
                if (entity.isChoose()) {
                    // Each chosen card adds a key built from its id, with its count as the value.
                    // Example: id 2 priced "100" with count 2, plus id 4 priced "50" with count 1,
                    // gives a totalPrice of 250.
                    buyParams.put("buy_info[" + entity.getId() + "]'[num']", entity.getChooseNum() + "");
                    totalPrice += entity.getChooseNum() * Double.valueOf(entity.getPrice());
                }
            }
            // Relies on the total row being the last child that buildCardTypeViews added.
            TextView totalPriceView = (TextView) lyMemberService.getChildAt(lyMemberService.getChildCount() - 1).findViewById(R.id.tv_total_price);
            totalPriceView.setText(AppUtils.formatPrice(totalPrice) + "");
        }
    }

    @Override
    public void markChecked() {
        checked = false;
    }

    @OnClick(R.id.tv_buy)
    public void onClick() {
        // Checks run in this order: the agreement tag, at least one chosen card with a count above
        // zero, then the points; the first failure shows a toast and stops.
        if (!(boolean) tvBuy.getTag()) {
            ToastUtils.showShortToast(activity, "请先阅读并同意用户协议");
            return;
        }
        int count = 0;
        if (cardTypes != null) for (DictionaryCardTypeEntity entity : cardTypes) {
            if (entity.isChoose() && entity.getChooseNum() > 0) {
                count++;
            }
        }
        if (count == 0) {
            ToastUtils.showShortToast(activity, "请选择要购买的服务");
            return;
        }
        if (useIntegral) {
            String integral = etIntegral.getText().toString().trim();
            if (AppUtils.isNotEmpty(integral)) {
                int integralNum = Integer.valueOf(integral);
                // Example: with userPoint "300", entering 500 shows an error, clears the field and
                // stops, while 300 or less passes. An empty field skips this check.
                if (integralNum > Integer.valueOf(userPoint)) {
                    ToastUtils.showShortToast(activity, "积分输入错误");
                    etIntegral.setText("");
                    return;
                }
            }
        }
        submitOrder();
    }

    private void submitOrder() {
        // Nothing is sent unless the user is logged in.
        if (AppUtils.checkLogin(activity, false)) {
            showProgress();
            // The params are shared with requestUserPoint, so clearing them first keeps the
            // earlier points request's fields out of the order.
            clearParams();
            putParam("user_id", AppUtils.userId);
            putParam("login_token", AppUtils.userToken);

            // buyParams holds whatever the last updateTotalPrice produced, so the order matches
            // the total shown on screen.
            for (Map.Entry<String, String> entry : buyParams.entrySet()) {
                putParam(entry.getKey(), entry.getValue());
            }

            putParam("total", AppUtils.formatPrice(totalPrice));
            // The point value is sent as typed, possibly empty, whenever points are enabled.
            if (useIntegral) {
                putParam("point", etIntegral.getText().toString().trim());
            }
            putParam("pay_type", 1 + "");
            requestWithCallback(activity, "http://api.example/api/cards/buy", getRequestParams(), new PayResultCallback(BuyMemberServiceActivity.this));
        }
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void onPaySuccess() {
        ToastUtils.showShortToast(activity, "购买成功");
        // Closes the earlier OpenMemberServiceActivity from the stack and then this screen before
        // opening the card list, so neither purchase screen is left beneath it.
        ActivityStack.getInstance().finishActivity(OpenMemberServiceActivity.class);
        finish();
        startActivity(new Intent(activity, UserHealthCardListActivity.class));
        MobclickAgent.onEvent(activity, "UserHealthCardListActivity");
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @Override
    public void onPayFailed(String msg) {

    }

    /**
     * 获取积分
     */
    private void requestUserPoint() {
        // Clears the shared params first so leftovers from another request are not sent with the
        // points query.
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        requestWithCallback(activity, "http://api.example/api/user/get_point", getRequestParams(), new BuyMemberServicePointsCallback(this));
    }
}
