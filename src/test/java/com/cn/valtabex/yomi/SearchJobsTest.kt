/*
 * Robolectric tests for search, the anchor ranking, an anchor's page, the zooming list and the
 * more-replays and hot-lives lists. Each test opens an activity and drives its views. It reads the
 * adapters' data rather than the laid-out rows and checks started intents by class name and extras
 * through started(). TestServer.store is changed and read under its own lock to set what the
 * server answers and to check follows. row() scrolls an adapter position into view before taking a
 * child, so long lists can be tapped at any position.
 */
package com.cn.valtabex.yomi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.MoreReplaysActivity
import com.cn.valtabex.yomi.Activity.RankingOfAnchorsActivity
import com.cn.valtabex.yomi.Activity.SearchActivity
import com.cn.valtabex.yomi.View.xpopup.ZoomRecyclerView
import com.cn.valtabex.yomi.adapter.AnchorDetailLiveAdapter
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.adapter.RankingOfAnchorsAdapter
import com.cn.valtabex.yomi.adapter.SearchAdapter
import com.cn.valtabex.yomi.adapter.SearchAnchorAdapter
import com.cn.valtabex.yomi.fragment.AnchorDetailsInfoBackPlayFragment
import com.cn.valtabex.yomi.fragment.AnchorDetailsInfoLiveFragment
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.model.SearchGame
import com.cn.valtabex.yomi.model.SearchPlayback
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.Store

/** Search, the anchor ranking, an anchor's page and the lists of more replays / hot lives (jobs.md §9–§11). */
class SearchJobsTest : JobTest() {
    private fun list(a: Activity) = a.findViewById<RecyclerView>(R.id.mRecyclerView)
    /**
     * The search list's adapter; its header layout holds the horizontal strip of related anchors.
     */
    private fun results(a: Activity) = list(a).adapter as SearchAdapter
    /**
     * `!!` throws if the adapter has no header, so strip() is only called after search results
     * have bound.
     */
    private fun strip(a: Activity) = results(a).headerLayout!!.findViewById<RecyclerView>(R.id.headRecyclerView)
    /**
     * Reads nicknames from the strip adapter's data, so anchors scrolled out of view still count.
     */
    private fun anchors(a: Activity) = (strip(a).adapter as SearchAnchorAdapter).data.map { it.nickname }

    /** The search list as the user reads it: the cards' marks and the section rows ("live", "replays", "more"). */
    private fun rows(a: Activity) = results(a).data.mapNotNull {
        // An item is either a SearchGame or a SearchPlayback, and any other type fails the cast;
        // isShow picks how it is rendered.
        val show = (it as? SearchGame)?.isShow ?: (it as SearchPlayback).isShow
        // 0 is a card and yields its mark, 1 gives "live", 3 "replays", 2 and 4 "more", and any
        // other value is dropped by mapNotNull; a SearchGame with isShow 1 adds "live".
        when (show) { 0 -> (it as? SearchGame)?.mark ?: (it as SearchPlayback).mark; 1 -> "live"; 3 -> "replays"; 2, 4 -> "more"; else -> null }
    }

    /** The child [id] of the row at adapter position [pos] of [rv], scrolled into view. */
    private fun row(rv: RecyclerView, pos: Int, id: Int): View {
        // Scrolling and idling make the holder exist; findViewHolderForAdapterPosition returns
        // null for a position not laid out, and `!!` then throws.
        rv.scrollToPosition(pos)
        idle(200)
        // When the item view itself carries the id, it is returned directly, since findViewById
        // would also match the view it is called on.
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView.let { if (it.id == id) it else it.findViewById(id) }
    }

    private fun tap(v: View) {
        v.performClick()
        idle(400)
    }

    private fun search(a: Activity, keyword: String) {
        a.findViewById<EditText>(R.id.mEditText).setText(keyword)
        tap(a.findViewById(R.id.tvSearch))
        // The long idle gives the search request time to answer before the caller reads the lists.
        idle(2000)
    }

    /** The activity [from] started last: its class and extras. */
    private fun started(from: Activity): Pair<String, Map<String, Any?>> {
        // Waits for an intent, which also consumes it, so each call sees the next start.
        val i: Intent = waitFor { shadowOf(from).nextStartedActivity }
        // Keeps only the class's simple name after the last dot, and turns extras into a map,
        // empty when there are none.
        return i.component!!.shortClassName.substringAfterLast('.') to (i.extras?.let { e -> e.keySet().associateWith { e.get(it) } } ?: emptyMap())
    }

