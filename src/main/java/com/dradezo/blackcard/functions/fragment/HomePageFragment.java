/*
 * Runs the home screen: an auto-scrolling banner pager with one indicator dot per banner, a member
 * section whose labels and upgrade-or-delay mode follow the stored health card, and service
 * entries that open other activities. initData first shows banners and the service dictionary from
 * preference caches, then checks the session and requests fresh dictionary and banner data through
 * callbacks built with this fragment. refreshMemberState, run when the page becomes visible and
 * after a dictionary cache load, sets isDelayMode and tags each service view with its matching
 * DictionaryServiceEntity; onClick reads both to pick a screen. Most click targets go through
 * checkUniqueSession, while invite-friend and member-introduce are started directly with an
 * analytics event.
 */
package com.dradezo.blackcard.functions.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.activity.ExpertConsultationActivity;
import com.dradezo.blackcard.functions.activity.InviteFiendsActivity;
import com.dradezo.blackcard.functions.activity.MemberIntroduceActivity;
import com.dradezo.blackcard.functions.activity.MemberUpgradeActivity;
import com.dradezo.blackcard.functions.activity.MemberpRenewalActivity;
import com.dradezo.blackcard.functions.activity.OpenMemberServiceActivity;
import com.dradezo.blackcard.functions.activity.ServiceAppointmentActivity;
import com.dradezo.blackcard.functions.activity.UserMemberIntroduceActivity;
import com.dradezo.blackcard.functions.adapter.HomePageBannerPagerAdapter;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.BannerBaseEntity;
import com.dradezo.blackcard.functions.entity.BannerEntity;
import com.dradezo.blackcard.functions.entity.DictionaryEntity;
import com.dradezo.blackcard.functions.entity.DictionaryServiceEntity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.entity.UserInfoEntity;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.prirara.cube.utils.ToastUtils;
import com.prirara.cube.widget.slidecalendar.view.TimePickerView;
import com.prirara.cube.widget.viewpager.AutoScrollViewPager;
import com.prirara.cube.widget.viewpager.JazzyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * description: 主页的fragment
 */
