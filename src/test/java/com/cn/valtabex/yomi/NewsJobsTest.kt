/*
 * Drives the home notice, the activities tab and the news tab of the tab screen under Robolectric,
 * checking what each row shows and where a tap on it leads. Each test opens a fresh TabActivity,
 * switches tab, waits for a list to fill, then taps a row and reads the next started screen
 * through webUrl or nextClass. The private helpers share nothing but the url prefix. row scrolls a
 * list so the holder for a position exists, tap and tapTab push input through the main looper, and
 * newsPage waits until a news page's list holds more than one item.
 */
package com.cn.valtabex.yomi

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.View.ScrollingTextView
import com.cn.valtabex.yomi.adapter.ImageTitleAdapter
import com.cn.valtabex.yomi.adapter.MaterialAdapter
import com.cn.valtabex.yomi.adapter.NewsAdapter
import com.cn.valtabex.yomi.fragment.ActivityPageFragment
import com.cn.valtabex.yomi.fragment.MaterialFragment
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date

class NewsJobsTest : JobTest() {
    /**
     * Base of every expected url: each assertion appends a file name such as notice-1.png.
     */
    private val static = "https://api1.example/static/"

    /** Taps tab [i] of a flyco tab bar (its first child holds the tab views); drawn frames let the pager's scroll finish. */
    private fun tapTab(bar: ViewGroup, i: Int) {
        (bar.getChildAt(0) as ViewGroup).getChildAt(i).performClick()
        idle(600)
        val root = bar.rootView
        // The bitmap takes the root's size, so the root must already be laid out; a zero width or
        // height makes createBitmap throw.
        repeat(2) { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
    }

    /**
     * Reflection on the object's own class: getDeclaredField sees only fields declared there, not
     * inherited ones, and throws NoSuchFieldException for an unknown name.
     */
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        // Only an ACTION_DOWN at (1, 1) is sent, with no matching UP, so this reaches a view that
        // acts on the down itself, as the notice view does, rather than through performClick.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(600)
    }

    /** Scrolls row [i] of [list] into view and gives its view. */
    private fun row(list: RecyclerView, i: Int): View {
        // scrollToPosition only requests a layout; the idle lets it run so the holder for i
        // exists, otherwise the !! below throws.
        list.scrollToPosition(i)
        idle()
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun webUrl(from: android.app.Activity): String? {
        // The cast fails with ClassCastException if the tap opened any screen other than the web
        // screen.
        val web = next(from) as EasyFloatWebViewActivity
        assertTrue(web.findViewById<View>(R.id.imgBack).isShown)
        // A secure page loads no script or frame over plain http.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.findViewById<WebView>(R.id.mWebView).settings.mixedContentMode)
        // The shadow records the last url passed to loadUrl, so this is the page the web screen
        // opened, or null if it loaded none.
        return shadowOf(web.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
    }

    /**
     * Formats today shifted by plus days as the activity rows print dates; for example plus = -5
     * gives the date five days back as yyyy.MM.dd.
     */
    private fun day(plus: Long) = LocalDate.now().plusDays(plus).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))

    @Test
    fun j07_readAHomeNotice() {
        val home = open<TabActivity>()
        // Waits until the notice view has its listener and still shows the first notice
        // (currentIndex 0), so the tap lands on the notice that carries a url.
        val notice = waitFor { home.findViewById<ScrollingTextView>(R.id.mScrollingTextView)?.takeIf { field(it, "listener") != null && field(it, "currentIndex") == 0 } }
        tap(notice)
        assertEquals(static + "notice-1.png", webUrl(home))
        // The second notice has no url: once it scrolls in, a tap opens nothing (a tap stops the scrolling, so on a fresh home).
        val again = open<TabActivity>()
        val notice2 = waitFor { again.findViewById<ScrollingTextView>(R.id.mScrollingTextView)?.takeIf { field(it, "currentIndex") == 1 } }
        tap(notice2)
        assertNull(nextClass(again))
    }

    private fun activities(a: TabActivity): RecyclerView {
        tab(a, 2)
        // single() fails if the activity page fragment is missing or present twice; the wait then
        // holds until all four activities are in the list.
        val list = a.supportFragmentManager.fragments.filterIsInstance<ActivityPageFragment>().single().requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        return waitFor { list.takeIf { it.adapter!!.itemCount == 4 } }
    }

    @Test
    fun j15_browseActivitiesAndOpenOne() {
        // one that ends today still runs
        synchronized(TestServer.store) { TestServer.store.activities().single { it.id == 404 }.endDays = 0 }
        login()
        val tab = open<TabActivity>()
        val list = activities(tab)
        // Each row reads status, title and a date range built from day offsets; row 0 runs from
        // five days back to 25 days ahead, so its status is 进行中.
        assertEquals(listOf("进行中", "新人注册送积分", "活动时间：${day(-5)} ~ ${day(25)}"), texts(row(list, 0)))
        assertEquals(listOf("未开始", "欧冠竞猜赢大奖", "活动时间：${day(3)} ~ ${day(30)}"), texts(row(list, 1)))
        assertEquals(listOf("已结束", "签到七天领好礼", "活动时间：${day(-30)} ~ ${day(-2)}"), texts(row(list, 2)))
        assertEquals(listOf("进行中", "赛事资讯抢先看", "活动时间：${day(-1)} ~ ${day(0)}"), texts(row(list, 3)))
        // Pictures load asynchronously, so the drawable is polled rather than read once.
        assertTrue(waitFor { row(list, 0).findViewById<ImageView>(R.id.img).drawable != null })
        // Type 1 (an in-app page), logged in: the web screen on its url.
        row(list, 0).performClick()
        idle(600)
        assertEquals(static + "act-401.png", webUrl(tab))
    }

