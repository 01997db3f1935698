/*
 * Shows a looping animation while the device has no network and pings in the background until
 * connectivity returns, then closes itself. The button opens the system Settings screen, and back
 * presses are ignored, so the screen normally ends only through the successful ping.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.provider.Settings
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.databinding.ActivityNoNetworkBinding

class NoNetworkActivity : BaseActivity() {
    private lateinit var binding: ActivityNoNetworkBinding
    override fun initView() {
        setClick(binding.mButton)
        binding.animationView.setAnimation("nonetwork.json")
        // Int.MAX_VALUE repeats make the animation loop for as long as the screen is open.
        binding.animationView.repeatCount = Int.MAX_VALUE
        binding.animationView.playAnimation()

        // Polls every 2000 ms. The ping runs off the main thread; the runnable re-posts itself after
        // each failed ping, so it stops only when the ping succeeds.
        binding.animationView.postDelayed(object : Runnable {
            override fun run() {
                // 每隔一段时间检查网络连接情况
                NetworkUtils.isAvailableByPingAsync { available ->
                    if (available) {
                        finish(); // 网络恢复时关闭动画界面
                    } else {
                        // 网络未恢复，继续检查
                        binding.animationView.postDelayed(this, 2000); // 设置下一次检查的延迟
                    }
                }
            }
        }, 2000); // 初始延迟，单位毫秒
    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application context,
        // not this activity.
        val intent = Intent(Settings.ACTION_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Utils.getApp().startActivity(intent);
    }

    override fun layoutId(): View {
        // initView reads binding, so this must run first or the lateinit access throws.
        binding = ActivityNoNetworkBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Not calling super means the back button does nothing here.
     */
    override fun onBackPressed() {
    }
}
