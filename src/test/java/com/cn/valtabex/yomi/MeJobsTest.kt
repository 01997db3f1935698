/*
 * Tests the Me tab, the profile and the settings screens with the JobTest helpers, checking
 * results both on screen and in TestServer.store. The store is read under
 * synchronized(TestServer.store), because replies may change it from another thread. A typical
 * test logs in, opens TabActivity, taps the fifth tab to get MyFragment's view, taps an entry,
 * follows the started intent with next, then waits on rows, toasts or dialogs. removeTheOnlyRow
 * and dialogButton share the delete-with-confirmation flow, and shownUrl reads the model of
 * Glide's last request on an ImageView. CropHost receives the crop library's activity result in
 * j23.
 */
package com.cn.valtabex.yomi

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.pedant.SweetAlert.SweetAlertDialog
import com.blankj.utilcode.util.CacheDiskUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.cn.valtabex.yomi.Activity.AnchorDetailsActivity
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.LanguageActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.MyAttentionActivity
import com.cn.valtabex.yomi.Activity.NicknameUpdateActivity
import com.cn.valtabex.yomi.Activity.SettingActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.View.xpopup.XpopuSignInView
import com.cn.valtabex.yomi.adapter.AttentionAdapter
import com.cn.valtabex.yomi.fragment.MyFragment
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.FileUtil
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import java.awt.image.BufferedImage
import java.io.File
import java.time.LocalDate
import javax.imageio.ImageIO

