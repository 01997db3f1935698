/*
 * Lets the user switch the app language by tapping one of four text views. Each choice applies a
 * locale through LanguageUtils, saves its language code with SPUtils and updates
 * Constants.AppLanguage. It then calls MyApp.setLanguage, finishes every activity in AppManager's
 * stack and starts TabActivity afresh. A tap on the language that is already active returns before
 * any of this. The binding is assigned in layoutId, so that must run before initView touches it.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivityLanguageBinding
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import java.util.Locale

class LanguageActivity : BaseActivity(){

    private lateinit var binding : ActivityLanguageBinding

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
    }

    override fun initView(){
        binding.tvTitle.text = getString(R.string.SwitchLanguage)
        binding.imgBack.setOnClickListener {
            finish()
        }

        binding.tv1.setOnClickListener(myClickListener)
        binding.tv2.setOnClickListener(myClickListener)
        binding.tv3.setOnClickListener(myClickListener)
        binding.tv4.setOnClickListener(myClickListener)
    }

    /**
     * Picks the branch by comparing the clicked view with the four text views; any other view
     * falls through without action.
     */
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        when {
            view == binding.tv1 -> {
                // Constants.AppLanguage holds the in-memory code, so a match means Chinese is
                // already set and nothing is reapplied or restarted.
                if (Constants.AppLanguage.equals("zh-CN")){
                    return
                }

                LanguageUtils.applyLanguage(Locale.CHINA, isRelaunchApp)
                // The saved code is the persisted copy of the choice and is kept in step with
                // Constants.AppLanguage on the next line.
                SPUtils.putString(SPConstants.SPAppLanguage, "zh-CN")
                Constants.AppLanguage = "zh-CN"

                MyApp.setLanguage()

                // Finishing the whole stack and then starting TabActivity leaves one screen built
                // under the new locale, instead of old screens with stale text.
                for (activity in AppManager.getActivityStack()){
                    activity.finish()
                }

                startActivity(Intent(this, TabActivity::class.java))
            }
            view == binding.tv2 -> {
                if (Constants.AppLanguage.equals("zh-EN")){
                    return
                }
                // English uses Locale.US but is stored under the code "zh-EN", which the guard
                // above compares against.
                LanguageUtils.applyLanguage(Locale.US, isRelaunchApp)
                SPUtils.putString(SPConstants.SPAppLanguage, "zh-EN")
                Constants.AppLanguage = "zh-EN"

                MyApp.setLanguage()

                for (activity in AppManager.getActivityStack()){
                    activity.finish()
                }
                startActivity(Intent(this, TabActivity::class.java))
            }
            view == binding.tv3 -> {
                if (Constants.AppLanguage.equals("zh-TH")){
                    return
                }
                // Thai is built from the bare language tag "th" with no country.
                LanguageUtils.applyLanguage(Locale("th"), isRelaunchApp)
                SPUtils.putString(SPConstants.SPAppLanguage, "zh-TH")
                Constants.AppLanguage = "zh-TH"

                MyApp.setLanguage()

                for (activity in AppManager.getActivityStack()){
                    activity.finish()
                }
                startActivity(Intent(this, TabActivity::class.java))
            }
            view == binding.tv4 -> {
                if (Constants.AppLanguage.equals("zh-YN")){
                    return
                }
                // Vietnamese uses Locale("vi") and is stored as "zh-YN".
                LanguageUtils.applyLanguage(Locale("vi"), isRelaunchApp)
                SPUtils.putString(SPConstants.SPAppLanguage, "zh-YN")
                Constants.AppLanguage = "zh-YN"

                MyApp.setLanguage()

                for (activity in AppManager.getActivityStack()){
                    activity.finish()
                }
                startActivity(Intent(this, TabActivity::class.java))
            }
        }
    }

    /**
     * Read from SPStaticUtils under SP_KEY_IS_RELAUNCH_APP on every access and passed to each
     * applyLanguage call.
     */
    private val isRelaunchApp: Boolean
        private get() = SPStaticUtils.getBoolean(SP_KEY_IS_RELAUNCH_APP)

    override fun layoutId(): View {
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        const val SP_KEY_IS_RELAUNCH_APP = "SP_KEY_IS_RELAUNCH_APP"
    }
}
