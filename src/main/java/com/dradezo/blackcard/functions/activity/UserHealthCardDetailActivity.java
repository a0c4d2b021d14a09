/*
 * Card action screen driven by the intent. initTitle reads the type extra, initView reads the card
 * from the data extra and fills the views, and onClick checks the input and opens a confirm
 * dialog. submitCard sends the card id, plus the phone number for a gift, to the gift or activate
 * endpoint, each endpoint with its own callback. initView depends on type already having been read
 * in initTitle.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.utils.ConfirmDialogHelper;
import com.prirara.cube.utils.ToastUtils;

/**
 * 激活/赠送 健康卡; type 1 activates the card, type 2 gives it to the phone number entered.
 */
public class UserHealthCardDetailActivity extends BaseActivity {

    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * The card passed in the data extra; submitCard takes card_id from it.
     */
    UserHealthCardBaseEntity entity;
    /**
     * 2 means gift; any other value means activate, including the default 1 used when the extra is
     * missing.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initTitle() {
        // Read here, and initView later uses it to show or hide the phone field.
        type = getIntent().getIntExtra("type", 1);
        if (type == 2) {
            setTitle("赠送健康卡");
        } else {
            setTitle("激活健康卡");
        }
    }

    @Override
    protected void initView() {
        // Precondition: the caller puts a UserHealthCardBaseEntity in the data extra; without it,
        // entity is null and the setText calls below fail.
        entity = (UserHealthCardBaseEntity) getIntent().getSerializableExtra("data");
        tvCardNumber.setText(entity.getCard_number());
        tvCardType.setText(entity.getType_explain());
        // 受赠人手机号只在赠送时填写
        if (type == 2) {
            etMobile.setVisibility(View.VISIBLE);
        } else {
            etMobile.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_health_card_detail;
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_confirm)
    public void onClick() {
        String msg;
        if (type == 2) {
            // Only a gift needs a phone number; activation goes straight to the confirm text.
            String mobile = etMobile.getText().toString().trim();
            // isPhoneNumber wants 11 digits starting with 1: 13800000000 passes, while 1380000000,
            // with 10 digits, fails.
            if (!AppUtils.isPhoneNumber(mobile)) {
                ToastUtils.showShortToast(activity, "手机号码不合法");
                return;
            }
            msg = "您确定将该卡赠送给" + mobile + "吗?";
        } else {
            msg = "您确定激活该卡吗?";
        }
        ConfirmDialogHelper dialogHelper = new ConfirmDialogHelper();
        // The same helper instance is passed to both the confirm listener and the dismiss
        // listener, together with this activity.
        dialogHelper.showConfirm(activity, "", msg, "确定", "取消", new UserHealthCardDetailConfirmListener(this, dialogHelper), new UserHealthCardDetailDismissListener(this, dialogHelper), true);
    }

    /**
     * Package-private so listener classes in this package can call it. It reads card_id from
     * entity and, for a gift, reads the phone from the field again.
     */
    void submitCard() {
        showProgress();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("card_id", entity.getCard_id());
        // Both branches share the base parameters, but a gift adds mobile and uses a different
        // endpoint and callback.
        if (type == 2) {
            putParam("mobile", etMobile.getText().toString().trim());
            requestWithCallback(activity, "http://api.cardapp.example/api/cards/gift", getRequestParams(), new UserHealthCardGiftCallback(this));
        } else {
            requestWithCallback(activity, "http://api.cardapp.example/api/cards/activate", getRequestParams(), new UserHealthCardDetailCallback(this));
        }
    }

    @Override
    public void markChecked() {
        checked = false;
    }
}
