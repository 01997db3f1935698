/*
 * Lets the user edit their nickname, prefilled from Constants.nickname, and submits it as a form
 * post to the profile update endpoint. The submit button is a CircularProgressButton in
 * indeterminate mode, so its progress value drives its look: 1 spins while the request runs, 100
 * shows success and -1 shows failure. On success the new name is stored in Constants and SPUtils.
 * It is then announced through LoginLiveData and an UpDataEvent on EventBus, and the screen closes
 * one second later.
 */
package com.cn.valtabex.yomi.Activity

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ErrorSubscriber
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.LiveData.LoginLiveData
import com.cn.valtabex.yomi.databinding.LayoutNicknameUpdateBinding
import com.cn.valtabex.yomi.model.LoginModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.dd.CircularProgressButton
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

class NicknameUpdateActivity : BaseActivity() {
    private lateinit var binding: LayoutNicknameUpdateBinding
    override fun initView() {
        binding.titleLayout.imgBack.setOnClickListener { finish() }
        binding.titleLayout.tvTitle.setText(getString(R.string.resumeName))
        binding.updateBtn.setOnClickListener(myClickListener)
        binding.updateBtn.setIndeterminateProgressMode(true)
        binding.nicknameEditUpdate.setText(Constants.nickname)
    }

    override fun layoutId(): View {
        binding = LayoutNicknameUpdateBinding.inflate(layoutInflater)
        return binding.root
    }

    var updateBtn: CircularProgressButton? = null
    @SuppressLint("CheckResult")
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        when (view.id) {
            R.id.update_btn -> {
                // Whitespace is trimmed first, so a name made only of spaces counts as empty and
                // is rejected with a toast before any request is sent.
                val nickname = binding.nicknameEditUpdate.text.trim().toString()
                if (TextUtils.isEmpty(nickname)) {
                    UIUtils.showToast(getString(R.string.nameNoEmpty))
                    return
                }
                updateBtn = binding.updateBtn
                // Setting 0 first returns the button to idle, clearing a success or error state
                // left from a previous try, before 1 starts the spinner.
                updateBtn!!.progress = 0
                updateBtn!!.setProgress(1)
                RxHttp.postForm(BaseUrl.updateProfile)
                    .add("nickname",nickname)
                    .toObservableResponseParser(LoginModel::class.java)
                    .to(RxLife.toMain(this))
                    .subscribe(object : ErrorSubscriber<LoginModel>() {
                        override fun onNext(userModel: LoginModel) {
                            Log.e(TAG, "onNext: $userModel")
                            Constants.nickname = nickname
                            SPUtils.putString(SPConstants.SPNickname, nickname)
                            LoadingLiveData.hideLoading()
                            LoginLiveData.setData(1)
                            EventBus.getDefault().post(UpDataEvent(1))
                            // 100 shows the completed state, and the one-second delay lets the
                            // user see it before finish() closes the screen.
                            updateBtn!!.progress=100
                            updateBtn!!.postDelayed({
                                finish()

                            },1000)
                            }
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                        }
                        override fun onError(e: Throwable) {
                            super.onError(e)
                            // The error state appears after one second and is not reset here, so
                            // the next submit's 0 then 1 is what clears it.
                            updateBtn!!.postDelayed({
                                updateBtn!!.setProgress(-1) },1000)
                            Log.e(TAG, "onError: $e")
                        }
                    })
            }
        }
    }
    companion object{
        private const val TAG="NicknameUpdateActivity"
    }

}
