/*
 * Collects feedback text of at most 200 characters and submits it through
 * ActivityFeedBackViewModel, with a circular progress button showing the request state. A
 * TextWatcher keeps a live character counter, and onDebouncedClick checks the text and then starts
 * submitData inside viewModel.launchUI. The observer on viewModel.data marks the button complete
 * and closes the screen. layoutId must run first because it assigns the binding that initView
 * reads.
 */
package com.cn.valtabex.yomi.Activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.lifecycle.ViewModelProvider

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivityFeedBackBinding
import com.cn.valtabex.yomi.vm.ActivityFeedBackViewModel

class FeedBackActivity : BaseActivity() {

    private val viewModel: ActivityFeedBackViewModel by lazy {  ViewModelProvider(this).get(ActivityFeedBackViewModel::class.java) }
    private lateinit var binding: ActivityFeedBackBinding
    override fun initView() {

        // Any emission of data counts as success: the button is set to complete, and the activity
        // finishes one second later so the completed state stays visible.
        viewModel.data.observe(this){
            binding.mCircularProgressButton.progress = 100
            binding.mCircularProgressButton.postDelayed(Runnable {
                finish()
            }, 1000)
        }
        binding.mCircularProgressButton.setOnClickListener(myClickListener)
        // In indeterminate mode, a progress value between 0 and 100 shows a spinning state rather
        // than a partial fill.
        binding.mCircularProgressButton.setIndeterminateProgressMode(true);

        binding.titleLayout.tvTitle.text=getString(R.string.feedBack)
        binding.titleLayout.imgBack.setOnClickListener(myClickListener)
        binding.mEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val text: String = s.toString()
                if (TextUtils.isEmpty(text)) {
                    binding.tvNum.text ="0"
                    binding.tvNum.setTextColor(resources.getColor(R.color.color_999999))

                }else{
                    val length = text.length
                    binding.tvNum.text =length.toString()
                    // The counter turns red past 200 characters; for example, 201 characters shows
                    // "201" in red, matching the limit checked on submit.
                    if(length>200){
                        binding.tvNum.setTextColor(resources.getColor(R.color.Red))
                    }else{
                        binding.tvNum.setTextColor(resources.getColor(R.color.color_999999))
                    }
                }

            }

        })
    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        // The two views are told apart by identity, since both register myClickListener.
        if(view==binding.titleLayout.imgBack){
            finish()
        }else if(view==binding.mCircularProgressButton){
            val text: Editable = binding.mEditText.text
            if (TextUtils.isEmpty(text)) {
                showDialog(this, getString(R.string.mistake), getString(R.string.contentNoempty), SweetAlertDialog.ERROR_TYPE)
                return
            }
            // Exactly 200 characters is allowed, and 201 or more is rejected with an error dialog.
            if(text.length>200){
                showDialog(this, getString(R.string.mistake), getString(R.string.wordLimit), SweetAlertDialog.ERROR_TYPE)
                return
            }
            // Setting 0 and then 1 resets the button before putting it into its spinning state.
            binding.mCircularProgressButton.progress = 0;
            binding.mCircularProgressButton.progress = 1;
            viewModel.launchUI {
                // The result arrives through the data observer set up in initView rather than as a
                // return value here.
                viewModel.submitData(binding.mEditText.text.toString())
            }
        }

    }

    override fun layoutId(): View {
        binding= ActivityFeedBackBinding.inflate(layoutInflater)
        return  binding.root
    }
}
