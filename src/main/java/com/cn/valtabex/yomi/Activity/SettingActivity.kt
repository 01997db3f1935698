/*
 * Drives a settings screen: cache size and clearing, a floating-window toggle, a version check,
 * logout, agreement pages and a biometric prompt tied to account cancellation. onDebouncedClick
 * branches on the rows that initView passes to setClick. Logout and version checks run through
 * SettingViewModel and come back through its data and dataVersion observers registered in
 * initView. The floating-window state is kept in three places: the switch,
 * Constants.isOpenFloatingWindow and the SPOpenFloatingWindow preference, and each path that
 * changes it writes all three.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.LiveData.LoginLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivitySettingBinding
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.GlideCacheUtils
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.cn.valtabex.yomi.vm.SettingViewModel
import kotlinx.coroutines.delay
import org.greenrobot.eventbus.EventBus
import java.util.Random
import java.util.concurrent.Executor

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the
     * observers and the launchUI calls all share one instance.
     */
    private val settingViewModel: SettingViewModel by lazy {
        ViewModelProvider(this)[SettingViewModel::class.java]
    }

    private lateinit var executor: Executor
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var promptInfo: BiometricPrompt.PromptInfo
    override fun initView() {
        binding.tvTitle.text = getString(R.string.tvSetting)
        binding.imgBack.setOnClickListener { finish() }
        // Shows the size GlideCacheUtils reports when the screen opens; only the clear-cache
        // branch updates it afterwards, by writing "0kB".
        binding.tvCache.text = GlideCacheUtils.getCacheSize(this)
        setClick(
            binding.linClearCache,
            binding.linCancelAccount,
            binding.tvLogOut,
            binding.linAboutUs,
            binding.linServiceAgreement,
            binding.linPrivacyPolicy,
            binding.linCheckUpdates
        )
        binding.tvVersion.text = AppUtils.getAppVersionName()
        // The logout button is shown only if Constants.isLogin is true at the moment initView
        // runs.
        binding.btnWithText.visibility = if (Constants.isLogin) View.VISIBLE else View.GONE
        binding.mSwitch.isChecked = Constants.isOpenFloatingWindow
        // Each branch writes the switch, Constants and the preference together so the three never
        // disagree.
        binding.mSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        // Unchecking here re-enters this listener with false, since a
                        // CompoundButton fires on a state change, and the else branch then writes
                        // the same false values again.
                        binding.mSwitch.isChecked = false
                        Constants.isOpenFloatingWindow = false
                        SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, false)
                        SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getString(R.string.floatingWindow))
                            .setContentText(getString(R.string.floatingWindowTip))
                            .setConfirmText(getString(R.string.OK))
                            .setCancelText("取消")
                            .setCancelClickListener { sDialog: SweetAlertDialog ->
                                sDialog.dismiss()
                            }
                            .setConfirmClickListener { sDialog: SweetAlertDialog ->
                                sDialog.dismiss()
                                // Request code 10000 is the one onActivityResult checks to turn
                                // the switch on after the user returns from the overlay permission
                                // screen.
                                startActivityForResult(
                                    Intent(
                                        Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:$packageName")
                                    ),
                                    10000
                                )
                            }
                            .show()
                        // Returns before the enabling block below, so the switch stays off until
                        // the permission result arrives.
                        return@setOnCheckedChangeListener
                    }
                }
                binding.mSwitch.isChecked = true
                Constants.isOpenFloatingWindow = true
                SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, true)
            } else {
                binding.mSwitch.isChecked = false
                Constants.isOpenFloatingWindow = false
                SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, false)
            }
        }
        // Device credential is allowed as a fallback, so a PIN, pattern or password can complete
        // the prompt as well as a biometric.
        promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle("生物验证")
            .setSubtitle("请验证生物特征")
            .setDeviceCredentialAllowed(true)
            .build()

        // Callbacks run on the main thread, so they can show toasts directly.
        executor = ContextCompat.getMainExecutor(this)

        // Each callback only shows a toast; no other state changes on success, failure or error.
        biometricPrompt =
            BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    Toast.makeText(
                        applicationContext,
                        "Authentication error: $errString",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    Toast.makeText(
                        applicationContext,
                        "Authentication succeeded!", Toast.LENGTH_SHORT
                    )
                        .show()

                }

                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    Toast.makeText(
                        applicationContext, "Authentication failed",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            })
        settingViewModel.dataVersion.observe(this) {
            val appVersionCode = UIUtils.getAppVersionCode(this)
            LoadingLiveData.hideLoading()
            // versionCode must be non-null here, since !! throws otherwise. Example: installed
            // code 12 against server 12 shows the up-to-date dialog, while server 13 goes to goApk
            // with the server's url, description and isUpdate flag.
            if (appVersionCode >= it.versionCode!!) {
                showDialog(
                    this,
                    getString(R.string.checkUpdates),
                    getString(R.string.appNewVersion),
                    SweetAlertDialog.SUCCESS_TYPE
                )
            } else {
                goApk(it.versionUrl, it.versionDesc, it.isUpdate)
            }
        }
        settingViewModel.data.observe(this) {
            // Type 1 is handled as a completed logout; any other type resets the button to -1,
            // which its click handler treats as a chance to retry logOut.
            if (it.type == 1) {
                SPUtils.logOut()
                SPUtils.getSP()
                EventBus.getDefault().post(UpDataEvent(1))
                EventBus.getDefault().post(UpDataEvent(7))
                LoginLiveData.getInstance().setData(1)
                binding.btnWithText.progress = 100
                binding.btnWithText.setTextColor(resources.getColor(R.color.white))
                // The 500 ms delay leaves the button's finished state visible before finish closes
                // the screen.
                binding.btnWithText.postDelayed({
                    finish()
                }, 500)
            } else {
                binding.btnWithText.setProgress(-1)
                binding.btnWithText.setTextColor(resources.getColor(R.color.white))
            }
        }

        binding.btnWithText.setIndeterminateProgressMode(true)
        binding.btnWithText.setOnClickListener(View.OnClickListener {
            // Dispatches on the button's progress: 0 and -1 both open the logout dialog, and 100
            // shows -1 for 2000 ms before returning to 100. Any other value is ignored, such as 1
            // while logout is in flight.
            when (binding.btnWithText.progress) {
                0 -> {
                    logOut()
                }

                -1 -> {
                    logOut()
                }

                100 -> {
                    binding.btnWithText.progress = -1
                    binding.btnWithText.postDelayed(
                        { binding.btnWithText.progress = 100 },
                        2000
                    )
                    binding.btnWithText.setTextColor(resources.getColor(R.color.white))
                }
            }
        })
    }

    /**
     * Only request 10000 on API 23 or later is handled; if permission is still denied nothing is
     * written and the switch stays off.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (requestCode == 10000) {
                if (Settings.canDrawOverlays(this)) {
                    binding.mSwitch.isChecked = true
                    Constants.isOpenFloatingWindow = true
                    SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, true)
                }
            }
        }
    }

    /**
     * initView reads binding, so this inflation must happen before it.
     */
    override fun layoutId(): View {
        binding = ActivitySettingBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 跳转浏览器更新
     */
    private fun goApk(url: String, versionDesc: String, forceUpdate: Boolean) {
        SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
            .setTitleText(getString(R.string.DiscoverNewVersion))
            .setContentText(versionDesc)
            .setConfirmText(getString(R.string.OK))
            // A forced update (forceUpdate) offers no cancel button.
            .setCancelText(if (forceUpdate) null else getString(R.string.cancel))
            .setConfirmClickListener { sDialog: SweetAlertDialog ->
                sDialog.dismiss()
                // Opens the download url with ACTION_VIEW, leaving it to whatever app handles the
                // link, such as a browser.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            .show()
    }

    /**
     * 注销
     */
    private fun logOut() {
        // No confirm listener is set; the button labelled OK is registered as the cancel button,
        // and its listener is the one that starts logout.
        SweetAlertDialog(
            this@SettingActivity,
            SweetAlertDialog.WARNING_TYPE
        )
            .setTitleText(getString(R.string.LogOut))
            .setContentText(getString(R.string.LogOutTip))
            .setConfirmText(getString(R.string.cancel))
            .setCancelText(getString(R.string.OK))
            .setCancelClickListener { sweetAlert: SweetAlertDialog ->
                sweetAlert.dismissWithAnimation()
                // Setting 0 and then 1 leaves the button at progress 1, which matches no branch of
                // the click handler, so more taps cannot start a second logout while one is
                // pending.
                binding.btnWithText.progress = 0
                binding.btnWithText.progress = 1
                // Waits 1000 ms inside launchUI before calling logout; the result arrives through
                // the data observer in initView.
                settingViewModel.launchUI {
                    delay(1000)
                    settingViewModel.logout()
                }
            }
            .show()
    }

    /**
     * 生成指定范围内的随机毫秒数
     */
    private fun getRandomNumber(minMilliseconds: Long, maxMilliseconds: Long): Long {
        val random = Random()
        // Returns a value from min to max inclusive: nextDouble is in [0, 1), scaled by the span
        // plus one and truncated. Example with 3000 and 5000: 0.5 × 2001 = 1000.5, truncated to
        // 1000, giving 4000; the largest possible result is 5000.
        return minMilliseconds + (random.nextDouble() * (maxMilliseconds - minMilliseconds + 1)).toLong()
    }

    /**
     * Branches on the same views initView passes to setClick; the back arrow, switch and logout
     * button have their own listeners.
     */
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        when (view) {
            binding.linClearCache -> {
                // 清除缓存
                isClickInterceptorEnabled = true
                binding.animationView.setAnimation("cleanuptherubbish.json")
                // Plays the animation with repeatCount 10 during a random wait of 3 to 5 seconds.
                // After the wait, the disk cache and the Glide cache are cleared and the animation
                // is cancelled and hidden.
                binding.animationView.repeatCount = 10
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.playAnimation()
                binding.linClearCache.postDelayed({
                    CacheDiskUtils.getInstance().clear()
                    binding.animationView.cancelAnimation()
                    binding.animationView.visibility = View.GONE
                    GlideCacheUtils.clearCache(this)
                    UIUtils.showToast(getString(R.string.CleanSuccessfully))
                    // Writes a fixed "0kB" rather than measuring the cache again.
                    binding.tvCache.text = "0kB"
                    isClickInterceptorEnabled = false
                }, getRandomNumber(3000, 5000))

            }

            binding.tvLogOut -> {
                logOut()
            }

            binding.linCancelAccount -> {
                //注销账户
                linCancelAccount()
            }

            // The three agreement rows open the same AgreementActivity and differ only in the
            // "type" extra: 1 for about us, 2 for the service agreement and 3 for the privacy
            // policy.
            binding.linAboutUs -> {
                startActivity(
                    Intent(
                        this,
                        AgreementActivity::class.java
                    ).putExtra("type", 1)
                )
            }

            binding.linServiceAgreement -> {
                startActivity(
                    Intent(
                        this,
                        AgreementActivity::class.java
                    ).putExtra("type", 2)
                )
            }

            binding.linCheckUpdates -> {
                getVersion()
            }

            binding.linPrivacyPolicy -> {
                startActivity(
                    Intent(
                        this,
                        AgreementActivity::class.java
                    ).putExtra("type", 3)
                )
            }
        }
    }

    /**
     * Sends the request through the view model; the answer comes back through the dataVersion
     * observer, which also hides the loading indicator.
     */
    private fun getVersion() {
        settingViewModel.launchUI {
            settingViewModel.getVersion()
        }
    }

    private fun linCancelAccount() {
        // Below API 30 (R) this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val biometricManager = BiometricManager.from(this)
            // canAuthenticate is called without authenticator flags. Both success and no-hardware
            // start the prompt built in initView; every other result only logs.
            when (biometricManager.canAuthenticate()) {
                /** 支持生物识别,比如支持前置摄像头识别 */
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Log.e("biometricManager", "biometricManager:支持面部")
                    //开启验证
                    biometricPrompt.authenticate(promptInfo)
                }

                /** 没有生物识别硬件,仍然开启验证 */
                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    Log.e("biometricManager", "biometricManager:支持指纹")
                    biometricPrompt.authenticate(promptInfo)
                }

                /** 其他情况 */
                else -> {
                    Log.e("biometricManager", "biometricManager:都不支持")
                }
            }

        }
    }
}
