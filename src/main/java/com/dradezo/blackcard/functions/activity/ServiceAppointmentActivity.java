/*
 * Lets a user book a new medical service appointment or edit an existing one: pick a hospital, a
 * department where the title keeps that row visible, and a visit date, then fill in name, phone,
 * gender and age and submit. On resume the screen fetches the hospital and department lists for
 * the service, unless a chooser was just opened. Hospital and department picks go to
 * ChooseSingleDataActivity and come back through onActivityResult; the date comes through
 * onTimeSelect, and gender through a bottom popup. Picked values live in fields such as
 * hospitalId, departmentId, reserveTime and gander, which submitAppointment validates before
 * createReservation or updateReservation sends them. isEdit, read from the intent, decides whether
 * the form starts empty from a service entry or pre-filled from a reservation, and which request
 * is sent.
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
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DepartmentEntitiy;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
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
 * 服务预约：选择医院、科室、就诊时间后提交或修改预约单
 */
public class ServiceAppointmentActivity extends BaseActivity implements View.OnLayoutChangeListener, TimePickerView.OnTimeSelectListener{
    /**
     * Set only when not editing, in initView; loadHospitalDepartments and createReservation read
     * its id in that mode.
     */
    private DictionaryServiceEntity dictionaryService;

    private BottomPopUpSingleChooseUtil chooseUtil;
    /**
     * Created in initTitle; initView and onActivityResult move its selected index, and onClick
     * shows it.
     */
    com.dradezo.blackcard.functions.utils.TimePickerHelper timePicker;

