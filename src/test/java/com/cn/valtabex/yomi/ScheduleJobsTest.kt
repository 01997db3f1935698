/*
 * Robolectric tests for the schedule tab of TabActivity, driven through its views the way a user
 * would. schedule() switches to the tab and returns the fragment's view, and row() waits for a
 * match row that contains a team name. The tests then tap controls on that row, find the popup
 * that opens on the window, and use pickFirstAndSave to pick and save. Results are checked in the
 * views and in TestServer.store, which is always read inside synchronized(TestServer.store).
 * items() sees only the children a RecyclerView has laid out, so the tall screen qualifier is what
 * lets every row of a day be found.
 */
package com.cn.valtabex.yomi

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.MyAppointmentActivity
import com.cn.valtabex.yomi.Activity.MyColleListActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.View.xpopup.XpopuScheduleAvatarView
import com.cn.valtabex.yomi.View.xpopup.XpopuScheduleCollectView
import com.cn.valtabex.yomi.View.xpopup.XpopuScheduleSubsView
import com.cn.valtabex.yomi.fragment.ActivityPageFragment
import com.cn.valtabex.yomi.fragment.HomeFragment
import com.cn.valtabex.yomi.fragment.ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs J11–J14: the schedule tab. A tall screen keeps every row of a day laid out. */
@Config(qualifiers = "h2000dp")
class ScheduleJobsTest : JobTest() {

    /** The app's tab screen, switched to the schedule as a user would; returns the schedule's view. */
    private fun schedule(a: TabActivity): View {
        tab(a, 1)
        // Takes the first ScheduleFragment the manager holds; requireView throws if that fragment
        // has no view yet, so this must run after tab() has shown it.
        return a.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().first().requireView()
    }

    /**
     * Reads the RecyclerView's attached children rather than its adapter, so a row scrolled off
     * screen is absent from the result.
     */
    private fun items(v: View, id: Int) = v.findViewById<RecyclerView>(id).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    /**
     * firstOrNull yields null until a laid-out row shows the team's text, and waitFor's result is
     * that row.
     */
    private fun row(v: View, team: String) = waitFor { items(v, R.id.gameRecyclerView).firstOrNull { team in texts(it) } }

    private fun click(v: View, id: Int) {
        v.findViewById<View>(id).performClick()
        // The pause lets the click's work and any reload settle before the caller asserts.
        idle(600)
    }

    /**
     * Only direct children of the window's decor view are searched, and the first one of type P is
     * returned once it exists.
     */
    private inline fun <reified P : View> popup(a: Activity): P =
        waitFor { (a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<P>().firstOrNull() } }

    /** Picks the popup's first entry and saves it. */
    private fun pickFirstAndSave(p: View) {
        // Idles first so the popup's list is laid out; indexing [0] throws on an empty list, which
        // is why the reserve tests wait for entries before calling this.
        idle()
        items(p, R.id.mRecyclerView)[0].performClick()
        p.findViewById<View>(R.id.tvSave).performClick()
    }

