/*
 * Sets up Robolectric job tests that run with a paused main looper. Before each test, app-wide
 * flags and the loading LiveData are reset, TestServer.fresh() and the chat manager reset run, and
 * the test waits until app.isBaseUrlOK is true. Tests drive screens through open, start and next,
 * which record each controller in opened so that clearActivities can finish and close it
 * afterwards. Because the looper is paused, idle and waitFor alternate short real sleeps, which
 * let background threads progress, with advancing the main looper clock. Every UI helper ends in
 * one of them.
 */
package com.cn.valtabex.yomi

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.Constants
import com.lxj.xpopup.impl.LoadingPopupView
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Shared set-up of the job tests: a fresh server stand-in and chat service, the app past its line detection, and UI steps. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
abstract class JobTest {
    /**
     * Robolectric's application for this test, cast to MyApp; the cast throws if the manifest
     * names another application class.
     */
    val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

    @Before
    open fun startApp() {
        // A new process would start with these flags clear; an earlier test's 401 leaves them set.
        AppManager.getInstance().is401 = false
        Constants.isLoginActivity = false
        // Nor a loading state that an earlier test left mid-way (a post its looper dropped, a dispatch a crash broke off):
        // the app-wide LiveData would hold every later state back.
        liveDataField("mPendingData").set(LoadingLiveData.getInstance(), liveDataField("NOT_SET").get(null))
        // With both dispatch flags cleared, the next setValue runs a full dispatch instead of
        // returning early as if a dispatch were already under way.
        liveDataField("mDispatchingValue").set(LoadingLiveData.getInstance(), false)
        liveDataField("mDispatchInvalidated").set(LoadingLiveData.getInstance(), false)
        // The resets come before the wait below, so the flag it polls is read only once everything
        // it may depend on is fresh.
        TestServer.fresh()
        V2TIMManager.getInstance().reset()
        // takeIf turns false into null, so waitFor keeps polling until the flag is true, or fails
        // after its default 10 s.
        waitFor { app.isBaseUrlOK.takeIf { it } }
        // Lets replies that arrived around the flag's change be delivered before the test body
        // starts.
        idle()
    }

    /** A field of LiveData's own state (a value posted but not yet delivered, a dispatch under way). */
    fun liveDataField(name: String): java.lang.reflect.Field = LiveData::class.java.getDeclaredField(name).apply { isAccessible = true }

    /** The activities this test opened. */
    val opened = mutableListOf<ActivityController<out Activity>>()

