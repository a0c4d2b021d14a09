/*
 * Shows the account tab in one of two panels. When logged in it shows a header with avatar,
 * nickname and points, plus four service tabs with remaining counts; when logged out it shows
 * login, settings and feedback entries. Each time the fragment becomes visible, refreshUserInfo
 * picks the panel from the stored token, fills the header from cached user JSON and sends a myinfo
 * request whose callback receives this fragment. Tapping a tab checks card state and the count
 * shown in its text, maps the tab title to a booking screen, and hands that intent to a
 * uniqueness-check request instead of starting it. requestMyInfo and checkUniqueAndOpen share the
 * base class parameter map, so each clears it first.
 */
package com.dradezo.blackcard.functions.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.functions.activity.AccountSettingActivity;
import com.dradezo.blackcard.functions.activity.ExpertConsultationActivity;
import com.dradezo.blackcard.functions.activity.LoginActivity;
import com.dradezo.blackcard.functions.activity.PersonalInfoActivity;
import com.dradezo.blackcard.functions.activity.ServiceAppointmentActivity;
import com.dradezo.blackcard.functions.activity.UserFeedBackActivity;
import com.dradezo.blackcard.functions.adapter.MineMenuAdapter;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.ImageLoaderHelper;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能描述: 我的fragment
 */