    /** On the Me tab, [entry] opens a [list] screen that shows [team]. */
    private fun meListShows(a: TabActivity, entry: Int, list: Class<out Activity>, team: String) {
        // Index 4 is the Me tab, where the entry views live.
        tab(a, 4)
        a.findViewById<View>(entry).performClick()
        idle(500)
        // next(a) gives the activity the tap started; the type check comes first, then the wait
        // for the team's text once its list has loaded.
        val l = next(a)
        assertTrue(list.isInstance(l))
        waitFor { team in texts(l) }
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was built from, so a star
     * counts as set only if it came from select_star.
     */
    private fun starred(row: View) = shadowOf(row.findViewById<ImageView>(R.id.schedule_list_collect).drawable).createdFromResId == R.mipmap.select_star

    /**
     * A getter, so every read looks the user up again and sees the store's current sets.
     */
    private val user get() = TestServer.store.userByPhone("13800000001")

    @Test
    fun j11_browseTheScheduleByDayAndCategory() {
        val a = open<TabActivity>()
        val v = schedule(a)
        val days = items(v, R.id.TimeRecyclerView)
        // The adapter counts all seven days, while days holds only the laid-out children.
        assertEquals(7, v.findViewById<RecyclerView>(R.id.TimeRecyclerView).adapter!!.itemCount)
        assertEquals(listOf("今天"), texts(days[0]))
        // Every day after the first shows two texts, unlike today's single label.
        assertEquals(2, texts(days[1]).size)
        assertEquals(listOf("全部", "足球", "篮球", "电竞"), items(v, R.id.tabRecyclerView).flatMap { texts(it) })
        // Today: a live match with its score and two anchors, a match not started with "vs" and the reserve label, an ended one.
        val live = texts(row(v, "曼城"))
        assertTrue(live.containsAll(listOf("英超", "20:00", "进行中", "1-0", "利物浦")))
        assertFalse("预约直播" in live)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE),
            listOf(R.id.imgAvatar1, R.id.imgAvatar2, R.id.imgAvatar3).map { row(v, "曼城").findViewById<View>(it).visibility })
        assertFalse(starred(row(v, "曼城")))
        assertTrue(texts(row(v, "皇家马德里")).containsAll(listOf("未开始", "vs", "预约直播")))
        assertTrue(texts(row(v, "国际米兰")).containsAll(listOf("已结束", "1-2")))
        // Tomorrow, then football only.
        click(days[1], R.id.schedule_date_item)
        // Waiting for a tomorrow row first shows that the list has reloaded before the absence of
        // today's match is checked.
        row(v, "广东")
        assertTrue(items(v, R.id.gameRecyclerView).none { "曼城" in texts(it) })
        // Chip 1 is "足球", given the chip order asserted above.
        click(items(v, R.id.tabRecyclerView)[1], R.id.schedule_top_item)
        // Waited for, because the filtered list arrives after the click returns.
        waitFor { items(v, R.id.gameRecyclerView).none { "广东" in texts(it) } }
        // Pull to refresh goes back to today, football still chosen.
        val refresh = v.findViewById<SwipeRefreshLayout>(R.id.schedule_refreshLayout)
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // as no drag gesture is simulated; a library that renames that field breaks this line.
        SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        row(v, "曼城")
        assertTrue(items(v, R.id.gameRecyclerView).none { "湖人" in texts(it) })
        val red = a.getColor(R.color.appRedbg)
        // The chips are rebuilt by the refresh, so the test waits for all four before reading
        // their colours.
        waitFor { items(v, R.id.tabRecyclerView).size == 4 }
        // Exactly one chip may carry the selected red, and it must still be football.
        assertEquals(listOf("足球"), items(v, R.id.tabRecyclerView).filter { it.findViewById<TextView>(R.id.tvTitle).currentTextColor == red }.flatMap { texts(it) })
    }

    @Test
    fun j11_theTabsKeepWorkingWhenTheirViewsAreRebuilt() {
        val a = open<TabActivity>()
        val fm = a.supportFragmentManager
        val v = schedule(a)
        row(v, "曼城")
        // Detaching and reattaching each tab fragment destroys its view and builds a new one;
        // commitNow runs each transaction at once, so every detach is finished before its attach.
        for (f in fm.fragments.filter { it is HomeFragment || it is ScheduleFragment || it is ActivityPageFragment }) {
            fm.beginTransaction().detach(f).commitNow()
            fm.beginTransaction().attach(f).commitNow()
        }
        idle()
        // The view is looked up again because v belongs to the destroyed view.
        row(fm.fragments.filterIsInstance<ScheduleFragment>().first().requireView(), "曼城")
    }

    @Test
    fun j12_j13_aFailedSaveHidesTheLoading() {
        login()
        val a = open<TabActivity>()
        val v = schedule(a)
        // With the server stopped every save fails, and the three-second idle gives each request
        // time to fail before the loading check.
        TestServer.stop()
        click(row(v, "皇家马德里"), R.id.viewCollect)
        pickFirstAndSave(popup<XpopuScheduleCollectView>(a))
        idle(3000)
        assertFalse(loading(a))
        click(row(v, "皇家马德里"), R.id.tvSubs)
        val p = popup<XpopuScheduleSubsView>(a)
        // Subscription entries load after the popup opens, so the test waits for them before
        // picking the first.
        waitFor { items(p, R.id.mRecyclerView).isNotEmpty() }
        pickFirstAndSave(p)
        idle(3000)
        assertFalse(loading(a))
    }

    @Test
    fun j12_collectTheAnchorsOfAMatch() {
        login()
        val a = open<TabActivity>()
        val v = schedule(a)
        assertFalse(starred(row(v, "皇家马德里")))
        click(row(v, "皇家马德里"), R.id.viewCollect)
        val p = popup<XpopuScheduleCollectView>(a)
        pickFirstAndSave(p)
        // Polls under the store's lock until 1003 is in the user's collects.
        waitFor { synchronized(TestServer.store) { user.collects.contains(1003) } }
        idle(800)
        // A successful save closes the popup.
        assertFalse(p.isAttachedToWindow)
        assertTrue(starred(row(v, "皇家马德里")))
        // 1001 was collected before the test; set equality shows that only 1003 was added.
        synchronized(TestServer.store) { assertEquals(setOf(1001, 1003), user.collects) }
        // Me → my games lists it.
        meListShows(a, R.id.my_game, MyColleListActivity::class.java, "皇家马德里")
    }

    @Test
    fun j13_reserveTheLiveStreamsOfAMatch() {
        login()
        val a = open<TabActivity>()
        val v = schedule(a)
        // Tomorrow's match, not reserved yet.
        click(items(v, R.id.TimeRecyclerView)[1], R.id.schedule_date_item)
        // Tomorrow's row starts with the reserve label, then turns to "已预约" after the save.
        assertEquals("预约直播", row(v, "广东").findViewById<TextView>(R.id.tvSubs).text.toString())
        click(row(v, "广东"), R.id.tvSubs)
        val p = popup<XpopuScheduleSubsView>(a)
        waitFor { items(p, R.id.mRecyclerView).isNotEmpty() }
        assertEquals(listOf("篮板王"), items(p, R.id.mRecyclerView).map { it.findViewById<TextView>(R.id.tvName).text.toString() })
        pickFirstAndSave(p)
        waitFor { synchronized(TestServer.store) { user.reserves.contains(1006) } }
        idle(800)
        assertEquals("已预约", row(v, "广东").findViewById<TextView>(R.id.tvSubs).text.toString())
        // 1003 was reserved beforehand, so only 1006 has been added.
        synchronized(TestServer.store) { assertEquals(setOf(1003, 1006), user.reserves) }
        // Me → reservations lists it.
        meListShows(a, R.id.linReserve, MyAppointmentActivity::class.java, "广东")
    }

    @Test
    fun j12_j13_aGuestIsSentToLogin() {
        val a = open<TabActivity>()
        val v = schedule(a)
        // For a guest, both the collect and the reserve control start LoginActivity.
        for (id in listOf(R.id.viewCollect, R.id.tvSubs)) {
            click(row(v, "皇家马德里"), id)
            assertEquals(LoginActivity::class.java.name, nextClass(a))
        }
        // Neither popup may have been attached to the window.
        assertTrue((a.window.decorView as ViewGroup).let { d -> (0 until d.childCount).none { d.getChildAt(it) is XpopuScheduleCollectView || d.getChildAt(it) is XpopuScheduleSubsView } })
        // Collects and reserves are compared as one pair, so both must be unchanged.
        synchronized(TestServer.store) { assertEquals(setOf(1001) to setOf(1003), user.collects to user.reserves) }
    }

    @Test
    fun j14_openAMatchAnchorFromItsAvatars() {
        val a = open<TabActivity>()
        val v = schedule(a)
        // A live match: the anchor opens the live room of its stream.
        click(row(v, "曼城"), R.id.viewAvatar)
        var p = popup<XpopuScheduleAvatarView>(a)
        idle()
        assertEquals(listOf("球哥说球", "小鹿解说"), items(p, R.id.mRecyclerView).flatMap { texts(it) })
        items(p, R.id.mRecyclerView)[1].performClick()
        // Tapping the second anchor of the live match starts DetailsActivity with id "1002" and
        // matchState 1.
        val room = shadowOf(a).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, room.component!!.className)
        assertEquals("1002", room.getStringExtra("id"))
        assertEquals(1, room.getIntExtra("matchState", 0))
        // Dismissed so the next lookup can tell the new popup from this one.
        p.dismiss()
        // A match not started: the anchor's page.
        click(row(v, "皇家马德里"), R.id.viewAvatar)
        // The dismissed popup may still sit on the decor view, so the wait accepts only a
        // different instance.
        p = waitFor { popup<XpopuScheduleAvatarView>(a).takeIf { it !== p } }
        idle()
        items(p, R.id.mRecyclerView)[1].performClick()
        // For a match not started the tap opens the anchor's page, and the test waits until that
        // page shows the anchor's name.
        val page = next(a)
        assertTrue(page is AnchorDetailsActivity)
        waitFor { "老K看球" in texts(page) }
    }
}
