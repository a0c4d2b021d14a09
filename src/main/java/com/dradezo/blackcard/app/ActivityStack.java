/*
 * Keeps an app-wide stack of open activities in the order they were added, so the last one added
 * counts as the current one. Activities must call addActivity and removeActivity themselves,
 * because nothing here watches their lifecycle. The finish methods both take entries off the stack
 * and call finish on them. One lazily created instance holds the stack, and exitApp finishes every
 * activity and then kills the process.
 */
package com.dradezo.blackcard.app;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 应用中所有打开的Activity栈
 */
public class ActivityStack {

    /**
     * Created on the first getInstance call, with no locking, so it is meant to be used from the
     * main thread.
     */
    private static ActivityStack instance;

    private Stack<Activity> activityStack = new Stack<Activity>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 添加Activity到栈顶
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity（不结束）
     */
    public void removeActivity(Activity activity) {
        // Removes the first element equal to the argument; an activity that is not on the stack
        // leaves it unchanged.
        activityStack.remove(activity);
    }

    /**
     * 栈中是否有该类的Activity
     */
    public boolean containsActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // Only the exact class matches, so subclasses of cls are not counted.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 当前Activity（栈顶）
     */
    public Activity currentActivity() {
        // Returns null on an empty stack because Stack.lastElement would throw there.
        if (activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 结束该类的所有Activity
     */
    public void finishActivity(Class<?> cls) {
        // Matches are collected first and removed afterwards, because removing from the stack
        // inside the for-each loop would throw ConcurrentModificationException.
        List<Activity> found = new ArrayList<Activity>();
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                found.add(activity);
            }
        }
        for (Activity activity : found) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivities() {
        // The stack is copied and cleared before any finish call, so removeActivity calls made
        // while activities finish cannot change the list being looped over.
        List<Activity> all = new ArrayList<Activity>(activityStack);
        activityStack.clear();
        for (Activity activity : all) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp(Context context) {
        finishAllActivities();
        // The process is killed right after the finish requests are issued, so the activities may
        // not get to run their own teardown.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