    /**
     * A new process starts with no activities: this test's are closed, as the system would, so that none
     * still observes the app's singletons in a later test, and none left in the app's and utilcode's
     * lists is recreated at the next start.
     */
    @After
    fun clearActivities() {
        // The list is reversed so the newest activity is finished first, as a back stack unwinds.
        // Activities a test already destroyed are skipped, so only live ones are driven through
        // finish and close.
        opened.reversed().filterNot { it.get().isDestroyed }.forEach { it.get().finish(); it.close() }
        // The safe call covers a stack that has not been created yet.
        AppManager.getActivityStack()?.clear()
        // utilcode keeps its activity list in a private field of a singleton, so both the INSTANCE
        // field and the list are reached by reflection.
        val impl = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl")
        (impl.getDeclaredField("mActivityList").apply { isAccessible = true }
            .get(impl.getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)) as MutableList<*>).clear()
    }

    /** Lets background requests finish while the main looper's clock runs [ms] on. */
    fun idle(ms: Long = 300) {
        // t counts looper time, not wall time. For example, idle(300) runs 6 rounds: about 120 ms
        // of real sleep and 300 ms on the looper clock.
        var t = 0L
        while (t < ms) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            t += 50
        }
    }

    /** Runs the app on until [what] gives a value (not null, not false). */
    fun <T : Any> waitFor(ms: Long = 10_000, what: () -> T?): T {
        val end = System.currentTimeMillis() + ms
        while (true) {
            val v = what()
            // The comparison with false is needed because T may be Boolean; a true result returns
            // it, while false keeps polling like null.
            if (v != null && v != false) return v
            // The deadline is checked only after a failed poll, so a value that appears exactly at
            // the deadline is still returned. Otherwise it throws IllegalStateException("timed
            // out").
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /** Starts the activity of [c], to be closed after the test; as on a device, it is laid out before a reply reaches it. */
    fun <A : Activity> start(c: ActivityController<A>): A = TestServer.held { c.setup() }.also { opened += it }.get().also { idle() }

    /**
     * setClass forces A as the target even when the caller passes an intent built elsewhere, so
     * only its extras and action carry over.
     */
    inline fun <reified A : Activity> open(intent: Intent = Intent(RuntimeEnvironment.getApplication(), A::class.java)): A =
        start(Robolectric.buildActivity(A::class.java, intent.setClass(RuntimeEnvironment.getApplication(), A::class.java)))

    /** Opens the activity that [from] started last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun next(from: Activity): Activity {
        // Reading nextStartedActivity removes the intent from the shadow's queue, so successive
        // calls of next follow successive starts.
        val intent = waitFor { shadowOf(from).nextStartedActivity }
        // The class comes from the intent's component name; the !! fails on an implicit intent.
        return start(Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent))
    }

    /**
     * Consumes the intent like next but does not wait, so it returns null when nothing was started
     * yet.
     */
    fun nextClass(from: Activity): String? = shadowOf(from).nextStartedActivity?.component?.className

    /** The main screen's pager and, after it, its tab bar (the fragments' own pagers and bars share their ids). */
    private fun mainScreen(a: TabActivity) = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup

    /**
     * Child 0 of the main screen is the pager; tab reads child 1 as the bar.
     */
    fun pager(a: TabActivity) = mainScreen(a).getChildAt(0) as ViewPager

    /** Taps tab [i] of the main bar; the pager's scroll runs on as frames are drawn. */
    fun tab(a: TabActivity, i: Int) {
        ((mainScreen(a).getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        // Layout has run but no frames are drawn, so computeScroll is called by hand until the
        // scroll ends at page i. For example, tab 4 on a 1080-pixel-wide pager ends at scrollX
        // 4320.
        val pager = pager(a)
        waitFor { pager.computeScroll(); pager.scrollX == pager.width * i }
        // Gives the newly shown page time to load its data.
        idle(500)
    }

    val toast: String? get() = ShadowToast.getTextOfLatestToast()

    /** Whether [a] shows its loading popup. */
    fun loading(a: Activity) = (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).any { (d.getChildAt(it) as? LoadingPopupView)?.isShow == true } }

    /** Binds one holder of [list]'s adapter to the rows at [positions] in turn, as the list does when it recycles it. */
    @Suppress("UNCHECKED_CAST")
    fun rebind(list: RecyclerView, vararg positions: Int): View {
        // The holder is created for the view type of the first position only, then bound to every
        // position in turn. State an earlier bind leaves behind shows in the returned view unless
        // the adapter resets it.
        val adapter = list.adapter as BaseQuickAdapter<*, BaseViewHolder>
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(positions[0]))
        positions.forEach { adapter.onBindViewHolder(holder, it) }
        return holder.itemView
    }

    /** The texts a person sees on the screen. */
    fun texts(v: View): List<String> = when {
        // A hidden view cuts off its whole subtree.
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        // A text counts only if it is not blank and some of it lies on screen;
        // getGlobalVisibleRect returns false for a view clipped out entirely.
        v is TextView && v.text.isNotBlank() && v.getGlobalVisibleRect(Rect()) -> listOf(v.text.toString())
        else -> emptyList()
    }

    /**
     * Starts from the decor view, so dialogs and popups attached to the window are included.
     */
    fun texts(a: Activity) = texts(a.window.decorView)

    /** Logs in through the app's login screen [a] (a seed user by default). */
    fun login(phone: String = "13800000001", password: String = "123456", a: Activity = open<LoginActivity>()) {
        a.findViewById<EditText>(R.id.mobileText).setText(phone)
        a.findViewById<EditText>(R.id.pswText).setText(password)
        // The checkbox is ticked before the tap, since the test expects the login to proceed only
        // with it set.
        a.findViewById<CheckBox>(R.id.loginCheckbox).isChecked = true
        a.findViewById<View>(R.id.loginBtn).performClick()
        // Login counts as done once Constants.token is non-empty; the idle after it lets screens
        // that react to the login refresh.
        waitFor { Constants.token?.takeIf { it.isNotEmpty() } }
        idle(1500)
    }
}