    private fun dialogTitle(): String =
        waitFor { (ShadowDialog.getLatestDialog() as? SweetAlertDialog)?.takeIf { it.isShowing } }
            .findViewById<TextView>(cn.pedant.SweetAlert.R.id.title_text).text.toString()

    /**
     * Copied with toSet inside the lock, so the result does not change when the server updates the
     * user later.
     */
    private fun follows(): Set<Int> = synchronized(TestServer.store) { TestServer.store.userByPhone("13800000001").follows.toSet() }

    /** Adds [n] replays of [stream] to the server stand-in (ids from [from]), so that a list has more than one page. */
    private fun addReplays(n: Int, stream: Int, from: Int) = synchronized(TestServer.store) {
        // Ids run from `from` to from+n-1, and each mark uses the id just set; 20 from 7100 gives
        // 7100 to 7119, marked 回放7100 and so on.
        for (i in 0 until n) TestServer.store.replays[from + i] = Store.Replay().apply { id = from + i; this.stream = stream; mark = "回放$id"; views = 10 }
    }

    private fun anchorPage(id: Int): AnchorDetailsActivity =
        open<AnchorDetailsActivity>(Intent().putExtra("anchorId", id)).also { a -> waitFor { a.findViewById<TextView>(R.id.tvID).text.isNotEmpty() }; idle() }

