/*
 * Shows the current user's avatar, id and account, and lets them pick a new avatar or open the
 * nickname editor. A new avatar is chosen and cropped through PictureSelector, uploaded as a form
 * file, and the URL the server returns is then sent in a second profile-update request. Only after
 * that second call succeeds are the in-memory Constants, shared preferences, LiveData and EventBus
 * listeners updated. One loading indicator spans both requests and is hidden on success or on the
 * error of either request.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ErrorSubscriber
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.LiveData.LoginLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivityPersonalProfileBinding
import com.cn.valtabex.yomi.model.LoginModel
import com.cn.valtabex.yomi.model.UploadFailModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.GlideEngine
import com.cn.valtabex.yomi.utils.GlideUtils
import com.cn.valtabex.yomi.utils.ImageCompressEngine
import com.cn.valtabex.yomi.utils.ImageFileCropEngine
import com.cn.valtabex.yomi.utils.MeSandboxFileEngine
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.rxjava.rxlife.RxLife
import io.reactivex.rxjava3.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import rxhttp.RxHttp

class PersonalProfileActivity : BaseActivity() {
    /**
     * Assigned in layoutId and read by every other method, so layoutId must run before initView.
     */
    lateinit var binding: ActivityPersonalProfileBinding
    override fun initView() {
        GlideUtils.laodRound(this, Constants.headImg, binding.imgHead)
        setClick(binding.imgBack, binding.avatarLine, binding.nicknameLine)
        // When not logged in, the id and account views keep their layout defaults. The account
        // shows the phone, falling back to the nickname when the phone is empty.
        if (Constants.isLogin) {
            binding.userId.text = Constants.im_uid.toString()
            binding.account.text =
                if (!TextUtils.isEmpty(Constants.phone)) Constants.phone else Constants.nickname
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set in onResume rather than initView so that a nickname changed while another
        // screen was on top is shown on return. It falls back to the phone when the nickname is
        // empty.
        binding.nickname.text =
            if (TextUtils.isEmpty(Constants.nickname)) Constants.phone else Constants.nickname
    }

    override fun layoutId(): View {
        binding = ActivityPersonalProfileBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        // These ids match the three views registered with setClick in initView.
        when (view.id) {
            R.id.imgBack -> finish()
            R.id.avatar_line -> openGallery()
            R.id.nickname_line -> startActivity(Intent(this, NicknameUpdateActivity::class.java))
        }
    }

    fun openGallery() {
        // Allows one image, with a camera entry, and runs compression, cropping and sandbox
        // copying before the result is delivered.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(true)
            .setCompressEngine(ImageCompressEngine())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine())
            .setSandboxFileEngine(MeSandboxFileEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Single selection mode means only index 0 is read, and cutPath is the cropped
                    // file's path.
                    val path = result[0].cutPath
                    Log.e("onResult", "onResult:$path")
                    // Shown once here and hidden in each terminal callback of both requests below.
                    LoadingLiveData.showLoading(getString(R.string.imgUploadImg))
                    RxHttp.postForm(BaseUrl.uploadFile)
                        .addFile("image", path)
                        .toObservableResponseParser(UploadFailModel::class.java)
                        .to(RxLife.toMain(this@PersonalProfileActivity))
                        .subscribe(object : ErrorSubscriber<UploadFailModel>() {

                            override fun onNext(uploadFailModel: UploadFailModel) {
                                // The request is nested in the upload's onNext so the profile
                                // update uses the URL the server assigned to the uploaded file.
                                RxHttp.postForm(BaseUrl.updateProfile)
                                    .add("avatar", uploadFailModel.url)
                                    .toObservableResponseParser(LoginModel::class.java)
                                    .to(RxLife.toMain(this@PersonalProfileActivity))
                                    .subscribe(object : ErrorSubscriber<LoginModel>() {

                                        override fun onNext(userModel: LoginModel) {
                                            // 隐藏加载框
                                            LoadingLiveData.hideLoading()
                                            // Both the session value and the persisted preference
                                            // are updated, so the current run and later launches
                                            // show the new avatar.
                                            Constants.headImg = uploadFailModel.url
                                            SPUtils.putString(
                                                SPConstants.SPAvatar,
                                                uploadFailModel.url
                                            )
                                            // This notifies LiveData observers, and the EventBus
                                            // post below notifies subscribers, so other screens
                                            // holding the avatar can refresh.
                                            LoginLiveData.getInstance().setData(1)
                                            GlideUtils.laodRound(
                                                this@PersonalProfileActivity,
                                                Constants.headImg,
                                                binding.imgHead
                                            )
                                            EventBus.getDefault()
                                                .post(UpDataEvent(1))
                                            UIUtils.showToast(R.string.update_success)
                                        }

                                        override fun onSubscribe(d: Disposable) {
                                            super.onSubscribe(d)
                                        }

                                        // Failing here leaves Constants and preferences unchanged
                                        // even though the file was already uploaded.
                                        override fun onError(throwable: Throwable) {
                                            super.onError(throwable)
                                            // 隐藏加载框
                                            LoadingLiveData.hideLoading()
                                        }
                                    })
                            }

                            override fun onSubscribe(d: Disposable) {
                                super.onSubscribe(d)
                            }

                            // An upload failure never reaches the profile update, so this is the
                            // only place the indicator is hidden in that case.
                            override fun onError(throwable: Throwable) {
                                super.onError(throwable)
                                // 隐藏加载框
                                LoadingLiveData.hideLoading()
                            }
                        })
                }

                // Cancelling the picker needs no cleanup, because loading is shown only after a
                // result arrives.
                override fun onCancel() {

                }
            })
    }
}
