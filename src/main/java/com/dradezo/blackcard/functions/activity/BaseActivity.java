/*
 * Base for the app's screens: it wraps each subclass layout in a shared shell with a title bar and
 * back button, and drives setup through a fixed order in onCreate. That order registers the
 * activity in ActivityStack, calls markChecked and initFlags, and sets the content. Only if
 * checkLogin passes does it bind views, create the request parameters and call initTitle then
 * initView. Subclasses build requests with clearParams and putParam and send them through
 * requestWithCallback or requestWithFile, while touch dispatch hides the soft keyboard when a
 * press lands outside the focused text field.
 */
package com.dradezo.blackcard.functions.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.app.ActivityStack;
import com.dradezo.blackcard.app.AppComponents;
import com.dradezo.blackcard.app.BlackCardApplication;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.ActivityAnimUtils;
import com.dradezo.blackcard.functions.utils.AnimDisplayMode;
import com.dradezo.blackcard.functions.utils.FormUploader.ResponseCallback;
import com.dradezo.blackcard.functions.utils.NetworkUtils;
import com.dradezo.blackcard.functions.utils.RequestParams;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends Activity{

    /**
     * A self reference set at the start of onCreate; the null checks before the dialog calls cover
     * the time before that.
     */
    protected BaseActivity activity;

    //标题栏等公共布局
    private FrameLayout contentFrame;
    private LinearLayout backLayout; //返回按钮布局
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView titleText;
    private TextView rightText;
    private TextView leftText;
    private View contentView; //填充的主体内容布局

    /**
     * Shared by every request this activity sends; it is null unless checkLogin passed in
     * onCreate.
     */
    private RequestParams params;
    /**
     * Read by setContentWithSuper through isUseSuperContent; subclasses choose it in initFlags,
     * which runs before the content is set.
     */
    protected boolean useSuperContent;
    /**
     * Starts true and markChecked sets it true again in onCreate, so checkLogin asks AppUtils only
     * when a subclass's markChecked leaves it false.
     */
    protected boolean checked = true;

    protected abstract void initTitle();
    protected abstract void initView();
    protected abstract int getLayoutResId();
    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        ActivityStack.getInstance().addActivity(this);

        // markChecked and initFlags must run before setContentWithSuper and checkLogin, since
        // those read the flags they set.
        markChecked();
        initFlags();
        setContentWithSuper(getLayoutResId(), isUseSuperContent());
        // When checkLogin fails, views are not bound and params stays null, so initTitle, initView
        // and the parameter helpers must not be used.
        if(checkLogin()){
            ButterKnife.bind(this);
            params = new RequestParams(activity);
            initTitle();
            initView();
        }
    }

    /**
     * Resets params for a new request; it needs params to have been created in onCreate.
     */
    protected void clearParams() {
        params.initParams();
    }

    protected RequestParams getRequestParams() {
        return params;
    }

    protected void putParam(String name, Object value) {
        params.put(name, value);
    }

    /**
     * 主体内容布局
     */
    public void setContentWithSuper(int id, boolean useSuperDefined) {
        // False uses this class's setContentView, which adds the title-bar shell; true calls
        // Activity's own, so shell fields such as titleText stay null and the title helpers cannot
        // be used.
        if (!useSuperDefined) {
            setContentView(id);
        } else
            super.setContentView(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        // The shell layout is set first, and the subclass layout is inflated without a parent and
        // added to the fr_content frame, so the subclass ids live inside the shell.
        super.setContentView(R.layout.activity_base);
        contentFrame = (FrameLayout) findViewById(R.id.fr_content);
        backLayout = (LinearLayout) findViewById(R.id.ly_back);
        titleLayout = (RelativeLayout) findViewById(R.id.ry_title);
        backImage = (ImageView) findViewById(R.id.img_back);
        titleText = (TextView) findViewById(R.id.tv_title);
        rightText = (TextView) findViewById(R.id.tv_right);
        leftText = (TextView) findViewById(R.id.tv_left);

        LayoutInflater inflater = getLayoutInflater();
        contentView = inflater.from(this).inflate(
                layoutResId, null);
        contentFrame.addView(contentView);
        //返回
        BaseActivityBackListener backListener = new BaseActivityBackListener(this);
        backLayout.setOnClickListener(backListener);
    }

    /**
     * 显示右侧按钮
     */
    protected void setRightButton(String text, int color,
                                  View.OnClickListener rightListener) {
        rightText.setText(text);
        rightText.setTextColor(color);
        rightText.setVisibility(View.VISIBLE);
        rightText.setOnClickListener(rightListener);
    }

    protected void setRightTextAndColor(String text, int color){
        rightText.setText(text);
        rightText.setTextColor(color);
        rightText.setVisibility(View.VISIBLE);
    }

    /**
     * 显示左侧按钮
     */
    protected void setLeftButton(String text, int color,
                                 View.OnClickListener leftListener) {
        leftText.setText(text);
        leftText.setTextColor(color);
        leftText.setVisibility(View.VISIBLE);
        leftText.setOnClickListener(leftListener);
        // The left text takes the place of the back button, so the back row is hidden.
        backLayout.setVisibility(View.GONE);
    }

    protected void setTitle(String title) {
        titleText.setText(title);
    }

    protected void setTitleBackground(int color){
        titleLayout.setBackgroundColor(color);
    }

    protected void setTitleAndColor(String text, int color) {
        titleText.setText(text);
        titleText.setTextColor(color);
    }

    /**
     * 返回页面动画方式
     */
    @Override
    public void onBackPressed() {
        // Back closes the screen and applies the right-push animation in place of the default back
        // handling.
        finish();
        ActivityAnimUtils.applyAnim(this, AnimDisplayMode.PUSH_RIGHT);
    }

    private boolean isUseSuperContent(){
        return useSuperContent;
    }

    protected void initFlags(){
        useSuperContent = false;
    }

    protected void requestWithCallback(Context context,String url,
                                       RequestParams params,
                                       ResponseCallback callback){
        // When no network is available, initData is called first, and the request is still handed
        // to the shared HTTP helper afterwards.
        if (!NetworkUtils.isNetworkAvailable(BlackCardApplication
                .getInstance())) {
            initData();
        }
        AppComponents.getInstance().getHttpHelper().request(context,
                url,params,callback);
    }

    protected void requestWithFile(Context context,String url,
                                   RequestParams params,String field,String filePath,
                                   ResponseCallback callback){
        if (!NetworkUtils.isNetworkAvailable(BlackCardApplication
                .getInstance())) {
            initData();
        }
        AppComponents.getInstance().getHttpHelper().requestWithFile(context,
                url,params,field,filePath,callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //umeng Analytics
        MobclickAgent.onResume(activity);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(activity);
    }

    /**
     * Public and overridable; a subclass version that leaves checked false makes checkLogin defer
     * to AppUtils.checkLogin.
     */
    public void markChecked(){
        checked = true;
    }

    protected boolean checkLogin(){
        if(!checked){
            return AppUtils.checkLogin(activity, true);
        }else{
            return true;
        }
    }

    /**
     * True only for the exact text "re_login"; null, empty or any other string gives false.
     */
    protected boolean isReLogin(String result) {
        String reLogin = "re_login";
        if (AppUtils.isNotEmpty(result) && reLogin.equals(result)) {
            return true;
        } else {
            return false;
        }
    }

    protected void showLoading() {
        AppUtils.showProgress(activity);
        // INVISIBLE keeps the content's space in the layout while the progress dialog shows.
        contentView.setVisibility(View.INVISIBLE);
    }

    protected void hideLoading() {
        // Skips dismissing the dialog once the activity is finishing, but always makes the content
        // visible again.
        if (activity != null && !activity.isFinishing())
            AppUtils.dismissProgress();
        contentView.setVisibility(View.VISIBLE);
    }

    protected void showProgress() {
        if (activity != null && !activity.isFinishing())
            AppUtils.showProgress(activity);
    }

    protected void finishWithAnimation() {
        finish();
        ActivityAnimUtils.applyAnim(activity, AnimDisplayMode.PUSH_RIGHT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the entry that onCreate added to the stack.
        ActivityStack.getInstance().removeActivity(activity);
    }

    /**
     * activity finish
     */
    @Override
    public void finish(){
        // Dismisses any progress dialog on the first finish call; once isFinishing is true, later
        // calls skip it.
        if(activity != null && !activity.isFinishing()){
            AppUtils.dismissProgress();
        }
        super.finish();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press start is checked, and the event always continues to normal dispatch whether
        // or not the keyboard is hidden.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(shouldHideKeyboard(v, ev)){
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean shouldHideKeyboard(View v,MotionEvent ev){
        // Only a focused EditText can trigger hiding; any other focused view, or none, returns
        // false.
        if(v != null && (v instanceof EditText)){
            int[] leftTop = {0,0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Bounds are exclusive. With the field at (40, 200) and size 300 by 60, a tap at (100,
            // 230) lies inside and keeps the keyboard, while a tap at (100, 400) or exactly on x
            // 40 lies outside and hides it.
            if(ev.getX() > left && ev.getX() < right
                    && ev.getY() > top && ev.getY() < bottom){ //点击位置如果是EditText的区域，忽略它，不收缩软键盘
                return false;
            }else{
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(IBinder token){
        // A null token means there is no window to hide the keyboard for, so nothing is done.
        if(token != null){
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
