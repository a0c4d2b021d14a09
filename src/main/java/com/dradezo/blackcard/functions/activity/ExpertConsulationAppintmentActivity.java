/*
 * Screen for booking or editing an expert follow-up visit for a reservation passed in the intent.
 * initTitle reads the edit flag and the reservation, sets the title and creates the time picker.
 * initView then fills the expert and patient fields from that reservation and picks the card's
 * service id and the picker's default index, so initTitle must run before it. Choosing a date
 * stores appointmentTime, which the confirm click checks before it posts either a new reservation
 * or an edit. A layout-change listener on the main view hides the confirm button while the
 * keyboard takes up much of the screen.
 */
package com.dradezo.blackcard.functions.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.TimePickerHelper;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.slidecalendar.view.TimePickerView;

import java.util.Date;

/**
 * 类名: ExpertConsulationAppintmentActivity<br>
 * 类描述：专家复诊预约页面<br>
 */
public class ExpertConsulationAppintmentActivity extends BaseActivity implements View.OnLayoutChangeListener, TimePickerView.OnTimeSelectListener {
	@BindView(R.id.img_expert_consultation)
	ImageView imgExpertConsultation;//医生头像
	@BindView(R.id.tv_expert_name)
	TextView tvExpertName;//专家姓名
	@BindView(R.id.tv_expert_hospital)
	TextView tvExpertHospital;//专家医院
	@BindView(R.id.tv_expert_department)
	TextView tvExpertDepartment;//专家科室
	@BindView(R.id.tv_choose_time)
	TextView tvChooseTime;//选择日期
	@BindView(R.id.img_choose_time)
	ImageView imgChooseTime;
	@BindView(R.id.ly_choose_date)
	LinearLayout lyChooseDate;//选择日期弹框
	@BindView(R.id.tv_name)
	TextView tvName;//操作人
	@BindView(R.id.et_phone)
	EditText etPhone;//手机号
	@BindView(R.id.et_order_describe)
	EditText etOrderDescribe;//描述
	@BindView(R.id.ly_service_introduce)
	LinearLayout lyServiceIntroduce;//服务详情说明
	@BindView(R.id.tv_confirm_appointment)
	TextView tvConfirmAppointment;//确认预约
	@BindView(R.id.ly_main_view)
	LinearLayout lyMainView;
	/**
	 * Created in initTitle; initView sets its default index, and a click on the date row shows it.
	 */
	private TimePickerHelper timePicker;//时间选择弹框
	/**
	 * Stays null if no dictionary service matches the card type; only submitReservation sends it.
	 */
	private String serviceId;
	private int thirdScreenHeight = 0;//屏幕三分之一的高度
	private int screenHeight = 0;//屏幕高度
	/**
	 * Read from EXTRA_IS_EDIT; it selects the title, the confirm button text and which submit
	 * method runs.
	 */
	private boolean isEdit = false;//是否是编辑

	/**
	 * Must be present in the intent: initView reads it unconditionally, and in edit mode initTitle
	 * also reads its remark.
	 */
	private UserReserveBaseEntity reserve;

	public static final String EXTRA_DATA = "data";

	public static final String EXTRA_IS_EDIT = "isEdit";

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_expert_consulation_appointment;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void initTitle() {
		// Both extras are read here, before any view uses them; a missing isEdit extra defaults to
		// a new booking.
		isEdit = getIntent().getBooleanExtra(EXTRA_IS_EDIT, false);
		reserve = (UserReserveBaseEntity) getIntent().getSerializableExtra(EXTRA_DATA);

		if (isEdit) {
			setTitle("复诊");
			tvConfirmAppointment.setText("确认修改");
			etOrderDescribe.setText(reserve.getRemark());
		} else {
			setTitle("复诊预约");
		}

		//时间选择控件
		timePicker = new TimePickerHelper();
		// The activity itself receives the chosen date through onTimeSelect.
		timePicker.setListener(this);
		// The time picker is created (not yet shown) while the title is set up, before initView picks
		// its default index.
		timePicker.createPicker(activity);

		//获取屏幕尺寸
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();
		// This is a third of the screen height. For example, a 1920-pixel display gives
		// 640, so the layout bottom must move by more than 640 px to count as the keyboard opening
		// or closing.
		thirdScreenHeight = screenHeight / 3;
	}

	@Override
	protected void initView() {
		//用户信息
		UserHealthCardBaseEntity entity = AppUtils.fromJson(UserHealthCardBaseEntity.class, AppComponents.getInstance().getPreferences().getUserInfo());
		//获取卡种类型
		for (DictionaryServiceEntity serve : BlackCardApplication.getInstance().getDictionary().getRe_info().getServices()) {
			// Scans every dictionary service, and the id of the last one matching both the user's
			// card type and the follow-up service name wins. The stored user info must parse to an
			// entity with a non-null type, or the equals call throws.
			if (entity.getType().equals(serve.getCard_type()) && "专家复诊".equals(serve.getMaat())) serviceId = serve.getId();
		}

		//服务详情
		String[] services = getResources().getStringArray(R.array.service_introduce);
		// Old rows are removed first so that a repeated initView does not duplicate the list; one
		// inflated row is added per string in the array.
		lyServiceIntroduce.removeAllViews();
		for (int i = 0; i < services.length; i++) {
			View view = LayoutInflater.from(activity).inflate(R.layout.item_list_info, null);
			TextView txt = (TextView) view.findViewById(R.id.tv_title);
			txt.setTextColor(getResources().getColor(R.color.light_black));
			txt.setText(services[i]);
			lyServiceIntroduce.addView(view);
		}

		tvExpertName.setText(reserve.getDoctor());
		tvExpertHospital.setText(reserve.getHname());
		tvExpertDepartment.setText(reserve.getDname());
		tvName.setText(reserve.getPatient_name());
		etPhone.setText(reserve.getPhone());

		//设置时间
		if ("上海市华山医院".equals(reserve.getHname())) {  //上海华山医院
			timePicker.setSelectedIndex(1);
		} else {
			timePicker.setSelectedIndex(3);
		}
	}