    private String title;
    /**
     * Set only in edit mode from the DATA_KEY extra; it supplies the pre-filled values, the
     * service id for the list request and reserve_id for the update.
     */
    private UserReserveBaseEntity reserveEntity;
    /**
     * Intent extra keys: DATA_KEY holds a DictionaryServiceEntity for a new booking and a
     * UserReserveBaseEntity when IS_EDIT_KEY is true.
     */
    public static final String TITLE_KEY="title";
    public static final String DATA_KEY="data";
    public static final String IS_EDIT_KEY="isEdit";
    @BindView(R.id.tv_confirm_appointment)
    TextView tvConfirmAppointment;
    @BindView(R.id.ly_choose_hospital)
    LinearLayout lyChooseHospital;
    @BindView(R.id.tv_appoint_before)
    TextView tvAppointBefore;
    @BindView(R.id.tv_service_title)
    TextView tvServiceTitle;
    @BindView(R.id.et_order_describe)
    EditText etOrderDescribe;
    @BindView(R.id.et_age)
    EditText etAge;
    @BindView(R.id.tv_gander)
    TextView tvGander;
    @BindView(R.id.ly_gander)
    LinearLayout lyGander;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_choose_time)
    TextView tvChooseTime;
    @BindView(R.id.ly_choose_date)
    LinearLayout lyChooseDate;
    @BindView(R.id.ly_choose_department)
    LinearLayout lyChooseDepartment;
    @BindView(R.id.ly_main_view)
    LinearLayout lyMainView;
    @BindView(R.id.img_department)
    ImageView imgDepartment;
    @BindView(R.id.img_hospital)
    ImageView imgHospital;
    @BindView(R.id.img_choose_time)
    ImageView imgChooseTime;
    @BindView(R.id.img_gander)
    ImageView imgGander;
    @BindView(R.id.img_service)
    ImageView imgService;
    @BindView(R.id.ly_service_introduce)
    LinearLayout lyServiceIntroduce;
    @BindView(R.id.tv_choose_hospital)
    TextView tvChooseHospital;
    @BindView(R.id.tv_choose_department)
    TextView tvChooseDepartment;
    @BindView(R.id.tv_department_line)
    TextView tvDepartmentLine;

    /**
     * submitAppointment and the department chooser treat a non-empty hospitalName as meaning a
     * hospital has been chosen.
     */
    String hospitalId;
    String hospitalName;
    /**
     * Emptied whenever a new hospital is picked, because departments are filtered per hospital.
     */
    private String departmentId;
    private String departmentName;
    /**
     * Formatted date from onTimeSelect; required before submit and cleared when the hospital
     * changes.
     */
    private String reserveTime;

    private String patientName;
    private String phoneNumber;
    private String ageText;

    /**
     * Shared scratch list for the gender, department and hospital choosers; each clears and
     * refills it, so it holds only the items of the most recent chooser.
     */
    private List<Map<String, Object>> chooseItems =new ArrayList<>();

    /**
     * Request codes for the hospital and department screens, matched in onActivityResult.
     */
    private final int HOSPITAL_REQUEST_CODE=1000;
    private final int DEPARTMENT_REQUEST_CODE=1001;
    private final int GANDER_REQUEST_CODE=1002;
    private final int RESERVE_REQUEST_CODE=1003;
    private int thirdScreenHeight=0;
    private int sreenHeight=0;

    /**
     * Set by onClick before opening a chooser or the date picker, and consumed by the next
     * onResume.
     */
    public boolean skipReload=false;
    private boolean isEdit=false;
    /**
     * Hospital and department lists for this service; both choosers return without showing
     * anything while this is null.
     */
    HospitalDepartmentEntity hospitalDepartment;
    /**
     * gander holds the gender code sent as the gender parameter; in edit mode it starts from the
     * reservation.
     */
    String gander,genderName;

    @Override
    protected void initData() {

    }

    /**
     * Builds the list request from the user credentials plus a service id and act_type. A new
     * booking sends "1" with the service entry's id; editing sends "2" with the reservation's
     * service id. ServiceHospitalCallback receives the response.
     */
    private void loadHospitalDepartments() {
        showLoading();
        // putParam adds to the parameter set, so clearing it first keeps keys from an earlier
        // request out of this one.
        clearParams();
        putParam("user_id",AppUtils.userId);
        putParam("login_token",AppUtils.userToken);
        if(!isEdit){
            putParam("service_id",dictionaryService.getId());
            putParam("act_type","1");
        }else{
            putParam("service_id",reserveEntity.getService_id());
            putParam("act_type","2");
        }
        requestWithCallback(activity,"https://api.example/api/cards/hos_dep",getRequestParams(),new ServiceHospitalCallback(this));
    }

    @Override
    public void markChecked() {
        checked = false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_service_appointment;
    }


    /**
     * appointDays is the index given to timePicker.setSelectedIndex: 1 for one specific hospital,
     * 3 for all others. When hospitalClickable is false, taps on the hospital row are ignored.
     */
    int appointDays=2;
    boolean hospitalClickable =true;
    @Override
    protected void initTitle() {
        // The title from the launching intent is shown as the screen title and also selects the
        // header image and label below.
        title= getIntent().getStringExtra(TITLE_KEY);
        isEdit=getIntent().getBooleanExtra(IS_EDIT_KEY,false);
        setTitle(title);
        // The title picks one of four layouts. The first sets only the image and label; the other
        // three also hide the department row and its divider, so those services are booked without
        // choosing a department. An unmatched title keeps the layout defaults.
        if("专家预约".equals(title)){
            imgService.setBackgroundResource(R.mipmap.specialist_clinic);
            tvServiceTitle.setText("专家门诊");
        }else if("高端体检".equals(title)){
            lyChooseDepartment.setVisibility(View.GONE);
            tvDepartmentLine.setVisibility(View.GONE);
            imgService.setBackgroundResource(R.mipmap.physical_examination);
            tvServiceTitle.setText("高端体检");
        }else if("专家复诊".equals(title)){
            lyChooseDepartment.setVisibility(View.GONE);
            tvDepartmentLine.setVisibility(View.GONE);
            imgService.setBackgroundResource(R.mipmap.expert_consultation);
            tvServiceTitle.setText("专家复诊");
        }
        else if("PET检查".equals(title)){
            lyChooseDepartment.setVisibility(View.GONE);
            tvDepartmentLine.setVisibility(View.GONE);
            imgService.setBackgroundResource(R.mipmap.pet);
            tvServiceTitle.setText("PET检查");
        }
        if(isEdit){
            // In edit mode the confirm button is relabelled; initView reads the reservation again
            // to fill the form.
            reserveEntity=(UserReserveBaseEntity) getIntent().getSerializableExtra(DATA_KEY);
            tvConfirmAppointment.setText("确认修改");
        }
        // Uses the display height rather than the view's; a 1920-pixel display, for example, gives
        // a threshold of 640.
        sreenHeight= getWindowManager().getDefaultDisplay().getHeight();
        // This holds one third of the screen height. onLayoutChange compares
        // bottom-edge shifts against it.
        thirdScreenHeight=sreenHeight/3;
        //时间选择器
        timePicker = new com.dradezo.blackcard.functions.utils.TimePickerHelper();
        // The picker is given index 2, built, and then moved to index 3 right after. It ends on 3
        // with the generic two-to-three-day hint.
        timePicker.setSelectedIndex(appointDays);
        timePicker.setListener(this);
        timePicker.createPicker(activity);
        tvAppointBefore.setText("请提前2到3个工作日预约");
        appointDays=3;
        timePicker.setSelectedIndex(appointDays);
    }

    @Override
    protected void initView() {
        // Rebuilds the introduction block from the service_introduce string array, one inflated
        // item_list_info row per string. removeAllViews runs first, so a repeated call does not
        // stack duplicate rows.
        String[] introduces=getResources().getStringArray(R.array.service_introduce);
        lyServiceIntroduce.removeAllViews();
        for (int index=0;index<introduces.length;index++) {
            View  view = LayoutInflater.from(activity).inflate(R.layout.item_list_info, null);
            TextView itemText=(TextView)view.findViewById(R.id.tv_title);
            itemText.setTextColor(getResources().getColor(R.color.light_black));
            itemText.setText(introduces[index]);
            lyServiceIntroduce.addView(view);
        }
        chooseUtil=new BottomPopUpSingleChooseUtil();
        // A new booking needs only the service entry. Editing copies the reservation's ids and
        // names into the same fields a chooser would fill, so submit and the department chooser
        // treat them as already chosen.
        if(!isEdit){
            dictionaryService=(DictionaryServiceEntity)getIntent().getSerializableExtra(DATA_KEY);
        }else{
            reserveEntity=(UserReserveBaseEntity) getIntent().getSerializableExtra(DATA_KEY);
            hospitalId=reserveEntity.getHospital_id();
            hospitalName=reserveEntity.getHname();
            departmentId=reserveEntity.getDepart_id();
            departmentName=reserveEntity.getDname();
            gander=reserveEntity.getGender();
            tvChooseHospital.setText(reserveEntity.getHname());
            etName.setText(reserveEntity.getPatient_name());
            etPhone.setText(reserveEntity.getPhone());
            tvChooseDepartment.setText(reserveEntity.getDname());
            // Gender code "1" shows the first label and anything else shows the second; the gender
            // chooser's ids are 1-based, which matches this.
            if("1".equals(reserveEntity.getGender())){
                tvGander.setText("男");
            }else{
                tvGander.setText("女");
            }
            etAge.setText(reserveEntity.getAge());
            etOrderDescribe.setText(reserveEntity.getRemark());
            // Applies the same lead-time rule as a hospital pick in onActivityResult; it needs
            // timePicker to have been created by initTitle.
            if("上海市华山医院".equals(hospitalName)){
                appointDays=1;
                tvAppointBefore.setText("请提前"+appointDays+"个工作日预约");
                timePicker.setSelectedIndex(appointDays);
            }else{
                appointDays=3;
                tvAppointBefore.setText("请提前2到3个工作日预约");
                timePicker.setSelectedIndex(appointDays);
            }
        }
    }

    @OnClick({R.id.ly_choose_date, R.id.tv_confirm_appointment, R.id.ly_choose_hospital, R.id.ly_choose_department, R.id.ly_gander})
    public void onClick(View v) {
        // Dispatches on the clicked view's id; these five ids match both the @OnClick list and the
        // listeners set by the generated binder.
        switch (v.getId()) {
            case R.id.tv_confirm_appointment:
                submitAppointment();
                break;
            case R.id.ly_choose_hospital:
                if(!hospitalClickable){
                    return;
                }
                // skipReload tells the next onResume not to run loadHospitalDepartments again. Without it,
                // coming back from a chooser would refetch the lists and show the loading dialog
                // each time.
                skipReload=true;
                showHospitalChooser();
                break;
            case R.id.ly_choose_department:
                skipReload=true;
                showDepartmentChooser();
                break;
            case R.id.ly_gander:
                // The gender popup leaves skipReload untouched.
                showGenderChooser();
                break;
            case R.id.ly_choose_date:
                skipReload=true;
                timePicker.show();
                break;
        }
    }
    /**
     * Checks run in a fixed order and stop at the first failure with a toast: hospital, visit
     * time, name, phone present, phone format, age present, age at most 120. For example, age
     * "130" fails because 120 < 130 and the field is cleared, while "120" passes. Department and
     * gender are not checked here.
     */
    private void submitAppointment() {
        if(!AppUtils.isNotEmpty(hospitalName)){
            ToastUtils.showShortToast(activity,getResources().getString(R.string.choose_hospital));
        }else if(!AppUtils.isNotEmpty(reserveTime)){
            ToastUtils.showShortToast(activity,"请选择就诊时间");
        }else {
            patientName=etName.getText().toString().trim();
            if(!AppUtils.isNotEmpty(patientName)){
                ToastUtils.showShortToast(activity,getResources().getString(R.string.name_promt));
            }else {
                phoneNumber=etPhone.getText().toString().trim();
                if(!AppUtils.isNotEmpty(phoneNumber)){
                    ToastUtils.showShortToast(activity,"请输入手机号");
                }else if(!AppUtils.isPhoneNumber(phoneNumber)){
                    ToastUtils.showShortToast(activity,"手机号码不合法");
                    etPhone.setText("");
                }else {
                    ageText=etAge.getText().toString().trim();
                    if(!AppUtils.isNotEmpty(ageText)){
                        ToastUtils.showShortToast(activity,getResources().getString(R.string.age_promt));
                    }else if (120<Integer.valueOf(ageText)){
                        ToastUtils.showShortToast(activity,"请输入正确的年龄");
                        etAge.setText("");
                    }else if(!isEdit){
                        createReservation();
                    }else{
                        updateReservation();
                    }
                }
            }
        }
    }

    /**
     * Builds the choices from the gander string array with 1-based chooseId values, so the second
     * entry gets 2. The pick is handled by ServiceGenderChooseCallback, not by onActivityResult.
     */
    private void showGenderChooser() {
        String[] ganders=getResources().getStringArray(R.array.gander);
        chooseItems.clear();
        for (int index=0;index<ganders.length;index++){
            Map<String,Object>  ganderItem=new HashMap<>();
            ganderItem.put("chooseId",index+1);
            ganderItem.put("chooseTitle",ganders[index]);
            chooseItems.add(ganderItem);
        }
        chooseUtil.showSingleChooser(activity,"请选择性别",chooseItems,new ServiceGenderChooseCallback(this));
    }

    /**
     * Requires a hospital first, then keeps only departments whose hospital_id equals hospitalId.
     * Two empty cases show the same toast: no departments at all, or none for this hospital (for
     * example, five departments that all belong to other hospitals).
     */
    private void showDepartmentChooser() {
        if(!AppUtils.isNotEmpty(hospitalName)){
            ToastUtils.showShortToast(activity,"请先选择医院");
            return;
        }

        // Nothing is shown while the lists or the department list are null.
        if(hospitalDepartment==null){
            return;
        }
        if(hospitalDepartment.getRe_info().getDepartments()==null){
            return;
        }
        List<DepartmentEntitiy> departments=hospitalDepartment.getRe_info().getDepartments();
        if(departments.isEmpty()){
            ToastUtils.showShortToast(activity,"无可选科室");
            return;
        }
        chooseItems.clear();
        for(DepartmentEntitiy department:departments){
            if(!hospitalId.equals(department.getHospital_id())){
                continue;
            }

            Map<String,Object> departmentItem=new HashMap<>();
            departmentItem.put("chooseId",department.getId());
            departmentItem.put("chooseTitle",department.getName());
            chooseItems.add(departmentItem);
        }
        if(chooseItems.isEmpty()){
            ToastUtils.showShortToast(activity,"无可选科室");
            return;
        }
        // The filtered list and a screen title go to ChooseSingleDataActivity; its pick returns to
        // onActivityResult under DEPARTMENT_REQUEST_CODE in a chooseMap extra.
        Intent intent=new Intent(activity,ChooseSingleDataActivity.class);
        // The cast holds because chooseItems is an ArrayList of HashMaps, and both are
        // Serializable.
        intent.putExtra("listMap", (Serializable) chooseItems);
        intent.putExtra("title","选择科室");
        startActivityForResult(intent,DEPARTMENT_REQUEST_CODE);
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }

    /**
     * Unlike the department chooser, this lists every hospital unfiltered and needs nothing chosen
     * first; each item also carries a title entry.
     */
    private void showHospitalChooser() {
        if(hospitalDepartment==null){
            return;
        }
        if(hospitalDepartment.getRe_info().getHospitals()==null){
            return;
        }

        if(hospitalDepartment.getRe_info().getHospitals().isEmpty()){
            ToastUtils.showShortToast(activity,"无可选医院");
            return;
        }

        chooseItems.clear();
        for(HospitalEntity hospital:hospitalDepartment.getRe_info().getHospitals()){
            Map<String,Object> hospitalItem=new HashMap<>();
            hospitalItem.put("chooseId",hospital.getId());
            hospitalItem.put("chooseTitle",hospital.getName());
            hospitalItem.put("title","选择医院");
            chooseItems.add(hospitalItem);
        }
        Intent intent=new Intent(activity,ChooseSingleDataActivity.class);
        intent.putExtra("listMap", (Serializable) chooseItems);
        intent.putExtra("title","选择医院");
        startActivityForResult(intent,HOSPITAL_REQUEST_CODE);
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A chooser that closes without returning an Intent is ignored here.
        if(data==null){
            return;
        }
        switch (requestCode){
            case HOSPITAL_REQUEST_CODE:
                Map<String,Object> hospitaItem=(Map<String, Object>)data.getSerializableExtra("chooseMap");
                // String concatenation turns the Object values from the map into text; a numeric
                // id 12, for example, becomes "12".
                hospitalId=""+hospitaItem.get("chooseId");
                hospitalName=""+hospitaItem.get("chooseTitle");
                tvChooseHospital.setText(hospitalName);
                // A new hospital invalidates the old department and visit time: the department
                // label returns to its prompt, the department id and name are emptied, and
                // reserveTime is cleared below so submit asks for a new date.
                tvChooseDepartment.setText(getResources().getString(R.string.choose_department));
                departmentId="";departmentName="";
                // Lead-time rule: this one hospital name gets appointDays 1 and a hint built from
                // that number, while every other hospital gets 3 with the two-to-three-day hint.
                if("上海市华山医院".equals(hospitalName)){
                    appointDays=1;
                    tvAppointBefore.setText("请提前"+appointDays+"个工作日预约");
                    timePicker.setSelectedIndex(appointDays);
                }else{
                    appointDays=3;
                    tvAppointBefore.setText("请提前2到3个工作日预约");
                    timePicker.setSelectedIndex(appointDays);
                }
                reserveTime="";
                tvChooseTime.setText("");
                break;
            case DEPARTMENT_REQUEST_CODE:
                Map<String,Object> departmentItem=(Map<String, Object>)data.getSerializableExtra("chooseMap");
                departmentId=""+departmentItem.get("chooseId");
                departmentName=""+departmentItem.get("chooseTitle");
                tvChooseDepartment.setText(departmentName);
                break;
        }
    }
    /**
     * 创建预约单
     *
     * */
    private void createReservation() {
        // Sends the form as the views hold it now: name and mobile go untrimmed, while demand is
        // trimmed. service_id comes from dictionaryService, so this is reached only when not
        // editing. departments may be empty or null when no department was chosen.
        showProgress();
        clearParams();
        putParam("user_id",AppUtils.userId);
        putParam("login_token",AppUtils.userToken);
        putParam("name",etName.getText().toString());
        putParam("age",etAge.getText().toString());
        putParam("gender",gander);
        putParam("mobile",etPhone.getText().toString());
        putParam("reservation_time",reserveTime);
        putParam("service_id",dictionaryService.getId());
        putParam("demand",etOrderDescribe.getText().toString().trim());
        putParam("hospital",hospitalId);
        putParam("departments",departmentId);
        putParam("return_id","");
        requestWithCallback(activity,"https://api.example/api/cards/reservation",getRequestParams(),new ServiceAppointCallback(this));
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // On a 1920-pixel display (threshold 640), a bottom edge dropping from 1800 to 1000 (800 >
        // 640) meets the first condition; a zero edge, or a rise of more than 640, meets the
        // second.
        if(oldBottom!=0&&bottom!=0&&(oldBottom-bottom)>thirdScreenHeight){

        }else if(oldBottom==0||bottom==0||(bottom-oldBottom)>thirdScreenHeight){

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the layout listener of lyMainView, so onLayoutChange sees its
        // bottom-edge moves.
        lyMainView.addOnLayoutChangeListener(this);
        // The first resume always loads the lists; a resume right after a chooser or the date
        // picker only resets the flag.
        if(skipReload){
            skipReload=false;
        }else {
            loadHospitalDepartments();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler through the generated
        // ServiceAppointmentActivity$$ViewBinder.
        ButterKnife.bind(this);
    }



    @Override
    public void onTimeSelect(Date date) {
        // The same formatted text is shown and sent as reservation_time, so AppUtils.formatDate
        // decides the format the server receives.
        reserveTime= AppUtils.formatDate(date);
        tvChooseTime.setText(reserveTime);
    }

    /**
     * 修改预约单
     *
     * */
    private void updateReservation() {
        // Repeats the submit checks up to a non-empty age, then sends the edit with reserve_id
        // from the reservation. Unlike createReservation, it sends no service_id or return_id, and
        // it trims age.
        if(!AppUtils.isNotEmpty(hospitalName)){
            ToastUtils.showShortToast(activity,getResources().getString(R.string.choose_hospital));
        }else if(!AppUtils.isNotEmpty(reserveTime)){
            ToastUtils.showShortToast(activity,"请选择时间");
        }else {
            patientName=etName.getText().toString().trim();
            if(!AppUtils.isNotEmpty(patientName)){
                ToastUtils.showShortToast(activity,getResources().getString(R.string.name_promt));
            }else {
                phoneNumber=etPhone.getText().toString().trim();
                if(!AppUtils.isNotEmpty(phoneNumber)){
                    ToastUtils.showShortToast(activity,"请输入手机号");
                }else if(!AppUtils.isPhoneNumber(phoneNumber)){
                    ToastUtils.showShortToast(activity,"手机号码不合法");
                    etPhone.setText("");
                }else {
                    ageText=etAge.getText().toString().trim();
                    if(!AppUtils.isNotEmpty(ageText)){
                        ToastUtils.showShortToast(activity,getResources().getString(R.string.age_promt));
                    }else {
                        showProgress();
                        clearParams();
                        putParam("user_id",AppUtils.userId);
                        putParam("login_token",AppUtils.userToken);
                        putParam("reserve_id",reserveEntity.getReserve_id());
                        putParam("name",etName.getText().toString());
                        putParam("age",etAge.getText().toString().trim());
                        putParam("gender",gander);
                        putParam("mobile",etPhone.getText().toString());
                        putParam("reservation_time",reserveTime);
                        putParam("demand",etOrderDescribe.getText().toString().trim());
                        putParam("hospital",hospitalId);
                        putParam("departments",departmentId);
                        requestWithCallback(activity,"https://api.example/api/cards/editReserve",getRequestParams(),new ServiceModifyCallback(this));
                    }
                }
            }
        }
    }

}
