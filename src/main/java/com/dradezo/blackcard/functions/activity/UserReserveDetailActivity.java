/*
 * Shows one stored reservation, passed in as a serialized UserReserveBaseEntity under EXTRA_DATA,
 * and offers the actions that fit its status. initTitle reads the entity and adapts the header to
 * the service type. initView builds the service introduction list, copies the entity into a
 * non-focusable form and into the working fields, and calls showStatusAndActions to set button
 * labels, colours and listeners. The hospital, department and gender choosers, onActivityResult
 * and onTimeSelect update those working fields, and submitEdit validates them and posts them. Each
 * request method calls clearParams, adds its keys with putParam and hands the response to a
 * separate callback object.
 */
package com.dradezo.blackcard.functions.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DepartmentEntitiy;
import com.dradezo.blackcard.functions.entity.HospitalDepartmentEntity;
import com.dradezo.blackcard.functions.entity.HospitalEntity;
import com.dradezo.blackcard.functions.entity.UserReserveBaseEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.BottomPopUpSingleChooseUtil;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.slidecalendar.view.TimePickerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述: 预约详情
 */
public class UserReserveDetailActivity extends BaseActivity implements TimePickerView.OnTimeSelectListener {

    /**
     * Intent extra key under which the caller must put a Serializable UserReserveBaseEntity.
     * initTitle casts it straight to that type.
     */
    public static final String EXTRA_DATA = "data";
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.tv_appoint_before)
    TextView tvAppointBefore;
    @BindView(R.id.tv_reserve_status)
    TextView tvReserveStatus;
    @BindView(R.id.tv_make_date)
    TextView tvMakeDate;
    @BindView(R.id.tv_left_do)
    TextView tvLeftDo;
    @BindView(R.id.tv_right_do)
    TextView tvRightDo;
    @BindView(R.id.tv_reserve_hospital)
    TextView tvReserveHospital;
    @BindView(R.id.tv_reserve_date)
    TextView tvReserveDate;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_gander)
    TextView tvGander;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.ly_gander)
    LinearLayout lyGander;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.et_order_describe)
    EditText etOrderDescribe;
    @BindView(R.id.img_hospital)
    ImageView imgHospital;
    @BindView(R.id.ly_choose_hospital)
    LinearLayout lyChooseHospital;
    @BindView(R.id.tv_reserve_department)
    TextView tvReserveDepartment;
    @BindView(R.id.img_department)
    ImageView imgDepartment;
    @BindView(R.id.ly_choose_department)
    LinearLayout lyChooseDepartment;
    @BindView(R.id.img_date)
    ImageView imgDate;
    @BindView(R.id.ly_reserve_date)
    LinearLayout lyReserveDate;
    @BindView(R.id.img_gander)
    ImageView imgGander;
    @BindView(R.id.tv_other_desc)
    TextView tvOtherDesc;
    @BindView(R.id.ly_do)
    LinearLayout lyDo;
    @BindView(R.id.ly_order_describe_promt)
    LinearLayout lyOrderDescribePromt;
    @BindView(R.id.ly_service_introduce)
    LinearLayout lyServiceIntroduce;
    @BindView(R.id.tv_department_line)
    TextView tvDepartmentLine;
    @BindView(R.id.tv_bottom_line)
    TextView tvBottomLine;
    /**
     * One list reused by the hospital, department and gender choosers. Each chooser clears it and
     * then fills it with maps keyed "chooseId" and "chooseTitle". The list is passed as a
     * Serializable extra to ChooseSingleDataActivity.
     */
    private List<Map<String, Object>> chooseItems = new ArrayList<>();
    private BottomPopUpSingleChooseUtil popUpChooser;
    /**
     * Set in initTitle from the intent. initView fills the form only when this is non-null.
     */
    private UserReserveBaseEntity reserveEntity;
    /**
     * Request codes passed to startActivityForResult. onActivityResult switches on them to decide
     * which working field a returned "chooseMap" updates.
     */
    private final int REQUEST_HOSPITAL = 1000;
    private final int REQUEST_DEPARTMENT = 1001;
    private final int REQUEST_DATE = 1002;
    private final int REQUEST_GENDER = 1003;
    private boolean pending = false;
    /**
     * Working copies of the reservation. initView seeds them from reserveEntity, the choosers and
     * onTimeSelect overwrite them, and submitEdit sends them.
     */
    private String hospitalId;
    private String hospitalName;
    private String departmentId;
    private String departmentName;
    private String reserveTime;
    String gender;
    String genderName;
    private String patientName;
    private String phone;
    private String age;

    /**
     * Runs the entity lookup as well as the title. An entity whose edit title is "专家预约" gets the
     * specialist image and title. Any other entity hides the department row and its divider line.
     */
    @Override
    protected void initTitle() {
        setTitle("预约");
        reserveEntity = (UserReserveBaseEntity) getIntent().getSerializableExtra(EXTRA_DATA);
        // The string literal is the receiver of equals, so a null edit title falls to the else
        // branch. reserveEntity itself must already be present here.
        if ("专家预约".equals(reserveEntity.getEditTitle())) {
            imgService.setBackgroundResource(R.mipmap.specialist_clinic);
            tvServiceTitle.setText("专家门诊");
        } else {
            lyChooseDepartment.setVisibility(View.GONE);
            tvDepartmentLine.setVisibility(View.GONE);
        }
    }


    /**
     * Maps the numeric status to a status label, left and right button labels, text colours and
     * clickability, then applies them to the views. Example: status "5" gives labels "确认完成" and
     * "去评价", both grey and not clickable, and status text "已评价" in grey.
     */
    private void showStatusAndActions() {


        // Defaults used when a case leaves them unchanged: a theme-coloured status, a grey left
        // label, a dark right label, and both buttons clickable.
        int statusColor = R.color.theme_color;
        int leftTextColor = R.color.light_grey;
        int rightTextColor = R.color.light_black;
        boolean isLeftClickable = true;
        boolean isRightClickable = true;

        StringBuffer leftString = new StringBuffer();
        StringBuffer rightString = new StringBuffer();
        StringBuffer otherString = new StringBuffer();
        StringBuffer statusString = new StringBuffer();

        // Integer.parseInt throws NumberFormatException if the status is null or not a whole
        // number. Example: "1" selects the first case.
        switch (Integer.parseInt(reserveEntity.getStatus())) {

            case 1://待受理
                leftString.append("取消预约");
                rightString.append("修改预约");
                statusString.append("待受理");
                statusColor = R.color.red;
                leftTextColor = R.color.light_black;
                break;
            // Statuses 2, 3 and 6 to 9 all show "已受理" with no button labels. They show only the
            // contact hint, which becomes tappable further down.
            case 2://已受理
            case 3://已受理
            case 6:
            case 7:
            case 8:
            case 9:
                statusString.append("已受理");
                otherString.append("如有疑问,请联系我们客服");
                rightTextColor = R.color.light_grey;
                break;
            case 4://已就诊
                leftString.append("确认完成");
                rightString.append("去评价");
                statusString.append("已就诊");
                leftTextColor = R.color.light_black;
                break;
            case 5://已评价
                leftString.append("确认完成");
                rightString.append("去评价");
                statusString.append("已评价");
                isLeftClickable = false;
                isRightClickable = false;
                leftTextColor = R.color.light_grey;
                rightTextColor = R.color.light_grey;
                statusColor = R.color.light_grey;
                break;
            case 10://已取消
                leftString.append("取消预约");
                rightString.append("修改预约");
                statusString.append("已取消");
                isLeftClickable = false;
                isRightClickable = false;
                leftTextColor = R.color.light_grey;
                rightTextColor = R.color.light_grey;
                statusColor = R.color.light_grey;
                break;
            case 11://完成
                rightString.append("去评价");
                leftString.append("确认完成");
                statusString.append("已完成");
                isLeftClickable = false;
                statusColor = R.color.light_grey;
                rightTextColor = R.color.light_black;
                break;
            // An unknown status leaves every label empty. That hides both buttons and the contact
            // hint and leaves the status text empty, shown in grey.
            default:
                rightTextColor = R.color.light_grey;
                statusColor = R.color.light_grey;
                break;
        }

        // The left button shows only when both labels are non-empty. Status 11 has both labels, so
        // its left label "确认完成" appears but is not clickable.
        if (AppUtils.isNotEmpty(leftString.toString()) && AppUtils.isNotEmpty(rightString.toString())) {
            lyDo.setVisibility(View.VISIBLE);
            tvLeftDo.setText(leftString.toString());
            tvLeftDo.setVisibility(View.VISIBLE);
            tvLeftDo.setTextColor(activity.getResources().getColor(leftTextColor));
        } else {
            tvLeftDo.setVisibility(View.GONE);
        }

        // The right button needs only its own label. It shares the lyDo row, so the row is made
        // visible whenever either button is shown.
        if (AppUtils.isNotEmpty(rightString.toString())) {
            lyDo.setVisibility(View.VISIBLE);
            tvRightDo.setText(rightString);
            tvRightDo.setVisibility(View.VISIBLE);
            tvRightDo.setTextColor(activity.getResources().getColor(rightTextColor));
        } else {
            tvRightDo.setVisibility(View.GONE);
        }


        // With no labels at all, the whole action row is hidden. The hint may still be shown again
        // by the check that follows, as it is for statuses 2, 3 and 6 to 9.
        if (!AppUtils.isNotEmpty(leftString.toString()) && !AppUtils.isNotEmpty(rightString.toString())) {
            lyDo.setVisibility(View.GONE);
            tvOtherDesc.setVisibility(View.GONE);
        }

        // A non-empty hint is shown with a listener built from this activity. An empty hint is
        // hidden, so a hint cannot remain visible from an earlier status.
        if (AppUtils.isNotEmpty(otherString.toString())) {
            tvOtherDesc.setText(otherString);
            tvOtherDesc.setVisibility(View.VISIBLE);
            tvOtherDesc.setOnClickListener(new ReserveDetailPhoneCallListener(this));
        } else {
            tvOtherDesc.setVisibility(View.GONE);
        }


        // These must follow the setText calls above, because each button reads its label back from
        // its own TextView to use as the action type.
        setupLeftButton(tvLeftDo, isLeftClickable, reserveEntity);
        setupRightButton(tvRightDo, isRightClickable, reserveEntity);
        tvReserveStatus.setText(statusString.toString());
        tvReserveStatus.setTextColor(activity.getResources().getColor(statusColor));
    }

    /**
     * A listener is attached only when the button is clickable and its current label is non-empty.
     * The label is passed untrimmed to ReserveDetailActionListener as caseType, together with the
     * entity.
     */
    private void setupLeftButton(TextView tvOption, boolean isClickable, UserReserveBaseEntity reserveEntity) {
        if (isClickable) {
            String caseType = tvOption.getText().toString();
            if (AppUtils.isNotEmpty(caseType))
                tvOption.setOnClickListener(new ReserveDetailActionListener(this, caseType, reserveEntity));
        }
    }

    /**
     * Same as the left button, except the label is trimmed before the check. The listener is
     * ReserveEditListener, so both edit and review labels on this side go to it.
     */
    private void setupRightButton(TextView tvOption, boolean isClickable, UserReserveBaseEntity reserveEntity) {
        if (isClickable) {
            String caseType = tvOption.getText().toString().trim();
            if (AppUtils.isNotEmpty(caseType))
                tvOption.setOnClickListener(new ReserveEditListener(this, caseType, reserveEntity));
        }
    }


    /**
     * The second argument is sent as reserve_id.
     */
    void operateReserve(String type, String reserveId) {

        // Builds the action request from scratch. clearParams runs before the putParam calls, so
        // keys from another request built here, such as the edit fields, are not sent. type and
        // reserveId are passed through unchanged.
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("type", type);
        putParam("reserve_id", reserveId);

        // The request goes through the app-wide HTTP helper rather than requestWithCallback. No
        // loading indicator is started here; the outcome goes to ReserveDetailOperateCallback.
        AppComponents.getInstance().getHttpHelper().request(activity,
                "https://cards.example/api/cards/operateReserve", getRequestParams(), new ReserveDetailOperateCallback(this));
    }

    /**
     * Reads reserveEntity, so it relies on initTitle having already set it. With a null entity,
     * only the introduction list and the chooser helper are set up.
     */
    @Override
    protected void initView() {

        String[] introduceStrings = getResources().getStringArray(R.array.service_introduce);
        // The container is emptied before inflating, so running this again does not duplicate the
        // introduction rows.
        lyServiceIntroduce.removeAllViews();

        // Adds one item_list_info row per string in the service_introduce array, in array order,
        // each with dark title text.
        for (int i = 0; i < introduceStrings.length; i++) {
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_list_info, null);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTitle.setTextColor(getResources().getColor(R.color.light_black));
            tvTitle.setText(introduceStrings[i]);
            lyServiceIntroduce.addView(itemView);
        }

        popUpChooser = new BottomPopUpSingleChooseUtil();


        // The status and action row is set before the working fields are seeded, because
        // showStatusAndActions reads only reserveEntity.
        if (reserveEntity != null) {

            //处理按钮的显示
            showStatusAndActions();
            // The working fields start as the stored reservation, so an edit posts unchanged
            // values for anything the user does not pick again.
            reserveTime = AppUtils.formatDateFromSeconds(reserveEntity.getClinic_time());
            hospitalId = reserveEntity.getHospital_id();
            hospitalName = reserveEntity.getHname();
            departmentId = reserveEntity.getDepart_id();
            departmentName = reserveEntity.getDname();
            gender = reserveEntity.getGender();


            tvOrderNum.setText(reserveEntity.getNumber());
            imgService.setBackgroundResource(reserveEntity.getImgId());
            tvServiceTitle.setText(reserveEntity.getTitle());
            tvMakeDate.setText(AppUtils.formatDateTimeSlash(reserveEntity.getAct_time()));
            tvReserveHospital.setText(reserveEntity.getHname());


            // A clinic time of "0" leaves the date view with its layout text instead of a
            // formatted date.
            if (!"0".equals(reserveEntity.getClinic_time()))
                tvReserveDate.setText(AppUtils.formatDateFromSeconds(reserveEntity.getClinic_time()));
            etName.setText(reserveEntity.getPatient_name());
            etPhone.setText(reserveEntity.getPhone());
            tvReserveDepartment.setText(reserveEntity.getDname());
            // Only the string "1" shows "男". Any other value, including null, shows "女".
            if ("1".equals(reserveEntity.getGender())) {
                tvGander.setText("男");
            } else {
                tvGander.setText("女");
            }
            etAge.setText(reserveEntity.getAge());
            etOrderDescribe.setText(reserveEntity.getRemark());


            // Making the inputs non-focusable, both normally and in touch mode, stops keyboard
            // entry. The stored values are shown as read-only.
            etAge.setFocusable(false);
            etName.setFocusable(false);
            etOrderDescribe.setFocusable(false);
            etPhone.setFocusable(false);
            etAge.setFocusableInTouchMode(false);
            etName.setFocusableInTouchMode(false);
            etOrderDescribe.setFocusableInTouchMode(false);
            etPhone.setFocusableInTouchMode(false);

            etOrderDescribe.setHint("");

            // When the stored remark is empty, both the remark prompt and the remark field are
            // removed from the layout, not just left blank.
            if (!AppUtils.isNotEmpty(reserveEntity.getRemark())) {
                lyOrderDescribePromt.setVisibility(View.GONE);
                etOrderDescribe.setVisibility(View.GONE);
            }
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_reserve_detail;
    }

    @Override
    protected void initData() {

    }


    /**
     * Source of hospital and department lists for the two choosers. While it, or the list each
     * chooser needs, is null, that chooser does nothing.
     */
    HospitalDepartmentEntity hospitalDepartment;


    /**
     * Turns the hospital list into choice maps and opens ChooseSingleDataActivity with the title
     * "选择医院". The pick comes back through onActivityResult under REQUEST_HOSPITAL. An empty list
     * only shows a toast.
     */
    private void showHospitalChooser() {
        if (hospitalDepartment == null || hospitalDepartment.getRe_info().getHospitals() == null) {

        } else {
            if (hospitalDepartment.getRe_info().getHospitals().isEmpty()) {
                ToastUtils.showShortToast(activity, "无可选医院");
            } else {
                // The shared list is cleared first so entries from an earlier chooser do not mix
                // in.
                chooseItems.clear();
                for (HospitalEntity hospitalEntity : hospitalDepartment.getRe_info().getHospitals()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("chooseId", hospitalEntity.getId());
                    map.put("chooseTitle", hospitalEntity.getName());
                    map.put("title", "选择医院");
                    chooseItems.add(map);

                }
                Intent intent = new Intent(activity, ChooseSingleDataActivity.class);
                intent.putExtra("listMap", (Serializable) chooseItems);
                intent.putExtra("title", "选择医院");
                startActivityForResult(intent, REQUEST_HOSPITAL);
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
            }
        }

    }

    /**
     * Requires a hospital name first. Offers only departments whose hospital id equals hospitalId.
     * Example: with departments of hospitals "3" and "4" and hospitalId "3", only hospital 3's
     * departments are listed.
     */
    private void showDepartmentChooser() {
        if (!AppUtils.isNotEmpty(hospitalName)) {
            ToastUtils.showShortToast(activity, "请先选择医院");
        } else {
            if (hospitalDepartment == null || hospitalDepartment.getRe_info().getDepartments() == null) {

            } else {
                List<DepartmentEntitiy> list = hospitalDepartment.getRe_info().getDepartments();
                if (list.isEmpty()) {
                    ToastUtils.showShortToast(activity, "无可选科室");
                } else {
                    chooseItems.clear();
                    for (DepartmentEntitiy entitiy : list) {
                        // hospitalId is the receiver of equals, so it must be non-null whenever
                        // hospitalName is non-empty.
                        if (hospitalId.equals(entitiy.getHospital_id())) {
                            Map<String, Object> map = new HashMap<>();
                            map.put("chooseId", entitiy.getId());
                            map.put("chooseTitle", entitiy.getName());
                            chooseItems.add(map);
                        }

                    }
                    // A toast also shows when departments exist but none belong to the chosen
                    // hospital.
                    if (chooseItems.isEmpty()) {
                        ToastUtils.showShortToast(activity, "无可选科室");
                    } else {
                        Intent intent = new Intent(activity, ChooseSingleDataActivity.class);
                        intent.putExtra("listMap", (Serializable) chooseItems);
                        intent.putExtra("title", "选择科室");
                        startActivityForResult(intent, REQUEST_DEPARTMENT);
                        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                    }
                }
            }
        }
    }

    /**
     * Shows a bottom pop-up instead of a separate activity. The choice arrives through
     * ReserveGenderChooseCallback, not onActivityResult.
     */
    private void showGenderChooser() {
        String[] stringArray = getResources().getStringArray(R.array.gander);
        chooseItems.clear();
        for (int i = 0; i < stringArray.length; i++) {
            Map<String, Object> map = new HashMap<>();
            // Ids are 1-based positions in the gender array, so the first entry gets 1 and the
            // second gets 2.
            map.put("chooseId", i + 1);
            map.put("chooseTitle", stringArray[i]);
            chooseItems.add(map);
        }
        popUpChooser.showSingleChooser(activity, "请选择性别", chooseItems, new ReserveGenderChooseCallback(this));
    }


    /**
     * Validates in a fixed order and stops at the first failure with a toast. The order is
     * hospital, department, time, name, phone number, phone format, then age. Only when all pass
     * does it post the edit.
     */
    private void submitEdit() {
        if (!AppUtils.isNotEmpty(hospitalName)) {
            ToastUtils.showShortToast(activity, getResources().getString(R.string.choose_hospital));
        } else if (!AppUtils.isNotEmpty(departmentName)) {
            ToastUtils.showShortToast(activity, getResources().getString(R.string.choose_department));
        } else if (!AppUtils.isNotEmpty(reserveTime)) {
            ToastUtils.showShortToast(activity, "请选择时间");
        } else {
            patientName = etName.getText().toString().trim();
            if (!AppUtils.isNotEmpty(patientName)) {
                ToastUtils.showShortToast(activity, getResources().getString(R.string.name_promt));
            } else {
                phone = etPhone.getText().toString().trim();
                if (!AppUtils.isNotEmpty(phone)) {
                    ToastUtils.showShortToast(activity, "请输入手机号");
                } else if (!AppUtils.isPhoneNumber(phone)) {
                    // A phone number that fails the format check is also erased, so the user has
                    // to type it again.
                    ToastUtils.showShortToast(activity, "手机号码不合法");
                    etPhone.setText("");
                } else {
                    age = etAge.getText().toString().trim();
                    if (!AppUtils.isNotEmpty(age)) {
                        ToastUtils.showShortToast(activity, getResources().getString(R.string.age_promt));
                    } else {

                        // The progress dialog shows while the edit request runs.
                        showProgress();

                        // Rebuilds the parameters for this request only. hospital and departments
                        // come from the working ids, so they reflect any chooser result.
                        clearParams();
                        putParam("user_id", AppUtils.userId);
                        putParam("login_token", AppUtils.userToken);
                        // The reservation id always comes from the intent entity, so an edit
                        // targets the reservation this screen was opened with.
                        putParam("reserve_id", reserveEntity.getReserve_id());
                        putParam("name", etName.getText().toString());
                        putParam("age", etAge.getText().toString().trim());
                        putParam("gender", gender);
                        putParam("mobile", etPhone.getText().toString());
                        putParam("reservation_time", reserveTime);
                        putParam("demand", etOrderDescribe.getText().toString().trim());
                        putParam("hospital", hospitalId);
                        putParam("departments", departmentId);
                        // The response goes to ReserveEditCallback. Hiding the progress dialog
                        // started above is not done in this method.
                        requestWithCallback(activity,
                                "https://cards.example/api/cards/editReserve",
                                getRequestParams(), new ReserveEditCallback(this));
                    }
                }
            }
        }
    }


    /**
     * Only a non-null data intent is read, and resultCode is not checked. Each chosen value is
     * turned into a string with "" +, so an Integer id 2 becomes "2" and a missing key becomes
     * "null".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {

        } else {
            Map<String, Object> map;
            switch (requestCode) {
                case REQUEST_GENDER:
                    map = (Map<String, Object>) data.getSerializableExtra("chooseMap");
                    // Stores both the id sent to the server and the label shown on screen.
                    gender = "" + map.get("chooseId");
                    genderName = "" + map.get("chooseTitle");
                    tvGander.setText(genderName);
                    break;
                case REQUEST_HOSPITAL:
                    map = (Map<String, Object>) data.getSerializableExtra("chooseMap");
                    hospitalId = "" + map.get("chooseId");
                    hospitalName = "" + map.get("chooseTitle");
                    tvReserveHospital.setText(hospitalName);
                    // Picking a hospital resets the department. Departments are filtered per
                    // hospital, so the previous one may not belong to the new choice. submitEdit
                    // then rejects the form until a department is chosen again.
                    tvReserveDepartment.setText(getResources().getString(R.string.choose_department));
                    departmentId = "";
                    departmentName = "";
                    break;
                case REQUEST_DEPARTMENT:
                    map = (Map<String, Object>) data.getSerializableExtra("chooseMap");
                    departmentId = "" + map.get("chooseId");
                    departmentName = "" + map.get("chooseTitle");
                    tvReserveDepartment.setText(departmentName);
                    break;
            }
        }
    }

    /**
     * Asks for the hospitals and departments available for this reservation's service, with a
     * loading indicator. ReserveDepartmentCallback receives the result.
     */
    private void requestHospitalDepartments() {
        showLoading();
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        putParam("service_id", reserveEntity.getService_id());
        putParam("act_type", "2");
        requestWithCallback(activity,
                "https://cards.example/api/cards/hos_dep",
                getRequestParams(), new ReserveDepartmentCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Called by TimePickerView with the picked date. The formatted value is both shown and kept as
     * reservation_time for submitEdit.
     */
    @Override
    public void onTimeSelect(Date date) {
        reserveTime = AppUtils.formatDate(date);
        tvReserveDate.setText(reserveTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns every @BindView field from this activity's views. Until this runs those fields
        // are null, and a missing id makes binding throw.
        ButterKnife.bind(this);
    }

}
