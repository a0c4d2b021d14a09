package com.dradezo.blackcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.activity.ChooseSingleDataActivity;
import com.dradezo.blackcard.functions.activity.ExpertConsultationActivity;
import com.dradezo.blackcard.functions.activity.MainActivity;
import com.dradezo.blackcard.functions.activity.ServiceAppointmentActivity;
import com.dradezo.blackcard.functions.activity.UserReserveListActivity;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers here are shared with ReservationListTest. */
public class AppointmentTest extends AppTestCase {

    /** A user who bought a black card; the app started (Home loads the dictionary), then login. */
    static void loginWithBlackCard(String mobile) throws Exception {
        // Card type "1" is the type service() filters the dictionary on.
        cardUser(mobile, "123456", "1", 1);
        launch(MainActivity.class);
        // service() dereferences the dictionary without a null check, so login waits until the
        // launch has loaded it.
        await(new Callable<Boolean>() {
            public Boolean call() {
                return BlackCardApplication.getInstance().getDictionary() != null;
            }
        });
        login(mobile, "123456");
    }

    /** The black card's dictionary service, as the Home tiles carry it. */
    static DictionaryServiceEntity service(String maat) {
        // Returns the first black-card entry with that maat. An unknown maat throws an
        // AssertionError naming it, so no null service reaches an intent.
        for (DictionaryServiceEntity s : BlackCardApplication.getInstance().getDictionary().getRe_info().getServices()) {
            if ("1".equals(s.getCard_type()) && maat.equals(s.getMaat())) return s;
        }
        throw new AssertionError(maat);
    }

    /** Setup: a booking on the server, moved to the status the hospital side gives it. */
    static String booking(String serviceId, String hospital, String department, String status) throws Exception {
        // The patient fields are fixed, and tests assert them back: 张三, 40, 13911112222,
        // 2030年01月10日 and 头痛.
        String id = postAsUser("/api/cards/reservation", "service_id", serviceId, "name", "张三", "age", "40", "gender", "1",
                "mobile", "13911112222", "reservation_time", "2030-01-10", "hospital", hospital,
                "departments", department, "demand", "头痛").getJSONObject("re_info").getString("reserve_id");
        // Status "1" skips the admin call. Any other status also sets doctor 王医生, which the
        // follow-up list shows.
        if (!"1".equals(status)) post("/api/admin/reserve_status", "reserve_id", id, "status", status, "doctor", "王医生");
        return id;
    }

    /** The booking as the server holds it (id null: the newest one). */
    static JSONObject reservation(String id) throws Exception {
        JSONArray all = postAsUser("/api/user/myreserve").getJSONArray("re_info");
        for (int i = 0; i < all.length(); i++) {
            // With a null id the first entry returned by myreserve is taken. No match throws
            // rather than returning null.
            if (id == null || id.equals(all.getJSONObject(i).getString("reserve_id"))) return all.getJSONObject(i);
        }
        throw new AssertionError(id);
    }

    /**
     * Joins the values with single spaces and no leading space: patient_name 李四 and age 35 give
     * "李四 35". A missing key throws JSONException.
     */
    static String fields(JSONObject o, String... keys) throws Exception {
        StringBuilder b = new StringBuilder();
        for (String key : keys) b.append(b.length() == 0 ? "" : " ").append(o.getString(key));
        return b.toString();
    }

    static int surplus() throws Exception {
        // Reads the remaining quota from the first myinfo entry.
        return postAsUser("/api/user/myinfo").getJSONArray("re_info").getJSONObject(0).getInt("surplus");
    }

