/*
 * Hosts four tab fragments in R.id.content and switches between them by hiding every fragment
 * already created and showing one, all in a single transaction. The selected tab lives in the
 * shared AppUtils.pageIndex. onResume re-applies it through switchTab, and onClick switches only
 * when a different tab is tapped; the message tab also needs AppUtils.checkLogin to pass. initPage
 * creates the RequestParams object that checkUpdate and loadUserInfo share, so it must run first.
 * Back presses go to exitApp, which needs two presses within 2000 ms to close every activity in
 * ActivityStack.
 */
package com.dradezo.blackcard.functions.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.entity.UpdateBaseEtity;
import com.dradezo.blackcard.functions.entity.UserHealthCardBaseEntity;
import com.dradezo.blackcard.functions.fragment.HomePageFragment;
import com.dradezo.blackcard.functions.fragment.MessageFragment;
import com.dradezo.blackcard.functions.fragment.MineFragment;
import com.dradezo.blackcard.functions.fragment.NewsFragment;
import com.dradezo.blackcard.functions.utils.RequestParams;
import com.dradezo.blackcard.functions.widget.UpdateManager;
import com.prirara.cube.utils.AppInfoUtils;
import com.prirara.cube.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * ClassName:MainActivity <br/>
 * Function: 主界面(Tab) <br/>
 */
public class MainActivity extends FragmentActivity implements MessageFragment.OnMessageCountListener {

