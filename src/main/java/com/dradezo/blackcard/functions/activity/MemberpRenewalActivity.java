/*
 * Drives the screen for three card operations picked by intent extras: a half-year delay at a
 * price passed in, a renewal, or a repurchase. initTitle reads the extras and sets the title and
 * labels. initCardInfo loads the stored health card, shows a price and name (from the app
 * dictionary's card type, or the delay price), and adds a PayStyleView that reports back through
 * this activity. The action button starts tagged false and grey, and onClick refuses to act until
 * that tag is true; a delay first shows the new end date in a confirm dialog, while the other
 * modes call submitRenew at once.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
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
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class MemberpRenewalActivity extends BaseActivity implements
		StateListener, PayStyleView.PayResultListener {

	@BindView(R.id.tv_card_type)
	TextView tvCardType;
	@BindView(R.id.tv_card_price)
	TextView tvCardPrice;
	@BindView(R.id.tv_enewal_immediately)
	TextView tvEnewalImmediately;
	@BindView(R.id.ly_pay_style)
	LinearLayout lyPayStyle;
	@BindView(R.id.tv_price_promt)
	TextView tvPricePromt;
	PayStyleView payHelper;
	/**
	 * Intent keys: DELAY_EXTRA and RENEW_EXTRA are booleans defaulting to false, and
	 * DELAY_PRICE_EXTRA is a string read only when the delay flag is set.
	 */
	public static String DELAY_EXTRA = "isBlcakCardDelay";
	public static String RENEW_EXTRA = "isBlcakCardRenew";
	public static String DELAY_PRICE_EXTRA = "blcakCardDelayPrice";
	private DictionaryCardTypeEntity selectedCardType;

	private String delayPrice;
	/**
	 * isDelay wins over isRenew: the renew flag is read only when delay is false, so both flags
	 * set to true gives the delay mode.
	 */
	private boolean isDelay = false;
	private boolean isRenew = false;
	private String cardId;
	private UserHealthCardBaseEntity healthCard;
	private String toType;

	@Override
	protected void initTitle() {
		isDelay = getIntent().getBooleanExtra(DELAY_EXTRA, false);
		if (isDelay) {
			delayPrice = getIntent().getStringExtra(DELAY_PRICE_EXTRA);
			setTitle("会员延期");
			tvPricePromt.setText("会员服务延期半年:");
			tvEnewalImmediately.setText("立即延期");
		} else {
			isRenew = getIntent().getBooleanExtra(RENEW_EXTRA, false);
			if (isRenew) {
				setTitle("会员续费");
				tvPricePromt.setText("会员续费:");
				tvEnewalImmediately.setText("立即续费");
			} else {
				setTitle("再次购买");
				tvPricePromt.setText("再次购买:");
				tvEnewalImmediately.setText("立即购买");
			}
		}
	}

	@Override
	protected void initView() {
		initCardInfo();
	}

	private void initCardInfo() {
		// If the JSON yields null the screen shows a toast and finishes, leaving cardId, payHelper
		// and the button tag unset.
		healthCard = AppUtils.fromJson(UserHealthCardBaseEntity.class,
				AppComponents.getInstance().getPreferences().getHealthCardJson());
		if (healthCard == null) {
			ToastUtils.showShortToast(activity, "请激活主卡");
			activity.finish();
		} else {
			cardId = healthCard.getCard_id();
			if (!isDelay) {
				DictionaryEntity dictionary = BlackCardApplication.getInstance()
						.getDictionary();
				if (dictionary != null) {
					List<DictionaryCardTypeEntity> cardTypes = dictionary
							.getRe_info().getCard_type();
					// The first dictionary card type whose id equals the card's type is used; with
					// no match, selectedCardType stays null and the price and name views keep
					// their layout text.
					for (DictionaryCardTypeEntity type : cardTypes) {
						if (type.getId().equals(healthCard.getType())) {
							selectedCardType = type;
							break;
						}
					}
				} else {
					// finish only asks the activity to close; this method still goes on to show
					// the card and build the payment view below.
					finish();
					ToastUtils.showShortToast(activity, "获取基础数据失败");
				}

				if (selectedCardType != null) {
					// The price gets a yuan suffix, so a price of 299 reads "299元".
					tvCardPrice.setText(selectedCardType.getPrice() + "元");
					tvCardType.setText(selectedCardType.getName());
				}
			} else {
				// Delay mode skips the dictionary and shows the price from the intent extra under
				// a fixed card name.
				tvCardPrice.setText(delayPrice + "元");
				tvCardType.setText("VIP黑卡");
			}
			payHelper = new PayStyleView();
			payHelper.init(activity);
			payHelper.setPayResultListener(this);
			payHelper.setController(this);
			lyPayStyle.addView(payHelper.createView());
			payHelper.setAgreementListener(new MemberpRenewalToggleCallback(this));
			// The tag is the agreement gate that onClick reads; false together with the grey shape
			// marks the button as not yet usable.
			tvEnewalImmediately.setTag(false);
			tvEnewalImmediately
					.setBackgroundResource(R.drawable.shape_grey_tv);
		}
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_member_renewal;
	}

	@Override
	protected void initData() {

	}

	@OnClick(R.id.tv_enewal_immediately)
	public void onClick() {
		// Unboxes the tag set in initCardInfo; any value other than true stops here with a prompt
		// to accept the user agreement.
		boolean checked = (boolean) tvEnewalImmediately.getTag();
		if (!checked) {
			ToastUtils.showShortToast(activity, "请先阅读并同意用户协议");
			return;
		}
		try {
			if (isDelay) {
				// The card's period seconds are formatted to yyyy-MM-dd, parsed back, moved six
				// calendar months ahead and printed again in Chinese form for the dialog. Calendar
				// clamps the day, so day 31 moved into a 30-day month becomes day 30.
				String periodDate = AppUtils.formatDateFromSeconds(healthCard
						.getPeriod());
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
				Date date = sdf.parse(periodDate);
				Calendar calendar = new GregorianCalendar();
				calendar.setTime(date);
				calendar.add(Calendar.MONTH, 6);
				sdf = new SimpleDateFormat("yyyy年MM月dd日");
				String endDate = sdf.format(calendar.getTime());

				final ConfirmDialogHelper helper = new ConfirmDialogHelper();
				helper.showConfirm(activity, "", "该卡延期至" + endDate
						+ ",请确认是否继续延期", "继续", "否",
						new MemberpRenewalConfirmListener(this, helper),
						new MemberpRenewalCancelListener(this, helper), true);
			} else {
				submitRenew();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void markChecked() {
		checked = false;

	}

	@Override
	public void onRequestStart() {
	}

	@Override
	public void onStateChanged(int state) {
	}

	@Override
	public void onPaySuccess() {
		// The screen is finished before the toast. A repurchase then opens the card list with the
		// PUSH_LEFT transition and returns, while delay and renewal fall through to PUSH_RIGHT.
		finish();
		if (isDelay) {
			ToastUtils.showShortToast(activity, "延期成功");
		} else {
			if (!isRenew) {
				ToastUtils.showShortToast(activity, "再次购买成功");
				startActivity(new Intent(activity, UserHealthCardListActivity.class));
				MobclickAgent.onEvent(activity,"UserHealthCardListActivity"); 
				ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
				return;
			}
			ToastUtils.showShortToast(activity, "续费成功");
		}
		ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_RIGHT);
	}

	@Override
	public void onPayFailed(String msg) {
	}

	/**
	 * Sends the card operation: user id, token, card id, point fixed at "0", type "3" for a delay
	 * or "2" otherwise, and totype. MemberpRenewalPayCallback handles the reply. Progress is shown
	 * and earlier params are cleared before the new ones are put.
	 */
	final void submitRenew() {
		showProgress();
		clearParams();
		putParam("user_id", AppUtils.userId);
		putParam("login_token", AppUtils.userToken);
		putParam("card_id", cardId);
		putParam("point", "0");
		if (isDelay) {
			putParam("type", "3");
		} else {
			putParam("type", "2");
		}
		putParam("totype", toType);
		requestWithCallback(activity,
				"https://api.example/api/cards/operate", getRequestParams(),
				new MemberpRenewalPayCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills the @BindView fields and the button's click hook from this activity's content
		// view.
		ButterKnife.bind(this);
	}
}
