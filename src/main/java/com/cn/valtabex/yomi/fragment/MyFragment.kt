/*
 * Drives the profile tab. It shows the avatar, points, name and UID, and a set of entries that
 * open other activities. initView inflates the binding, then init registers the click targets and
 * initData paints the header from the login state in Constants. getUserInfo fetches the user from
 * the server, saves it through SPUtils and repaints the header; it runs whenever the tab becomes
 * visible and on LoginLiveData events of type 1. A check-in tap runs signData, whose two requests
 * show the sign-in popup and refresh the user.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.cn.valtabex.yomi.Activity.FeedBackActivity
import com.cn.valtabex.yomi.Activity.IntegralDetailActivity
import com.cn.valtabex.yomi.Activity.LanguageActivity
import com.cn.valtabex.yomi.Activity.LoginActivity
import com.cn.valtabex.yomi.Activity.MyAppointmentActivity
import com.cn.valtabex.yomi.Activity.MyAttentionActivity
import com.cn.valtabex.yomi.Activity.MyColleListActivity
import com.cn.valtabex.yomi.Activity.PersonalProfileActivity
import com.cn.valtabex.yomi.Activity.SettingActivity
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ErrorSubscriber
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.LiveData.LoginLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.xpopup.XpopuSignInView
import com.cn.valtabex.yomi.databinding.LayoutFragmentMeBinding
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.LoginModel
import com.cn.valtabex.yomi.model.SignInData
import com.cn.valtabex.yomi.model.SignInDataModel
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.GlideUtils
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.utils.UIUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.rxjava.rxlife.RxLife
import rxhttp.RxHttp

class MyFragment : BaseFragment() {

    private var xpopuSign: BasePopupView? = null
    /**
     * Assigned only in initView; layoutId, the click handler and every repaint read it, so any of
     * them called earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LayoutFragmentMeBinding

    /**
     * Set from the server's isSign flag in getUserInfo and starts false, so until a user-info
     * response arrives a check-in tap goes on to signData.
     */
    private var isSign: Boolean = false

    companion object {

        private const val TAG = "MyFragment"

        /**
         * Builds a new fragment on every call; nothing is cached.
         */
        fun getInstance(): MyFragment {
            return MyFragment()
        }
    }

    fun init() {
        // The array is spread into the vararg; onDebouncedClick tells these views apart by
        // reference, so a view listed here with no branch there does nothing when tapped.
        setClick(
            *arrayOf(
                binding.mySetting, binding.tvCheckIn, binding.myEnvelope, binding.linReserve,
                binding.myLanguage, binding.myAttention, binding.myGame, binding.myFeedback, binding.userName, binding.imgHead, binding.myMaterial,
                binding.myHeader, binding.myCard, binding.linIntegralLiner, binding.myList
            )
        )
        // Logged-out users see the masked placeholder; initData applies the same rule again right
        // after.
        binding.integralScore.text = if (Constants.isLogin) Constants.point else "*****"
        binding.myLanguage.visibility = GONE

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            getUserInfo()
        }
    }

    private fun initData() {
        if (Constants.isLogin) {
            GlideUtils.laodRound(activity, Constants.headImg, binding.imgHead)
            // An empty or "0" point value shows a static "0"; any other value, such as "120",
            // hides the text and plays the animated counter with that string.
            if (TextUtils.isEmpty(Constants.point) || "0" == Constants.point) {
                binding.numRuningView.visibility = GONE
                binding.integralScore.visibility = VISIBLE
                binding.integralScore.text = "0"
            } else {
                binding.numRuningView.visibility = VISIBLE
                binding.integralScore.visibility = GONE
                binding.numRuningView.playNumAnim(Constants.point)
            }
            binding.userName.text =
                if (TextUtils.isEmpty(Constants.nickname)) Constants.phone else Constants.nickname
            // This runs after the assignment in getUserInfo's onNext, so the UID finally shown is
            // the stored SPId, or 0 when none is stored.
            binding.userUid.text =
                "UID:" + SPUtils.getInt(SPConstants.SPId, 0)
            // Either value of Constants.anchor hides both entries and attaches myClickListener to
            // myApply.
            if (Constants.anchor == 0) {
                binding.myApply.visibility = GONE
                binding.myAnchor.visibility = GONE
                binding.myApply.setOnClickListener(myClickListener)
            } else {
                binding.myApply.visibility = GONE
                binding.myAnchor.visibility = GONE
                binding.myApply.setOnClickListener(myClickListener)
            }
        } else {
            // Logged-out state shows placeholders and also resets the check-in label, because a
            // previous login may have set it to the signed-in text.
            binding.numRuningView.visibility = GONE
            binding.integralScore.visibility = VISIBLE
            GlideUtils.laodRound(activity, R.mipmap.img_no_login_head, binding.imgHead)
            binding.integralScore.text = "*****"
            binding.userName.text = getString(R.string.to_login)
            binding.userUid.text = getString(R.string.login_tips)
            binding.tvCheckIn.text = getString(R.string.SignEarnPoints)
        }
    }

    //获取用户信息
    private fun getUserInfo() {
        // Logged out, no request is made; the header is repainted with placeholders.
        if (!Constants.isLogin) {
            initData()
            return
        }
        // RxLife.toMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle, so onNext can touch the binding directly.
        RxHttp.get(BaseUrl.getUserInfo)
            .toObservableResponseParser(LoginModel::class.java)
            .to(RxLife.toMain<LoginModel>(this))
            .subscribe(object : ErrorSubscriber<LoginModel>() {

                override fun onNext(userModel: LoginModel) {
                    // Copies the session token already in Constants into the response so that
                    // setLoginSP stores it along with the fresh fields.
                    userModel.token = Constants.token
                    SPUtils.setLoginSP(userModel)
                    // Only 1 counts as signed in; any other value leaves check-in enabled.
                    isSign = userModel.isSign == 1
                    binding.tvCheckIn.text = if (isSign) {
                        getString(R.string.SignedIn)
                    } else {
                        getString(R.string.SignEarnPoints)
                    }
                    binding.userUid.text = "UID:" + userModel.id
                    // Called last so that the header reads the values just saved.
                    initData()
                }
            })
    }


    override fun layoutId(): View {
        return binding.root
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentMeBinding.inflate(inflater)
        // Posted so it runs after the view is laid out; the spacer's height becomes the status-bar
        // height.
        binding.topBgView2.post {
            val layoutParams = binding.topBgView2.layoutParams
            layoutParams.height = UIUtils.getStatusHeight(activity)
            binding.topBgView2.layoutParams = layoutParams
        }
        init()
        initData()
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; only
        // events whose type converts to 1 trigger a refresh.
        LoginLiveData.getInstance().observe(viewLifecycleOwner) {
            if (it.type?.toInt() == 1) {
                getUserInfo()
            }
        }
    }

    /**
     * Sends logged-out users to LoginActivity instead of the requested screen.
     */
    private fun mStartActivity(cls: Class<*>) {
        if (!Constants.isLogin) {
            startActivity(Intent(activity, LoginActivity::class.java))
            return
        }
        startActivity(Intent(activity, cls))
    }

    /**
     * Settings and language open without any login check; the envelope, name and avatar only act
     * when logged out, opening login, and do nothing otherwise.
     */
    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        when (view) {
            binding.myGame -> {
                mStartActivity(MyColleListActivity::class.java)
            }
            binding.mySetting -> {
                startActivity(Intent(activity, SettingActivity::class.java))
            }
            binding.myAttention -> {
                mStartActivity(MyAttentionActivity::class.java)
            }
            binding.myEnvelope -> {
                if (!Constants.isLogin) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            binding.userName, binding.imgHead -> {
                if (!Constants.isLogin) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                }
            }
            binding.tvCheckIn -> {
                if (!Constants.isLogin) {
                    startActivity(Intent(activity, LoginActivity::class.java))
                    return
                }
                // Already signed in today: return before any loading indicator or request.
                if (isSign) return
                // The indicator is hidden only in showXpopuSignView, after the sign-in list
                // arrives.
                LoadingLiveData.showLoading("")
                signData()
            }
            binding.linIntegralLiner -> {
                mStartActivity(IntegralDetailActivity::class.java)
            }
            binding.linReserve -> {
                mStartActivity(MyAppointmentActivity::class.java)
            }
            binding.myLanguage -> {
                startActivity(Intent(activity, LanguageActivity::class.java))

            }
            binding.myMaterial -> {
                mStartActivity(PersonalProfileActivity::class.java)
            }
            binding.myFeedback -> {
                mStartActivity(FeedBackActivity::class.java)
            }
        }
    }

    //获取签到数据
    private fun signData() {
        // Both requests start at once and neither waits for the other. The sign-in list runs
        // without regard to whether the userSign call has finished; the user refresh waits for it.
        RxHttp.get(BaseUrl.singList)
            .toObservableResponseParser(SignInDataModel::class.java)
            .to(RxLife.toMain<SignInDataModel>(this))
            .subscribe(object : ErrorSubscriber<SignInDataModel>() {
                // The list may be null; it is passed to the popup as is.
                override fun onNext(signInDataModel: SignInDataModel) {
                    showXpopuSignView(signInDataModel.list)
                }
            })

        RxHttp.get(BaseUrl.userSign)
            .toObservableResponseParser(BaseModel::class.java)
            .to(RxLife.toMain<BaseModel>(this))
            .subscribe(object : ErrorSubscriber<BaseModel>() {
                override fun onNext(model: BaseModel) {
                    // Refreshing the user re-reads isSign, so later check-in taps return early and
                    // the label changes to the signed-in text.
                    getUserInfo()
                }
            })
    }

    /** 弹出签到 */
    private fun showXpopuSignView(modelList: List<SignInData>?) {
        LoadingLiveData.hideLoading()
        val view = XpopuSignInView(requireActivity(), modelList)
        // Builds a new popup on each call; isDestroyOnDismiss releases its view when dismissed,
        // and dragging is turned off.
        xpopuSign = XPopup.Builder(activity)
            .moveUpToKeyboard(false) //弹窗不随软键盘上移
            .isDestroyOnDismiss(true)
            .isThreeDrag(false)
            .enableDrag(false)
            .isViewMode(true)
            .asCustom(view).show()
    }
}