    @Test
    fun j15_eachActivityTypeOpensItsOwnWay() {
        val tab = open<TabActivity>()
        val list = activities(tab)
        // 1 without login: the login screen.
        row(list, 0).performClick()
        idle(600)
        assertEquals(LoginActivity::class.java.name, nextClass(tab))
        // 2: the web screen when no app takes the url, else that app.
        row(list, 1).performClick()
        idle(600)
        assertEquals(static + "act-402.png", webUrl(tab))
        // Registering an activity for ACTION_VIEW on this exact url lets the package manager
        // resolve it, which turns the second tap into a view intent for that app instead of the
        // web screen.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(static + "act-402.png"))
        shadowOf(app.packageManager).addResolveInfoForIntent(view, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
        })
        row(list, 1).performClick()
        idle(600)
        val started = shadowOf(tab).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to static + "act-402.png", started.action to started.dataString)
        // 3: its picture full screen.
        row(list, 2).performClick()
        idle(600)
        val preview = ShadowDialog.getLatestDialog()
        assertTrue(preview.isShowing)
        // The dialog's content view holds the picture as its first child; the drawable is polled
        // until the image arrives.
        assertTrue(waitFor { (preview.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ImageView).drawable != null })
        preview.dismiss()
        // 4: the information tab.
        row(list, 3).performClick()
        idle(600)
        // Pager index 3 is the information tab, the same index the news tests open with tab(tab,
        // 3).
        assertEquals(3, pager(tab).currentItem)
    }

    /** The news page [i] (0 = all, then the categories) of the information tab. */
    private fun newsPage(a: TabActivity, i: Int): View {
        val material = a.supportFragmentManager.fragments.filterIsInstance<MaterialFragment>().single().requireView()
        val pager = material.findViewById<ViewPager>(R.id.mViewPager)
        if (pager.currentItem != i) tapTab(material.findViewById(R.id.mTab), i)
        // getItem(i) gives the fragment for page i, whose view is null until created; requiring
        // more than one item in its list means a page still loading is retried.
        return waitFor { (pager.adapter as? MaterialAdapter)?.getItem(i)?.view?.takeIf { it.findViewById<RecyclerView>(R.id.newsRecyclerView).adapter!!.itemCount > 1 } }
    }

    private fun news(page: View) = page.findViewById<RecyclerView>(R.id.newsRecyclerView).adapter as NewsAdapter

    /**
     * realCount counts the banner's own items, so each title is read once, in order.
     */
    private fun bannerTitles(page: View) = (page.findViewById<Banner<*, *>>(R.id.banner).adapter as ImageTitleAdapter).let { b -> (0 until b.realCount).map { b.getData(it).title } }

    @Test
    fun j16_readNewsArticles() {
        val tab = open<TabActivity>()
        tab(tab, 3)
        val page = newsPage(tab, 0)
        assertEquals(listOf("英超前瞻：曼城主场迎战利物浦", "国家德比首发预测出炉", "湖人连胜势头能否延续", "CBA 季后赛对阵揭晓", "LPL 春季赛决赛门票开售"), bannerTitles(page))
        val list = page.findViewById<RecyclerView>(R.id.newsRecyclerView)
        // Adapter position 1 holds the first listed article, the one whose title is checked next.
        val first = row(list, 1)
        assertTrue(texts(tab).contains("中超第十轮最佳阵容"))
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // The first article is stamped 30 hours (108,000,000 ms) before now; the minute before is
        // accepted too, since the clock may cross a minute between the stamp and this line.
        val at = System.currentTimeMillis() - 30 * 3600_000L
        assertTrue(first.findViewById<TextView>(R.id.news_time).text in listOf(fmt.format(Date(at)), fmt.format(Date(at - 60_000))))
        assertTrue(waitFor { first.findViewById<ImageView>(R.id.news_image).drawable != null })
        first.performClick()
        idle(600)
        assertEquals(static + "news-306.png", webUrl(tab))
    }

    @Test
    fun j16_bannerOnlyOverFiveAndLoadMoreAppends() {
        val tab = open<TabActivity>()
        tab(tab, 3)
        val all = newsPage(tab, 0)
        // 23 articles, 20 a page: 5 in the banner, 15 in the list; scrolling down appends the last 3, then paging ends.
        assertEquals(15, news(all).data.size)
        val list = all.findViewById<RecyclerView>(R.id.newsRecyclerView)
        // Each pass scrolls to the last item, which triggers load more, and checks again, until
        // the second page of 3 arrives and the load-more state turns End.
        waitFor { list.scrollToPosition(news(all).itemCount - 1); news(all).loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // 15 from the first page plus 3 appended gives 18.
        assertEquals(18, news(all).data.size)
        assertEquals(listOf("中超第十轮最佳阵容", "快船伤病名单更新"), listOf(news(all).data.first().title, news(all).data.last().title))
        // A category with 3 articles: no banner, all 3 in the list.
        val football = newsPage(tab, 1)
        assertEquals(View.GONE, football.findViewById<View>(R.id.banner).visibility)
        assertEquals(listOf("英超前瞻：曼城主场迎战利物浦", "国家德比首发预测出炉", "中超第十轮最佳阵容"), news(football).data.map { it.title })
    }
}
