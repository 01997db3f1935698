/*
 * Exercises the home tab under Robolectric against the stub server's seed data. The helpers reach
 * the home fragment's lists through the tab activity and scroll a row into view before touching
 * its children. They also reduce the live list's adapter data to the strings a user reads, so each
 * test can compare whole lists in their expected order. The tests cover the banner, the notice
 * ticker, live and replay cards, category chips, pull-to-refresh, reservation popups, the login
 * screen after a refused reservation, and search.
 */
package com.cn.valtabex.yomi

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.NetworkUtils
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.MoreReplaysActivity
import com.cn.valtabex.yomi.Activity.NoNetworkActivity
import com.cn.valtabex.yomi.Activity.SearchActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.View.LiveImageView
import com.cn.valtabex.yomi.View.ScrollingTextView
import com.cn.valtabex.yomi.View.xpopup.XpopuHomeHotSubsView
import com.cn.valtabex.yomi.adapter.HomeCompetitionAdapter
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.adapter.HomeTabAdapter
import com.cn.valtabex.yomi.fragment.HomeFragment
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.sun.net.httpserver.HttpServer
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The home tab (jobs.md §1): browse, refresh, filter, open cards and "more", reserve a hot match, search. */
class HomeJobsTest : JobTest() {
    private lateinit var tab: TabActivity
    /**
     * Looked up on every use, so it follows a rebuilt fragment; first throws if no HomeFragment is
     * attached.
     */
    private val home: View get() = tab.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
    private fun rv(id: Int): RecyclerView = home.findViewById(id)
    private val live get() = rv(R.id.mRecyclerView).adapter as HomeLiveAdapter
    private val hot get() = rv(R.id.hotRaceRecyclerView).adapter as HomeCompetitionAdapter

    /** The live list as the user reads it: a card's mark, "filler", "label" (show 1) and "more" (show 2). */
    private fun liveRows() = live.data.map { when (it.isShow) { -1 -> "filler"; 1 -> "label"; 2 -> "more"; else -> it.mark } }

    /** The child [id] of the row at adapter position [pos] of [list], scrolled into view. */
    private fun row(list: RecyclerView, pos: Int, id: Int): View {
        // Scrolling first makes the RecyclerView bind a holder at pos; an off-screen row has none,
        // and the !! would throw.
        list.scrollToPosition(pos)
        idle(200)
        return list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById(id)
    }

    /**
     * Gives -1 if no hot match has that home team.
     */
    private fun hotRow(team: String) = hot.data.indexOfFirst { it.home_team == team }
    private fun subsText(team: String) = (row(rv(R.id.hotRaceRecyclerView), hotRow(team), R.id.tvSubs) as TextView).text.toString()

    private fun openHome() {
        tab = open<TabActivity>()
        // Opening counts as done once a card with gameType 2 is in the live list.
        waitFor { live.data.any { it.gameType == 2 } }
    }

    private fun chip(name: String) {
        val chips = rv(R.id.tabRecyclerView)
        // Finds the chip by its title in the tab adapter and clicks its linItem child; 1.5 s of
        // idling lets the filtered lists load.
        row(chips, (chips.adapter as HomeTabAdapter).data.indexOfFirst { it.title == name }, R.id.linItem).performClick()
        idle(1500)
    }

    /**
     * A snapshot set of the given user's reserved ids, read under the store's lock.
     */
    private fun reserved(phone: String) = synchronized(TestServer.store) { TestServer.store.userByPhone(phone).reserves.toSet() }

