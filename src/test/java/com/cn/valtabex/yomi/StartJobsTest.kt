package com.cn.valtabex.yomi

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.NetworkUtils
import com.flyco.tablayout.CommonTabLayout
import com.cn.valtabex.yomi.Activity.GuidePageActivity
import com.cn.valtabex.yomi.Activity.NoNetworkActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Activity.WelcomeActivity
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.fragment.ActivityPageFragment
import com.cn.valtabex.yomi.fragment.HomeFragment
import com.cn.valtabex.yomi.fragment.MaterialFragment
import com.cn.valtabex.yomi.fragment.MyFragment
import com.cn.valtabex.yomi.fragment.ScheduleFragment
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 9: start-up and splash, first-run guide, tab shell, update offer, lost connection. */
class StartJobsTest : JobTest() {
    /**
     * Read by startApp to pick the no-server case; that name must match the test's function name
     * exactly, or the test runs with a server.
     */
    @get:Rule val test = TestName()
    /**
     * Read afresh on each use; !! throws if the app has not set its view model yet.
     */
    private val vm get() = MyApp.appViewModel!!

    /** The no-host test starts the app with no server answering at all. */
    override fun startApp() {
        // stop() also closes a server another sandbox left running, so no host answers.
        if (test.methodName == "s1_noHostAnswers_splashStays") TestServer.stop() else super.startApp()
    }