	@Override
	protected void initData() {

	}

	@OnClick({ R.id.ly_choose_date, R.id.tv_confirm_appointment })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ly_choose_date:
				timePicker.show();
				break;

			case R.id.tv_confirm_appointment:
				// The checks run in order and stop at the first failure, each with its own toast:
				// a time must have been picked, the trimmed phone must be non-empty, and it must
				// pass the phone format check. An invalid number is also cleared from the field.
				if (!AppUtils.isNotEmpty(appointmentTime)) {
					ToastUtils.showShortToast(activity, "请选择就诊时间");
					break;
				}
				String phone = etPhone.getText().toString().trim();
				if (!AppUtils.isNotEmpty(phone)) {
					ToastUtils.showShortToast(activity, "请输入手机号");
					break;
				}
				if (!AppUtils.isPhoneNumber(phone)) {
					ToastUtils.showShortToast(activity, "手机号码不合法");
					etPhone.setText("");
					break;
				}
				// The request goes out only after all three checks pass, as an edit or a new
				// booking depending on isEdit.
				if (isEdit) submitEditReservation();
				else submitReservation();
				break;
		}
	}

	/**
	 * Null until the first onTimeSelect, which is the case the confirm check catches.
	 */
	private String appointmentTime; //预约时间

	/**
	 * 标题：onTimeSelect<br>
	 * 功能描述:选择就诊时间<br>
	 * 入参:Date  选择日期<br>
	 */
	@Override
	public void onTimeSelect(Date date) {
		// Formatted once here; the same string is shown on screen and later sent as
		// reservation_time.
		appointmentTime = AppUtils.formatDate(date);
		tvChooseTime.setText(appointmentTime);
	}

	/**
	 * 标题：submitReservation<br>
	 * 功能描述:网络请求<br>
	 */
	private void submitReservation() {
		showProgress();
		// Clears parameters left over from any earlier request before this request's fields are
		// added.
		clearParams();
		putParam("user_id", AppUtils.userId);
		putParam("login_token", AppUtils.userToken);
		putParam("name", reserve.getPatient_name());
		putParam("age", reserve.getAge());
		putParam("gender", reserve.getGender());
		putParam("mobile", etPhone.getText().toString());
		putParam("reservation_time", appointmentTime);
		putParam("service_id", serviceId);
		putParam("demand", etOrderDescribe.getText().toString().trim());

		// A new booking sends service_id, the original reserve id as return_id, and the doctor
		// name. The edit request below sends none of these three and sends reserve_id instead.
		putParam("hospital", reserve.getHospital_id());
		putParam("departments", reserve.getDepart_id());
		putParam("return_id", reserve.getReserve_id());//预约复诊

		putParam("doctor", reserve.getDoctor());

		requestWithCallback(activity, "https://service.example/api/cards/reservation", getRequestParams(), new AppointmentSubmitCallback(this));
	}

	/**
	 * 标题：onLayoutChange<br>
	 * 功能描述:软键盘弹出事件监听<br>
	 */
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Zero bottoms are ignored, which skips a layout with no previous size. With a 640-pixel
		// threshold, a bottom moving from 1800 to 1000 (a shrink of 800) hides the button, and
		// moving back from 1000 to 1800 shows it again. A 300-pixel change does neither.
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > thirdScreenHeight) {
			tvConfirmAppointment.setVisibility(View.GONE);
		} else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > thirdScreenHeight) {
			tvConfirmAppointment.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Adds this activity as a layout-change listener on the main view in each onResume call, which
	 * turns on the keyboard check in onLayoutChange.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		//软键盘弹出事件监听
		lyMainView.addOnLayoutChangeListener(this);
	}

	private void submitEditReservation() {
		showProgress();
		clearParams();
		putParam("user_id", AppUtils.userId);
		putParam("login_token", AppUtils.userToken);

		// The edit request identifies the reservation by reserve_id and resends the patient,
		// phone, time, description, hospital and department.
		putParam("reserve_id", reserve.getReserve_id());
		putParam("name", reserve.getPatient_name());
		putParam("age", reserve.getAge());
		putParam("gender", reserve.getGender());

		putParam("mobile", etPhone.getText().toString());
		putParam("reservation_time", appointmentTime);
		putParam("demand", etOrderDescribe.getText().toString().trim());

		putParam("hospital", reserve.getHospital_id());
		putParam("departments", reserve.getDepart_id());

		requestWithCallback(activity, "https://service.example/api/cards/editReserve", getRequestParams(), new AppointmentModifyCallback(this));
	}
}
