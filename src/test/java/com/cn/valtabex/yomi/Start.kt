package com.cn.valtabex.yomi

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import java.time.Duration

/** The app's start: the server stand-in, the manifest's launcher activity, its splash, then the screen that follows. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class Start {
    @Test
    fun start() {
        // Must run before the launch so the app's first requests find a server; it returns the
        // running server if this sandbox already started one.
        TestServer.start()
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // first() throws when the manifest yields no launcher activity, and takes the first of
        // several.
        val info = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo
        // Makes the intent explicit: launch() reads intent.component, which is null for an
        // implicit intent and would fail its !!.
        launcher.setClassName(info.packageName, info.name)
        val splash = launch(launcher)
        println("START launcher: ${splash.javaClass.name}")
        // Line detection and the first loads run on OkHttp's threads; the main looper's clock runs the 4 s delay.
        var next: Intent? = null
        // At most 600 rounds; each sleeps 50 ms so background threads can progress and moves the
        // looper clock 100 ms, giving the splash up to 60 s of looper time and about 30 s of wall
        // time.
        for (i in 0 until 600) {
            // Robolectric removes the intent it returns, so a found intent is consumed here.
            next = shadowOf(splash).nextStartedActivity
            if (next != null) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        checkNotNull(next) { "the splash opened no screen (is the server stand-in reachable?)" }
        val screen = launch(next)
        // 40 rounds give the new screen 4 s of looper time and 2 s of real time for its loads
        // before its texts are printed.
        for (i in 0 until 40) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        show(screen)
        // On a first run that is the guide: its start button leads on to the tabs, whose home page shows the server's data.
        screen.findViewById<androidx.viewpager.widget.ViewPager>(R.id.banner_guide_content)?.let { guide ->
            guide.setCurrentItem(guide.adapter!!.count - 1, false)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // This view is absent on any other screen, and the test then ends after printing that
        // screen.
        screen.findViewById<View>(R.id.btnStart)?.let { start ->
            start.performClick()
            val tabs = launch(checkNotNull(shadowOf(screen).nextStartedActivity))
            // 60 rounds give the tab screen 6 s of looper time to load.
            for (i in 0 until 60) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            show(tabs)
        }
    }

    private fun show(screen: Activity) {
        println("START screen: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("START text: $it") }
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Collects texts depth-first in child order; a subtree that is not shown is skipped whole.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        // Buttons and other TextView subclasses count too; getGlobalVisibleRect is false for a
        // view that is wholly clipped.
        v is TextView && v.text.isNotBlank() && v.getGlobalVisibleRect(Rect()) -> listOf(v.text.toString())
        else -> emptyList()
    }
}
