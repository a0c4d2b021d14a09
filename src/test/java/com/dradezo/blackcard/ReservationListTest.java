/*
 * Tests the reservation list and its detail and rating screens, with bookings created directly on
 * the server by helpers from AppointmentTest. Each row shows a status and its action buttons;
 * actions joins them into one string so a row or a detail screen can be compared with an expected
 * list, and awaitActions polls it until a server change shows. Status codes set through the admin
 * endpoint stand for the hospital acting between user steps, and each test checks both the screen
 * and the stored booking.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.dradezo.blackcard.functions.activity.UserReserveListActivity;
import com.prirara.cube.widget.pulltorefresh.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.dradezo.blackcard.AppointmentTest.booking;
import static com.dradezo.blackcard.AppointmentTest.loginWithBlackCard;
import static com.dradezo.blackcard.AppointmentTest.reservation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ReservationListTest extends AppTestCase {

    private static View row(Activity list, int position) {
        // Passes this screen's list id to the shared row helper.
        return row(list, R.id.lv_reserve, position);
    }

    /** The status and the action texts a row or the detail screen shows. */
    private static String actions(View view) {
        List<String> texts = new ArrayList<String>();
        texts.add(text(view, R.id.tv_reserve_status));
        visibleTexts(view.findViewById(R.id.ly_do), texts);
        // The status comes first, then the visible texts of the action bar and of the hint line; a
        // pending row gives "[待受理, 取消预约, 修改预约]".
        return visibleTexts(view.findViewById(R.id.tv_other_desc), texts).toString();
    }

    private static void awaitActions(final Activity list, final int position, final String expected) {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(actions(row(list, position)));
            }
        });
    }

    @Test
    public void listShowsEachStatusWithItsActions_andPullRefreshes() throws Exception {
        loginWithBlackCard("13800000201");
        UserReserveListActivity list = launch(UserReserveListActivity.class);
        awaitContent(list, R.id.tv_no_data);
        // With no bookings, only the empty view shows.
        assertFalse(list.findViewById(R.id.lv_reserve).isShown());

        // The still-pending booking's id is kept so its status can be changed later.
        String pending = booking("11", "1", "1", "1");
        // The list shows the newest booking first: statuses 1, 2, 4, 5, 10, 11 created in that
        // order appear as 11, 10, 5, 4, 2, 1, so the pending one ends up at position 5.
        for (String status : new String[] {"2", "4", "5", "10", "11"}) booking("11", "1", "1", status);
        // Relaunched so the list loads the new bookings.
        list = launch(UserReserveListActivity.class);
        assertEquals("[专家门诊, 已完成, 上海市华山医院, 就诊人:张三, 预约时间:2030/01/10]",
                visibleTexts(row(list, 0), new ArrayList<String>()).subList(0, 5).toString());
        String[] expected = {"[已完成, 确认完成, 去评价]", "[已取消, 取消预约, 修改预约]", "[已评价, 确认完成, 去评价]",
                "[已就诊, 确认完成, 去评价]", "[已受理, 如有疑问,请联系我们客服]", "[待受理, 取消预约, 修改预约]"};
        // Rows whose actions cannot be used still show their labels.
        for (int i = 0; i < expected.length; i++) assertEquals(expected[i], actions(row(list, i)));

        // Greyed actions do nothing; the accepted row's hint calls customer service.
        assertFalse(row(list, 1).findViewById(R.id.tv_left_do).performClick());
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.lv_reserve)).getRefreshableView();
        // Passing row 5's view as convertView checks that a recycled pending row, rebound to the
        // cancelled booking, loses its click too.
        View reused = rows.getAdapter().getView(1, row(list, 5), rows);
        assertFalse(reused.findViewById(R.id.tv_left_do).performClick());
        // The rating action on an already rated row starts nothing.
        row(list, 2).findViewById(R.id.tv_right_do).performClick();
        assertNull(shadowOf(list).getNextStartedActivity());
        row(list, 4).findViewById(R.id.tv_other_desc).performClick();
        // The hint on the accepted row at position 4 starts a dial intent.
        assertEquals("tel:000-00000000", shadowOf(list).getNextStartedActivity().getDataString());

        // The hospital accepts the pending booking; a pull-down shows it.
        post("/api/admin/reserve_status", "reserve_id", pending, "status", "3");
        // A drag from 10 down to 300 is a pull-down refresh; afterwards row 5 shows the accepted
        // status.
        NewsTest.drag(list.findViewById(R.id.lv_reserve), 10, 300);
        awaitActions(list, 5, "[已受理, 如有疑问,请联系我们客服]");
    }

    @Test
    public void cancelAndCompleteFromTheList_askFirstAndShowTheServerError() throws Exception {
        loginWithBlackCard("13800000202");
        String visited = booking("11", "1", "1", "4");
        String pending = booking("11", "1", "1", "1");
        UserReserveListActivity list = launch(UserReserveListActivity.class);
        row(list, 0).findViewById(R.id.tv_left_do).performClick();
        assertEquals("您确定要取消预约吗?", confirm(false));
        // confirm(false) dismisses the dialog and returns its message; the stored status stays 1.
        assertEquals("1", reservation(pending).getString("status"));
        row(list, 0).findViewById(R.id.tv_left_do).performClick();
        confirm(true);
        awaitToast("操作成功");
        awaitActions(list, 0, "[已取消, 取消预约, 修改预约]");
        assertEquals(11, AppointmentTest.surplus());

        // The visited booking sits at row 1, under the newer pending one.
        row(list, 1).findViewById(R.id.tv_left_do).performClick();
        assertEquals("您要确认完成吗?", confirm(true));
        awaitActions(list, 1, "[已完成, 确认完成, 去评价]");
        // Confirming completion stores the visited booking with status 11.
        assertEquals("11", reservation(visited).getString("status"));

        // The hospital accepted a booking the list still shows as pending.
        String accepted = booking("11", "1", "1", "1");
        list = launch(UserReserveListActivity.class);
        // The status changes after the list has loaded, so the row still offers cancel and the
        // server's refusal comes back as a toast.
        post("/api/admin/reserve_status", "reserve_id", accepted, "status", "2");
        row(list, 0).findViewById(R.id.tv_left_do).performClick();
        confirm(true);
        awaitToast("该预约不能取消");
    }

    @Test
    public void detailShowsTheBooking_cancelsAndCallsService() throws Exception {
        loginWithBlackCard("13800000203");
        String id = booking("11", "1", "2", "1");
        UserReserveListActivity list = launch(UserReserveListActivity.class);
        row(list, 0).findViewById(R.id.ly_detail).performClick();
        Activity detail = next(list);
        // Detail fields in on-screen order, starting with the booking number the server assigned.
        assertEquals("[" + reservation(id).getString("number") + ", 专家门诊, 上海市华山医院, 皮肤科, 2030-01-10, 张三, "
                + "13911112222, 男, 40, 头痛]", texts(detail, R.id.tv_order_num, R.id.tv_service_title,
                R.id.tv_reserve_hospital, R.id.tv_reserve_department, R.id.tv_reserve_date, R.id.et_name,
                R.id.et_phone, R.id.tv_gander, R.id.et_age, R.id.et_order_describe));
        assertEquals("[待受理, 取消预约, 修改预约]", actions(detail.getWindow().getDecorView()));

        // Accepted meanwhile: the server refuses and the detail says 操作失败.
        post("/api/admin/reserve_status", "reserve_id", id, "status", "2");
        click(detail, R.id.tv_left_do);
        assertEquals("您确定要取消预约吗?", confirm(true));
        awaitToast("操作失败");
        // After a refused cancel the detail stays open.
        assertFalse(detail.isFinishing());
        post("/api/admin/reserve_status", "reserve_id", id, "status", "1");
        click(detail, R.id.tv_left_do);
        confirm(true);
        // A successful cancel closes the detail, and the stored status becomes 10.
        awaitFinish(detail);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10", reservation(id).getString("status"));

        // An accepted booking's detail shows only the hint, which dials a number.
        booking("11", "1", "2", "2");
        list = launch(UserReserveListActivity.class);
        row(list, 0).findViewById(R.id.ly_detail).performClick();
        detail = next(list);
        assertEquals("[已受理, 如有疑问,请联系我们客服]", actions(detail.getWindow().getDecorView()));
        click(detail, R.id.tv_other_desc);
        assertEquals("tel:010-12345678", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void visitIsRatedOnlyWhenAllThreeAreRated() throws Exception {
        loginWithBlackCard("13800000204");
        String id = booking("11", "1", "1", "11");
        UserReserveListActivity list = launch(UserReserveListActivity.class);
        row(list, 0).findViewById(R.id.tv_right_do).performClick();
        Activity evaluate = next(list);
        // Each pass submits with one more bar still unrated, so the refusal toast shows three
        // times before all three bars hold 4.
        int[] bars = {R.id.rb_attitude, R.id.rb_kills, R.id.rb_efficiency};
        for (int bar : bars) {
            click(evaluate, R.id.tv_submit_evaluation);
            assertEquals("请对所有评价项进行评分!", ShadowToast.getTextOfLatestToast());
            ((RatingBar) evaluate.findViewById(bar)).setRating(4);
        }
        type(evaluate, R.id.et_opinion, "医生很耐心");
        click(evaluate, R.id.tv_submit_evaluation);
        awaitToast("评价成功");
        awaitFinish(evaluate);
        // A rated visit is stored with status 5.
        assertEquals("5", reservation(id).getString("status"));
    }
}
