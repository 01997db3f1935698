/*
 * Acts as the launch screen and holds AppManager's isWelcome flag for its whole lifetime. Once
 * appViewModel.dataUrl emits true, it waits four seconds, then opens TabActivity if the stored
 * first-run flag is set, or otherwise sets that flag and opens the guide, and finishes.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WelcomeActivity : AppCompatActivity() {

    private val mList: List<Int> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppManager.getInstance().isWelcome = true;
        ImmersionBar.with(this).init()

        setContentView(R.layout.activity_welcome)


        // Read once, before observing. It is false until the guide has been routed to.
        val isApp = SPUtils.getBoolean(SPConstants.SPIsAPP, false)

        // If appViewModel or dataUrl is null, nothing is observed and the screen stays put.
        MyApp.appViewModel?.dataUrl?.observe(this) {
            if (it) {
                // Runs in lifecycleScope, so the delay is cancelled if the activity is destroyed
                // first.
                lifecycleScope.launch {
                    delay(4000)
                    if (isApp) {
                        startActivity(Intent(this@WelcomeActivity, TabActivity::class.java))
                    } else {
                        // Saved before navigating, so later launches go straight to TabActivity.
                        SPUtils.putBoolean(SPConstants.SPIsAPP, true)
                        startActivity(Intent(this@WelcomeActivity, GuidePageActivity::class.java))
                    }
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.getInstance().isWelcome = false;
    }
}
