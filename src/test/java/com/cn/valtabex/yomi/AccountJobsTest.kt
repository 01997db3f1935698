/*
 * Drives the account screens end to end under Robolectric against a stub server whose store the
 * tests read directly. The tests cover logging in with phone and password, the login form's
 * checks, the agreement pages, registering, resetting a password and logging out. Each test opens
 * activities, types into and clicks views, and lets the main looper run. It then compares what the
 * UI shows with what the server's store holds, and with the token kept in Constants and in the
 * saved preferences.
 */
package com.cn.valtabex.yomi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import cn.pedant.SweetAlert.SweetAlertDialog
import com.cn.valtabex.yomi.Activity.AgreementActivity
import com.cn.valtabex.yomi.Activity.BaseRegisterActivityInput
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.SettingActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.fragment.MyFragment
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class AccountJobsTest : JobTest() {
    /**
     * Holds the store's monitor while reading, so a read never interleaves with writes
     * synchronized on the same object; every store lookup in these tests goes through here.
     */
    private fun <T> store(read: stubserver.Store.() -> T): T = synchronized(TestServer.store) { TestServer.store.read() }
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)
    /**
     * Clicks, then idles 500 ms so the work the click starts can run before the next check.
     */
    private fun click(a: Activity, id: Int) {
        a.findViewById<View>(id).performClick()
        idle(500)
    }

    /** Taps "Me" on the main tab bar and gives the Me page. */
    private fun meTab(a: TabActivity): View {
        tab(a, 4)
        return a.supportFragmentManager.fragments.first { it is MyFragment }.requireView()
    }

    /** From [from], opens the captcha/SMS screen with [link], asks a code for [phone] and types it in. */
    private fun codeFlow(from: Activity, link: Int, phone: String): Activity {
        click(from, link)
        val a = next(from)
        // Waits for the captcha image before reading its code; single() also requires that exactly
        // one captcha has been issued so far.
        waitFor { a.findViewById<ImageView>(R.id.imgCode).drawable }
        type(a, R.id.retrieve_img_code, store { captchas.values.single() })
        type(a, R.id.retrieve_mobile, phone)
        click(a, R.id.retrieve_get_code)
        // Reads the SMS code from the stub store, as a user would read it from the text message.
        val sms = waitFor { store { smsCodes[phone] } }
        idle()
        assertEquals(app.getString(R.string.verification_code_sent_to, phone), toast)
        // The resend button counts down, and any value from 100 to 120 is accepted because some
        // unknown amount of time has passed by this check.
        assertTrue(a.findViewById<TextView>(R.id.retrieve_get_code).text.toString() in (100..120).map { app.getString(R.string.resend_count, it) })
        type(a, R.id.retrieve_code, sms)
        return a
    }

    @Test
    fun j26_logInWithPhoneAndPassword() {
        val tab = open<TabActivity>()
        val name = meTab(tab).findViewById<TextView>(R.id.user_name)
        assertEquals(app.getString(R.string.to_login), name.text.toString())
        name.performClick()
        idle(500)
        val a = next(tab)
        type(a, R.id.mobileText, "13800000001")
        type(a, R.id.pswText, "000000")
        click(a, R.id.loginBtn)
        // The first login tap, made without the agreement ticked, opens a consent dialog;
        // confirming it ticks the checkbox, as the next assert checks.
        waitFor { a.window.decorView.findViewById<View>(R.id.login_dialog_confirm) }.performClick()
        idle()
        assertTrue(a.findViewById<CheckBox>(R.id.loginCheckbox).isChecked)
        click(a, R.id.loginBtn)
        idle(1000)
        // 000000 is not the seeded password, so the server refuses it with its error text.
        assertEquals("账号或密码错误", toast)
        type(a, R.id.pswText, "123456")
        click(a, R.id.loginBtn)
        // The token is non-empty only after a successful login, and the store maps it back to the
        // phone that logged in.
        val token = waitFor { Constants.token?.takeIf { it.isNotEmpty() } }
        assertEquals("13800000001", store { tokens[token]?.phone })
        assertEquals(token, SPUtils.getString(SPConstants.SPToken, ""))
        assertEquals("球迷小王", Constants.nickname)
        // Gives the login screen 1.5 s to close itself, then waits for the Me page to show the new
        // nickname.
        idle(1500)
        assertTrue(a.isFinishing)
        waitFor { name.text.toString() == "球迷小王" }
    }

    @Test
    fun j26_loginChecksPhoneAndPassword() {
        val a = open<LoginActivity>()
        a.findViewById<CheckBox>(R.id.loginCheckbox).isChecked = true
        // Each case fails a different check: an empty phone, a 5-digit phone, then a phone that
        // passes but has no password.
        for ((phone, msg) in listOf("" to R.string.mobile_hint, "12345" to R.string.mobile_error, "0812345678" to R.string.psw_hint)) {
            type(a, R.id.mobileText, phone)
            click(a, R.id.loginBtn)
            assertEquals(app.getString(msg), toast)
        }
        // An empty token map shows that none of these attempts logged in.
        assertTrue(store { tokens.isEmpty() })
    }

    @Test
    fun j27_agreementsFromLoginConsentAndSettings() {
        // The agreement texts come from the app's config, so the test waits until that config has
        // loaded.
        val config = waitFor { MyApp.appViewModel!!.configData.value }
        fun shows(from: Activity, title: Int, html: String) {
            val t = texts(next(from))
            // An agreement page must show both its title and its HTML body rendered as plain text;
            // on failure, the assert message lists the texts on screen.
            assertTrue(t.toString(), app.getString(title) in t && Html.fromHtml(html).toString() in t)
        }
        val login = open<LoginActivity>()
        click(login, R.id.tvServe)
        shows(login, R.string.serviceAgreement, config.agree)
        click(login, R.id.tvPrivacy)
        shows(login, R.string.privacyAgreement, config.secret)
        click(login, R.id.loginBtn)
        val consent = waitFor { login.window.decorView.findViewById<TextView>(R.id.xpopup_login_agree) }
        // The consent text holds clickable spans; sorting them by start offset puts the service
        // agreement link first and the privacy link second.
        val links = (consent.text as Spanned).let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).sortedBy { s.getSpanStart(it) } }
        links[0].onClick(consent)
        shows(login, R.string.serviceAgreement, config.agree)
        links[1].onClick(consent)
        shows(login, R.string.privacyAgreement, config.secret)
        val settings = open<SettingActivity>()
        for ((row, title, html) in listOf(Triple(R.id.linAboutUs, R.string.aboutUs, config.about),
                Triple(R.id.linServiceAgreement, R.string.serviceAgreement, config.agree), Triple(R.id.linPrivacyPolicy, R.string.privacyAgreement, config.secret))) {
            click(settings, row)
            shows(settings, title, html)
        }
    }

    @Test
    fun j27_agreementWithoutConfigCloses() {
        waitFor { MyApp.appViewModel!!.configData.value }
        (MyApp.appViewModel!!.configData as MutableLiveData).value = null
        // With the loaded config cleared, the agreement screen has nothing to show and must finish
        // at once.
        assertTrue(open<AgreementActivity>(Intent().putExtra("type", 2)).isFinishing)
    }

    @Test
    fun j28_registerANewAccount() {
        val a = codeFlow(open<LoginActivity>(), R.id.register, "13900000009")
        type(a, R.id.retrieve_psw, "abc123")
        type(a, R.id.retrieve_psw_again, "abc123")
        type(a, R.id.nickname, "新球迷")
        click(a, R.id.primary)
        // Registering stores a user under the new phone with the typed nickname, then finishes the
        // screen; the new phone and password must then log in.
        assertEquals("新球迷", waitFor { store { userByPhone("13900000009") } }.nickname)
        idle()
        assertEquals(app.getString(R.string.register_success), toast)
        assertTrue(a.isFinishing)
        login("13900000009", "abc123")
        assertEquals("新球迷", Constants.nickname)
    }

    @Test
    fun j28_registerChecksEachField() {
        // id 2 opens the flow that has a nickname field.
        val a = open<BaseRegisterActivityInput>(Intent().putExtra("id", 2))
        click(a, R.id.retrieve_get_code)
        assertEquals("请输入图形验证码", toast)
        type(a, R.id.retrieve_img_code, waitFor { store { captchas.values.singleOrNull() } })
        click(a, R.id.retrieve_get_code)
        assertEquals(app.getString(R.string.mobile_hint), toast)
        // Once the phone is given, "get code" works on the same screen.
        type(a, R.id.retrieve_mobile, "13900000009")
        click(a, R.id.retrieve_get_code)
        waitFor { store { smsCodes["13900000009"] } }
        // Each round taps submit while the next field is still empty, expects that field's hint,
        // then fills the field, so this list fixes the order in which the fields are checked.
        for ((field, msg) in listOf(R.id.retrieve_code to R.string.code_hint, R.id.retrieve_psw to R.string.psw_hint,
                R.id.retrieve_psw_again to R.string.psw_hint_again, R.id.nickname to R.string.nickname_hint)) {
            click(a, R.id.primary)
            assertEquals(app.getString(msg), toast)
            type(a, field, "x1")
        }
        click(a, R.id.primary)
        idle()
        // x1 is not the code that was sent, so the server rejects it and no user is created.
        assertEquals("短信验证码错误", toast)
        assertFalse(a.isFinishing)
        assertNull(store { userByPhone("13900000009") })
        // The screen is built again (a configuration change): the countdown goes on there, and ends.
        val b = opened.last().recreate().get()
        idle()
        assertTrue(b.findViewById<TextView>(R.id.retrieve_get_code).text.toString() in (100..119).map { app.getString(R.string.resend_count, it) })
        // Once 121 seconds of looper time have passed, the 120-second count is over and the button
        // shows the resend label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(121))
        assertEquals(app.getString(R.string.re_send), b.findViewById<TextView>(R.id.retrieve_get_code).text.toString())
    }

    @Test
    fun j29_resetAForgottenPassword() {
        val login = open<LoginActivity>()
        val a = codeFlow(login, R.id.forgetPsw, "13800000001")
        // The password reset flow hides the nickname field that registration shows.
        assertFalse(a.findViewById<View>(R.id.nickname).isShown)
        type(a, R.id.retrieve_psw, "654321")
        type(a, R.id.retrieve_psw_again, "654321")
        click(a, R.id.primary)
        waitFor { store { userByPhone("13800000001").password == "654321" } }
        idle()
        assertEquals(app.getString(R.string.update_success), toast)
        assertTrue(a.isFinishing)
        // The login screen is still open underneath; the old password must now fail there, and the
        // user stays logged out.
        type(login, R.id.mobileText, "13800000001")
        type(login, R.id.pswText, "123456")
        login.findViewById<CheckBox>(R.id.loginCheckbox).isChecked = true
        click(login, R.id.loginBtn)
        idle(1000)
        assertEquals("账号或密码错误", toast)
        assertFalse(Constants.isLogin)
        login("13800000001", "654321")
        assertEquals("13800000001", Constants.phone)
    }

    @Test
    fun j30_logOut() {
        val tab = open<TabActivity>()
        login()
        val token = Constants.token
        val me = meTab(tab)
        val name = me.findViewById<TextView>(R.id.user_name)
        waitFor { name.text.toString() == "球迷小王" }
        me.findViewById<View>(R.id.my_setting).performClick()
        idle(500)
        val settings = next(tab)
        // The logout button opens a confirm dialog, and in it the cancel-position button is the
        // one that logs out.
        settings.findViewById<View>(R.id.btnWithText).performClick()
        (ShadowDialog.getLatestDialog() as SweetAlertDialog).getButton(SweetAlertDialog.BUTTON_CANCEL).performClick()
        waitFor { settings.isFinishing }
        // Logging out removes the token on the server and clears the saved token and the login
        // flag, but keeps the language and SPIsAPP preferences.
        assertFalse(store { token in tokens })
        assertEquals("", SPUtils.getString(SPConstants.SPToken, ""))
        assertFalse(SPUtils.getBoolean(SPConstants.SPisLogin, false))
        assertEquals("zh-CN", SPUtils.getString(SPConstants.SPAppLanguage, ""))
        assertTrue(SPUtils.getBoolean(SPConstants.SPIsAPP, false))
        waitFor { name.text.toString() == app.getString(R.string.to_login) }
    }
}
