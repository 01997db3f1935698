/*
 * Runs both password retrieval (id 1) and registration (id 2) on one layout. The id sets the
 * title, the button text and whether the nickname field shows, and it is handed to the view model
 * factory so the view model knows which flow it serves. An image captcha loads on start and again
 * on each tap of the image. Sending an SMS code needs the typed image code, a valid mobile and the
 * loaded captcha's key, while countdown state lives in the view model. Submitting checks the
 * fields, then defers to the view model, whose data emission shows a success toast and closes the
 * screen.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivityRetrievePasswordBinding
import com.cn.valtabex.yomi.model.CaptchaModel
import com.cn.valtabex.yomi.utils.PhoneUtils
import com.cn.valtabex.yomi.utils.StringUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.cn.valtabex.yomi.vm.BaseRegisterActivityInputModel
import com.cn.valtabex.yomi.vm.BaseRegisterActivityInputModelFactory

class BaseRegisterActivityInput : BaseActivity() {
    private lateinit var binding: ActivityRetrievePasswordBinding
    private lateinit var viewModel: BaseRegisterActivityInputModel
    /**
     * Defaults to 1 (retrieval) when no extra is given; any other value leaves the layout's
     * default texts and nickname visibility.
     */
    private var id = 1
    private var imgCode:CaptchaModel? = null
    override fun initView() {

        id = intent.getIntExtra("id",1)
        binding.titleLayout.loginBarBack.setOnClickListener {
            finish()
        }

        when(this.id){
            1->{
                binding.titleLayout.loginBarTitle.text = getString(R.string.retrieve_password)
                binding.nickname.visibility = View.GONE
                binding.primary.text="找 回 密 码"
            }
            2->{
                binding.titleLayout.loginBarTitle.text = getString(R.string.register_now)
                binding.nickname.visibility = View.VISIBLE
                binding.primary.text="立 即 注 册"
            }
        }
        // The factory receives the id, so retrieval and registration each get a view model built
        // for their flow.
        viewModel = ViewModelProvider(this,BaseRegisterActivityInputModelFactory(this.id))[
            BaseRegisterActivityInputModel::class.java]
        viewModel.sendText.observe(this){
            binding.retrieveGetCode.text = it
        }
        // The captcha is kept so that its key can go with the SMS request; each new captcha
        // replaces the old one.
        viewModel.dataImgCode.observe(this){
            Log.e("imgCode","imgCode:${it.captcha_image_content}")
            Glide.with(this).load(it.captcha_image_content).into(binding.imgCode)
            imgCode = it
        }
        // Any value on data counts as success; the toast text follows the id, and the screen
        // always finishes.
        viewModel.data.observe(this){
            when(id){
                1->{
                    UIUtils.showToast(getString(R.string.update_success))
                }
                2->{
                    UIUtils.showToast(getString(R.string.register_success))
                }
            }
            finish()
        }
        // Loads the first captcha so the user can read the image code before asking for an SMS
        // code.
        viewModel.getCapcha()
    }

    override fun initListeners() {
        super.initListeners()
        binding.retrieveGetCode.setOnClickListener(myClickListener)
        binding.primary.setOnClickListener(myClickListener)
        binding.imgCode.setOnClickListener(myClickListener)
    }

    private fun handleSendCode() {
        if (binding.retrieveImgCode.text.toString().isEmpty()){
            UIUtils.showToast("请输入图形验证码")
            return
        }
        // While a countdown runs, taps on the send button are ignored.
        if (viewModel.isCutDown) {
            return
        }
        val mobile = StringUtils.trimView(binding.retrieveMobile.text)
        if (mobile.isEmpty()) {
            UIUtils.showToast(getString(R.string.mobile_hint))
            return
        }
        if (PhoneUtils.isNotPhone(mobile)) {
            UIUtils.showToast(getString(R.string.mobile_error))
            return
        }
        Log.e("captchaModel","captchaModel:${imgCode}")
        // If no captcha has arrived yet, the tap does nothing. Otherwise isCutDown is set before
        // sending, so repeat taps are blocked from this point on.
        if (imgCode != null) {
            viewModel.isCutDown = true
            viewModel.sendCode(this, mobile,"${imgCode!!.captcha_key}",binding.retrieveImgCode.text.toString())
        }

    }

    override fun layoutId(): View {
        binding = ActivityRetrievePasswordBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun handlePrimaryClick() {
        val mobile = StringUtils.trimView(binding.retrieveMobile.text)
        val code = StringUtils.trimView(binding.retrieveCode.text)
        val psw = StringUtils.trimView(binding.retrievePsw.text)
        val pswAgain = StringUtils.trimView(binding.retrievePswAgain.text)
        // Only registration reads the nickname; retrieval passes an empty string.
        val nickname = if (id == 2) {
            StringUtils.trimView(binding.nickname.text)
        } else {
            ""
        }
        if (mobile.isEmpty()) {
            UIUtils.showToast(getString(R.string.mobile_hint))
            return
        }
        if (code.isEmpty()) {
            UIUtils.showToast(getString(R.string.code_hint))
            return
        }
        if (psw.isEmpty()) {
            UIUtils.showToast(getString(R.string.psw_hint))
            return
        }
        // Both password fields go to the view model; this method checks only that each is
        // non-empty, not that they match.
        if (pswAgain.isEmpty()) {
            UIUtils.showToast(getString(R.string.psw_hint_again))
            return
        }
        if (id == 2) {
            if (nickname.isEmpty()) {
                UIUtils.showToast(getString(R.string.nickname_hint))
                return
            }
        }
        viewModel.primaryClick(mobile, code, psw, pswAgain,nickname)
    }

    override fun onDebouncedClick(view: View) {
        if (view == binding.retrieveGetCode) {
            handleSendCode()
        } else if (view == binding.primary) {
            handlePrimaryClick()
        }else if (view == binding.imgCode) {
            viewModel.getCapcha()
        }
    }

    override fun onDestroy() {
        // After super.onDestroy, the countdown is cleared only when the screen is really leaving.
        super.onDestroy()
        // A screen built again for a configuration change keeps the view model and its countdown.
        if (!isChangingConfigurations) viewModel.clearCountDown()
    }

    companion object {
        /**
         * Leaving out id opens the retrieval flow; pass 2 for registration.
         */
        fun start(context: Context,id:Int = 1) {
            val intent = Intent(context, BaseRegisterActivityInput::class.java)
            intent.putExtra("id",id)
            context.startActivity(intent)
        }
    }
}