    /** Taps the date row, checks the earliest date offered and picks that date + extra days. */
    static String pickDate(Activity activity, int daysAhead, int extra) {
        click(activity, R.id.ly_choose_date);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        DatePicker picker = (DatePicker) shadowOf(dialog).getView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysAhead);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Compares formatted days only, so the time of day in getMinDate() cannot fail the check.
        assertEquals(format.format(day.getTime()), format.format(picker.getMinDate()));
        day.add(Calendar.DAY_OF_MONTH, extra);
        // Calendar and DatePicker both use 0-based months, so MONTH passes through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the dialog's date callback before the returned text is compared with the screen.
        ShadowLooper.idleMainLooper();
        // Example: daysAhead 1 and extra 2 return the date three days from today.
        return format.format(day.getTime());
    }

    /** Picks the item in the ChooseSingleDataActivity the row opens; returns the items shown. */
    static List<String> choose(Activity activity, int rowId, String item) {
        click(activity, rowId);
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ChooseSingleDataActivity chooser = launch(ChooseSingleDataActivity.class, request.intent);
        ListView list = (ListView) chooser.findViewById(R.id.lv_single_data);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Every row whose texts contain the item is clicked, not only the first.
            if (visibleTexts(row, new ArrayList<String>()).contains(item)) row.performClick();
        }
        // Fails here if no row matched, since only a click finishes the chooser.
        assertTrue(chooser.isFinishing());
        // The chooser's result has to be handed back by hand, or the booking screen never sees the
        // pick.
        shadowOf(activity).receiveResult(request.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        return visibleTexts(list, new ArrayList<String>());
    }

    /** The booking screen as the Home/Mine tiles open it. */
    static ServiceAppointmentActivity openBooking(String title, String maat) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceAppointmentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("data", service(maat));
        ServiceAppointmentActivity booking = launch(ServiceAppointmentActivity.class, intent);
        // Waits until the form is shown, so callers can tap rows at once.
        awaitContent(booking, R.id.ly_main_view);
        return booking;
    }

    @Test
    public void bookExpertClinic_listOpensAndQuotaIsSpent() throws Exception {
        loginWithBlackCard("13800000101");
        ServiceAppointmentActivity booking = openBooking("专家预约", "专家门诊");
        assertEquals("请提前2到3个工作日预约", text(booking, R.id.tv_appoint_before));
        assertEquals("[上海市华山医院, 上海市瑞金医院, 上海市中山医院]",
                choose(booking, R.id.ly_choose_hospital, "上海市华山医院").toString());
        // The advance-notice hint changes with the hospital picked.
        assertEquals("请提前1个工作日预约", text(booking, R.id.tv_appoint_before));
        assertEquals("[神经内科, 皮肤科, 心内科]", choose(booking, R.id.ly_choose_department, "皮肤科").toString());

        click(booking, R.id.ly_gander);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) popup.getContentView().findViewById(R.id.lv_single_data)).performItemClick(null, 1, 1);
        assertFalse(popup.isShowing());
        // The earliest date is tomorrow; the visit is booked three days out.
        String date = pickDate(booking, 1, 2);
        type(booking, R.id.et_name, "李四");
        type(booking, R.id.et_age, "35");
        type(booking, R.id.et_phone, "13911113333");
        type(booking, R.id.et_order_describe, "皮疹");
        assertEquals("[上海市华山医院, 皮肤科, 女, " + date + "]", texts(booking, R.id.tv_choose_hospital,
                R.id.tv_choose_department, R.id.tv_gander, R.id.tv_choose_time));
        click(booking, R.id.tv_confirm_appointment);
        awaitToast("预约成功");
        assertEquals(".functions.activity.UserReserveListActivity", startedClass(booking));

        JSONObject saved = reservation(null);
        assertEquals("李四 35 2 13911113333 1 皮肤科 皮疹 1", fields(saved, "patient_name", "age", "gender", "phone",
                "hospital_id", "dname", "remark", "status"));
        assertEquals(date, AppUtils.formatDateFromSeconds(saved.getString("clinic_time")));
        // One booking lowers the quota returned by surplus() to 11.
        assertEquals(11, surplus());
    }

    @Test
    public void bookingChecksStopAtTheFirstGap() throws Exception {
        loginWithBlackCard("13800000102");
        ServiceAppointmentActivity booking = openBooking("专家预约", "专家门诊");
        click(booking, R.id.tv_confirm_appointment);
        assertEquals("请选择医院", ShadowToast.getTextOfLatestToast());
        click(booking, R.id.ly_choose_department);
        assertEquals("请先选择医院", ShadowToast.getTextOfLatestToast());

        // PET has one hospital: it is picked and locked, and there is no department row.
        booking = openBooking("PET检查", "PET-CT检查");
        assertEquals("[上海市华山医院, 请提前1个工作日预约]", texts(booking, R.id.tv_choose_hospital, R.id.tv_appoint_before));
        assertFalse(booking.findViewById(R.id.ly_choose_department).isShown());
        click(booking, R.id.ly_choose_hospital);
        assertNull(shadowOf(booking).getNextStartedActivity());
        // Each row is name, phone, age and the expected toast, in the order the form checks them.
        String[][] steps = {{"", "", "", "请选择就诊时间"}, {"", "", "", "请输入就诊人姓名"},
                {"王五", "", "", "请输入手机号"}, {"王五", "12345", "", "手机号码不合法"},
                {"王五", "13911115555", "", "请输入就诊人年龄"}, {"王五", "13911115555", "130", "请输入正确的年龄"}};
        for (int i = 0; i < steps.length; i++) {
            // The date is picked only after row 0, so row 0 stops at the missing date.
            if (i == 1) pickDate(booking, 1, 0);
            type(booking, R.id.et_name, steps[i][0]);
            type(booking, R.id.et_phone, steps[i][1]);
            type(booking, R.id.et_age, steps[i][2]);
            click(booking, R.id.tv_confirm_appointment);
            assertEquals(steps[i][3], ShadowToast.getTextOfLatestToast());
        }
        // The form empties a rejected age.
        assertEquals("", text(booking, R.id.et_age));
        type(booking, R.id.et_age, "60");
        click(booking, R.id.tv_confirm_appointment);
        awaitToast("预约成功");
    }

    @Test
    public void followUpIsBookedFromAPastExpertVisit_andEdited() throws Exception {
        loginWithBlackCard("13800000103");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertConsultationActivity.class);
        intent.putExtra("title", "专家复诊");
        intent.putExtra("data", service("专家复诊"));
        ExpertConsultationActivity visits = launch(ExpertConsultationActivity.class, intent);
        awaitContent(visits, R.id.tv_no_data);

        String visit = booking("11", "2", "5", "4");
        // The list loaded empty before the visit existed; the drag refreshes it.
        NewsTest.drag(visits.findViewById(R.id.lv_expert_consulation), 10, 300);
        View row = row(visits, R.id.lv_expert_consulation, 0);
        assertFalse(visits.findViewById(R.id.tv_no_data).isShown());
        assertEquals("[王医生, 上海市瑞金医院, 消化内科, 张三, 2030年01月10日, 预约复诊]",
                visibleTexts(row, new ArrayList<String>()).toString());
        row.findViewById(R.id.ry_appointment).performClick();

        Activity followUp = next(visits);
        assertEquals("[王医生, 张三]", texts(followUp, R.id.tv_expert_name, R.id.tv_name));
        click(followUp, R.id.tv_confirm_appointment);
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        // Follow-ups open three days ahead.
        String date = pickDate(followUp, 3, 0);
        type(followUp, R.id.et_phone, "13911114444");
        type(followUp, R.id.et_order_describe, "复查");
        click(followUp, R.id.tv_confirm_appointment);
        awaitToast("预约成功");
        // A successful follow-up closes the visits list too.
        assertTrue(visits.isFinishing());
        Activity reservations = next(followUp);
        JSONObject saved = reservation(null);
        // Service 13 with return_id links the follow-up to the visit it came from.
        assertEquals("13 " + visit + " 王医生 张三 13911114444 2 5 复查", fields(saved, "service_id", "return_id",
                "doctor", "patient_name", "phone", "hospital_id", "depart_id", "remark"));
        assertEquals(date, AppUtils.formatDateFromSeconds(saved.getString("clinic_time")));

        // 修改预约 on the follow-up row opens the follow-up form in edit mode.
        row(reservations, R.id.lv_reserve, 0).findViewById(R.id.tv_right_do).performClick();
        Activity edit = next(reservations);
        pickDate(edit, 3, 5);
        type(edit, R.id.et_phone, "13911116666");
        click(edit, R.id.tv_confirm_appointment);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        assertEquals("13911116666", reservation(null).getString("phone"));
    }

    @Test
    public void bookingIsEditedFromTheListAndFromItsDetail() throws Exception {
        loginWithBlackCard("13800000104");
        String id = booking("11", "3", "7", "1");
        UserReserveListActivity list = launch(UserReserveListActivity.class);
        row(list, R.id.lv_reserve, 0).findViewById(R.id.tv_right_do).performClick();

        ServiceAppointmentActivity edit = (ServiceAppointmentActivity) next(list);
        awaitContent(edit, R.id.ly_main_view);
        assertEquals("[上海市中山医院, 心外科, 张三, 男, 40, 13911112222, 头痛, 确认修改]", texts(edit,
                R.id.tv_choose_hospital, R.id.tv_choose_department, R.id.et_name, R.id.tv_gander, R.id.et_age,
                R.id.et_phone, R.id.et_order_describe, R.id.tv_confirm_appointment));
        click(edit, R.id.tv_confirm_appointment);
        // The edit form does not carry the old date, so it must be picked again.
        assertEquals("请选择就诊时间", ShadowToast.getTextOfLatestToast());
        choose(edit, R.id.ly_choose_hospital, "上海市瑞金医院");
        // Changing the hospital clears the department.
        assertEquals("请选择科室", text(edit, R.id.tv_choose_department));
        choose(edit, R.id.ly_choose_department, "内分泌科");
        String date = pickDate(edit, 3, 1);
        type(edit, R.id.et_name, "张三丰");
        click(edit, R.id.tv_confirm_appointment);
        awaitToast("修改成功");
        assertTrue(edit.isFinishing());
        JSONObject saved = reservation(id);
        // Gender is unchanged by the edit; 1 is the 男 set by booking().
        assertEquals("上海市瑞金医院 内分泌科 张三丰 1", fields(saved, "hname", "dname", "patient_name", "gender"));
        assertEquals(date, AppUtils.formatDateFromSeconds(saved.getString("clinic_time")));

        // From the detail screen: the edit closes the detail as well.
        row(list, R.id.lv_reserve, 0).findViewById(R.id.ly_detail).performClick();
        Activity detail = next(list);
        click(detail, R.id.tv_right_do);
        edit = (ServiceAppointmentActivity) next(detail);
        awaitContent(edit, R.id.ly_main_view);
        pickDate(edit, 3, 2);
        click(edit, R.id.tv_confirm_appointment);
        awaitFinish(edit);
        // Saving from an edit opened via the detail also finishes the detail.
        assertTrue(detail.isFinishing());
    }
}
