/*
 * Shows one of three HTML texts from the shared config (about, service agreement or privacy),
 * chosen by the "type" extra, under a matching title. The screen closes at once if the config has
 * not loaded, and the back button closes it too.
 */
package com.cn.valtabex.yomi.Activity

import android.text.Html
import android.text.TextUtils
import android.view.View
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivityAgreementBinding
import com.cn.valtabex.yomi.model.XieYiModel

class AgreementActivity : BaseActivity() {
    private lateinit var binding: ActivityAgreementBinding
    private lateinit var data:XieYiModel
    override fun initView() {
        // The texts come from app-wide state, so without loaded config there is nothing to show
        // and the screen finishes before wiring any view.
        val configData = MyApp.appViewModel?.configData?.value
        if (configData != null) {
            data = configData
        } else {
            finish()
            return
        }
        binding.titleLayout.imgBack.setOnClickListener(myClickListener)
        val type = intent.getIntExtra("type",0)
        var xieyi = ""
        var title = ""
        // A type other than 1–3 leaves both strings empty, giving a blank body and title.
        when(type){
            1->{
                xieyi = data.about
                title = getString(R.string.aboutUs)
            }
            2->{
                xieyi = data.agree
                title = getString(R.string.serviceAgreement)
            }
            3->{
                xieyi = data.secret
                title = getString(R.string.privacyAgreement)
            }
        }
        // An empty text is not passed to HTML parsing, so the body is simply blank.
        binding.tvContext.text = if (TextUtils.isEmpty(xieyi)) "" else Html.fromHtml(xieyi)
        binding.titleLayout.tvTitle.text = title
    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        finish()
    }
    override fun layoutId(): View {
        binding = ActivityAgreementBinding.inflate(layoutInflater)
        return binding.root
    }
}