/** The Me tab, the profile and the settings (J17–J25, J31, J32, J34, J35). */
class MeJobsTest : JobTest() {
    /** Stands where the picker's own screen stands: the crop answers it with an activity result. */
    class CropHost : Fragment() {
        /**
         * Null until a crop result arrives; j23 polls it with waitFor.
         */
        var output: Uri? = null

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // requestCode and resultCode are ignored, so any result sets output; data must not be
            // null or the !! throws.
            output = Crop.getOutput(data!!)
        }
    }

    /**
     * A getter, so each read looks the user up again in the current store rather than keeping one
     * from an earlier test.
     */
    private val user get() = TestServer.store.userByPhone("13800000001")

    /** Opens the tabs and taps the fifth one (Me), as a user would. */
    private fun meTab(): Pair<TabActivity, View> {
        val a = open<TabActivity>()
        // Index 4 is the fifth tab.
        tab(a, 4)
        // requireView throws if the MyFragment page has not created its view yet; tab() waits for
        // the scroll and loading first.
        return a to a.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun click(v: View, id: Int) {
        v.findViewById<View>(id).performClick()
        // Gives the work a tap posts, such as a request or a started screen, time to run.
        idle(400)
    }

    /** The model (URL) Glide last loaded into [iv]. */
    private fun shownUrl(iv: ImageView): Any? = iv.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)?.let { r ->
        r.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(r)
    }

    /**
     * data excludes header views, so row counts are not offset by headers.
     */
    private fun rows(a: Activity, id: Int) = (a.findViewById<RecyclerView>(id).adapter as BaseQuickAdapter<*, *>).data

    private fun <T : View> all(v: View, c: Class<T>): List<T> = when {
        // A matching view is returned without searching its children, so nested matches inside it
        // are not listed.
        c.isInstance(v) -> listOf(c.cast(v))
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), c) }
        else -> emptyList()
    }

    /** Taps the SweetAlert button with the given id in the dialog that shows last. */
    private fun dialogButton(id: Int): SweetAlertDialog {
        // Waits until the latest dialog is a SweetAlertDialog, then returns it so callers can read
        // its content after the tap.
        val d = waitFor { ShadowDialog.getLatestDialog() as? SweetAlertDialog }
        d.findViewById<View>(id).performClick()
        idle(600)
        return d
    }

    @Test
    fun j17_meTabShowsTheProfileSummary() {
        val (tab, me) = meTab()
        // Expected captions of the logged-out state, read in the order the ids are listed.
        assertEquals(listOf("点击登录", "登录后享受更多服务", "*****", "签到领积分"),
            listOf(me.text(R.id.user_name), me.text(R.id.user_uid), me.text(R.id.integral_score), me.text(R.id.tvCheckIn)))
        // The friends, anchor and apply entries are hidden while logged out.
        assertTrue(listOf(R.id.my_friends, R.id.my_anchor, R.id.my_apply).none { me.findViewById<View>(it).isShown })
        // Logged out, every entry that needs a login opens the login screen.
        for (id in listOf(R.id.user_name, R.id.imgHead, R.id.my_envelope, R.id.tvCheckIn, R.id.linIntegralLiner, R.id.linReserve,
                R.id.my_attention, R.id.my_game, R.id.my_material, R.id.my_feedback)) {
            click(me, id)
            // Each tap's intent is consumed by nextClass, so every iteration checks only the start
            // its own tap caused.
            assertEquals(LoginActivity::class.java.name, nextClass(tab))
        }
        login()
        // Extra time for the Me page, still open under the login screen, to refresh with the new
        // user.
        idle(1500)
        assertEquals(listOf("球迷小王", "UID:10001", "100", "签到领积分"),
            listOf(me.text(R.id.user_name), me.text(R.id.user_uid), me.text(R.id.numRuningView), me.text(R.id.tvCheckIn)))
        // Compares the model Glide loaded, not pixels: the avatar URL the seeded user has in the
        // store.
        assertEquals("https://api1.example/static/user-10001.png", shownUrl(me.findViewById(R.id.imgHead)))
    }

    @Test
    fun j18_checkInOncePerDay() {
        login()
        val (tab, me) = meTab()
        click(me, R.id.tvCheckIn)
        // singleOrNull yields null while there is no popup, or more than one, so the wait passes
        // only on exactly one.
        val popup = waitFor { all(tab.window.decorView, XpopuSignInView::class.java).singleOrNull() }
        // The popup's list holds seven entries.
        assertEquals(7, popup.findViewById<RecyclerView>(R.id.mRecyclerView).adapter!!.itemCount)
        waitFor { me.text(R.id.tvCheckIn).takeIf { it == "已签到" } }
        idle(1500)
        // One check-in adds 10 points to the seeded user's 100, so the page shows 110.
        assertEquals("110", me.text(R.id.numRuningView))
        synchronized(TestServer.store) {
            assertTrue(user.signDays.contains(LocalDate.now()))
            assertEquals(110, user.point)
        }
        // A second check-in the same day sends nothing and shows nothing.
        click(me, R.id.tvCheckIn)
        idle(1000)
        // Still the one popup from the first tap; the second tap added none.
        assertEquals(1, all(tab.window.decorView, XpopuSignInView::class.java).size)
        // Only one entry in the point log, so the second tap sent no check-in.
        synchronized(TestServer.store) { assertEquals(1, user.pointLog.size) }
    }

    @Test
    fun j19_pointsHistoryPagedBy20() {
        synchronized(TestServer.store) {
            // Twenty-five entries with increasing addtime; only the 25th is negative, so the
            // newest-first list begins with the -5 row.
            for (i in 1..25) user.pointLog.add(mapOf("desc" to "记录$i", "point" to if (i == 25) -5 else 10, "addtime" to 1_700_000_000 + i, "id" to i))
        }
        login()
        val (tab, me) = meTab()
        click(me, R.id.linIntegralLiner)
        val a = next(tab)
        val list = a.findViewById<RecyclerView>(R.id.myRecyclerView)
        // The first page holds 20 rows.
        waitFor { rows(a, R.id.myRecyclerView).size.takeIf { it == 20 } }
        // Checks both the descriptions and the signed amounts, including the plus sign added to
        // positive points.
        assertTrue(texts(a).containsAll(listOf("记录25", "-5", "记录24", "+10")))
        // Scrolling to the end loads the second page, the last one.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        // The second page adds the remaining 5 rows: 20 + 5 = 25.
        waitFor { rows(a, R.id.myRecyclerView).size.takeIf { it == 25 } }
        // After the second page, the load-more module reports End and stops asking.
        assertEquals(LoadMoreStatus.End, (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule.loadMoreStatus)
    }

    /** Logs in and opens the Me page's list [entry], which shows one row with [shows]; its [button] and the dialog take the row out. */
    private fun removeTheOnlyRow(entry: Int, shows: List<String>, button: Int) {
        login()
        val (tab, me) = meTab()
        click(me, entry)
        val a = next(tab)
        waitFor { rows(a, R.id.mRecyclerView).size.takeIf { it == 1 } }
        assertTrue(texts(a).containsAll(shows))
        a.findViewById<View>(button).performClick()
        idle(400)
        // The row is taken out by the button with SweetAlert's cancel_button id.
        dialogButton(cn.pedant.SweetAlert.R.id.cancel_button)
        // The list empties only after the removal's reply is applied.
        waitFor { rows(a, R.id.mRecyclerView).isEmpty() }
    }

    @Test
    fun j20_cancelAReservation() {
        removeTheOnlyRow(R.id.linReserve, listOf("皇家马德里", "巴塞罗那", "球哥说球", "取消预约"), R.id.tvSub)
        // The removal reached the store as well, not only the list.
        synchronized(TestServer.store) { assertTrue(user.reserves.isEmpty()) }
    }

    @Test
    fun j21_followedAnchorsAndTheirStreams() {
        // Added before login so the first load of the list already includes this anchor.
        synchronized(TestServer.store) { user.follows.add(105) }
        login()
        val (tab, me) = meTab()
        click(me, R.id.my_attention)
        val a = next(tab)
        // The live card of the followed anchors first, then their replays.
        waitFor { rows(a, R.id.mRecyclerView).map { (it as HomeLiveData).home_team }.takeIf { it.first() == "曼城" && "上海海港" in it } }
        assertTrue(texts(a).containsAll(listOf("球哥说球", "老K看球", "正在直播 (1)", "曼城vs利物浦")))
        // The head of an anchor opens the anchor's page, a card the room.
        a.findViewById<RecyclerView>(R.id.headRecyclerView).findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.itemView).performClick()
        idle(400)
        val anchor = shadowOf(a).nextStartedActivity
        // The first anchor head leads to AnchorDetailsActivity, carrying anchorId 101.
        assertEquals(AnchorDetailsActivity::class.java.name to 101, anchor.component!!.className to anchor.getIntExtra("anchorId", 0))
        // Position 1 of the list is a replay card that opens its room by id.
        a.findViewById<RecyclerView>(R.id.mRecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.linItem).performClick()
        idle(400)
        val room = shadowOf(a).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name to "1001", room.component!!.className to room.getStringExtra("id"))
        // Back on the screen after following a live anchor meanwhile: the list is loaded again, with his card, once each.
        val before = rows(a, R.id.mRecyclerView).map { (it as HomeLiveData).home_team }
        synchronized(TestServer.store) { user.follows.add(104) }
        // Drives the screen through the calls a return to it would cause, so its resume handling
        // reloads the list.
        opened.single { it.get() === a }.pause().stop().start().resume()
        // After the reload the list should begin with the two live cards.
        val after = waitFor { rows(a, R.id.mRecyclerView).map { (it as HomeLiveData).home_team }.takeIf { it.take(2) == listOf("曼城", "JDG") } }
        // The reload replaces the rows instead of appending, so the first live card appears as
        // often as before.
        assertEquals(before.count { it == "曼城" }, after.count { it == "曼城" })
        assertTrue(texts(a).contains("正在直播 (2)"))
        // A holder the list takes from the "recommended" row (show 3) to a live-now row (show 1) gets the live-now caption.
        val list = a.findViewById<RecyclerView>(R.id.mRecyclerView)
        val adapter = list.adapter as AttentionAdapter
        // Appends a live-now row at the end, for rebind to move a holder onto.
        adapter.addData(HomeLiveData().apply { isShow = 1 })
        // Adapter positions include the header count, so it is added to both data indexes. The
        // holder is made for the show-3 row, then bound to the new last row.
        val header = rebind(list, adapter.headerLayoutCount + adapter.data.indexOfFirst { it.isShow == 3 }, adapter.headerLayoutCount + adapter.data.size - 1)
        // The caption must follow the new row, not stay from the first bind.
        assertEquals(app.getString(R.string.OnTheAir), header.text(R.id.itemText))
        // No follows: the no-data view.
        synchronized(TestServer.store) { user.follows.clear() }
        // A new screen, so it loads with the emptied follows from the start.
        val none = open<MyAttentionActivity>()
        // With no rows, the list is hidden and the no-data view takes its place.
        waitFor { none.findViewById<View>(R.id.mRecyclerView).visibility == View.GONE }
        assertTrue(none.findViewById<View>(R.id.linNoData).isShown)
    }

    @Test
    fun j22_removeACollectedMatch() {
        // The collected match row shows both team names; its viewCollect button starts the
        // removal.
        removeTheOnlyRow(R.id.my_game, listOf("曼城", "利物浦"), R.id.viewCollect)
        synchronized(TestServer.store) { waitFor { user.collects.isEmpty() } }
    }

    @Test
    fun j23_changeTheAvatar() {
        login()
        val (tab, me) = meTab()
        click(me, R.id.my_material)
        // Cast for supportFragmentManager, needed to attach CropHost.
        val profile = next(tab) as androidx.fragment.app.FragmentActivity
        click(profile.window.decorView, R.id.avatar_line)
        // The picker library's shared config, set up when avatar_line was tapped; it holds the
        // crop engine and result listener used below.
        val config = SelectorProviders.getInstance().selectorConfig
        // The picker hands in a picture of the gallery: the library crops it with the app's crop engine, then calls the listener.
        val picked = File(profile.cacheDir, "picked.png").apply { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", this) }
        val host = CropHost()
        // commitNow attaches the host right away, before the crop engine starts from it.
        profile.supportFragmentManager.beginTransaction().add(host, "picker").commitNow()
        // Starts the app's crop engine from the host, as the picker would, with CROP_1.png in the
        // cache as the destination.
        config.cropFileEngine.onStartCrop(host, Uri.fromFile(picked), Uri.fromFile(File(profile.cacheDir, "CROP_1.png")),
            arrayListOf(picked.path), Crop.REQUEST_CROP)
        // The result arrives through CropHost.onActivityResult; its output path names the cut
        // file.
        val cut = File(waitFor { host.output }.path!!)
        // Marked as cut so the listener takes cutPath rather than the picked original.
        val media = LocalMedia.generateLocalMedia(profile, picked.path).apply { cutPath = cut.path; isCut = true }
        // Hands the result to the app's listener, which starts the upload.
        config.onResultCallListener.onResult(arrayListOf(media))
        waitFor { toast?.takeIf { it == "修改成功" } }
        val url = synchronized(TestServer.store) { user.avatar }
        // The avatar in the store now points under the uploads path.
        assertTrue(url.startsWith("https://api1.example/uploads/"))
        // Exactly one upload is stored, and it has the cut file's size in bytes.
        synchronized(TestServer.store) { assertEquals(cut.length().toInt(), TestServer.store.uploads.values.single().size) }
        assertEquals(url, shownUrl(profile.findViewById(R.id.imgHead)))
        // The Me page, still open under the profile, shows the same new URL.
        waitFor { shownUrl(me.findViewById(R.id.imgHead))?.takeIf { it == url } }
        // The upload lands, then the connection is lost before the profile takes it: the loading closes.
        // The tab screen under the profile is stopped, as on a device, so its pages' answers stay with them.
        opened.single { it.get() === tab }.pause().stop()
        val store = TestServer.store
        // A second result starts a second upload.
        config.onResultCallListener.onResult(arrayListOf(media))
        // Polls the store rather than the looper, waiting until the second upload is stored.
        while (synchronized(store) { store.uploads.size } < 2) Thread.sleep(10)
        // The lock is held across the idle, the loading check and the stop, so any code that also
        // locks the store waits until the server is stopped.
        synchronized(store) {
            idle(1000)
            assertTrue(loading(profile))
            TestServer.stop()
        }
        // After the connection is lost, the profile has to close its loading popup by itself.
        idle(3000)
        assertFalse(loading(profile))
    }

    @Test
    fun j24_changeTheNickname() {
        login()
        val (tab, me) = meTab()
        click(me, R.id.my_material)
        val profile = next(tab)
        click(profile.window.decorView, R.id.nickname_line)
        val a = next(profile)
        a.findViewById<EditText>(R.id.nickname_edit_update).setText("新名字")
        click(a.window.decorView, R.id.update_btn)
        // The nickname screen finishes once the update succeeds.
        waitFor { a.isFinishing }
        synchronized(TestServer.store) { assertEquals("新名字", user.nickname) }
        // The Me page picks up the new name.
        waitFor { me.text(R.id.user_name).takeIf { it == "新名字" } }
        // An empty name is refused before any request.
        val again = open<NicknameUpdateActivity>()
        // A name of spaces only counts as empty.
        again.findViewById<EditText>(R.id.nickname_edit_update).setText("  ")
        click(again.window.decorView, R.id.update_btn)
        assertEquals("昵称不能为空", toast)
        // On refusal the screen stays open.
        assertFalse(again.isFinishing)
    }

    @Test
    fun j25_sendFeedback() {
        login()
        val (tab, me) = meTab()
        click(me, R.id.my_feedback)
        val a = next(tab)
        val edit = a.findViewById<EditText>(R.id.mEditText)
        // Empty text and text over 200 characters are refused with their dialogs.
        for ((text, why) in listOf("" to "内容不能为空", "球".repeat(201) to "字数超出限制")) {
            edit.setText(text)
            click(a.window.decorView, R.id.mCircularProgressButton)
            val d = waitFor { ShadowDialog.getLatestDialog() as? SweetAlertDialog }
            assertEquals(why, d.findViewById<TextView>(cn.pedant.SweetAlert.R.id.content_text).text.toString())
            // Closed so it does not cover the next attempt.
            d.dismiss()
        }
        edit.setText("直播有点卡")
        click(a.window.decorView, R.id.mCircularProgressButton)
        waitFor { a.isFinishing }
        // Exactly one feedback reached the store, and its info field holds the sent text.
        synchronized(TestServer.store) { assertEquals(listOf("直播有点卡"), TestServer.store.feedback.map { it["info"] }) }
    }

    @Test
    fun j31_clearTheCache() {
        // Glide is one per process: the one an earlier test started would still use that test's folders.
        Glide.tearDown()
        // The photo cache directory is created by hand so the file below can be written before the
        // app runs.
        val glide = Glide.getPhotoCacheDir(app)!!.apply { mkdirs() }
        // 3072 bytes is 3 KB, so the settings page shows a size in KB.
        File(glide, "a.0").writeBytes(ByteArray(3072))
        // An entry in utilcode's disk cache, which the clearing must remove as well.
        CacheDiskUtils.getInstance().put("k", "v")
        val (tab, me) = meTab()
        click(me, R.id.my_setting)
        val a = next(tab) as SettingActivity
        assertTrue(a.findViewById<TextView>(R.id.tvCache).text.endsWith("KB"))
        click(a.window.decorView, R.id.linClearCache)
        // While clearing, the animation shows and clicks are intercepted.
        assertTrue(a.findViewById<View>(R.id.animationView).isShown && a.isClickInterceptorEnabled)
        // The cleared size is shown as 0kB.
        waitFor { a.findViewById<TextView>(R.id.tvCache).text.toString().takeIf { it == "0kB" } }
        assertEquals("清理成功", toast)
        assertFalse(a.findViewById<View>(R.id.animationView).isShown || a.isClickInterceptorEnabled)
        assertNull(CacheDiskUtils.getInstance().getString("k"))
        // Waits, since Glide's files may be deleted off the main thread.
        waitFor { !File(glide, "a.0").exists() }
        // A file read whole leaves no descriptor open on it.
        val read = File(app.cacheDir, "read.bin").apply { writeBytes(ByteArray(3000)) }
        assertEquals(3000, FileUtil.readFile(read)!!.size)
        // On Linux, /proc/self/fd lists this process's open descriptors as links. runCatching
        // skips any that cannot be resolved, and none may point at the read file.
        assertTrue(File("/proc/self/fd").listFiles()!!.none { runCatching { it.canonicalPath }.getOrNull() == read.canonicalPath })
    }

    @Test
    fun j32_floatingWindowSwitch() {
        val a = open<SettingActivity>()
        val switch = a.findViewById<android.widget.CompoundButton>(R.id.mSwitch)
        // Without the overlay permission the switch stays off and a dialog asks for it.
        ShadowSettings.setCanDrawOverlays(false)
        switch.performClick()
        idle()
        assertFalse(switch.isChecked)
        // Confirming the dialog sends the user to the permission screen.
        dialogButton(cn.pedant.SweetAlert.R.id.confirm_button)
        val ask = shadowOf(a).nextStartedActivityForResult
        // The overlay permission screen is started for result with request code 10000.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION to 10000, ask.intent.action to ask.requestCode)
        ShadowSettings.setCanDrawOverlays(true)
        // The result is delivered with the permission now granted, so the switch turns on.
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK, null)
        idle()
        // On is kept in three places: the switch, Constants and preferences.
        assertTrue(switch.isChecked && Constants.isOpenFloatingWindow && SPUtils.getBoolean(SPConstants.SPOpenFloatingWindow, false))
        switch.performClick()
        idle()
        // The default of true means the check passes only if false was actually stored.
        assertFalse(switch.isChecked || Constants.isOpenFloatingWindow || SPUtils.getBoolean(SPConstants.SPOpenFloatingWindow, true))
    }

    @Test
    fun j34_cancelAccountAsksForBiometrics() {
        val a = open<SettingActivity>()
        // Reports that biometrics can authenticate, so cancelling the account goes to the prompt.
        Shadow.extract<ShadowBiometricManager>(a.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        click(a.window.decorView, R.id.linCancelAccount)
        // A prompt must be shown.
        assertNotNull(waitFor { ShadowBiometricPrompt.getCurrentPrompt() })
        // Succeeds the prompt, which runs the app's success callback.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        idle()
        assertEquals("Authentication succeeded!", toast)
    }

    @Test
    fun j35_switchTheLanguage() {
        val a = open<LanguageActivity>()
        // The language in use: nothing happens.
        click(a.window.decorView, R.id.tv1)
        // Nothing was started and the screen stays.
        assertNull(nextClass(a))
        assertFalse(a.isFinishing)
        click(a.window.decorView, R.id.tv2)
        // The new code is kept both in Constants and in preferences.
        assertEquals("zh-EN" to "zh-EN", Constants.AppLanguage to SPUtils.getString(SPConstants.SPAppLanguage, ""))
        assertTrue(a.isFinishing)
        // After switching, the screen finishes and starts the tab screen again.
        val tab = next(a)
        assertTrue(tab is TabActivity)
        idle(1000)
        // After the restarted tab screen has run for a second, the store's lang holds the new
        // code.
        synchronized(TestServer.store) { assertEquals("zh-EN", TestServer.store.lang) }
    }
}
