/*
 * Base for the app's screens. onCreate sets the enter transition, portrait orientation and a
 * status-bar style chosen by the concrete subclass type. It then registers the activity with
 * AppManager, sets the view returned by layoutId(), creates the debounced click listeners and
 * calls initView, while initListeners runs later from onPostCreate. A single loading popup is
 * driven by LoadingLiveData, which is observed only between onResume and onPause. onBackPressed
 * adds a double-press-to-leave rule for TabActivity.
 */
package com.cn.valtabex.yomi.Base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import cn.pedant.SweetAlert.SweetAlertDialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.BaseRegisterActivityInput
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.RankingOfAnchorsActivity
import com.cn.valtabex.yomi.Activity.SearchActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.View.MyLoadingPopupView
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.MyOnClickListener
import com.cn.valtabex.yomi.utils.MyOnItemChildClickListener
import com.cn.valtabex.yomi.utils.UIUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseActivity : AppCompatActivity(), MyOnClickListener.DebouncedClickListener,
    MyOnItemChildClickListener.DebouncedItemChildClickListener {
    protected var savedInstanceState: Bundle? = null
    var myClickListener: MyOnClickListener? = null
    var myItemChildClickListener: MyOnItemChildClickListener? = null

    /**
     * While true, dispatchTouchEvent consumes every touch event, so no view in this activity
     * receives touches.
     */
    var isClickInterceptorEnabled = false
    private val handler = Handler()
    /**
     * Time of the last back press on TabActivity. It starts at 0, so the first press always gets
     * the toast.
     */
    private var mPreTime = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        if (this is SearchActivity) {
            ImmersionBar.with(this).statusBarColor(R.color.white).fitsSystemWindows(true)
                .statusBarDarkFont(true).init()
        } else if (this is LoginActivity || this is BaseRegisterActivityInput) {
            ImmersionBar.with(this).statusBarDarkFont(false).init()
        } else if (this is TabActivity) {

        } else if (this is RankingOfAnchorsActivity || this is AnchorDetailsActivity) {
        } else if (this is DetailsActivity) {
            ImmersionBar.with(this).statusBarColor(R.color.black).statusBarDarkFont(false).init()
        } else {
            ImmersionBar.with(this).statusBarColor(R.color.appbg).fitsSystemWindows(true)
                .statusBarDarkFont(true).init()
        }
        super.onCreate(savedInstanceState)
        AppManager.getInstance().addActivity(this)
        AppManager.mCurrentActivity = this
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        this.savedInstanceState = savedInstanceState
        // layoutId returns an already built View rather than a resource id, and it becomes the
        // content view as is.
        setContentView(layoutId())
        // Both listeners are created before initView, so setClick calls made inside initView
        // attach a non-null listener.
        myItemChildClickListener = MyOnItemChildClickListener(this)
        myClickListener = MyOnClickListener(this)
        initView()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after the subclass's whole onCreate and onStart, so views set up in initView exist
        // here.
        initListeners()
    }

    protected open fun initListeners() {

    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (isClickInterceptorEnabled) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    protected abstract fun initView()

    protected abstract fun layoutId(): View

    open fun setClick(vararg views: View) {
        for (view in views) {
            view.setOnClickListener(myClickListener)
        }
    }

    private var loadingPopup: LoadingPopupView? = null
    /**
     * An existing visible popup is closed first, so only one loading popup is tracked at a time.
     */
    open fun show(message: String?) {
        loadingPopup?.let {
            if (it.isShow) {
                it.smartDismiss()
            }
        }
        loadingPopup = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .isLightNavigationBar(true)
            .isViewMode(true)
            .asLoading(message)
            .show() as LoadingPopupView
        // 设置15秒后自动关闭
        val popup = loadingPopup
        // lifecycleScope cancels the timer when the activity is destroyed.
        lifecycleScope.launch { // UI线程中启动协程
            delay(15000L) // 协程挂起15秒
            popup?.smartDismiss() // 关闭弹窗
        }

    }
    /**
     * Only the most recently shown popup is closed.
     */
    open fun dismiss() {
        loadingPopup?.smartDismiss()
    }

    private var newLoading: MyLoadingPopupView? = null
    override fun onResume() {
        super.onResume()
        // Re-registered on each onResume because onPause removes all observers for this activity.
        LoadingLiveData.getInstance().observe(
            this
        ) { loadingState ->
            if (loadingState != null) {
                if (loadingState.isLoading) {
                    show(loadingState.message)
                } else {
                    dismiss()
                }
            }
        }
    }

    /**
     * Builds a SweetAlertDialog of the given alertType with a single confirm button.
     */
    fun showDialog(context: Context?, title: String?, content: String?, alertType: Int) {
        SweetAlertDialog(context, alertType).setTitleText(title).setContentText(content)
            .setConfirmText(getString(R.string.good))
            .show()
    }

    /**
     * Default no-op hooks for the debounced click interfaces that subclasses override.
     */
    override fun onDebouncedClick(view: View) {

    }

    override fun onPause() {
        super.onPause()
        // Resets the shared loading state and detaches this activity, so a paused screen receives
        // no show or dismiss calls until onResume observes again.
        LoadingLiveData.getInstance().clearLoading()
        LoadingLiveData.getInstance().removeObservers(this)
        overridePendingTransition(R.anim.right_in, R.anim.right_out)
    }

    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The current-activity reference is cleared on any activity's destruction, not only when
        // it pointed at this one.
        AppManager.mCurrentActivity = null
        AppManager.getInstance().removeActivity(this)
    }

    override fun onBackPressed() {
        // On the tab screen, a second back press within 2 seconds goes to the home screen
        if (this is TabActivity) {
            // Example: mPreTime is 0 and a press comes at 10000 ms, so 10000 > 2000 shows the
            // toast and stores 10000. A press at 11500 gives 1500, so the home screen opens.
            if (System.currentTimeMillis() - mPreTime > 2000) {
                UIUtils.showToast(getString(R.string.finishAPPTip))
                mPreTime = System.currentTimeMillis()
            } else {
                // Starting the home launcher puts the app in the background without finishing this
                // activity.
                val intent = Intent(Intent.ACTION_MAIN)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                intent.addCategory(Intent.CATEGORY_HOME)
                startActivity(intent)
            }
        } else {
            super.onBackPressed()
        }
    }
}