public class HomePageFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Assigned by the generated view binder and set back to null by its unbinder.
     */
    @BindView(R.id.view_pager)
    AutoScrollViewPager myPager;

    @BindView(R.id.img_viewpager)
    ImageView imgViewpager;

    @BindView(R.id.indicator)
    LinearLayout indicator;

    @BindView(R.id.ry_pager)
    RelativeLayout ryPager;

    @BindView(R.id.ly_member)
    LinearLayout lyMember;//会员模块

    @BindView(R.id.ly_menu)
    LinearLayout lyMenu;//底部菜单

    @BindView(R.id.ry_invite_friend)
    RelativeLayout ryInviteFriend;

    @BindView(R.id.img_invite_friend)
    ImageView imgInviteFriend;

    @BindView(R.id.ly_member_introduce)
    LinearLayout lyMemberIntroduce;

    @BindView(R.id.ly_open_member)
    LinearLayout lyOpenMember;

    @BindView(R.id.ly_member_renew)
    LinearLayout lyMemberRenew;

    @BindView(R.id.ly_member_update_delay)
    LinearLayout lyMemberUpdateDelay;
    /**
     * Chosen by refreshMemberState: true only when the stored card type is "1". onClick uses it to
     * pick the delay flow over the upgrade flow, and it stays false until a card has been read.
     */
    private boolean isDelayMode = false;

    @BindView(R.id.pull_scrollview)
    LinearLayout pullScrollview;//滚动试图

    @BindView(R.id.ry_specialist_climic)
    RelativeLayout rySpecialistClimic;

    @BindView(R.id.ry_high_physical_examination)
    RelativeLayout ryHighPhysicalExamination;

    @BindView(R.id.ry_expert_consultation)
    RelativeLayout ryExpertConsultation;

    @BindView(R.id.ry_pet_check)
    RelativeLayout ryPetCheck;

    @BindView(R.id.img_member_update_delay_member_update)
    ImageView imgMemberUpdateDelayMemberUpdate;//会员升级

    @BindView(R.id.tv_member_update_delay_member_update)
    TextView tvMemberUpdateDelayMemberUpdate;//会员升级

    @BindView(R.id.img_specialist_climic)
    ImageView imgSpecialistClimic;

    @BindView(R.id.img_physical)
    ImageView imgPhysical;

    @BindView(R.id.img_expert_consultation)
    ImageView imgExpertConsultation;


    @BindView(R.id.tv_rebuy_renew)
    TextView tvRebuyRenew;

    /**
     * One dot per banner, where index i belongs to banner i; showBanners rebuilds it, and
     * onPageSelected indexes it up to banners.size(), so both must keep the same length.
     */
    private ImageView[] indicatorViews;

    /**
     * The list last passed to showBanners; onPageSelected reads its size to fold page positions.
     */
    private List<BannerBaseEntity> banners;
    private int bannerCount;
    private int currentIndex;

    @Override
    protected int getLayoutResId() {
        // The layout whose view ids the generated binder looks up.
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initView() {
        // Registering this fragment as the page change listener is what makes onPageSelected move
        // the highlighted indicator dot.
        myPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        myPager.setPageMargin(30);
        myPager.setOnPageChangeListener(this);
        myPager.setInterval(3000);
        myPager.setAutoScrollDurationFactor(5);
    }

    @Override
    protected void initData() {
        // Cached data is shown first so the screen has content before the network replies;
        // loadDictionaryCache also runs refreshMemberState.
        loadBannerCache(AppComponents.getInstance().getPreferences().getBannerJson());
        loadDictionaryCache(AppComponents.getInstance().getPreferences().getDictionaryJson());
        // A null intent means only the session is checked and nothing is opened afterwards.
        checkUniqueSession(null);
        // The dictionary and banners are requested again from the server; the callbacks receive
        // this fragment.
        loadDictionary();
        loadBanners();
    }

    private void loadBanners() {
        // The loading state is shown before the request goes out.
        showLoading();
        AppComponents.getInstance().getHttpHelper().request(activity, "https://bc.example/api/user/banner",
                this.getParams(), new HomePageBannerCallback(this));
    }

    /**
     * Empty or unparseable cache, or a payload without a banner list, is ignored and the pager
     * keeps its current state.
     */
    void loadBannerCache(String value) {
        if (AppUtils.isNotEmpty(value)) {
            BannerEntity bannerEntity = AppUtils.fromJson(BannerEntity.class, value);
            if (bannerEntity != null && bannerEntity.getRe_info() != null)
                this.showBanners(bannerEntity);
        }
    }

    private void showBanners(BannerEntity bannerEntity) {
        // Replaces the previous list; the indicator row below is rebuilt from scratch to match it.
        banners = bannerEntity.getRe_info();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // One LayoutParams object with equal margins on every side is shared by all dots.
        lp.setMargins(5, 5, 5, 5);
        // loadBannerCache passes only payloads with a list, so banners is not null here.
        indicatorViews = new ImageView[banners.size()];
        // Old dots are removed first, so showing the cached banners and then the server banners
        // does not stack two rows of dots.
        indicator.removeAllViews();

        for (int i = 0; i < banners.size(); i++) {

            indicatorViews[i] = new ImageView(activity);
            indicatorViews[i]
                    .setBackgroundResource(R.mipmap.indicator_nor);

            indicatorViews[i].setLayoutParams(lp);
            // The first dot starts highlighted so one dot is marked before any page change is
            // reported.
            if (i == 0)
                indicatorViews[i]
                        .setBackgroundResource(R.mipmap.indicator_now);

            indicator.addView(indicatorViews[i]);
        }

        // With an empty list, the dot row is left empty and no new adapter is set or auto-scroll
        // started.
        if (banners == null || banners.size() == 0)
            return;

        // The adapter receives the pager as well as the banner list.
        myPager.setAdapter(new HomePageBannerPagerAdapter(activity, banners, myPager));
        myPager.startAutoScroll();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions at or above the banner count are folded back. For example, with 3 banners,
        // position 7 becomes 7 % 3 = 1 and the second dot is lit.
        position = position % banners.size();
        // Every dot is reset to normal and only the one matching the folded position gets the
        // current image.
        for (int i = 0; i < banners.size(); i++) {
            indicatorViews[i].setBackgroundResource(R.mipmap.indicator_nor);
            if (i == position)
                indicatorViews[i].setBackgroundResource(R.mipmap.indicator_now);
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @OnClick({R.id.ry_invite_friend, R.id.ly_member_introduce,
            R.id.ly_open_member,
            R.id.ly_member_renew,
            R.id.ly_member_update_delay,
            R.id.ry_specialist_climic,
            R.id.ry_high_physical_examination,
            R.id.ry_expert_consultation,
            R.id.ry_pet_check
    })
    public void onClick(View view) {
        // While true, the intent is handed to checkUniqueSession; cases that set it false start
        // their activity at once.
        boolean isLogin = true;//是否需要登录
        Intent intent = null;
        switch (view.getId()) {
            // A login check comes first, but the invite screen is then opened directly without the
            // session check.
            case R.id.ry_invite_friend:
                if (isNotLoggedIn(false)) return;
                intent = new Intent(activity, InviteFiendsActivity.class);
                isLogin=false;
                break;
            case R.id.ly_member_introduce:// 会员权益、会员身份
                UserHealthCardBaseEntity userHealthCardBaseEntity = AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson());
                // isBuy is true only with a user token, a stored card, and a card type whose
                // numeric value is below 4. For example, type "2" opens
                // UserMemberIntroduceActivity, while type "5" or no card opens
                // MemberIntroduceActivity. A non-numeric type makes Integer.valueOf throw
                // NumberFormatException.
                Boolean isBuy = AppUtils.isNotEmpty(AppUtils.userToken)? userHealthCardBaseEntity!= null&&Integer.valueOf(userHealthCardBaseEntity.getType())<4:false;
                if(!isBuy){
                    intent =new Intent(activity,MemberIntroduceActivity.class);
                }else{
                    intent = new Intent(activity, UserMemberIntroduceActivity.class);
                }
                isLogin=false;
                break;
            case R.id.ly_open_member:// 开通会员服务
                // result ignored here; checkUniqueSession needs a token anyway
                isNotLoggedIn(false);
                // isLogin stays true, so this screen opens only through checkUniqueSession.
                intent = new Intent(activity, OpenMemberServiceActivity.class);
                break;
            case R.id.ly_member_renew:// 会员续费
                if (isNotLoggedIn(false)) return;
                // A stored health card is required; without one, a toast asks the user to activate
                // the card and nothing opens.
                if (AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson()) == null) {
                    ToastUtils.showShortToast(activity, "请激活您的卡");
                    return;
                }
                intent = new Intent(activity, MemberpRenewalActivity.class);
                // RENEW_EXTRA is added only when the tvRebuyRenew label holds exactly the renewal
                // text; refreshMemberState is what sets that label.
                String tag = tvRebuyRenew.getText().toString().trim();
                if ("会员续费".equals(tag))
                    intent.putExtra(MemberpRenewalActivity.RENEW_EXTRA, true);
                break;

            case R.id.ly_member_update_delay:// 会员升级/延期
                if (isNotLoggedIn(false)) return;
                if (AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson()) == null) {
                    ToastUtils.showShortToast(activity, "请激活您的卡");
                    return;
                }
                // Outside delay mode, the upgrade screen opens, but only if
                // AppUtils.isCardUnavailable lets it.
                if (!isDelayMode) {
                    if (AppUtils.isCardUnavailable(activity)) return;
                    intent = new Intent(activity, MemberUpgradeActivity.class);
                } else {
                    try {
                        // The delay window is the card's period, formatted by AppUtils, plus six
                        // months, compared with today at day precision. For example, a card that
                        // ended five months ago can still be delayed, while one that ended seven
                        // months ago is refused.
                        String endTime = AppUtils.formatDateFromSeconds(AppUtils.fromJson(
                                UserHealthCardBaseEntity.class, AppComponents.getInstance().getPreferences().getHealthCardJson()).getPeriod());
                        // Both the end date and today go through this one pattern, so the
                        // comparison ignores time of day; parse throws ParseException if the
                        // formatted period does not match it.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                        Date endDate = sdf.parse(endTime);

                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(endDate);
                        calendar.add(Calendar.MONTH, 6);
                        endTime = sdf.format(calendar.getTime());
                        Date currentDate = new Date();
                        String currentTime = sdf.format(currentDate);

                        // A delay is refused with a toast unless isLaterThan reports the extended
                        // date later than today or the two dates are the same day.
                        if (!TimePickerView.isLaterThan(endTime + " 00:00", currentTime + " 00:00") && !endTime.equals(currentTime)) {
                            ToastUtils.showShortToast(activity, "该卡已失效，不支持延期");
                            return;
                        }

                    } catch (ParseException ep) {
                        ep.printStackTrace();
                    }

                    // The delay price passed to the renewal screen comes from the stored user
                    // info.
                    UserInfoEntity userInfoEntity = AppUtils.fromJson(UserInfoEntity.class, AppComponents.getInstance().getPreferences().getUserInfo());

                    intent = new Intent(activity, MemberpRenewalActivity.class);
                    intent.putExtra(MemberpRenewalActivity.DELAY_EXTRA, true);
                    intent.putExtra(MemberpRenewalActivity.DELAY_PRICE_EXTRA, userInfoEntity.getDelay());
                }

                break;

            // Each service entry checks the same steps in order: login, stored card, card
            // availability, a dictionary tag on the view, and then a nonzero AppUtils static field
            // specific to that entry.
            case R.id.ry_specialist_climic:// 专家门诊
                if (isNotLoggedIn(false)) return;
                if (AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson()) == null) {
                    ToastUtils.showShortToast(activity, "请激活您的卡");
                    return;
                }
                if (AppUtils.isCardUnavailable(activity)) return;
                // refreshMemberState sets this tag only when the dictionary lists this service for
                // the current card type, so null means the card has no such service.
                DictionaryServiceEntity dictionaryServiceEntity = (DictionaryServiceEntity) rySpecialistClimic.getTag();

                if (dictionaryServiceEntity == null) {
                    ToastUtils.showShortToast(activity, "请升级您的卡");
                    return;
                }
                // A zero value stops here with a toast that the uses are spent.
                if(AppUtils.selectedCardId==0){
                    ToastUtils.showShortToast(activity, "亲,专家门诊次数已用完");
                    return;
                }
                intent = new Intent(activity, ServiceAppointmentActivity.class);
                intent.putExtra("title", "专家预约");
                intent.putExtra("data", dictionaryServiceEntity);

                break;
            case R.id.ry_high_physical_examination:// 高端体检
                if (isNotLoggedIn(false)) return;
                if (AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson()) == null) {
                    ToastUtils.showShortToast(activity, "请激活您的卡");
                    return;
                }
                if (AppUtils.isCardUnavailable(activity)) return;
                // Reuses the variable declared in the specialist case, since all cases of a switch
                // share one scope.
                dictionaryServiceEntity = (DictionaryServiceEntity) ryHighPhysicalExamination.getTag();
                if (dictionaryServiceEntity == null) {
                    ToastUtils.showShortToast(activity, "请升级您的卡");
                    return;
                }
                if(AppUtils.selectedCardType==0){
                    ToastUtils.showShortToast(activity, "亲,高端体检次数已用完");
                    return;
                }
                intent = new Intent(activity, ServiceAppointmentActivity.class);
                intent.putExtra("title", "高端体检");
                intent.putExtra("data", dictionaryServiceEntity);
                break;
            case R.id.ry_expert_consultation:// 专家复诊
                if (isNotLoggedIn(false)) return;
                if (AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson()) == null) {
                    ToastUtils.showShortToast(activity, "请激活您的卡");
                    return;
                }
                if (AppUtils.isCardUnavailable(activity)) return;
                dictionaryServiceEntity = (DictionaryServiceEntity) ryExpertConsultation.getTag();
                if (dictionaryServiceEntity == null) {
                    ToastUtils.showShortToast(activity, "请升级您的卡");
                    return;
                }
                if(AppUtils.selectedOrderId==0){
                    ToastUtils.showShortToast(activity, "亲,专家复诊次数已用完");
                    return;
                }
                intent = new Intent(activity, ExpertConsultationActivity.class);
                intent.putExtra("title", "专家复诊");
                intent.putExtra("data", dictionaryServiceEntity);
                break;

            case R.id.ry_pet_check:// PET检查
                if (isNotLoggedIn(false)) return;
                if (AppUtils.fromJson(UserHealthCardBaseEntity.class
                        , AppComponents.getInstance().getPreferences().getHealthCardJson()) == null) {
                    ToastUtils.showShortToast(activity, "请激活您的卡");
                    return;
                }
                if (AppUtils.isCardUnavailable(activity)) return;
                dictionaryServiceEntity = (DictionaryServiceEntity) ryPetCheck.getTag();
                if (dictionaryServiceEntity == null) {
                    ToastUtils.showShortToast(activity, "请升级您的卡");
                    return;
                }
                if(AppUtils.selectedServiceId==0){
                    ToastUtils.showShortToast(activity, "亲,PET检查次数已用完");
                    return;
                }
                intent = new Intent(activity, ServiceAppointmentActivity.class);
                intent.putExtra("title", "PET检查");
                intent.putExtra("data", dictionaryServiceEntity);
                break;
        }
        // Only a built intent goes on from here; cases that returned early or built none leave
        // nothing to open.
        if (isLogin && intent != null)
            checkUniqueSession(intent);
        else if(intent!=null){
            // The analytics event is the activity's simple class name. For example,
            // a.b.InviteFiendsActivity is split on dots and its last piece, InviteFiendsActivity,
            // is used.
            String[] classNameArray  = intent.getComponent().getClassName().split("\\.");
            String className = classNameArray[classNameArray.length-1];
            MobclickAgent.onEvent(activity, className);
            startActivity(intent);
            // The push-left transition is applied right after the activity starts.
            ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_LEFT);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isUserVisible) {
        super.setUserVisibleHint(isUserVisible);
        // The member section is refreshed every time the page becomes visible, so card changes
        // made on other screens appear here.
        if (isUserVisible)
            refreshMemberState();

    }

    /**
     * Inverts AppUtils.checkLogin; every call in onClick passes false.
     */
    private boolean isNotLoggedIn(boolean isLogin) {
        return !AppUtils.checkLogin(activity, isLogin);
    }

    private void refreshMemberState() {
        // Labels are reset to the upgrade defaults first, so that is what shows when no card is
        // found below.
        tvMemberUpdateDelayMemberUpdate.setText("会员升级");
        imgMemberUpdateDelayMemberUpdate.setBackgroundResource(R.mipmap.member_upgrade);
        DictionaryEntity dictionaryEntityCache = BlackCardApplication.getInstance().getDictionary();
        // Without a dictionary, the method requests one and returns before clearing the tags,
        // leaving the earlier tags and isDelayMode as they were.
        if (dictionaryEntityCache == null) {
            this.loadDictionary();
            return;
        }
        // All four tags are cleared so a logout or card change leaves no service from the previous
        // card attached.
        rySpecialistClimic.setTag(null);
        ryHighPhysicalExamination.setTag(null);
        ryExpertConsultation.setTag(null);
        ryPetCheck.setTag(null);

        // Without a token, the tags stay null and the upgrade labels set above remain.
        if (AppUtils.isNotEmpty(AppUtils.userToken)) {

            UserHealthCardBaseEntity userHealthCardBaseEntity = AppUtils.fromJson(
                    UserHealthCardBaseEntity.class, AppComponents.getInstance().getPreferences().getHealthCardJson());
            if (userHealthCardBaseEntity != null) {

                // Card type "1" switches the second button to the delay label, icon and flow;
                // every other type uses upgrade.
                if ("1".equals(userHealthCardBaseEntity.getType())) {
                    isDelayMode = true;
                    tvRebuyRenew.setText("再次购买");
                    tvMemberUpdateDelayMemberUpdate.setText("会员延期");
                    imgMemberUpdateDelayMemberUpdate.setBackgroundResource(R.mipmap.delay);
                } else {
                    tvRebuyRenew.setText("再次购买");
                    isDelayMode = false;
                    tvMemberUpdateDelayMemberUpdate.setText("会员升级");
                    imgMemberUpdateDelayMemberUpdate.setBackgroundResource(R.mipmap.member_upgrade);
                }

                String memberType = userHealthCardBaseEntity.getType();

                // Services are matched first by card_type against the card's type, then by exact
                // name to one of four views; if two entries match the same view, the later one
                // wins.
                for (DictionaryServiceEntity dictionaryServiceEntity : dictionaryEntityCache.getRe_info().getServices()) {
                    if (memberType.equals(dictionaryServiceEntity.getCard_type())) {
                        String name = dictionaryServiceEntity.getMaat();
                        if (name.equals("专家门诊"))
                            rySpecialistClimic.setTag(dictionaryServiceEntity);
                        else if (name.equals("高端体检"))
                            ryHighPhysicalExamination.setTag(dictionaryServiceEntity);
                        else if (name.equals("专家复诊"))
                            ryExpertConsultation.setTag(dictionaryServiceEntity);
                        else if (name.equals("PET-CT检查"))
                            ryPetCheck.setTag(dictionaryServiceEntity);
                    }
                }
            }
        }
    }


    private void loadDictionary() {
        showLoading();
        // The reply is handled by a callback that receives this fragment.
        AppComponents.getInstance().getHttpHelper().request(activity, "https://bc.example/api/user/dictionary", this.getParams()
                , new HomePageDictionaryCallback(this));
    }

    void loadDictionaryCache(String value) {
        if (AppUtils.isNotEmpty(value)) {
            // The parsed entity is stored in the application instance, where refreshMemberState
            // reads it back through getDictionary.
            DictionaryEntity dictionaryEntity = AppUtils.fromJson(DictionaryEntity.class, value);
            BlackCardApplication.getInstance().setDictionary(dictionaryEntity);
            refreshMemberState();
        }
    }

    /**
     * Runs only with a user token. The intent is passed to the callback to be opened after the
     * server confirms the session. AppUtils.dismissProgress runs only when there is an intent and
     * the host activity is still alive.
     */
    private void checkUniqueSession(final Intent intent) {
        // Without a token nothing is requested, and any intent passed in is never opened.
        if (AppUtils.isNotEmpty(AppUtils.userToken)) {
            if (intent != null)
                if (activity != null && !activity.isFinishing()) {
                    AppUtils.dismissProgress();
                }

            showLoading();
            // Earlier params are cleared so the request carries only user_id and login_token.
            clearParams();
            putParam("user_id", AppUtils.userId);
            putParam("login_token", AppUtils.userToken);
            // The intent, which may be null, goes to the callback along with this fragment.
            AppComponents.getInstance().getHttpHelper().request(activity, "https://bc.example/api/user/check_unique", this.getParams()
                    , new CheckUniqueSessionCallback(this, intent));
        }

    }
}
