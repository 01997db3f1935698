/*
 * Runs the live room screen, DetailsActivity, end to end under Robolectric against the test
 * server's store and an in-process chat manager. Each test opens rooms through room, which builds
 * the activity with the extras a live card sets and keeps its controller in rooms so that leave
 * can pause, stop and destroy it later. The @Before step resets the flags and singletons the app
 * keeps between rooms, and it registers every stream with the media player shadow, since the
 * player only reaches playing for urls it knows. Tests read the store only inside
 * synchronized(store) and wait on the UI with waitFor. send alone uses real sleeps, to keep the
 * one-second gap between sends.
 */
package com.cn.valtabex.yomi

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.View.video.MyDanmakuView
import com.cn.valtabex.yomi.adapter.ChatMsgAdapter
import com.cn.valtabex.yomi.adapter.DetaisAchonAdapter
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.adapter.PriveateChatAdapter
import com.cn.valtabex.yomi.fragment.DetailsAnchorFragment
import com.cn.valtabex.yomi.fragment.MoreLiveFragment
import com.cn.valtabex.yomi.fragment.PrivateChatFragment
import com.cn.valtabex.yomi.fragment.RoomChatFragment
import com.cn.valtabex.yomi.model.ChatMsgModel
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.EasyFloatUtils
import com.cn.valtabex.yomi.utils.PIPManager
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.vm.DetailsViewModel
import com.google.gson.Gson
import com.lzf.easyfloat.EasyFloat
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.util.DataSource
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/** Live room: player, header, follow, reserve, float window, chat, moderation, anchor tab, more lives, private chat, activity. */
@Config(qualifiers = "w411dp-h891dp")
class RoomJobsTest : JobTest() {
    /**
     * Controllers of every room opened in this test, so that a room found by its activity can be
     * torn down through its controller.
     */
    private val rooms = mutableListOf<ActivityController<DetailsActivity>>()
    /**
     * Getters rather than stored values, so each use reads the current store and chat manager.
     */
    private val store get() = TestServer.store
    private val im get() = V2TIMManager.getInstance()

    @Before
    fun noRoomYet() {
        // What a fresh process holds: no room shown before, no chat session, no login screen open.
        Constants.id = ""
        Constants.isTxIMLogin = false
        Constants.isLoginActivity = false
        DetailsAnchorFragment.destroyInstance()
        EasyFloatUtils.isClick = false
        // Closes any float window an earlier test left showing.
        EasyFloat.dismiss()
        // PIPManager keeps its singleton in a private static field; nulling it by reflection keeps
        // an earlier test's float window state from carrying over.
        PIPManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // every stream and replay is on air for the player stand-in
        synchronized(store) { store.streams.values.map { it.flv } + store.replays.values.map { it.flv } }.forEach { playable(it) }
    }

    /**
     * The !! fails at once if the store has no stream for this id.
     */
    private fun flv(id: Int) = synchronized(store) { store.streams[id]!!.flv }

