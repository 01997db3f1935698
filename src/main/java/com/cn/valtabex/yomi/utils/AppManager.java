/*
 * Process-wide singleton that tracks open activities in a static Stack, which each activity must
 * feed through addActivity and removeActivity. The other methods read that stack to finish
 * activities by instance or by class, look one up by class, reset to the home tab when the network
 * drops, open the no-network or login screen, and exit the app. The public static mCurrentActivity
 * is the activity these screens are started from; when it is null, the TabActivity found on the
 * stack is stored in its place. The stack top is always the most recently added activity.
 */
package com.cn.valtabex.yomi.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.cn.valtabex.yomi.Activity.DetailsActivity;
import com.cn.valtabex.yomi.Activity.LoginActivity;
import com.cn.valtabex.yomi.Activity.NoNetworkActivity;
import com.cn.valtabex.yomi.Activity.TabActivity;
import com.cn.valtabex.yomi.LiveData.LoginLiveData;
import com.cn.valtabex.yomi.model.event.UpDataEvent;

import java.util.Iterator;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;

/**
 * @desc Activity 栈管理、断网界面、登录跳转及退出应用.
 */
public class AppManager {

    private final String TAG = "AppManager";
    public boolean isWelcome = false;
    public boolean is401 = false;


    private static AppManager instance;
    /**
     * Created lazily only by addActivity, removeActivity, finishNoNetWork and starLogin;
     * getTopActivity, finishTopActivity, both finishActivity overloads, finishAllActivity and
     * getActivity expect it to exist already, so one of those four must run before them.
     */
    private static Stack<Activity> activityStack;
    public static Activity mCurrentActivity;

    private AppManager() {
    }

    public static Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Lazily creates the single instance on the first call, without locking.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 从视频播放返回，注意当前的栈顶类
     */
    public void backPlayVideo() {
        // Finishes every DetailsActivity on the stack, not only the topmost one.
        finishActivity(DetailsActivity.class);
    }


    /**
     * 增加链接断开界面
     */
    public void startNoNetWork() {
        // Needs a current activity or a TabActivity on the stack; the fallback is kept in
        // mCurrentActivity for later calls.
        if (mCurrentActivity == null) {
            mCurrentActivity = getActivity(TabActivity.class);
        }
        Intent intent = new Intent(mCurrentActivity, NoNetworkActivity.class);
        mCurrentActivity.startActivity(intent);
    }

    /**
     * 断开连接时，关闭掉所有其他界面
     */
    public void finishNoNetWork() {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        Log.e("initNetworkListener", "activityStack.size:" + activityStack.size());
        if (activityStack.size() == 0) {
            return;
        }
        // The stack top is checked; for example the stack [TabActivity, WelcomeActivity] returns
        // here and nothing is finished.
        String activityName = activityStack.get(activityStack.size() - 1).getClass().getSimpleName();

        //如果是欢迎界面，则不用跳转
        if (activityName.equals("WelcomeActivity")) {
            return;
        }


        //断开连接时，finish除首页外的所有界面
        for (int i = activityStack.size() - 1; i >= 0; i--) {

            // Walking from the top down means each removal by finishActivity shifts only indices
            // already visited; for [TabActivity, A, B], i=2 finishes B, i=1 finishes A and i=0
            // keeps TabActivity.
            Activity activity = activityStack.get(i);
            activityName = activity.getClass().getSimpleName();
            Log.e("initNetworkListener", "name:" + activityName);


            if (!activityName.equals("TabActivity")) {
                finishActivity(activity);
            }
        }

        //重建剩下的栈顶界面
        if (!activityStack.isEmpty()) {
            // What remains, normally the TabActivity, is recreated; if no TabActivity was on the
            // stack it is now empty and nothing is recreated.
            activityStack.get(activityStack.size() - 1).recreate();
        }

    }

    /**
     * 退出登录后跳转到登录界面
     */

    public void starLogin() {
        // The flag in Constants makes repeat calls do nothing until something sets isLoginActivity
        // back to false, which no method in this class does.
        if (Constants.isLoginActivity) {
            return;
        }
        Log.e("starLogin", "starLogin:" + Constants.isLoginActivity);
        Constants.isLoginActivity = true;
        SPUtils.logOut();
        SPUtils.getSP();
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        if (mCurrentActivity == null) {
            mCurrentActivity = getActivity(TabActivity.class);
        }
        // Same requirement as startNoNetWork: a current activity or a TabActivity on the stack
        // must exist to start the login screen from.
        Intent intent_login = new Intent(mCurrentActivity, LoginActivity.class);
        mCurrentActivity.startActivity(intent_login);

        //发送登录失败，LiveData，然后监听会清除用户token
        LoginLiveData.INSTANCE.setData(1);
        //发送登录失败，EventBus，update
        EventBus.getDefault().post(new UpDataEvent(1));

    }

    /**
     * 添加Activity
     */
    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        // Duplicates are accepted; the same activity added twice needs two removals, because
        // Stack.remove drops only the first match.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.remove(activity);
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    public Activity getTopActivity() {
        // lastElement throws NoSuchElementException when the stack is empty.
        return activityStack.lastElement();
    }

    /**
     * 结束当前Activity（堆栈中最后一个压入的）
     */
    public void finishTopActivity() {
        Activity activity = activityStack.lastElement();
        finishActivity(activity);
    }

    /**
     * 结束指定的Activity(重载)
     */
    public void finishActivity(Class<?> cls) {
        // Removing through the iterator lets the stack shrink during the loop without
        // ConcurrentModificationException; matching is by exact class, so subclasses are left
        // alone.
        for (Iterator<Activity> it = activityStack.iterator(); it.hasNext(); ) {
            Activity activity = it.next();
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }


    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // size is read once and entries are only finished inside the loop, with removal deferred
        // to the clear afterwards, so the indices stay valid throughout.
        for (int i = 0, size = activityStack.size(); i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用程序
     */
    public void appExit() {
        // Any exception from finishing activities or exiting is logged under TAG and swallowed,
        // leaving the app running.
        try {
            finishAllActivity();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            Log.e(TAG, "退出App异常:" + e.getMessage());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removes the instance from the stack before finishing it; a null argument is ignored.
            activityStack.remove(activity);
            activity.finish();
        }

    }

    public Activity getActivity(Class<?> cls) {
        Activity activityBack = null;
        // Scans from the bottom of the stack, so the oldest matching activity is returned, or null
        // when none matches.
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                activityBack = activity;
                break;
            }
        }
        return activityBack;
    }


}