    @Test
    fun j01_browseTheHomePage() {
        openHome()
        // The seed gives the banner three items.
        assertEquals(3, home.findViewById<Banner<*, *>>(R.id.banner).realCount)
        // Draws the ticker onto an offscreen canvas; Robolectric's shadow canvas records the text
        // drawn, so the first draw event is the notice on show.
        val ticker = Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888))
        home.findViewById<ScrollingTextView>(R.id.mScrollingTextView).draw(ticker)
        assertEquals("欢迎来到直播平台，文明观赛，理性发言", shadowOf(ticker).getDrawnTextEvent(0).text)
        assertEquals(listOf("全部", "足球", "篮球", "电竞"), (rv(R.id.tabRecyclerView).adapter as HomeTabAdapter).data.map { it.title })
        assertEquals(listOf("湖人", "曼城", "皇家马德里", "拜仁慕尼黑"), hot.data.map { it.home_team })
        assertEquals("预约", subsText("曼城"))
        // Row 0 of the hot list is the first match, with its home and away team names in order.
        assertEquals(listOf("湖人", "勇士"), listOf(R.id.tvHomeTeam, R.id.tvAwayTeam).map { (row(rv(R.id.hotRaceRecyclerView), 0, it) as TextView).text.toString() })
        // four live cards (most watched first), the label rows, then the replays of anchors not live now
        assertEquals(listOf("湖人对勇士 第四节", "球哥带你看英超焦点战", "阿飞陪你看 LPL", "小鹿解说：曼城对利物浦", "label", "more",
            "中超回放：海港对泰山", "米兰德比全场回放", "京沪大战回放"), liveRows())
        // Scrolling the first card into view binds it, so its texts are on screen for texts(tab).
        row(rv(R.id.mRecyclerView), 1, R.id.linItem)
        val shown = texts(tab)
        assertTrue(shown.toString(), shown.containsAll(listOf("全部", "电竞", "直播中", "2.3w", "湖人vs勇士", "篮板王")))
    }

    @Test
    fun j01_theNoticeTickerRunsOnScreenOnly() {
        openHome()
        val ticker = home.findViewById<ScrollingTextView>(R.id.mScrollingTextView)
        /** The notices the ticker shows over the next 10 s. */
        fun shown() = (1..20).map {
            idle(500)
            Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)).also { ticker.draw(it) }.let { shadowOf(it).getDrawnTextEvent(0).text }
        }.toSet()
        assertEquals(2, shown().size)
        // scrolled off the list it rests, back on it goes on
        val list = rv(R.id.mRecyclerView)
        // Scrolling to the last row detaches the header that holds the ticker.
        list.scrollToPosition(live.itemCount - 1)
        idle()
        assertFalse(ticker.isAttachedToWindow)
        assertEquals(1, shown().size)
        list.scrollToPosition(0)
        idle()
        assertEquals(2, shown().size)
        // the home screen closed: it rests
        opened.single { it.get() === tab }.pause().stop().destroy()
        assertEquals(1, shown().size)
    }

    @Test
    fun j01_aLiveImageShowsTheLastImageSetThoughAnEarlierOneArrivesLater() {
        // asked means the view has requested early.png, late releases that held response, and done
        // means both responses were written.
        val asked = CountDownLatch(1)
        val late = CountDownLatch(1)
        val done = CountDownLatch(2)
        // early.png (10 px) comes only once the test lets it, any other image (20 px) at once
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            executor = Executors.newCachedThreadPool()
            createContext("/") { x ->
                val early = x.requestURI.path == "/early.png"
                if (early) { asked.countDown(); late.await() }
                val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(if (early) 10 else 20, 10, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
                x.sendResponseHeaders(200, png.size.toLong())
                x.responseBody.use { it.write(png) }
                done.countDown()
            }
            start()
        }
        try {
            val view = LiveImageView(open<SearchActivity>())
            // Reads the view's imageDrawable field by reflection to get the bitmap it shows.
            val image = LiveImageView::class.java.getDeclaredField("imageDrawable").apply { isAccessible = true }
            fun width() = (image.get(view) as BitmapDrawable?)?.bitmap?.width
            val url = "http://127.0.0.1:${server.address.port}"
            view.setImageUrl("$url/early.png")
            // Sets now.png while early.png is still held and waits for the 20 px image, then lets
            // early.png finish. After both responses and one more second, the view must still show
            // 20 px, so the late response did not replace the newer image.
            asked.await(10, TimeUnit.SECONDS)
            view.setImageUrl("$url/now.png")
            waitFor { width() == 20 }
            late.countDown()
            done.await(10, TimeUnit.SECONDS)
            idle(1000)
            assertEquals(20, width())
        } finally {
            // Released again in case an assertion failed earlier, so the server thread is not left
            // waiting when the server stops.
            late.countDown()
            server.stop(0)
        }
    }

    @Test
    fun j02_pullToRefreshAndLoginReload() {
        openHome()
        assertEquals("预约", subsText("皇家马德里"))
        login()
        // the login event reloads the lists with the user's reservation (seed: stream 1003)
        waitFor { subsText("皇家马德里") == "已预约" }
        // Clears the reservations in the store only, so just a real reload can turn the label
        // back.
        synchronized(TestServer.store) { TestServer.store.userByPhone("13800000001").reserves.clear() }
        // the listener that a finished pull-down calls (its spinner animation ends only when drawn)
        val pull = home.findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(pull) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { subsText("皇家马德里") == "预约" }
    }

    @Test
    fun j03_filterByCategory() {
        openHome()
        chip("篮球")
        assertEquals(listOf("湖人"), hot.data.map { it.home_team })
        // one live card gets a filler to keep the grid even; the replay of the anchor who is live is left out
        assertEquals(listOf("湖人对勇士 第四节", "filler", "label", "more", "京沪大战回放"), liveRows())
        chip("电竞")
        // Esports has no hot matches, so the hot section hides; it shows again for football.
        assertEquals(View.GONE, home.findViewById<View>(R.id.linHotView).visibility)
        assertEquals(listOf("阿飞陪你看 LPL", "filler", "label", "more"), liveRows())
        chip("足球")
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.linHotView).visibility)
        assertEquals(listOf("曼城", "皇家马德里", "拜仁慕尼黑"), hot.data.map { it.home_team })
        assertEquals(listOf("球哥带你看英超焦点战", "小鹿解说：曼城对利物浦", "label", "more", "中超回放：海港对泰山", "米兰德比全场回放"), liveRows())
    }

    @Test
    fun j04_openLiveAndReplayCards() {
        openHome()
        val list = rv(R.id.mRecyclerView)
        row(list, 1, R.id.linItem).performClick()
        // Robolectric records the intent that the click starts, and nextStartedActivity takes it
        // from that queue.
        val room = waitFor { shadowOf(tab).nextStartedActivity }
        assertEquals(DetailsActivity::class.java.name, room.component!!.className)
        assertEquals("1005", room.getStringExtra("id"))
        // Live cards open the room with gameType 1, and replay cards with gameType 2.
        assertEquals(1, room.getIntExtra("gameType", 0))
        // Adapter position 0 is the header that holds the hot matches, so data index i sits at
        // position i + 1.
        row(list, 1 + liveRows().indexOf("米兰德比全场回放"), R.id.linItem).performClick()
        val replay = waitFor { shadowOf(tab).nextStartedActivity }
        assertEquals(DetailsActivity::class.java.name, replay.component!!.className)
        assertEquals("7002", replay.getStringExtra("id"))
        assertEquals(2, replay.getIntExtra("gameType", 0))
    }

    @Test
    fun j05_j06_moreLiveMoreReplaysMoreHotMatches() {
        openHome()
        home.findViewById<View>(R.id.tvLiveMore).performClick()
        val more = waitFor { shadowOf(tab).nextStartedActivity }
        assertEquals(MoreReplaysActivity::class.java.name, more.component!!.className)
        // The header's live "more" opens MoreReplaysActivity with type 2, while the list's "more"
        // row opens it with no type extra.
        assertEquals(2, more.getIntExtra("type", 1))
        row(rv(R.id.mRecyclerView), 1 + liveRows().indexOf("more"), R.id.itemMove).performClick()
        val replays = waitFor { shadowOf(tab).nextStartedActivity }
        assertEquals(MoreReplaysActivity::class.java.name, replays.component!!.className)
        assertFalse(replays.hasExtra("type"))
        row(rv(R.id.mRecyclerView), 0, R.id.tvReMenMore).performClick()
        idle()
        // The hot matches "more" switches the main ViewPager to page 1 instead of starting a
        // screen.
        assertEquals(1, tab.findViewById<ViewPager>(R.id.mViewPager).currentItem)
    }

    private fun reservePopup(team: String): XpopuHomeHotSubsView {
        row(rv(R.id.hotRaceRecyclerView), hotRow(team), R.id.tvSubs).performClick()
        // The popup adds itself to the activity's decor view, so the test searches the decor
        // view's direct children for the reserve popup.
        return waitFor { (tab.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<XpopuHomeHotSubsView>().firstOrNull() } }
    }

    @Test
    fun j08_reserveAnchorsOfAHotMatch() {
        login()
        openHome()
        assertEquals("预约", subsText("曼城"))
        val popup = reservePopup("曼城")
        val rows = popup.findViewById<RecyclerView>(R.id.mRecyclerView)
        idle()
        assertEquals(listOf("球哥说球", "小鹿解说"), (0 until rows.adapter!!.itemCount).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvName).text.toString() })
        // Selecting the first anchor and saving reserves stream 1001 on top of the seeded 1003.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        popup.findViewById<View>(R.id.tvSave).performClick()
        waitFor { 1001 in reserved("13800000001") }
        assertEquals(setOf(1003, 1001), reserved("13800000001"))
        // Saving dismisses the popup, and the hot row's label changes to the reserved one.
        assertFalse(popup.isShow)
        assertEquals("已预约", subsText("曼城"))
    }

    @Test
    fun j08_guestReserveGetsTheLoginScreen_j54_theLoginStaysThroughALostConnection() {
        openHome()
        val popup = reservePopup("曼城")
        idle()
        popup.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.itemView).performClick()
        popup.findViewById<View>(R.id.tvSave).performClick()
        // the server's 401 opens the login screen
        val screen = next(tab)
        assertTrue(screen is LoginActivity)
        // The refused save added nothing; only the seeded 1003 remains.
        assertEquals(setOf(1003), reserved("13800000001"))
        login(a = screen)
        // Simulates losing the network through the app's listener, which brings up
        // NoNetworkActivity; the reconnect follows.
        MyApp.networkListener.onDisconnected()
        assertTrue(next(tab) is NoNetworkActivity)
        MyApp.networkListener.onConnected(NetworkUtils.NetworkType.NETWORK_WIFI)
        // the system ends the closed screens; the tabs built again keep the user logged in
        opened.filter { it.get().isFinishing }.forEach { it.close() }
        openHome()
        // The rebuilt tabs must start no screen, neither login nor the no-network page, and the
        // login state must have survived.
        assertEquals(null, nextClass(tab))
        assertTrue(Constants.isLogin && SPUtils.getString(SPConstants.SPToken, "").isNotEmpty())
    }

    @Test
    fun j10_openSearch() {
        openHome()
        home.findViewById<View>(R.id.imgMenu).performClick()
        // The menu icon in the home header starts SearchActivity.
        assertEquals(SearchActivity::class.java.name, waitFor { nextClass(tab) })
    }
}