public class MineFragment extends BaseFragment {
    /**
     * Package-private so the binder in this package can assign and null these fields; they hold
     * null outside a binding.
     */
    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.ly_menu)
    LinearLayout lyMenu;
    /**
     * Header of the logged-in panel; onClick routes this ID to the personal info screen.
     */
    @BindView(R.id.ry_user_info)
    RelativeLayout ryUserInfo;

    @BindView(R.id.ly_inline)
    LinearLayout lyInline; // 用户信息

    @BindView(R.id.ry_offline_head)
    RelativeLayout ryOfflineHead;
    @BindView(R.id.ly_offline_setting)
    LinearLayout lyOfflineSetting;
    @BindView(R.id.ly_offline_feedback)
    LinearLayout lyOfflineFeedback;
    @BindView(R.id.ly_offline)
    LinearLayout lyOffline; // 登陆前菜单

    /**
     * Remaining use counts for tabs 1 to 4. onClick parses them with Integer.valueOf, so their
     * text must stay a plain integer such as "3".
     */
    @BindView(R.id.tv_surplus1)
    TextView tvSurplus1;
    @BindView(R.id.tv_surplus2)
    TextView tvSurplus2;
    @BindView(R.id.tv_surplus3)
    TextView tvSurplus3;
    @BindView(R.id.tv_surplus4)
    TextView tvSurplus4;

    /**
     * Tab titles. openService chooses the booking screen by their exact text, so the text must
     * match one of the four titles compared there.
     */
    @BindView(R.id.tv_tab1)
    TextView tvTab1;
    @BindView(R.id.tv_tab2)
    TextView tvTab2;
    @BindView(R.id.tv_tab3)
    TextView tvTab3;
    @BindView(R.id.tv_tab4)
    TextView tvTab4;

    /**
     * The tag of each tab layout carries the DictionaryServiceEntity passed to the booking screen;
     * a null tag blocks the tab.
     */
    @BindView(R.id.ly_tab1)
    LinearLayout lyTab1;
    @BindView(R.id.ly_tab2)
    LinearLayout lyTab2;
    @BindView(R.id.ly_tab3)
    LinearLayout lyTab3;
    @BindView(R.id.ly_tab4)
    LinearLayout lyTab4;

    private MineMenuAdapter menuAdapter;
    /**
     * Created in initView from the host activity and used only by initMenu to inflate rows.
     */
    private LayoutInflater inflater;
    /**
     * refreshUserInfo dereferences this loader, so it must exist before the first visible refresh.
     */
    private ImageLoaderHelper avatarLoader;


    @Override
    protected int getLayoutResId() {
        return R.layout.frgament_mine;
    }

    @Override
    protected void initView() {
        // Needs activity already set by the base class. initMenu runs right after because it
        // inflates through this inflater.
        inflater = LayoutInflater.from(activity);
        initMenu();
    }

    @Override
    protected void initData() {
        avatarLoader = new ImageLoaderHelper(R.mipmap.user_icon_default);
    }

    private void initMenu() {
        try {
            // Icons are matched to titles by position, so mine_menus must be in the same order and
            // have no more than nine entries. A longer array would index past this one, and that
            // exception is not caught below.
            int[] menuIcons = {R.mipmap.user_card, R.mipmap.user_reserve, R.mipmap.user_order,
                    R.mipmap.help, R.mipmap.user_points, R.mipmap.poinits_introduce,
                    R.mipmap.user_setting, R.mipmap.user_contact, R.mipmap.user_feedback,};
            String[] mMenuTitles = getResources().getStringArray(R.array.mine_menus);
            for (int i = 0; i < mMenuTitles.length; i++) {
                // Each row is inflated with no parent, then added to lyMenu, so every row is a
                // separate view with its own listener.
                View itemMenu = inflater.inflate(R.layout.item_mine_menu, null);
                ImageView imgMenu = (ImageView) itemMenu.findViewById(R.id.img_menu);
                TextView tvMenuTitle = (TextView) itemMenu.findViewById(R.id.tv_menu_title);
                TextView tvTitleLine = (TextView) itemMenu.findViewById(R.id.tv_title_line);
                TextView tvBottomLine = (TextView) itemMenu.findViewById(R.id.tv_bottom_line);
                final String title = mMenuTitles[i];
                tvMenuTitle.setText(title);
                imgMenu.setBackgroundResource(menuIcons[i]);

                // Every third row ends a group with a bottom line and the others show a title
                // line. For i = 2, (2+1) % 3 == 0, so the bottom line shows, as it does for i = 5
                // and 8; i = 0, 1 and 3 show the title line.
                if (i == 0 || (i + 1) % 3 != 0) {
                    tvBottomLine.setVisibility(View.GONE);
                    tvTitleLine.setVisibility(View.VISIBLE);
                } else {
                    tvBottomLine.setVisibility(View.VISIBLE);
                    tvTitleLine.setVisibility(View.GONE);
                }
                lyMenu.addView(itemMenu);

                // The listener receives the row title captured above, so the clicked item is
                // identified by its displayed text.
                itemMenu.setOnClickListener(new MineItemClickListener(this, title));
            }
        } catch (Resources.NotFoundException e) {
            // Only a missing resource is caught; the menu may then be empty or hold only the rows
            // added before the failure.
            e.printStackTrace();
        }
    }

    /**
     * Refreshes each time the fragment becomes visible, including repeat visits, so the panel
     * choice, header and counts follow the latest login state. The bound views must already exist
     * whenever this runs with true.
     */
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible) {
            refreshUserInfo();
        }
    }


    /* 1.积分  2.服务次数 3. 用户信息(1.昵称 2.头像) */
    private void refreshUserInfo() {
        // A non-empty token means logged in. requestMyInfo runs first, and when no health card is
        // cached it resets the counts and tab titles before the header is filled.
        if (AppUtils.isNotEmpty(AppUtils.userToken)) {
            requestMyInfo();
            lyInline.setVisibility(View.VISIBLE);
            lyOffline.setVisibility(View.GONE);
            // The cached user JSON must parse to an entity, since its getters are called below
            // without a null check.
            UserInfoEntity userInfoEntity = AppUtils.fromJson(UserInfoEntity.class,
                    AppComponents.getInstance().getPreferences().getUserInfo());
            avatarLoader.display(userInfoEntity.getAvatar(), imgHead);
            if (AppUtils.isNotEmpty(userInfoEntity.getNickname())) {
                tvNickName.setText(userInfoEntity.getNickname());
            } else {
                // An empty or missing nickname shows a prompt to set one instead.
                tvNickName.setText("设置昵称");
            }
            // A point value of 120 shows as "120积分".
            tvPoints.setText(userInfoEntity.getPoint() + "积分");
        } else {
            // Logged out: only the offline panel is shown, no request is sent, and the tab counts
            // keep their last text.
            lyInline.setVisibility(View.GONE);
            lyOffline.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取服务次数
     */
    private void requestMyInfo() {
        // The shared parameter map is reset first so values from an earlier request, such as a
        // uniqueness check, are not sent along.
        clearParams();
        putParam("user_id", AppUtils.userId);
        putParam("login_token", AppUtils.userToken);
        final UserHealthCardBaseEntity baseEntity = AppUtils.fromJson(UserHealthCardBaseEntity.class,
                AppComponents.getInstance().getPreferences().getHealthCardJson());
        // With no cached health card the tabs fall back to zero counts, default titles and null
        // tags, so a tap stops at the zero-count toast in onClick.
        if (baseEntity == null) {
            tvSurplus1.setText("0");
            tvSurplus2.setText("0");
            tvSurplus3.setText("0");
            tvSurplus4.setText("0");
            tvTab1.setText("专家门诊");
            tvTab2.setText("高端体检");
            tvTab3.setText("专家复诊");
            tvTab4.setText("PET-CT检查");

            lyTab1.setTag(null);
            lyTab2.setTag(null);
            lyTab3.setTag(null);
            lyTab4.setTag(null);
        } else {
            // card_id is sent only when a card is cached; the request goes out either way.
            putParam("card_id", baseEntity.getCard_id());
        }

        // The response is handled by MineCardCallback, which is given this fragment; nothing here
        // waits for it.
        AppComponents.getInstance().getHttpHelper().request(activity, "http://service.example/api/user/myinfo",
                getParams(), new MineCardCallback(this));
    }


    /**
     * One handler for the eight clickable IDs, switched on view ID.
     */
    @OnClick({R.id.ry_user_info, R.id.ly_tab1, R.id.ly_tab2,
            R.id.ly_tab3, R.id.ly_tab4, R.id.ry_offline_head,
            R.id.ly_offline_setting, R.id.ly_offline_feedback})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ry_user_info:
                startActivity(new Intent(activity, PersonalInfoActivity.class));
                MobclickAgent.onEvent(activity, "PersonalInfoActivity");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;
            case R.id.ly_tab1:
                // Each tab checks the card state first, then the count parsed from its surplus
                // text, and only then opens the service; a count of 0 stops with a toast.
                if (AppUtils.isCardUnavailable(activity)) {
                    return;
                }
                // Integer.valueOf throws NumberFormatException if the text is not an integer, for
                // example when it is empty.
                int num = Integer.valueOf(tvSurplus1.getText().toString());
                if (num == 0) {
                    showQuotaUsedUp(tvTab1);
                    return;
                }
                openService(tvTab1.getText().toString(), lyTab1);
                break;

            case R.id.ly_tab2:
                if (AppUtils.isCardUnavailable(activity)) {
                    return;
                }
                int num2 = Integer.valueOf(tvSurplus2.getText().toString());
                if (num2 == 0) {
                    showQuotaUsedUp(tvTab2);
                    return;
                }
                openService(tvTab2.getText().toString(), lyTab2);
                break;

            case R.id.ly_tab3:
                if (AppUtils.isCardUnavailable(activity)) {
                    return;
                }
                int num3 = Integer.valueOf(tvSurplus3.getText().toString());
                if (num3 == 0) {
                    showQuotaUsedUp(tvTab3);
                    return;
                }
                openService(tvTab3.getText().toString(), lyTab3);
                break;

            case R.id.ly_tab4:
                if (AppUtils.isCardUnavailable(activity)) {
                    return;
                }
                int num4 = Integer.valueOf(tvSurplus4.getText().toString());
                if (num4 == 0) {
                    showQuotaUsedUp(tvTab4);
                    return;
                }
                openService(tvTab4.getText().toString(), lyTab4);
                break;

            case R.id.ry_offline_head:
                // Each logged-out entry starts its screen, logs a MobclickAgent event named after
                // that screen, then applies the push-left transition, which follows startActivity.
                startActivity(new Intent(activity, LoginActivity.class));
                MobclickAgent.onEvent(activity, "LoginActivity");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;

            case R.id.ly_offline_setting:
                startActivity(new Intent(activity, AccountSettingActivity.class));
                MobclickAgent.onEvent(activity, "AccountSettingActivity");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;

            case R.id.ly_offline_feedback:
                startActivity(new Intent(activity, UserFeedBackActivity.class));
                MobclickAgent.onEvent(activity, "UserFeedBackActivity");
                ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
                break;

            default:
                break;
        }
    }

    private void showQuotaUsedUp(TextView tabTitle) {
        // For the tab titled 高端体检 the toast reads 亲,高端体检次数已用完.
        ToastUtils.showShortToast(activity, "亲," + tabTitle.getText().toString() + "次数已用完");
    }

    /**
     * 根据服务名称打开对应的预约页面
     *
     * @param title 服务名称
     */
    private void openService(String title, LinearLayout lyTab) {
        Intent intent = null;
        // The tag must be a DictionaryServiceEntity or null, or the cast fails. A null tag stops
        // with a data error toast.
        DictionaryServiceEntity tag = (DictionaryServiceEntity) lyTab.getTag();
        if (tag == null) {
            ToastUtils.showShortToast(activity, "数据异常");
            return;
        }
        // Titles map to screens by exact text. 专家门诊 opens ServiceAppointmentActivity titled 专家预约;
        // 高端体检 and PET-CT检查 open the same screen titled 高端体检 and PET检查; 专家复诊 opens
        // ExpertConsultationActivity. Any other title leaves intent null, and the tap does
        // nothing.
        if (title.equals("专家门诊")) {
            intent = new Intent(activity, ServiceAppointmentActivity.class);
            intent.putExtra("title", "专家预约");
            intent.putExtra("data", tag);
        } else if (title.equals("高端体检")) {
            intent = new Intent(activity, ServiceAppointmentActivity.class);
            intent.putExtra("title", "高端体检");
            intent.putExtra("data", tag);
        } else if (title.equals("专家复诊")) {
            intent = new Intent(activity, ExpertConsultationActivity.class);
            intent.putExtra("title", "专家复诊");
            intent.putExtra("data", tag);
        } else if (title.equals("PET-CT检查")) {
            intent = new Intent(activity, ServiceAppointmentActivity.class);
            intent.putExtra("title", "PET检查");
            intent.putExtra("data", tag);
        }
        if (intent != null) {
            checkUniqueAndOpen(intent);
        }
    }


    // 登录状态下先做唯一性检查, 结果由回调处理
    private void checkUniqueAndOpen(final Intent intent) {
        // Without a token nothing is sent and the intent is dropped. The loading indicator appears
        // only while the host activity is alive, but the request is sent either way.
        if (AppUtils.isNotEmpty(AppUtils.userToken)) {
            if (intent != null && activity != null && !activity.isFinishing()) {
                showLoading();
            }
            clearParams();
            putParam("user_id", AppUtils.userId);
            putParam("login_token", AppUtils.userToken);

            // The intent is not started here; it goes to CheckUniqueSessionCallback together with
            // this fragment.
            AppComponents.getInstance().getHttpHelper().request(activity, "http://service.example/api/user/check_unique",
                    getParams(), new CheckUniqueSessionCallback(this, intent));
        }
    }


}