    /** The player stand-in can play [url] (or, with delay -1, never gets it ready). */
    private fun playable(url: String, delay: Int = 0) =
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(600_000, delay))

    /** Opens a room with the extras the app's live cards give it. */
    private fun room(id: Int, gameType: Int = 1, matchState: Int? = null): DetailsActivity {
        // The room id goes in twice: prefixed for the chat group and bare. For example, 1002 gives
        // roomid room1002 and id 1002.
        val i = Intent().putExtra("roomid", "room$id").putExtra("gameType", gameType).putExtra("id", "$id")
        // matchState is put only when given, so otherwise the activity finds the extra missing
        // rather than a default value.
        matchState?.let { i.putExtra("matchState", it) }
        val c = Robolectric.buildActivity(DetailsActivity::class.java, i.setClass(app, DetailsActivity::class.java))
        rooms += c
        return start(c)
    }

    private fun leave(c: ActivityController<DetailsActivity>) {
        // finish is skipped when the room has already finished itself, for example after its back
        // button; the lifecycle then runs down to destroy.
        if (!c.get().isFinishing) c.get().finish()
        c.pause().stop().destroy()
        // idle runs whatever the teardown posted before the caller asserts on it.
        idle()
    }

    /**
     * Matches by identity; first throws if the activity was not opened through room.
     */
    private fun leave(a: DetailsActivity) = leave(rooms.first { it.get() === a })

    /**
     * The anchor name fills in once the room's details have arrived, so callers use this as the
     * sign that the header has loaded.
     */
    private fun header(a: DetailsActivity) = waitFor { a.findViewById<TextView>(R.id.tvUserName).text.toString().takeIf { it.isNotEmpty() } }

    private fun titles(a: DetailsActivity) = a.findViewById<ViewPager>(R.id.mViewPager).adapter!!.let { p -> (0 until p.count).map { p.getPageTitle(it).toString() } }

    /**
     * reified F lets filterIsInstance test the fragment type at run time; single throws if the
     * room holds none or more than one.
     */
    private inline fun <reified F> page(a: DetailsActivity): F = a.supportFragmentManager.fragments.filterIsInstance<F>().single()

    private fun chat(a: DetailsActivity) = page<RoomChatFragment>(a).requireView()

    private fun rows(a: DetailsActivity) = (chat(a).findViewById<RecyclerView>(R.id.mRecyclerView).adapter as ChatMsgAdapter).data

    /**
     * The room and the float window share one VideoView registered under the key pip, which is why
     * the same instance is found after leaving and reentering.
     */
    private fun player(): VideoView = VideoViewManager.instance().get("pip")

    /**
     * Chat messages travel as Gson JSON of ChatMsgModel; this builds what another user's message
     * looks like, with its text, nick and uid.
     */
    private fun msg(text: String, nick: String, uid: Long) = Gson().toJson(ChatMsgModel(text, nick, "0", uid, 0))

    /** Types into the chat box and taps send, more than 1 s after the last send unless [rush]. */
    private fun send(a: DetailsActivity, text: String, ms: Long = 1500, rush: Boolean = false) {
        // Thread.sleep passes real time before the tap; rush skips it so the send lands inside the
        // one-second gap.
        if (!rush) Thread.sleep(1000)
        chat(a).findViewById<EditText>(R.id.emojiEditText).setText(text)
        chat(a).findViewById<View>(R.id.tvSend).performClick()
        // ms is how long the looper runs after the tap; a short value such as 300 leaves the next
        // send still inside the gap.
        idle(ms)
    }

    /**
     * Waits for the join notice row, which the room adds once it has joined the chat group.
     */
    private fun joined(a: DetailsActivity) = waitFor { rows(a).firstOrNull { it.msg == app.getString(R.string.joinGroup) } }

    @Test
    fun j43_watchALiveRoom() {
        val a = room(1002)
        assertEquals("小鹿解说", header(a))
        assertEquals("860", a.findViewById<TextView>(R.id.tvSubscribe).text.toString())
        assertEquals("曼城", a.findViewById<TextView>(R.id.homeNmae).text.toString())
        assertEquals("利物浦", a.findViewById<TextView>(R.id.awayNmae).text.toString())
        assertTrue(a.findViewById<TextView>(R.id.errViewTime).text.contains("20:00"))
        assertEquals("+ 关注", a.findViewById<TextView>(R.id.tvSub).text.toString())
        assertEquals("预约", a.findViewById<TextView>(R.id.tvYuyue).text.toString())
        assertEquals(listOf("广场", "主播", "直播中"), titles(a))
        // Playing is only reachable because noRoomYet registered this stream with the player
        // shadow.
        waitFor { player().currentPlayState == VideoView.STATE_PLAYING }
        // The player must sit in this room's container, not in a float window.
        assertSame(a.findViewById<ViewGroup>(R.id.playerContainer), player().parent)
        assertEquals(View.GONE, a.findViewById<View>(R.id.videoErrView).visibility)
        a.findViewById<View>(R.id.imgBack).performClick()
        idle(500)
        assertTrue(a.isFinishing)
    }

    @Test
    fun j43_overlaysFollowMatchStateAndReplaysOpen() {
        // not started, ended: the streams are not on air, the overlays stay
        playable(flv(1003), -1)
        playable(flv(1008), -1)
        var a = room(1003, matchState = 2)
        header(a)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.videoErrView).visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.relAlreadyEnded).visibility)
        // This not-started room puts a private chat tab in front, shifting the other three tabs by
        // one.
        assertEquals(listOf("主播私聊", "广场", "主播", "直播中"), titles(a))
        leave(a)
        // ended
        a = room(1008, matchState = 3)
        header(a)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.relAlreadyEnded).visibility)
        leave(a)
        // a replay (E13) plays
        a = room(7001, gameType = 2)
        assertEquals("老K看球", header(a))
        waitFor { player().currentPlayState == VideoView.STATE_PLAYING }
        assertEquals(View.GONE, a.findViewById<View>(R.id.relAlreadyEnded).visibility)
    }

    @Test
    fun j43_roomTheServerRefusesCloses() {
        val a = room(9999)
        // 9999 has no room, so the activity shows the toast and finishes itself.
        waitFor { a.isFinishing }
        assertEquals("直播间不存在", toast)
    }

    @Test
    fun j44_followAndUnfollowTheAnchor() {
        login()
        val a = room(1002)
        header(a)
        val sub = a.findViewById<TextView>(R.id.tvSub)
        sub.performClick()
        // The label changes only after the server answers, hence the wait; the count then goes
        // from 860 to 861 and the store's follow set gains 102.
        waitFor { sub.text.toString() == "已关注" }
        assertEquals("861", a.findViewById<TextView>(R.id.tvSubscribe).text.toString())
        synchronized(store) { assertTrue(102 in store.userByPhone("13800000001").follows) }
        sub.performClick()
        waitFor { sub.text.toString() == "+ 关注" }
        assertEquals("860", a.findViewById<TextView>(R.id.tvSubscribe).text.toString())
        synchronized(store) { assertFalse(102 in store.userByPhone("13800000001").follows) }
    }

    @Test
    fun j44_j53_guestGetsTheLoginScreenAndComesBackLoggedIn() {
        val a = room(1001)
        header(a)
        // the activity icon
        val icon = waitFor { EasyFloat.getFloatView() }
        assertTrue(icon.isShown)
        icon.findViewById<View>(R.id.rel).performClick()
        assertEquals(LoginActivity::class.java.name, nextClass(a))
        // follow: the server's 401
        a.findViewById<View>(R.id.tvSub).performClick()
        // The login screen is started only once the 401 arrives, so this waits for it, and the
        // label stays unfollowed.
        assertEquals(LoginActivity::class.java.name, waitFor { nextClass(a) })
        assertEquals("+ 关注", a.findViewById<TextView>(R.id.tvSub).text.toString())
        // logged in, the room reloads for the user: followed anchor, chat under the user's id
        login()
        waitFor { a.findViewById<TextView>(R.id.tvSub).text.toString() == "已关注" }
        waitFor { im.getGroupMessages("room1001").any { it.sender == "20010001" } }
        assertEquals("20010001", im.loginUser)
    }

    @Test
    fun j45_reserveAndUnreserveTheMatchInTheRoom() {
        login()
        val a = room(1004, matchState = 2)
        header(a)
        val button = a.findViewById<TextView>(R.id.tvYuyue)
        assertEquals("预约", button.text.toString())
        button.performClick()
        // Like follow, the label turns only after the server answers, and the store's reserve set
        // then holds the match id.
        waitFor { button.text.toString() == "取消预约" }
        synchronized(store) { assertTrue(1004 in store.userByPhone("13800000001").reserves) }
        button.performClick()
        waitFor { button.text.toString() == "预约" }
        synchronized(store) { assertFalse(1004 in store.userByPhone("13800000001").reserves) }
    }

    @Test
    fun j46_leavingKeepsPlayingInTheFloatWindowAndReenteringTakesItBack() {
        // as the settings switch stores it
        Constants.isOpenFloatingWindow = true
        SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, true)
        // The overlay permission is granted through the settings shadow, because no float window
        // can show without it.
        ShadowSettings.setCanDrawOverlays(true)
        var a = room(1002)
        waitFor { player().currentPlayState == VideoView.STATE_PLAYING }
        val video = player()
        a.findViewById<View>(R.id.imgBack).performClick()
        idle(500)
        // The destroy done by leave hands the player to the float window, where the same VideoView
        // stays attached and playing next to its skip button.
        leave(a)
        assertTrue(PIPManager.getInstance().isStartFloatWindow)
        assertTrue(video.isAttachedToWindow)
        assertNotNull(video.rootView.findViewById(R.id.btn_skip))
        assertEquals(VideoView.STATE_PLAYING, video.currentPlayState)
        // Reentering the same room takes the player back: the float window closes and the same
        // instance moves into the new container without stopping.
        a = room(1002)
        header(a)
        assertFalse(PIPManager.getInstance().isStartFloatWindow)
        assertSame(video, player())
        assertSame(a.findViewById<ViewGroup>(R.id.playerContainer), video.parent)
        assertEquals(VideoView.STATE_PLAYING, video.currentPlayState)
        // leaving again, then closing the float window
        leave(a)
        // btn_close lives in the float window's tree, reached here through the video's root view.
        video.rootView.findViewById<View>(R.id.btn_close).performClick()
        assertFalse(PIPManager.getInstance().isStartFloatWindow)
    }

    @Test
    fun j47_joinTheRoomChatAndReadItsHistory() {
        // Both messages are sent before the user logs in, so the room can only show them by
        // reading the group's history.
        im.sendGroupMessageFrom("30000001", "room1002", msg("早上好", "老张", 30000001))
        im.sendGroupMessageFrom("30000002", "room1002", msg("今晚谁赢", "阿强", 30000002))
        login()
        val a = room(1002)
        joined(a)
        waitFor { rows(a).size == 3 }
        // Rows are newest first: the join notice, then the history from latest to oldest.
        assertEquals(listOf("加入直播间", "今晚谁赢", "早上好"), rows(a).map { it.msg })
        assertEquals("20010001", im.loginUser)
        assertTrue("20010001" in im.getGroupMembers("room1002"))
        // The join itself is a group message from the user, which makes three messages in the
        // group.
        waitFor { im.getGroupMessages("room1002").size == 3 }
        assertEquals("20010001", im.getGroupMessages("room1002").last().sender)
        val danmaku = findView(a.findViewById(R.id.playerContainer), MyDanmakuView::class.java)!!
        val shown = mutableListOf<String>()
        // The hierarchy listener records each danmaku text view as it is added, in order.
        danmaku.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { shown += (child as TextView).text.toString() }
            override fun onChildViewRemoved(parent: View, child: View) {}
        })
        im.sendGroupMessageFrom("30000001", "room1002", msg("进球了", "老张", 30000001))
        idle()
        assertEquals("进球了", rows(a)[0].msg)
        // A live message shows both as the top row and as danmaku in nick:text form.
        assertEquals(listOf("老张:进球了"), shown)
        // A holder the list takes from a notice to a message shows the message, not the notice mark.
        val list = chat(a).findViewById<RecyclerView>(R.id.mRecyclerView)
        (list.adapter as ChatMsgAdapter).addData(ChatMsgModel("请文明发言", "", "0", 0, 0))
        // A notice with an empty nick and uid 0 is appended, and rebind is given its position and
        // 0, the position of a message, so one holder goes from the notice to the message.
        val item = rebind(list, rows(a).size - 1, 0)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.linContent, R.id.tvNotive).map { item.findViewById<View>(it).visibility })
        assertEquals("进球了", item.findViewById<TextView>(R.id.tvContext).text.toString())
    }

    @Test
    fun j47_textThatIsNoChatMessageIsPassedOver() {
        // Empty text and plain text that is not ChatMsgModel JSON are skipped, both from history
        // and when live, so only parsed messages and the join notice become rows.
        im.sendGroupMessageFrom("30000001", "room1002", "")
        im.sendGroupMessageFrom("30000001", "room1002", msg("早上好", "老张", 30000001))
        login()
        val a = room(1002)
        joined(a)
        waitFor { rows(a).size == 2 }
        im.sendGroupMessageFrom("30000002", "room1002", "大家好")
        im.sendGroupMessageFrom("30000002", "room1002", "")
        im.sendGroupMessageFrom("30000001", "room1002", msg("进球了", "老张", 30000001))
        idle()
        assertEquals(listOf("进球了", "加入直播间", "早上好"), rows(a).map { it.msg })
    }

    @Test
    fun j48_aMessageTakenBackBeforeItsSendEndsLeavesTheChatWorking() {
        login()
        val a = room(1002)
        joined(a)
        idle(1500)
        chat(a).findViewById<EditText>(R.id.emojiEditText).setText("好球")
        chat(a).findViewById<View>(R.id.tvSend).performClick()
        // the server's check has answered; before the chat service confirms the send, the user is blocked and his messages go
        val data = ViewModelProvider(page<RoomChatFragment>(a))[DetailsViewModel::class.java].data
        val pending = liveDataField("mPendingData")
        val notSet = liveDataField("NOT_SET").get(null)
        val looper = shadowOf(Looper.getMainLooper())
        // one task at a time, the tap's (300 ms on) included, until the check's answer waits to be delivered
        val tap = SystemClock.uptimeMillis() + 300
        val end = System.currentTimeMillis() + 10_000
        // Runs main-looper tasks one at a time, sleeping whenever the next one is due after both
        // the tap time and now, until an answer sits in mPendingData; running the looper freely
        // would deliver it.
        while (pending.get(data) === notSet) {
            check(System.currentTimeMillis() < end) { "timed out" }
            if (looper.nextScheduledTaskTime.toMillis() <= maxOf(tap, SystemClock.uptimeMillis())) looper.runOneTask() else Thread.sleep(5)
        }
        // A system custom message naming this user in userId arrives while the send is still
        // pending.
        im.sendCustomMessageFrom("system", "room1002", "{\"sequence\":[],\"userId\":[\"20010001\"]}")
        idle(1500)
        assertTrue(rows(a).isEmpty())
        // The chat service still holds the sent text; only the screen dropped it.
        assertTrue(im.getGroupMessages("room1002").any { it.textElem?.text?.contains("好球") == true })
        send(a, "再来")
        // A later send shows normally, so the pending send left the chat in no stuck state.
        assertEquals(listOf("再来"), rows(a).map { it.msg })
    }

    @Test
    fun j48_sendAChatMessage() {
        login()
        val a = room(1002)
        joined(a)
        idle(1500)
        send(a, "好球")
        val sent = waitFor { im.getGroupMessages("room1002").lastOrNull()?.takeIf { it.textElem?.text?.contains("好球") == true } }
        // The row carries the seq that the chat service gave the sent message, which ties the
        // screen to the group.
        assertEquals(sent.seq, rows(a).first { it.msg == "好球" }.seq)
        // empty text: nothing
        send(a, "")
        // Still two in the group, the join notice and 好球, so the empty send went nowhere.
        assertEquals(2, im.getGroupMessages("room1002").size)
        // a second send within 1 s: nothing, the text stays in the box
        send(a, "再来一个", 300)
        send(a, "又来", rush = true)
        // 再来一个 went out after its one-second sleep; 又来, tapped 300 ms later without a sleep, was
        // dropped and stays in the box.
        assertEquals(3, im.getGroupMessages("room1002").size)
        assertEquals("又来", chat(a).findViewById<EditText>(R.id.emojiEditText).text.toString())
    }

    @Test
    fun j48_theServerCheckTakesBackBannedMutedBlockedAndFailedMessages() {
        // a guest's check fails (no login): 4
        var a = room(1002)
        waitFor { toast == "发送失败" }
        // Without a login the join notice never becomes a row.
        assertTrue(rows(a).none { it.msg == "加入直播间" })
        leave(a)
        login()
        a = room(1005)
        joined(a)
        idle(1500)
        send(a, "开外挂了")
        waitFor { toast == "内容违规，发送失败" }
        // The store's lists are changed between sends so that the next check answers muted, then
        // blocked.
        synchronized(store) { store.chatMuted.add(20010001) }
        send(a, "说话")
        waitFor { toast == "你已被禁言" }
        synchronized(store) { store.chatBlocked.add(20010001) }
        send(a, "再说")
        waitFor { toast == "你已被拉黑" }
        assertEquals(listOf("加入直播间"), rows(a).map { it.msg })
        // Only the join notice reached the group, so none of the refused texts was sent.
        assertEquals(1, im.getGroupMessages("room1005").size)
    }

    @Test
    fun j49_roomAdminRemovesAMessage() {
        im.sendGroupMessageFrom("20010001", "room1002", msg("来看我的直播间", "球迷小王", 20010001))
        // Logs in as the second test user, whose account can remove messages in this room.
        login("13800000002")
        val a = room(1002)
        joined(a)
        waitFor { rows(a).size == 2 }
        // A tap on the message row opens a popup, whose bt1 button removes the message.
        row(chat(a).findViewById(R.id.mRecyclerView), "来看我的直播间").findViewById<View>(R.id.itemView).performClick()
        idle(500)
        val popup = waitFor { a.window.decorView.findViewById<View>(R.id.bt1) }
        popup.performClick()
        idle(1500)
        assertEquals("操作成功", toast)
        assertEquals(listOf("加入直播间"), rows(a).map { it.msg })
        synchronized(store) { assertEquals(3, store.moderation.single()["changeStatus"]) }
    }

    @Test
    fun j50_anchorTabShowsInfoAndScheduleAndReserves() {
        login()
        val a = room(1005)
        header(a)
        // Setting currentItem switches the pager directly, without tapping a tab.
        a.findViewById<ViewPager>(R.id.mViewPager).currentItem = 1
        idle()
        val tab = page<DetailsAnchorFragment>(a).requireView()
        waitFor { tab.findViewById<TextView>(R.id.tvName).text.toString().takeIf { it == "篮板王" } }
        assertEquals("关注:2350", tab.findViewById<TextView>(R.id.tvRedu).text.toString())
        val rv = tab.findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { (rv.adapter as DetaisAchonAdapter).data.size == 4 }
        val items = (rv.adapter as DetaisAchonAdapter).data
        // The rows of type -1 sit between entries and carry no game; the two others are matches
        // 1005 and 1006.
        assertEquals(listOf(-1, 0, -1, 0), items.map { it.type })
        assertEquals(listOf(1005, 1006), items.filter { it.type != -1 }.map { it.gameid })
        val button = row(rv, "辽宁").findViewById<TextView>(R.id.mButton)
        assertEquals("预约", button.text.toString())
        button.performClick()
        idle(1500)
        assertEquals("已预约", row(rv, "辽宁").findViewById<TextView>(R.id.mButton).text.toString())
        synchronized(store) { assertTrue(1006 in store.userByPhone("13800000001").reserves) }
        // the server gone: the tap fails, and the loading popup goes
        TestServer.stop()
        row(rv, "辽宁").findViewById<TextView>(R.id.mButton).performClick()
        idle(3000)
        assertFalse(loading(a))
    }

    @Test
    fun j51_switchToAnotherLiveFromTheRoom() {
        val a = room(1002)
        header(a)
        a.findViewById<ViewPager>(R.id.mViewPager).currentItem = 2
        idle()
        val rv = page<MoreLiveFragment>(a).requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        waitFor { (rv.adapter as HomeLiveAdapter).data.size == 4 }
        row(rv, "篮板王").findViewById<View>(R.id.linItem).performClick()
        idle(500)
        assertTrue(a.isFinishing)
        // The switch finishes this room and starts a new one from the other live's intent.
        val intent = waitFor { shadowOf(a).nextStartedActivity }
        val old = rooms.single()
        // the system pauses the old room, starts the new one, then stops and destroys the old before the new room's answer is back
        old.pause()
        val b = synchronized(store) {
            // Setup and the old room's stop and destroy run inside synchronized(store); the new
            // controller joins rooms and opened so that it is torn down too.
            Robolectric.buildActivity(DetailsActivity::class.java, intent).setup().also { rooms += it; opened += it; old.stop().destroy() }.get()
        }
        assertEquals("篮板王", header(b))
        waitFor { player().currentPlayState == VideoView.STATE_PLAYING }
        assertSame(b.findViewById<ViewGroup>(R.id.playerContainer), player().parent)
    }

    @Test
    fun j52_privateChatWithTheAnchorsContact() {
        login()
        val a = room(1001)
        header(a)
        // Room 1001 puts the private chat tab first and shows it on entry.
        assertEquals("主播私聊", titles(a)[0])
        assertEquals(0, a.findViewById<ViewPager>(R.id.mViewPager).currentItem)
        val tab = page<PrivateChatFragment>(a).requireView()
        val rv = tab.findViewById<RecyclerView>(R.id.mRecyclerView)
        assertEquals(listOf("你好，欢迎来到直播间！", "添加主播好友，获取独家赛事分析"), (rv.adapter as PriveateChatAdapter).data.map { it.content })
        // A tap on the contact row loads the anchor contact's chat link into the tab's web view
        // and hides the list.
        row(rv, "添加主播好友，获取独家赛事分析").performClick()
        idle(1500)
        val link = synchronized(store) { store.anchors[101]!!.contacter.chatLink }
        assertEquals(link, shadowOf(tab.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl)
        assertEquals(View.GONE, rv.visibility)
    }

    @Test
    fun j53_activityIconOpensItsPage() {
        login()
        val a = room(1001)
        header(a)
        waitFor { EasyFloat.getFloatView() }.findViewById<View>(R.id.rel).performClick()
        val intent = waitFor { shadowOf(a).nextStartedActivity }
        assertEquals(EasyFloatWebViewActivity::class.java.name, intent.component!!.className)
        // The icon's page opens in the web screen, with its address passed as the url extra.
        assertEquals("https://api1.example/static/room-activity-page.png", intent.getStringExtra("url"))
    }

    /** The row of [rv] on screen that shows [text]. */
    private fun row(rv: RecyclerView, text: String): View = try {
        // Looks only at rows laid out on screen, matching any TextView inside with exactly this
        // text, for up to 3000 ms.
        waitFor(3000) { (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { v -> findView(v, TextView::class.java) { it.text.toString() == text } != null } }
    } catch (e: IllegalStateException) {
        // The IllegalStateException from waitFor's timeout becomes an AssertionError giving the
        // list's size and counts, which tells a row that was not laid out apart from one that
        // never loaded.
        throw AssertionError("no row '$text' in ${rv.width}x${rv.height}, ${rv.childCount} rows of ${rv.adapter?.itemCount}")
    }

    /**
     * Depth first: a view of the type that passes test is returned before its children are
     * searched; otherwise the first match among the children, in order, or null.
     */
    private fun <V : View> findView(v: View, type: Class<V>, test: (V) -> Boolean = { true }): V? = when {
        type.isInstance(v) && test(type.cast(v)!!) -> type.cast(v)
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findView(v.getChildAt(it), type, test) }
        else -> null
    }
}
