/*
 * Runs a phone-and-password login screen. Clicks reach onDebouncedClick, and the login button
 * calls login(), which checks the input, posts a form to the login endpoint and handles the parsed
 * LoginModel. On success it saves the user through SPUtils, notifies LoginLiveData and EventBus
 * listeners, then closes after one second. EventBus is registered in initView and unregistered in
 * onDestroy, and LoginEvent messages can tick the agreement box or open an agreement page.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.util.Log
import android.view.View
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ErrorSubscriber
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.LiveData.LoginLiveData
import com.cn.valtabex.yomi.View.xpopup.XpopuLoginDialog
import com.cn.valtabex.yomi.databinding.ActivityLoginBinding
import com.cn.valtabex.yomi.model.LoginModel
import com.cn.valtabex.yomi.model.event.LoginEvent
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.AppManager
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.PhoneUtils
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.lxj.xpopup.XPopup
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rxhttp.RxHttp

class LoginActivity : BaseActivity() {
    /**
     * Assigned only in layoutId, so any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding


    /**
     * Blocks a second request while one is pending; set just before posting and cleared only in
     * onError, because success finishes the activity.
     */
    var isclick=false

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.titleLayout.loginBarBack.setOnClickListener {
            finish()
        }
        binding.titleLayout.loginBarTitle.text = getString(R.string.mobile_quick_login)
        binding.loginBtn.setIndeterminateProgressMode(true)

        setClick(binding.forgetPsw,binding.register,binding.loginBtn,binding.tvPrivacy,binding.tvServe)

    }

    override fun layoutId(): View {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        return binding.root
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: LoginEvent) {
        Log.e("onEventonEvent", "onEvent:" + event.type)
        // Type 1 ticks the agreement checkbox, 2 and 3 open AgreementActivity with that same type,
        // and any other value is ignored.
        when (event.type) {
            1 -> {
                binding.loginCheckbox.isChecked = true
            }
            2 -> {
                startActivity(Intent(this, AgreementActivity::class.java).putExtra("type", 2))
            }
            3 -> {
                startActivity(Intent(this, AgreementActivity::class.java).putExtra("type", 3))
            }
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        Constants.isLoginActivity=false
        // Pairs with the register call in initView; without it EventBus would keep delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }


    private fun login() {

        if (isclick)
        {
            return
        }
        // The agreement box must be ticked before anything else is checked; otherwise a popup is
        // shown and nothing is sent.
        if (!binding.loginCheckbox.isChecked)
        {
            XPopup.Builder(this).isViewMode(true).asCustom(XpopuLoginDialog(this)).show()
            return
        }

        val username = binding.mobileText.text.toString()
        val psw = binding.pswText.text.toString()
        // Checks run in order (empty phone, bad phone format, empty password), and the first
        // failure shows a toast and stops.
        if (username.isEmpty()) {
            UIUtils.showToast(getString(R.string.mobile_hint))
            return
        }
        if (PhoneUtils.isNotPhone(username)) {
            UIUtils.showToast(getString(R.string.mobile_error))
            return
        }
        if (psw.isEmpty()) {
            UIUtils.showToast(getString(R.string.psw_hint))
            return
        }
        // With indeterminate mode on, progress 1 shows the pending spinner. Later, 100 marks
        // success and -1 marks an error.
        binding.loginBtn.setProgress(0)
        binding.loginBtn.setProgress(1)
        isclick=true
        RxHttp.postForm(BaseUrl.login)
            .add("username", username)
            .add("password", psw)
            .toObservableResponseParser(LoginModel::class.java)
            .to(RxLife.toMain(this))
            .subscribe(object : ErrorSubscriber<LoginModel>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }
                override fun onNext(userModel: LoginModel) {
                    //保存用户信息到sp
                    SPUtils.setLoginSP(userModel)
                    AppManager.getInstance().is401 = false
                    LoadingLiveData.hideLoading()
                    LoginLiveData.setData(1)
                    // Posts update events with types 1, 6 and 7 for whichever subscribers handle
                    // them.
                    EventBus.getDefault().post(UpDataEvent(1))
                    EventBus.getDefault().post(UpDataEvent(6))
                    EventBus.getDefault().post(UpDataEvent(7))
                    binding.loginBtn.setProgress(100)
                    // finish runs 1000 ms after the button shows success.
                    binding.loginBtn.postDelayed({
                        finish()
                    }, 1000)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Clearing the flag lets the user retry; the error state appears on the button
                    // 1000 ms later.
                    isclick=false
                    binding.loginBtn.postDelayed({
                        binding.loginBtn.setProgress(-1)
                    }, 1000)
                }
            })
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDebouncedClick(v: View) {
        super.onDebouncedClick(v)
        // Matches the clicked view against the bound views. Privacy opens type 3 and service opens
        // type 2, the same mapping onEvent uses.
        when(v)
        {
            binding.forgetPsw->
            {
                BaseRegisterActivityInput.start(this)
            }
            binding.register->
            {
                BaseRegisterActivityInput.start(this,2)
            }
            binding.loginBtn->{
                //点击登录
                login()
            }
            binding.tvPrivacy->{
                startActivity(Intent(this, AgreementActivity::class.java).putExtra("type", 3))
            }
            binding.tvServe->{
                startActivity(Intent(this, AgreementActivity::class.java).putExtra("type", 2))
            }
        }
    }


}