    /** Launches the manifest's launcher intent, as the home screen does. */
    @Suppress("UNCHECKED_CAST")
    private fun launch(): Activity {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails on zero or several launcher activities.
        val name = app.packageManager.queryIntentActivities(intent, 0).single().activityInfo.name
        // setClassName makes the intent explicit with the resolved name; the controller goes into
        // opened so a test can later pause, stop or destroy the activity.
        val c = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent.setClassName(app, name)).setup()
        opened += c
        return c.get()
    }

    /**
     * Takes the store's lock, the one TestServer.held holds, so both properties change as one step
     * for any code holding that lock; setVersion(11, true) marks version 11 as forced.
     */
    private fun setVersion(code: Int, forced: Boolean) = synchronized(TestServer.store) {
        TestServer.store.version().addProperty("versionCode", code)
        TestServer.store.version().addProperty("isUpdate", forced)
    }

    /**
     * The latest dialog may already be dismissed, so callers wait for a showing one first; with no
     * dialog at all this throws.
     */
    private fun dialogTexts(): List<String> = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /** The tab buttons of the tab screen's bar (its ids recur inside the pages). */
    private fun tabViews(tab: TabActivity): List<View> {
        // Only the direct children of the layout root are searched, because the same id recurs
        // inside the pages; single() fails unless exactly one child there has it.
        val root = tab.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val bar = (0 until root.childCount).map { root.getChildAt(it) }.single { it.id == R.id.mTab } as CommonTabLayout
        // The bar's first child holds one view per tab in bar order, so index 4 is the fifth tab,
        // 我的.
        return (bar.getChildAt(0) as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) } }
    }

    @Test
    fun s1_s2_startFindsTheLineLoadsTheAppDataAndLeavesTheSplashAfter4s() {
        val splash = launch()
        // Taken once setup() has returned, so the check below measures from a started splash.
        val t0 = SystemClock.uptimeMillis()
        assertTrue(splash is WelcomeActivity)
        assertEquals("https://api1.example", BaseUrl.baseUrl)
        assertEquals(GuidePageActivity::class.java.name, waitFor { nextClass(splash) })
        // In paused looper mode this clock moves only as the test idles the looper, so the 4 s is
        // looper time, not wall time.
        assertTrue(SystemClock.uptimeMillis() - t0 >= 4000)
        assertTrue(splash.isFinishing)
        // takeIf gives null until both maps hold four entries, which the next checks need.
        waitFor { vm.configData.value?.takeIf { vm.mapLive.size == 4 && vm.mapHot.size == 4 } }
        assertEquals(listOf("足球", "篮球", "电竞"), vm.data.value!!.Cates.map { it.name })
        // Keys are compared as sets, so their order does not matter.
        assertEquals(listOf(setOf("0", "1", "2", "3"), setOf("0", "1", "2", "3")), listOf(vm.mapHot.keys, vm.mapLive.keys))
        assertTrue(vm.mapHot["0"]!!.list.isNotEmpty() && vm.mapLive["0"]!!.data.isNotEmpty())
        assertTrue(vm.configData.value!!.about.contains("关于我们"))
        // Left with back during the splash: nothing opens after it.
        val again = launch()
        // Back is pressed 1 s into the 4 s splash and the activity destroyed; after 4.5 s more,
        // 5.5 s in all, a delayed start would already have run.
        idle(1000)
        again.onBackPressed()
        // opened.last() is the controller of the second launch, since launch() appended it last.
        opened.last().pause().stop().destroy()
        idle(4500)
        assertNull(nextClass(again))
    }

    @Test
    fun s1_noHostAnswers_splashStays() {
        val splash = launch()
        // 6 s is past the 4 s delay, so any screen the splash would open has had its chance.
        idle(6000)
        assertNull(nextClass(splash))
        assertFalse(splash.isFinishing)
        assertFalse(app.isBaseUrlOK)
        assertNull(vm.dataUrl.value)
    }

    @Test
    fun s3_firstRunShowsTheGuideThenTheTabs_laterRunGoesStraightToTheTabs() {
        val guide = next(launch()) as GuidePageActivity
        val pager = guide.findViewById<ViewPager>(R.id.banner_guide_content)
        // Each page is selected without animation and the looper idled before its texts are read,
        // giving one text list per page in page order.
        val seen = (0 until pager.adapter!!.count).map { pager.setCurrentItem(it, false); idle(); texts(guide) }
        assertEquals(listOf(listOf("精彩赛事 实时直播"), listOf("热门主播 互动聊天"), listOf("赛程预约 不错过每一场")), seen)
        guide.findViewById<View>(R.id.btnStart).performClick()
        assertEquals(TabActivity::class.java.name, nextClass(guide))
        // The flag stored here is what the later launch is expected to act on.
        assertTrue(guide.isFinishing && SPUtils.getBoolean(SPConstants.SPIsAPP, false))
        val later = launch()
        // waitFor because the splash still waits out its delay before opening the tabs.
        assertEquals(TabActivity::class.java.name, waitFor { nextClass(later) })
    }

    @Test
    fun s4_fiveTabsEachPageOpens_doubleTapScrollsHomeUp_twoBacksLeave() {
        val tab = open<TabActivity>()
        val tabs = tabViews(tab)
        assertEquals(listOf("首页", "赛程", "活动", "资讯", "我的"), tabs.flatMap { texts(it) })
        // getIdentifier returns 0 for an unknown name, and the lookup below then finds no view.
        val icon = tab.resources.getIdentifier("iv_tab_icon", "id", tab.packageName)
        assertTrue(tabs.all { it.findViewById<ImageView>(icon).drawable != null })
        val pages = listOf(HomeFragment::class, ScheduleFragment::class, ActivityPageFragment::class, MaterialFragment::class, MyFragment::class)
        // Clicking from the last tab down makes every click change the page, and the loop ends on
        // the home page, whose list the next steps scroll.
        for (i in 4 downTo 0) {
            tabs[i].performClick()
            idle()
            // FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so page
            // i is found without the adapter.
            val page = tab.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.mViewPager}:$i")!!
            assertEquals(pages[i], page::class)
            @Suppress("DEPRECATION")
            assertTrue(page.isResumed && page.userVisibleHint)
        }
        val list = tab.supportFragmentManager.fragments.first { it is HomeFragment }.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // More than six items, so the list can scroll away from its top.
        waitFor { list.adapter!!.itemCount > 6 }
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
        // canScrollVertically(-1) is true while the list is not at its top.
        assertTrue(list.canScrollVertically(-1))
        tabs[0].performClick()
        tabs[0].performClick()
        // Two taps on the current home tab, then 2 s for the list to scroll back; the check
        // expects it at the top.
        idle(2000)
        assertFalse(list.canScrollVertically(-1))
        tab.onBackPressed()
        // The first back only shows the exit hint.
        assertEquals(tab.getString(R.string.finishAPPTip), toast)
        tab.onBackPressed()
        // The second back starts a HOME-category intent instead of finishing.
        assertTrue(shadowOf(tab).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
    }

    @Test
    fun j09_homeOffersANewerVersion_forcedWhenIsUpdate() {
        open<TabActivity>()
        // With the seeded version no update dialog appears within 1.5 s.
        idle(1500)
        assertNull(ShadowDialog.getLatestDialog())
        setVersion(11, false)
        // A second tab screen is opened so the check runs again against the new version record.
        val tab = open<TabActivity>()
        waitFor { ShadowDialog.getLatestDialog() }
        assertEquals(listOf("发现新版本", "1. 优化直播体验 2. 修复已知问题", "取消", "确定"), dialogTexts())
        ShadowDialog.getLatestDialog().findViewById<View>(tab.resources.getIdentifier("confirm_button", "id", tab.packageName)).performClick()
        // Confirm opens the download address as the data of a new intent.
        assertEquals(Uri.parse("https://api1.example/static/download.png"), shadowOf(tab).nextStartedActivity.data)
        ShadowDialog.getLatestDialog().dismiss()
        setVersion(11, true)
        open<TabActivity>()
        // takeIf skips the dismissed dialog, which stays the latest until the new one shows.
        waitFor { ShadowDialog.getLatestDialog().takeIf { it.isShowing } }
        // The forced offer has no 取消 button, so it cannot be declined.
        assertEquals(listOf("发现新版本", "1. 优化直播体验 2. 修复已知问题", "确定"), dialogTexts())
    }

    @Test
    fun j33_settingsCheckSaysCurrentOrOffersTheUpdate() {
        val tab = open<TabActivity>()
        tabViews(tab)[4].performClick()
        idle()
        tab.findViewById<View>(R.id.my_setting).performClick()
        val settings = next(tab)
        settings.findViewById<View>(R.id.linCheckUpdates).performClick()
        waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(listOf("检查更新", "已是最新版本", "好的"), dialogTexts())
        ShadowDialog.getLatestDialog().dismiss()
        // Changed without reopening the settings screen, so the second check must ask the server
        // again.
        setVersion(11, false)
        settings.findViewById<View>(R.id.linCheckUpdates).performClick()
        // The dismissed dialog stays the latest until the new one shows; takeIf waits past it.
        waitFor { ShadowDialog.getLatestDialog().takeIf { it.isShowing } }
        assertEquals(listOf("发现新版本", "1. 优化直播体验 2. 修复已知问题", "取消", "确定"), dialogTexts())
    }

    @Test
    fun j54_lostConnectionOpensTheNoNetworkScreen_reconnectClosesItAndReloadsTheConfig() {
        val tab = open<TabActivity>()
        // The app registered this listener during startup; the test then calls it directly.
        assertTrue(NetworkUtils.isRegisteredNetworkStatusChangedListener(MyApp.networkListener))
        // utilcode's connectivity receiver calls the registered listener on the main thread.
        MyApp.networkListener.onDisconnected()
        val noNet = next(tab) as NoNetworkActivity
        val anim = noNet.findViewById<LottieAnimationView>(R.id.animationView)
        waitFor { anim.composition }
        assertTrue(anim.isShown)
        // The first config must be present before counting starts.
        waitFor { vm.configData.value }
        var configs = 0
        // observeForever delivers the current value at once, so configs is 1 here and reaches 2
        // only when the reconnect reloads the config.
        vm.configData.observeForever { configs++ }
        MyApp.networkListener.onConnected(NetworkUtils.NetworkType.NETWORK_WIFI)
        // Checked before any idling, so the screen must finish within the onConnected call.
        assertTrue(noNet.isFinishing)
        waitFor { configs == 2 }
    }
}
