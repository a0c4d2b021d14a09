/*
 * Covers the points and withdrawal screens opened from the Mine tab. The first test buys a card
 * partly with points, then checks the balance, the cached info and the two history rows; the
 * second walks a new-account withdrawal through its field checks and amount limits to a receipt;
 * the third lists a saved account and shows that resuming the account list rebuilds its rows, so a
 * changed balance reaches the cash screen. Server data arrives asynchronously, so values are read
 * only after await or awaitText.
 */
package com.dradezo.blackcard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.UseNewAccountActivity;
import com.dradezo.blackcard.functions.activity.UserPointsDetailActivity;
import com.dradezo.blackcard.functions.activity.WithdrawalsActivity;
import com.dradezo.blackcard.functions.activity.WithdrawalsCashActivity;
import com.dradezo.blackcard.functions.activity.WithdrawalsDetailActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PointsTest extends AppTestCase {

    @Test
    public void pointsShowTheBalance_andTheHistoryHasPlusAndMinusRows() throws Exception {
        // Buys a card spending 98 points; the history later shows that deduction and the purchase
        // reward.
        buy(cardUser("13800030001", "secret1", "1", 1), "4", 1, 98);
        Activity points = openFromMine(next(login("13800030001", "secret1")), "我的积分");
        awaitText(points, R.id.tv_ponits, "200");
        // The balance is also written into the cached user info, as a quoted string.
        assertTrue(AppComponents.getInstance().getPreferences().getUserInfo().contains("\"point\":\"200\""));

        click(points, R.id.tv_right);
        Activity history = next(points);
        assertTrue(history instanceof UserPointsDetailActivity);
        final ListView rows = (ListView) history.findViewById(R.id.ly_points);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter() != null;
            }
        });
        // Row 0 is the deduction and row 1 the reward.
        assertEquals(2, rows.getAdapter().getCount());
        // Rows are built straight from the adapter, so no layout pass is needed to read them.
        View spent = rows.getAdapter().getView(0, null, rows), reward = rows.getAdapter().getView(1, null, rows);
        assertEquals("购卡抵扣", text(spent, R.id.tv_ponits_desc));
        // Amounts carry their sign as text: 298 earned minus 98 spent leaves the 200 shown as the
        // balance.
        assertEquals("-98", text(spent, R.id.tv_points));
        assertEquals("购卡奖励", text(reward, R.id.tv_ponits_desc));
        assertEquals("+298", text(reward, R.id.tv_points));
        assertEquals(View.GONE, history.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void withdrawToANewAccount_checksTheAmount_andShowsTheReceipt() throws Exception {
        registerUser("13800030002", "secret1");
        Activity points = openFromMine(next(login("13800030002", "secret1")), "我的积分");
        click(points, R.id.tv_withdrawals);
        Activity accounts = next(points);
        assertTrue(accounts instanceof WithdrawalsActivity);
        click(accounts, R.id.tv_use_new_account);
        Activity newAccount = next(accounts);
        assertTrue(newAccount instanceof UseNewAccountActivity);
        click(newAccount, R.id.tv_next);
        // Next checks fields in order, account first and then name, each with its own toast.
        assertEquals("请输入支付宝账号", ShadowToast.getTextOfLatestToast());
        type(newAccount, R.id.et_account, "pay@example.com");
        click(newAccount, R.id.tv_next);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type(newAccount, R.id.et_name, "张三");
        click(newAccount, R.id.tv_next);
        Activity cash = awaitNext(newAccount);
        assertTrue(cash instanceof WithdrawalsCashActivity);
        assertEquals("pay@example.com", text(cash, R.id.tv_account));
        // A newly registered user starts with a balance of 100.
        assertEquals("您的余额¥100", text(cash, R.id.tv_balance));

        // Zero is refused as not above zero.
        type(cash, R.id.et_withdrwal_cashs, "0");
        click(cash, R.id.tv_next_step);
        assertEquals("提现金额应大于0元", ShadowToast.getTextOfLatestToast());
        // 150 exceeds the balance of 100, so it is refused and the field is cleared.
        type(cash, R.id.et_withdrwal_cashs, "150");
        click(cash, R.id.tv_next_step);
        assertEquals("您当前的余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(cash, R.id.et_withdrwal_cashs));
        // The withdraw-all button fills in the whole balance, 100.
        click(cash, R.id.tv_withdrawals);
        assertEquals("100", text(cash, R.id.et_withdrwal_cashs));
        click(cash, R.id.tv_next_step);
        Activity receipt = awaitNext(cash);
        assertTrue(receipt instanceof WithdrawalsDetailActivity);
        assertEquals("pay@example.com", text(receipt, R.id.tv_account));
        assertEquals("100", text(receipt, R.id.tv_withdrawal_cash));
        // Completing the withdrawal also finishes the account list behind it.
        assertTrue(accounts.isFinishing());
        click(receipt, R.id.tv_finish);
        assertTrue(receipt.isFinishing());
        // After the 100 is withdrawn, the server's type 1 withdraw query reports cash 0.
        assertEquals("0", postAsUser("/api/user/withdraw", "type", "1").getJSONArray("re_info").getJSONObject(0).getString("cash"));
    }

    @Test
    public void savedAccountsAreListed_andOneOpensTheCashScreen() throws Exception {
        registerUser("13800030003", "secret1");
        Activity main = next(login("13800030003", "secret1"));
        // Adds a saved account through the API before the list opens, so it appears as the single
        // row.
        postAsUser("/api/user/add_account", "client", "13800030003", "name", "李四");
        Activity points = openFromMine(main, "我的积分");
        click(points, R.id.tv_withdrawals);
        final Activity accounts = next(points);
        final ViewGroup saved = (ViewGroup) accounts.findViewById(R.id.ly_zhifubao_history);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return saved.getChildCount() == 1;
            }
        });
        assertEquals("13800030003", text(saved.getChildAt(0), R.id.tv_account));
        saved.getChildAt(0).performClick();
        Activity cash = next(accounts);
        assertEquals("13800030003", text(cash, R.id.tv_account));
        assertEquals("您的余额¥100", text(cash, R.id.tv_balance));
        // A lone dot counts as not above zero and gets the same toast as 0.
        type(cash, R.id.et_withdrwal_cashs, ".");
        click(cash, R.id.tv_next_step);
        assertEquals("提现金额应大于0元", ShadowToast.getTextOfLatestToast());

        // The balance changes while the count of accounts stays: back on the list, the row is new.
        postAsUser("/api/user/withdraw", "type", "2", "client", "13800030003", "price", "40");
        final View before = saved.getChildAt(0);
        // The pause and resume pair makes the list reload, seen as a new row view replacing the
        // one kept in before.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(accounts);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(accounts);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return saved.getChildAt(0) != before;
            }
        });
        saved.getChildAt(0).performClick();
        // 100 minus the 40 withdrawn over the API leaves 60.
        assertEquals("您的余额¥60", text(next(accounts), R.id.tv_balance));
    }
}