    /** What a finished pull-down calls (the spinner's animation ends only when drawn). */
    private fun pull(a: Activity) = (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        .get(a.findViewById(R.id.refreshLayout)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()

    @Test
    fun j36_searchAnchorsLivesAndReplays() {
        // an anchor not live with the most followers: the app puts the live ones before him
        synchronized(TestServer.store) { TestServer.store.anchors[105]!!.followers = 5000 }
        val a = open<SearchActivity>()
        waitFor { anchors(a).size == 4 }
        val recommended = listOf("篮板王", "球哥说球", "电竞阿飞", "老K看球")
        assertEquals(recommended, anchors(a))
        // The list shows a live section with its "more" row and four live cards, then a replays
        // section with its "more" row and four replay cards.
        assertEquals(listOf("live", "more", "湖人对勇士 第四节", "球哥带你看英超焦点战", "阿飞陪你看 LPL", "小鹿解说：曼城对利物浦",
            "replays", "more", "凯尔特人对掘金 回放", "KPL 总决赛回放", "中超回放：海港对泰山", "米兰德比全场回放"), rows(a))
        texts(a).let { assertTrue(it.toString(), it.containsAll(listOf("相关主播", "篮板王", "热门直播", "湖人对勇士 第四节"))) }
        // a blank keyword starts no search
        search(a, "   ")
        assertEquals(recommended, anchors(a))
        assertEquals(View.GONE, a.findViewById<View>(R.id.lottieView).visibility)
        search(a, "球")
        waitFor { anchors(a) == listOf("球哥说球", "老K看球") }
        assertEquals(listOf("live", "more", "球哥带你看英超焦点战", "replays", "more", "中超回放：海港对泰山"), rows(a))
        texts(a).let { assertTrue(it.toString(), it.containsAll(listOf("球哥说球", "老K看球", "球哥带你看英超焦点战", "Live"))) }
        search(a, "没有这个")
        // With no results the no-data view shows and the list is hidden.
        waitFor { a.findViewById<View>(R.id.linNoData).isShown }
        assertFalse(list(a).isShown)
        // Clearing the keyword empties the field, hides the no-data view and brings the
        // recommended anchors back.
        tap(a.findViewById(R.id.imgClean))
        assertEquals("", a.findViewById<EditText>(R.id.mEditText).text.toString())
        assertFalse(a.findViewById<View>(R.id.linNoData).isShown)
        assertEquals(recommended, anchors(a))
    }

    @Test
    fun j37_openASearchResult() {
        val a = open<SearchActivity>()
        search(a, "球")
        waitFor { anchors(a) == listOf("球哥说球", "老K看球") }
        tap(row(strip(a), 0, R.id.itemView))
        // The first related anchor is live, so the tap opens its room with gameType 1; the second,
        // not live, opens its page by anchorId.
        assertEquals("DetailsActivity" to mapOf("gameType" to 1, "id" to "1001"), started(a))
        tap(row(strip(a), 1, R.id.itemView))
        assertEquals("AnchorDetailsActivity" to mapOf("anchorId" to 105), started(a))
        // data rows follow the anchor header in the list: game card at 3, replay card at 7
        tap(row(list(a), 3, R.id.linItem))
        assertEquals("DetailsActivity" to mapOf("roomid" to "room1001", "gameType" to 1, "id" to "1001"), started(a))
        tap(row(list(a), 7, R.id.linItem))
        assertEquals("DetailsActivity" to mapOf("gameType" to 2, "id" to "7001"), started(a))
        tap(row(list(a), 2, R.id.itemMove))
        // The live section's "more" row opens MoreReplaysActivity with type 2.
        assertEquals("MoreReplaysActivity" to mapOf("type" to 2), started(a))
        tap(row(list(a), 6, R.id.itemMove))
        // The intent from the replays "more" row is used to open the activity, so it carries what
        // the search passed.
        val more = open<MoreReplaysActivity>(waitFor { shadowOf(a).nextStartedActivity })
        // the replays more list keeps the keyword of the search
        waitFor { (list(more).adapter as HomeLiveAdapter).data.map { it.mark } == listOf("中超回放：海港对泰山") }
        // The header's own "more" control opens the ranking.
        tap(results(a).headerLayout!!.findViewById(R.id.itemMove))
        assertEquals(RankingOfAnchorsActivity::class.java.name, nextClass(a))
        // the anchor's game has ended since the list came: E19 answers -1
        synchronized(TestServer.store) { TestServer.store.streams.remove(1001) }
        tap(row(strip(a), 0, R.id.itemView))
        assertEquals("暂无直播", dialogTitle())
        assertEquals(null, nextClass(a))
    }

    @Test
    fun j38_rankingOfAnchorsAndFollow() {
        val guest = open<RankingOfAnchorsActivity>()
        waitFor { (list(guest).adapter as RankingOfAnchorsAdapter).data.size == 6 }
        // A guest's tap on follow sends the user to login.
        tap(row(list(guest), 0, R.id.tvSubs))
        assertEquals(LoginActivity::class.java.name, nextClass(guest))
        login()
        val a = open<RankingOfAnchorsActivity>()
        val rv = list(a)
        waitFor { (rv.adapter as RankingOfAnchorsAdapter).data.size == 6 }
        assertEquals(listOf("篮板王", "球哥说球", "电竞阿飞", "小鹿解说", "老K看球", "甜心主播"), (rv.adapter as RankingOfAnchorsAdapter).data.map { it.nickname })
        fun text(pos: Int, id: Int) = (row(rv, pos, id) as TextView).text.toString()
        // The top rank shows a badge image instead of a number, while rank 4 shows its number.
        assertTrue(row(rv, 0, R.id.imgPos).isShown && !row(rv, 0, R.id.tvPos).isShown)
        assertEquals("4", text(3, R.id.tvPos))
        // The first anchor is not followed and the second is, as the labels show.
        assertEquals(listOf("2350", "关注", "1281", "已关注"), listOf(text(0, R.id.tvSubscribe), text(0, R.id.tvSubs), text(1, R.id.tvSubscribe), text(1, R.id.tvSubs)))
        tap(row(rv, 0, R.id.tvSubs))
        // Following raises the count from 2350 to 2351 and adds 103 to the user's follows;
        // unfollowing reverses both.
        waitFor { text(0, R.id.tvSubs) == "已关注" && text(0, R.id.tvSubscribe) == "2351" }
        assertEquals(setOf(101, 103), follows())
        tap(row(rv, 0, R.id.tvSubs))
        waitFor { text(0, R.id.tvSubs) == "关注" && text(0, R.id.tvSubscribe) == "2350" }
        assertEquals(setOf(101), follows())
    }

    @Test
    fun j39_anchorPageWithItsLivesAndReplays() {
        // Twenty extra replays for stream 1009 fill a first page, so the replays list needs a
        // second.
        addReplays(20, 1009, 7100)
        val a = anchorPage(103)
        fun text(id: Int) = a.findViewById<TextView>(id).text.toString()
        assertEquals(listOf("篮板王", "NBA、CBA 全覆盖", "2350", "ID:103"), listOf(text(R.id.tvNickname), text(R.id.tvContext), text(R.id.tvSubScribe), text(R.id.tvID)))
        assertTrue(a.findViewById<View>(R.id.tvLiveTag).isShown)
        val tabs = a.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("直播", "回放"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val frags = a.supportFragmentManager.fragments
        val lives = frags.first { it is AnchorDetailsInfoLiveFragment }.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        // The anchor has two lives in the store.
        waitFor { (lives.adapter as BaseQuickAdapter<*, *>).data.size == 2 }
        tap(row(lives, 0, R.id.linItem))
        assertEquals("DetailsActivity" to mapOf("roomid" to "room1005", "gameType" to 1, "id" to "1005"), started(a))
        // A holder the list takes from a "recommended" row (show 3) to a live-now row (show 1) gets the live-now caption.
        (lives.adapter as AnchorDetailLiveAdapter).addData(listOf(HomeLiveData().apply { isShow = 3 }, HomeLiveData().apply { isShow = 1 }))
        assertEquals(a.getString(R.string.OnTheAir), rebind(lives, 2, 3).findViewById<TextView>(R.id.itemText).text.toString())
        // Selecting the second tab shows the replays fragment.
        tabs.getTabAt(1)!!.select()
        idle()
        val replays = frags.first { it is AnchorDetailsInfoBackPlayFragment }.requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        val adapter = replays.adapter as BaseQuickAdapter<*, *>
        waitFor { adapter.data.size == 20 }
        // the last row asks for page 2: 21 replays in all, then the end
        waitFor { replays.scrollToPosition(adapter.itemCount - 1); adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // 20 on the first page and one more on the second.
        assertEquals(21, adapter.data.size)
        tap(row(replays, 0, R.id.linItem))
        assertEquals("DetailsActivity" to mapOf("roomid" to 7003, "gameType" to 2, "id" to "7003"), started(a))
        // brought back after the process was gone: the page is rebuilt from its saved state and both lists load again
        val state = Bundle().also { opened.first { it.get() === a }.saveInstanceState(it) }
        // A new activity with the same intent is built from that state and added to opened, so it
        // is tracked like the others.
        val b = Robolectric.buildActivity(AnchorDetailsActivity::class.java, a.intent).also { opened += it }.setup(state).get()
        // single() also checks that the rebuilt page holds exactly one fragment of each kind.
        fun rows(f: Class<*>) = (b.supportFragmentManager.fragments.single { f.isInstance(it) }.requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter as BaseQuickAdapter<*, *>).data.size
        waitFor { rows(AnchorDetailsInfoLiveFragment::class.java) == 2 && rows(AnchorDetailsInfoBackPlayFragment::class.java) == 20 }
        // an anchor the server does not know: a toast, and the page closes
        val bad = open<AnchorDetailsActivity>(Intent().putExtra("anchorId", 999))
        waitFor { toast == "主播不存在" }
        assertTrue(bad.isFinishing)
    }

    @Test
    fun j39_aPullDownOnAnEmptyZoomListEnlargesItsHeader() {
        val a = open<SearchActivity>()
        val header = ImageView(a)
        // The zoom list is built by hand with an empty adapter, so every pull-down reaches the
        // header.
        val list = ZoomRecyclerView(a).apply { layoutManager = LinearLayoutManager(a); adapter = HomeLiveAdapter() }
        a.addContentView(LinearLayout(a).apply {
            orientation = LinearLayout.VERTICAL
            // The header is 300 by 200 px inside a RelativeLayout of the same size, with the 400
            // px list below it.
            addView(RelativeLayout(a).apply { addView(header, 300, 200) }, 300, 200)
            addView(list, 300, 400)
        }, ViewGroup.LayoutParams(300, 600))
        idle()
        // Set after idle so the header has been laid out.
        list.setZoomView(header, list.layoutManager as LinearLayoutManager)
        // down, then two moves 100 px apart: 0.3 of them, 30 px, widens the 300 px header by a tenth
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 110f, MotionEvent.ACTION_MOVE to 210f)) {
            // Events at time 0 and x 10; only their y values matter here.
            list.onTouchEvent(MotionEvent.obtain(0, 0, action, 10f, y, 0))
        }
        // 30 px added to the 300 px width gives 330, and the height keeps the 3:2 ratio, so 200
        // becomes 220.
        assertEquals(330 to 220, header.layoutParams.width to header.layoutParams.height)
    }

    @Test
    fun j40_followFromTheAnchorPage() {
        login()
        // The ranking is opened first so its row can be checked to follow changes made on the
        // anchor page.
        val ranking = open<RankingOfAnchorsActivity>()
        val rv = list(ranking)
        waitFor { (rv.adapter as RankingOfAnchorsAdapter).data.size == 6 }
        val a = anchorPage(103)
        val count = a.findViewById<TextView>(R.id.tvSubScribe)
        tap(a.findViewById(R.id.tvAddfocus))
        waitFor { count.text == "2351" }
        assertEquals(setOf(101, 103), follows())
        waitFor { a.findViewById<TextView>(R.id.tvAddfocus).text == "已关注" }
        // The ranking row must reflect the follow made elsewhere without being reloaded by the
        // test.
        waitFor { (row(rv, 0, R.id.tvSubs) as TextView).text == "已关注" }
        tap(a.findViewById(R.id.tvAddfocus))
        waitFor { count.text == "2350" }
        assertEquals(setOf(101), follows())
        waitFor { (row(rv, 0, R.id.tvSubs) as TextView).text == "关注" }
        // Paused and resumed without being hidden, the page still shows the loading of the info it asks for again.
        synchronized(TestServer.store) {
            // Pause and resume run inside the store's lock, the same lock the test takes for every
            // store access, and the loading check is made while the lock is still held.
            opened.single { it.get() === a }.pause().resume()
            idle()
            assertTrue(loading(a))
        }
        // A tap on follow before a page has the anchor's info sends nothing.
        synchronized(TestServer.store) { tap(open<AnchorDetailsActivity>(Intent().putExtra("anchorId", 103)).findViewById(R.id.tvAddfocus)) }
        idle(1500)
        assertEquals(setOf(101), follows())
    }

    @Test
    fun j41_avatarOfALiveAnchorOpensTheRoom() {
        val a = anchorPage(103)
        tap(a.findViewById(R.id.ivHead))
        // The anchor is live, so tapping the avatar opens the room of stream 1005.
        assertEquals("DetailsActivity" to mapOf("gameType" to 1, "id" to "1005"), started(a))
        // Once stream 1005 is gone from the store, the same tap shows the no-live dialog and
        // starts nothing.
        synchronized(TestServer.store) { TestServer.store.streams.remove(1005) }
        tap(a.findViewById(R.id.ivHead))
        assertEquals("暂无直播", dialogTitle())
        assertEquals(null, nextClass(a))
    }

    @Test
    fun j42_moreReplaysAndHotLivesByCategory() {
        // Twenty replays are added for stream 1008 so the first page is full.
        addReplays(20, 1008, 7100)
        val a = open<MoreReplaysActivity>()
        val rv = list(a)
        val cards = rv.adapter as HomeLiveAdapter
        val chips = a.findViewById<RecyclerView>(R.id.tabRecyclerView)
        // Looks up the chip by its title; indexOfFirst returns -1 for an unknown name, and row()
        // then fails.
        fun chip(name: String) = tap(row(chips, (chips.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as com.cn.valtabex.yomi.model.HomeTabModel).title == name }, R.id.linItem))
        assertEquals("热门回放", a.findViewById<TextView>(R.id.tvTitle).text.toString())
        waitFor { cards.data.size == 20 }
        waitFor { (chips.adapter as BaseQuickAdapter<*, *>).data.size == 4 }
        // Loading to the end gives 25 replays, the 20 added and five more.
        waitFor { rv.scrollToPosition(cards.itemCount - 1); cards.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        assertEquals(25, cards.data.size)
        // A refresh drops back to the first page of 20.
        pull(a)
        waitFor { cards.data.size == 20 }
        chip("篮球")
        // The basketball chip leaves only the two basketball replays.
        waitFor { cards.data.map { it.mark } == listOf("凯尔特人对掘金 回放", "京沪大战回放") }
        tap(row(rv, 1, R.id.linItem))
        // Each replay card passes its stream's room id as roomid, the replay id as id and gameType
        // 2.
        assertEquals("DetailsActivity" to mapOf("roomid" to "room1013", "gameType" to 2, "id" to "7005"), started(a))

        // Type 2 turns the same screen into the hot-lives list, with its own title.
        val lives = open<MoreReplaysActivity>(Intent().putExtra("type", 2))
        val liveCards = list(lives).adapter as HomeLiveAdapter
        assertEquals("热门直播", lives.findViewById<TextView>(R.id.tvTitle).text.toString())
        waitFor { liveCards.data.map { it.mark } == listOf("湖人对勇士 第四节", "球哥带你看英超焦点战", "阿飞陪你看 LPL", "小鹿解说：曼城对利物浦") }
        val liveChips = lives.findViewById<RecyclerView>(R.id.tabRecyclerView)
        waitFor { (liveChips.adapter as BaseQuickAdapter<*, *>).data.size == 4 }
        // Chip 1 filters the lives down to football.
        tap(row(liveChips, 1, R.id.linItem))
        waitFor { liveCards.data.map { it.mark } == listOf("球哥带你看英超焦点战", "小鹿解说：曼城对利物浦") }
        texts(lives).let { assertTrue(it.toString(), it.containsAll(listOf("足球", "曼城vs利物浦", "直播中"))) }
    }
}