	@BindView(R.id.img_homepage)
	ImageView imgHomepage;
	@BindView(R.id.img_news)
	ImageView imgNews;
	@BindView(R.id.img_message)
	ImageView imgMessage;
	@BindView(R.id.img_mine)
	ImageView imgMine;
	@BindView(R.id.tv_title)
	TextView tvTitle;
    @BindView(R.id.tv_homepage)
    TextView tvHomepage;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_mine_menu)
    TextView tvMineMenu;
    /**
     * Set to this first thing in onCreate and passed wherever a context or activity is needed.
     */
    Activity activity;
	private android.support.v4.app.FragmentManager fragmentManager;
	private HomePageFragment homePageFragment;
	private NewsFragment newsFragment;
	private MessageFragment messageFragment;
	private MineFragment mineFragment;
	/**
	 * True only from onCreate until the first switchTab. While it is set, the home tab keeps the
	 * current title and a delayed MainTitleRunnable is posted.
	 */
	private boolean isFirstShow = false; //是否第一次加载
	/**
	 * Time of the last back press that showed the exit toast; 0 means the first press always shows
	 * the toast.
	 */
	private long lastBackPressTime = 0;
	/**
	 * Last count stored by onMessageCount while the message tab was current; switchTab uses it for
	 * the message title.
	 */
	private int unreadCount; //未读消息
	/**
	 * Shared by checkUpdate and loadUserInfo; each resets it with initParams before adding its own
	 * keys.
	 */
	private RequestParams requestParams;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		isFirstShow = true;
		setContentView(R.layout.activity_main);
		// Registering here lets ActivityStack.finishAllActivities in exitApp reach this activity.
		ActivityStack.getInstance().addActivity(this);
		// Views are bound before onResume calls switchTab, which reads them all.
		ButterKnife.bind(this);
		initPage(); //初始化页面
	}

	/**
	 * Function: 获取版本升级信息.<br/>
	 */
	public void checkUpdate() {
		// Drops keys left from loadUserInfo, which uses the same object.
		requestParams.initParams();
		requestParams.put("release", AppInfoUtils.getVersionName());
		AppComponents.getInstance().getHttpHelper()
						.request(activity, "https://api.service.example/api/user/checkrelease", requestParams, new MainUpdateCallback(this));
	}

	/**
	 * Function: 展示升级版本对话框.<br/>
	 * @param updateBaseEtity
	 */
	void showUpdateDialog(UpdateBaseEtity updateBaseEtity) {
		new UpdateManager().showUpdate(activity, updateBaseEtity);
	}

	/**
	 * Function: 初始化页面.<br/>
	 */
	private void initPage() {
		requestParams = new RequestParams(BlackCardApplication.getInstance());
		// checkUpdate reads requestParams, so it must follow the line above. fragmentManager is
		// set after it, and onResume later needs it in switchTab.
		checkUpdate(); //检查版本信息
		fragmentManager = getSupportFragmentManager();
	}

	@OnClick({ R.id.ry_homepage_menu,  R.id.ry_news_menu,
			R.id.ry_message_menu, R.id.ry_mine_menu })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ry_homepage_menu: //首页
            // Tapping the tab already shown does nothing. Otherwise the new index is stored
            // globally, then applied.
            if (AppUtils.pageIndex != 0) {
                AppUtils.pageIndex = 0;
                switchTab(AppUtils.pageIndex);
                tvHomepage.setTextColor(getResources().getColor(R.color.theme_color));
            }
			break;
		case R.id.ry_news_menu:  //新闻
            if (1 != AppUtils.pageIndex) {
                AppUtils.pageIndex = 1;
                switchTab(AppUtils.pageIndex);
                tvNews.setTextColor(getResources().getColor(R.color.theme_color));
            }
			break;
		case R.id.ry_message_menu: //消息
            if (2 != AppUtils.pageIndex) {
                // The message tab opens only if the login check passes. On failure pageIndex keeps
                // its old value and nothing switches.
                if (AppUtils.checkLogin(activity, false)) {
                    AppUtils.pageIndex = 2;
                    switchTab(AppUtils.pageIndex);
                    tvMessage.setTextColor(getResources().getColor(R.color.theme_color));
                }
            }
			break;
		case R.id.ry_mine_menu: //我的
            if (3 != AppUtils.pageIndex) {
                AppUtils.pageIndex = 3;
                switchTab(AppUtils.pageIndex);
                tvMineMenu.setTextColor(getResources().getColor(R.color.theme_color));
            }
			break;
		default:
			break;
		}
	}

	/**
	 * Function: 重置文字颜色.<br/>
	 */
	private void resetTabColors() {
		tvHomepage.setTextColor(getResources().getColor(
                R.color.light_grey));
        tvNews.setTextColor(getResources().getColor(
                R.color.light_grey));
        tvMessage.setTextColor(getResources().getColor(
                R.color.light_grey));
        tvMineMenu.setTextColor(getResources().getColor(
                R.color.light_grey));
		// Deselects every icon so switchTab can then select exactly one.
		imgMessage.setSelected(false);
		imgNews.setSelected(false);
		imgHomepage.setSelected(false);
		imgMine.setSelected(false);
	}

	/**
	 * Function: 切换到指定的Tab页.<br/>
	 *
	 * @param index
	 */
	public void switchTab(int index) {
		// One transaction hides the created fragments, adds or shows the chosen one, and is
		// committed at the end of this method.
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setTransition(android.support.v4.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		hideFragments(transaction);
		resetTabColors();
		switch (index) {
		case 0://首页
            // During the first show the title is left as it is, and the delayed runnable posted
            // below runs later.
            if (!isFirstShow)
                tvTitle.setText(getResources().getString(R.string.app_name));
			imgHomepage.setSelected(true);
			// Fragments are created on first selection. Later, an existing fragment is added again
			// if it is not in the manager; otherwise it is only shown.
			if (homePageFragment == null) {
				homePageFragment = new HomePageFragment();
				transaction.add(R.id.content, homePageFragment);
			} else {
				if (!homePageFragment.isAdded()) {
					transaction.add(R.id.content, homePageFragment);
					transaction.show(homePageFragment);
					homePageFragment.setUserVisibleHint(true);
				} else {
					transaction.show(homePageFragment);
				    homePageFragment.setUserVisibleHint(true);
				}
			}
			tvHomepage.setTextColor(getResources()
                    .getColor(R.color.theme_color));
			break;
		case 1: //新闻
			imgNews.setSelected(true);
			if (newsFragment == null) {
				newsFragment = new NewsFragment();
				transaction.add(R.id.content, newsFragment);
			} else {
				if (!newsFragment.isAdded()) {
					transaction.add(R.id.content, newsFragment);
					transaction.show(newsFragment);
					newsFragment.setUserVisibleHint(true);
				} else {
					transaction.show(newsFragment);
					newsFragment.setUserVisibleHint(true);
				}
			}
			tvTitle.setText("新闻");
			break;
		case 2: //消息
			imgMessage.setSelected(true);
			if (messageFragment == null) {
				messageFragment = new MessageFragment();
				transaction.add(R.id.content, messageFragment);
			} else {
				if (!messageFragment.isAdded()) {
					transaction.add(R.id.content, messageFragment);
					transaction.show(messageFragment);
					messageFragment.setUserVisibleHint(true);
				} else {
					transaction.show(messageFragment);
				    messageFragment.setUserVisibleHint(true);
				}
			}
			// For example, unreadCount 3 gives the title 消息(3), while 0 falls back to the app
			// name.
			if (unreadCount == 0)
				tvTitle.setText(getResources().getString(R.string.app_name));
			else
				tvTitle.setText("消息(" + unreadCount + ")");
			break;
		case 3: //我的
			imgMine.setSelected(true);
			if (mineFragment == null) {
				mineFragment = new MineFragment();
				transaction.add(R.id.content, mineFragment);
			} else {
				if (!mineFragment.isAdded()) {
					transaction.add(R.id.content, mineFragment);
					transaction.show(mineFragment);
					mineFragment.setUserVisibleHint(true);
				} else {
					transaction.show(mineFragment);
				    mineFragment.setUserVisibleHint(true);
				}
			}
            // The title is "我的" only when a user token is present; otherwise it is emptied.
            if (AppUtils
                    .isNotEmpty(AppUtils.userToken))
                tvTitle.setText("我的");
            else
                tvTitle.setText("");
			break;
		}
		// Each switch is recorded on the back stack before the commit.
		transaction.addToBackStack(null);
		transaction.commit();
		// This runs once: the runnable fires after 1000 ms, and the flag is cleared so later
		// switches set titles directly.
		if (isFirstShow) {
            new Handler().postDelayed(
                    new MainTitleRunnable(this), 1000);
			isFirstShow = false;
		}
	}

	/**
	 * Only fragments already created can be hidden; a null one has never been added.
	 */
	private void hideFragments(android.support.v4.app.FragmentTransaction transaction) {
		if (homePageFragment != null) {
			transaction.hide(homePageFragment);
		}
		if (newsFragment != null) {
			transaction.hide(newsFragment);
		}
		if (messageFragment != null) {
			transaction.hide(messageFragment);
		}
		if (mineFragment != null) {
			transaction.hide(mineFragment);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// For back, super.onKeyDown is skipped and exitApp decides whether to close.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp();
			result = false;
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}

	/**
	 * Function: 点击返回键退出程序时，按钮的响应动作.<br/>
	 */
	public void exitApp() {
        // For example, presses 1500 ms apart exit. Presses 2500 ms apart only show the toast again
        // and restart the 2000 ms window.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
            ToastUtils.showShortToast(activity, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            ActivityStack.getInstance().finishAllActivities();
        }
	}

	@Override
	protected void onResume() {
		super.onResume();
        MobclickAgent.onResume(activity);
		// Re-applies the stored tab, so each return to this screen runs a new tab transaction and
		// resets the title.
		switchTab(AppUtils.pageIndex);
		loadUserInfo();
	}

	/**
	 * Function: 加载用户基本信息.<br/>
	 */
	private void loadUserInfo() {
		//获取保存在本地的数据
		UserHealthCardBaseEntity entity = AppUtils
				.fromJson(UserHealthCardBaseEntity.class, AppComponents
						.getInstance().getPreferences().getHealthCardJson());
		// The card request is sent only when the saved health-card JSON yields an entity from
		// AppUtils.fromJson; otherwise nothing is requested.
		if (entity != null) {
			// Clears keys left from checkUpdate before adding the user id, token and card id.
			requestParams.initParams();
			requestParams.put("user_id", AppUtils.userId);
			requestParams.put("login_token", AppUtils.userToken);
			requestParams.put("card_id", entity.getCard_id());
            AppComponents.getInstance().getHttpHelper()
							.request(activity, "https://api.service.example/api/user/myinfo", requestParams,
											new MainCardNumCallback(this));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(activity);
	}

	@Override
	public void onMessageCount(int messageCount) {
		// A count is recorded only while the message tab is current. A count that arrives on
		// another tab is dropped, and switchTab later shows the last stored value.
		if (2 == AppUtils.pageIndex) {
            unreadCount = messageCount;
            if (unreadCount != 0)
                tvTitle.setText("消息(" + unreadCount + ")");
            else
                tvTitle.setText(getResources().getString(R.string.app_name));
		}
	}
}
