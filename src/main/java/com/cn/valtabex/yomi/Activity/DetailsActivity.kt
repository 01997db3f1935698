/*
 * Runs a match room for either a live game or a playback, depending on the gameType extra, and
 * shows the player, the anchor header and the chat tabs. initView reads the Intent, records the
 * room in the app-wide Constants and asks DetailsViewModel for user and room data. When the room
 * model reaches the observer, the header, tabs and player are rebuilt; the same observer also
 * handles the results of follow and reservation toggles. The VideoView is shared through
 * VideoViewManager under "pip", and PIPManager moves it into a floating window, so
 * Constants.isNewLive decides whether the running player is kept or given a new URL.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import cn.pedant.SweetAlert.SweetAlertDialog

import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.video.MyDanmakuView
import com.cn.valtabex.yomi.adapter.DetailViewPagerFragmentAdapter
import com.cn.valtabex.yomi.databinding.ActivityDetailsBinding
import com.cn.valtabex.yomi.fragment.DetailsAnchorFragment
import com.cn.valtabex.yomi.fragment.MoreLiveFragment
import com.cn.valtabex.yomi.fragment.PrivateChatFragment
import com.cn.valtabex.yomi.fragment.RoomChatFragment
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.DetailsInfoDataModel
import com.cn.valtabex.yomi.model.PlaytBackInfoModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.DateUtils
import com.cn.valtabex.yomi.utils.EasyFloatUtils
import com.cn.valtabex.yomi.utils.GlideUtils
import com.cn.valtabex.yomi.utils.PIPManager
import com.cn.valtabex.yomi.utils.SPConstants
import com.cn.valtabex.yomi.utils.SPUtils
import com.cn.valtabex.yomi.vm.DetailsViewModel
import com.flyco.tablayout.listener.OnTabSelectListener
import com.lxj.xpopup.util.KeyboardUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import xyz.doikki.videocontroller.StandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView
import xyz.doikki.videoplayer.player.VideoViewManager

/**
 * 直播页面
 */
class DetailsActivity : BaseActivity() {

    // 赛事状态
    private var matchState = 0

    /**
     * Intent extra: 1 fetches room info through getRoomInfo and lets the controller change
     * position; any other value fetches playback info instead.
     */
    private var gameType = 0

    /**
     * Filled from the room model: DetailsInfoDataModel.id or PlaytBackInfoModel.gameid. Used for
     * the reservation request and for building the tab fragments.
     */
    var gameId = 0

    //是否预约，1为已预约
    var isSubs = 0

    //是否订阅主播 1为订阅 0未订阅
    private var videoIsSub = 0

    /**
     * Assigned in layoutId, which the base class is expected to call before initView, since every
     * view access goes through it.
     */
    private lateinit var binding: ActivityDetailsBinding

    private var mMyDanmakuView: MyDanmakuView? = null

    private var videoView: VideoView? = null

    // 悬浮窗工具类
    private lateinit var mPIPManager: PIPManager

    // 主播信息页
    private lateinit var detailsAnchorFragment: DetailsAnchorFragment

    // 容器页
    private lateinit var  viewpagerAdapter: DetailViewPagerFragmentAdapter

    /**
     * Parallel to strList: the title at index i belongs to the fragment at index i. Both lists are
     * cleared and refilled together in getRoominfo.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    /**
     * Lazy, so the ViewModel is created on first use in initView, after the activity exists as a
     * ViewModelStoreOwner.
     */
    private val detailsViewModel by lazy { ViewModelProvider(this).get(DetailsViewModel::class.java) }
    // 主播头像
    private var avatar = ""

    // 主播id
    private var anchorId = ""

    // 直播标题
    private var videoTitle = ""

    // 播放地址
    private var videoUrl = ""

    // 主播名称
    private var videoUserName = ""

    /**
     * Its callbacks are cleared both when playback completes and in onDestroy.
     */
    private val mHandler = Handler()

    // 头部容器标题名称
    private val strList: MutableList<String> = ArrayList()


    override fun layoutId(): View {
        binding = ActivityDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {

        LoadingLiveData.showLoading()
        EventBus.getDefault().register(this)
        matchState = intent.getIntExtra("matchState", 0)
        gameType = intent.getIntExtra("gameType", 0)
        var idCopy = intent.getStringExtra("id")
        // Compared before Constants.id is overwritten below, so it tells whether this Intent
        // reopens the room that is already held (for example the same id as the current floating
        // window) or a different one.
        Constants.isNewLive = Constants.id != idCopy
        if (Constants.id != "" && !Constants.isNewLive) {
            Log.e("isNewLive", "进入了旧的")
        } else {
            Log.e("isNewLive", "进入了新的直播间")
            // A new room resets PIPManager before this room takes over the shared player.
            PIPManager.getInstance().mReset()
        }
        Constants.id = idCopy

        Constants.matchState = matchState
        Constants.gameType = gameType

        val view = binding.relTopView
        // post runs after layout, when width is known. Integer division truncates before
        // multiplying: width 1080 gives 1080/16 = 67, then 67*9 = 603.
        binding.relTopView.post {
            val width = view.width
            val params = view.layoutParams

            // 根据16:9的比例，计算高度
            params.height = width / 16 * 9
            view.layoutParams = params
        }
        binding.imgBack.setOnClickListener(myClickListener)
        binding.topHead.setOnClickListener(myClickListener)
        binding.imgOpenXFC.setOnClickListener(myClickListener)
        binding.tvSub.setOnClickListener(myClickListener)


        // 这个是悬浮窗
        mPIPManager = PIPManager.getInstance()
        // The observer is attached, and mPIPManager assigned above, before the requests are
        // launched, because the observer goes on to initVideo, which reads mPIPManager.
        setViewModel()
        if (gameType == 1) {
            // User info is requested first and room info second, inside one launched block; the
            // room model then goes to getRoominfo through the data observer.
            detailsViewModel.launchUI {
                detailsViewModel.getUserInfo()
                detailsViewModel.getRoomInfo(Constants.id)
            }
        } else {
            detailsViewModel.launchUI {
                detailsViewModel.getUserInfo()
                detailsViewModel.getPlayBackInfoRoomInfo(Constants.id)
            }
        }
    }

    // 订阅或取消订阅主播
    fun clickSub() {

        // anchorId is copied at click time, so the toggle targets the anchor shown when the user
        // tapped. The result comes back as a BaseModel in setViewModel.
        var idCopy = anchorId
        LoadingLiveData.showLoading()
        detailsViewModel.launchUI {
            idCopy.let { it1 -> detailsViewModel.setGameSubdata(it1) }
        }

    }

    override fun onDebouncedClick(view: View) {
        super.onDebouncedClick(view)
        if (view == binding.imgBack) {
            finish()
        } else if (view === binding.tvSub) {
            var idCopy = anchorId
            LoadingLiveData.showLoading()
            detailsViewModel.launchUI {
                idCopy.let { it1 -> detailsViewModel.setGameSubdata(it1) }
            }
        } else if (view === binding.topHead) {
            // An empty anchorId means room info has not arrived, so the tap is ignored. Otherwise
            // it holds Anchor.id as text, which parseInt turns back into an Int for the extra.
            if (TextUtils.isEmpty(anchorId)) return
            startActivity(
                Intent(
                    this,
                    AnchorDetailsActivity::class.java
                ).putExtra("anchorId", Integer.parseInt(anchorId))
            )
        } else if (view === binding.imgOpenXFC) {
            openXFC()
        }
    }

    // 开启悬浮窗
    private fun openXFC() {
        // Overlay permission is checked only on API 23 and later, where canDrawOverlays exists;
        // older versions go straight to the float window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            //没有悬浮窗权限时提示去开启
            Constants.isOpenFloatingWindow = false
            // The stored preference is also cleared, so later pauses do not try to open the window
            // without permission.
            SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, false)
            SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.floatingWindow))
                .setContentText(getString(R.string.floatingWindowTip))
                .setConfirmText(getString(R.string.OK))
                .setCancelText(getString(R.string.cancel))
                .setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                    sweetAlertDialog.dismiss()
                    //没有就进入权限列表
                    this@DetailsActivity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + packageName)
                        ), 10000
                    )
                }.show()
        } else {
            // The float window takes the shared player and playback continues. Finishing the
            // activity leaves the window as the only view of the stream.
            mPIPManager.startFloatWindow()
            mPIPManager.resume()
            finish()
        }
    }

    private fun setViewModel() {
        // Room models rebuild the page. Any other BaseModel is the result of a toggle request and
        // is told apart by its type.
        detailsViewModel.data.observe(this) {
            if (it is PlaytBackInfoModel || it is DetailsInfoDataModel) {
                getRoominfo(it)
            } else if (it is BaseModel) {
                LoadingLiveData.hideLoading()
                when (it.type) {
                    2 -> {
                        // Type 2 is the reservation result: 1 becomes 2 and anything else becomes
                        // 1. setYuYue treats every value except 1 as not reserved.
                        isSubs = if (isSubs == 1) 2 else 1
                        setYuYue()
                    }

                    else -> {
                        // Any other type is the follow result. videoIsSub flips, and the count
                        // shown is adjusted in place: "12" with videoIsSub going from 0 to 1
                        // becomes "13".
                        videoIsSub = if (videoIsSub == 1) 0 else 1
                        Log.e("setViewModel", "setViewModel22222222222")
                        if (videoIsSub == 1) {
                            val number: Int =
                                Integer.valueOf(binding.tvSubscribe.text.toString()) + 1
                            binding.tvSubscribe.text = number.toString()
                        } else {
                            val number: Int =
                                Integer.valueOf(binding.tvSubscribe.text.toString()) - 1
                            binding.tvSubscribe.text = number.toString()
                        }
                        // detailsAnchorFragment is lateinit and is only assigned in getRoominfo,
                        // so this branch needs the room model to have been handled first.
                        detailsAnchorFragment.setSub(
                            videoIsSub,
                            Integer.valueOf(binding.tvSubscribe.text.toString())
                        )
                        setSub()
                    }
                }
            }
        }
    }
    /**
     * Copies either model into the activity's fields, then rebuilds the tabs, header, reservation
     * and follow buttons, and finally the player. It runs again on every room model, for example
     * after the refetch in onEvent.
     */
    private fun getRoominfo(it: Any?) {
        var roomId = ""
        var subscribe = ""
        var islive = 0
        val notice: String
        val feed1: String
        val feed2: String
        var contacter = 0
        Log.e("getRoominfo", "getRoominfo2222222222")

        if (it is DetailsInfoDataModel){
            notice = it.notice
            feed1 = it.feed1
            feed2 = it.feed2
            roomId = it.roomid

            avatar = it.Anchor.avatar
            videoTitle = "${it.home_team} vs ${it.away_team}"
            videoUrl = it.flv
            videoIsSub = it.isSub
            anchorId = it.Anchor.id.toString()
            videoUserName = it.Anchor.nickname
            subscribe = it.Anchor.subscribe // 订阅主播数
            islive = it.islive
            GlideUtils.load(this, it.home_icon, binding.homeIcon)
            GlideUtils.load(this, it.away_icon, binding.awayIcon)
            binding.homeNmae.text = it.home_team
            binding.awayNmae.text = it.away_team
            binding.errViewTime.text = DateUtils.toStrMMDD_HHMM(it.datetime)
            isSubs = it.isSubs
            gameId = it.id
            // contacter records which model offered a private-chat contact: 1 for live, 2 for
            // playback, 0 for none. PrivateChatFragment receives this value.
            if (it.contacter != null){
                contacter = 1
            }
            // Only the live model can show the activity float, tagged homeTag1; onPause saves its
            // position.
            if (it.isActivity){
                EasyFloatUtils.init(this ,EasyFloatUtils.homeTag1, it.activity)
            }
        } else if (it is PlaytBackInfoModel) {
            notice = it.notice
            feed1 = it.feed1
            feed2 = it.feed2
            roomId = it.roomid
            avatar = it.anchor.avatar
            videoTitle = "${it.home_team} vs ${it.away_team}"
            videoUrl = it.flv
            videoIsSub = it.isSub
            anchorId = it.anchor.id.toString()
            videoUserName = it.anchor.nickname
            subscribe = it.anchor.subscribe.toString()
            islive = it.islive
            isSubs = it.isSubs
            gameId = it.gameid
            if (it.contacter != null){
                contacter = 2
            }
        }else{
            // Any other model gives empty text for the chat fragment. roomId and subscribe stay
            // empty, and gameId and anchorId keep their earlier values.
            notice = ""
            feed1 = ""
            feed2 = ""
        }
        detailsAnchorFragment = DetailsAnchorFragment.getInstance(gameId, anchorId)


        // Cleared so that a repeated call replaces the tabs instead of appending a second set.
        strList.clear()
        fragments.clear()
        // 私聊
        if (contacter != 0) {
            strList.add(getString(R.string.hostPrivateChat))
            fragments.add(PrivateChatFragment.newInstance(contacter))
        }
        strList.add("广场")
        fragments.add(RoomChatFragment.newInstance(roomId, gameId, notice, feed1, feed2))
        strList.add("主播")
        fragments.add(detailsAnchorFragment)
        // 更多直播
        strList.add(getString(R.string.liveBroadcast))
        fragments.add(MoreLiveFragment.newInstance(roomId))
        viewpagerAdapter = DetailViewPagerFragmentAdapter(
            supportFragmentManager,
            fragments,
            strList
        )
        binding.mViewPager.adapter = viewpagerAdapter
        // The limit equals the tab count, so every page stays alive while the user switches tabs.
        binding.mViewPager.offscreenPageLimit = fragments.size
        binding.mTab.setViewPager(binding.mViewPager)
        binding.mTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs hides the soft keyboard that a chat page may have opened.
                KeyboardUtils.hideSoftInput(window)
            }

            override fun onTabReselect(position: Int) {}
        })

        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.tvUserName.text = videoUserName
        binding.tvSubscribe.text = subscribe
        setYuYue()
        binding.tvYuyue.setOnClickListener {
            detailsViewModel.launchUI {
                // Sends 0 to cancel when isSubs is 1, and 1 otherwise. The outcome returns as a
                // type 2 BaseModel and is toggled in setViewModel.
                detailsViewModel.setOrder(if (isSubs == 1) 0 else 1, gameId)
            }
        }
        GlideUtils.loadRoundHead100(this, avatar, binding.topHead)
        setSub()
        // Status overlays apply only to gameType 1: videoErrView for matchState 2, and the ended
        // view for matchState 3 when islive is not 1. STATE_PREPARED hides both once the stream
        // actually loads.
        if (gameType == 1) {
            if (matchState == 2) {
                binding.videoErrView.visibility = View.VISIBLE
            } else if (matchState == 3 && islive != 1) {
                binding.relAlreadyEnded.visibility = View.VISIBLE
            }
        }
        //初始化播放器
        initVideo()
    }



    private fun setYuYue() {
        binding.tvYuyue.text =
            getString(if (isSubs == 1) R.string.cancelAnAppointment else R.string.noSubs)
        binding.tvYuyue.background =
            getDrawable(if (isSubs == 1) R.drawable.shape_video_yuyue_yes else R.drawable.shape_lan_4_red)
        binding.tvYuyue.alpha = if (isSubs == 1) 0.7f else 1.0f
    }

    private fun setSub() {
        if (videoIsSub == 0) {
            binding.tvSub.text = "+ ${getString(R.string.follow)}"
            binding.tvSub.setTextColor(resources.getColor(R.color.white, null))
            binding.tvSub.setBackgroundResource(R.drawable.shape_lan_50_red)
        } else {
            binding.tvSub.text = getString(R.string.followed)
            binding.tvSub.setTextColor(resources.getColor(R.color.color_C8C9CC, null))
            binding.tvSub.setBackgroundResource(R.drawable.shape_hui_50_2)
        }
    }

    private fun initVideo() {
        // The player instance is shared with the floating window, so it may already be playing and
        // attached to another parent.
        videoView = VideoViewManager.instance().get("pip")
        val controller = StandardVideoController(this)

        controller.addDefaultControlComponent(videoTitle, gameType == 1)

        // 弹幕
        mMyDanmakuView = MyDanmakuView(this)
        controller.addControlComponent(mMyDanmakuView)

        // Position changes are enabled only when gameType is 1.
        controller.setCanChangePosition(gameType == 1)
        videoView!!.run {
            //设置控制器
            setVideoController(controller)

            // 同一直播间且悬浮窗已开启时沿用原播放器，否则重新设置播放地址
            if (mPIPManager.isStartFloatWindow && !Constants.isNewLive) {
                // Both branches take the player back from the float window and copy its player and
                // play states into the new controller, so the UI matches what is already running.
                mPIPManager.stopFloatWindow()
                controller.setPlayerState(videoView!!.currentPlayerState)
                controller.setPlayState(videoView!!.currentPlayState)
            } else {
                mPIPManager.stopFloatWindow()
                controller.setPlayerState(videoView!!.currentPlayerState)
                controller.setPlayState(videoView!!.currentPlayState)
                mPIPManager.setActClass(DetailsActivity::class.java)
                //设置数据源
                videoView!!.setUrl(videoUrl)
                videoView!!.start()

            }

            //播放状态监听
            addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
                override fun onPlayerStateChanged(playerState: Int) {
                    super.onPlayerStateChanged(playerState)
                    when (playerState) {
                        // 非全屏
                        VideoView.PLAYER_NORMAL -> {
                            // The activity float is shown in normal mode and hidden in full
                            // screen, so it does not cover the video.
                            EasyFloatUtils.show()
                        }

                        // 全屏
                        VideoView.PLAYER_FULL_SCREEN -> {
                            EasyFloatUtils.hide()
                        }
                    }
                }

                override fun onPlayStateChanged(playState: Int) {
                    when (playState) {
                        VideoView.STATE_PREPARED -> {
                            binding.videoErrView.visibility = View.GONE
                            binding.relAlreadyEnded.visibility = View.GONE
                        }

                        VideoView.STATE_PLAYBACK_COMPLETED -> {
                            // Drops every pending mHandler callback once playback has completed.
                            mHandler.removeCallbacksAndMessages(null)
                        }
                    }
                }
            })
        }
        // A View can have only one parent, and Android throws if it is added while still attached.
        // The shared player is therefore detached from wherever it was before being added here.
        binding.playerContainer.removeAllViews()

        if (videoView?.parent != null){
            (videoView?.parent as ViewGroup).removeView(videoView)
        }
        binding.playerContainer.addView(videoView)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UpDataEvent) {
        when (model.type) {
            // Type 6 logs out through MyApp and then refetches both user and room data for the
            // original Intent id. The room model that comes back rebuilds the tabs, which are then
            // reset to the first one.
            6 -> {
                MyApp.logout()
                if (gameType == 1) {
                    detailsViewModel.launchUI {
                        detailsViewModel.getRoomInfo(intent.getStringExtra("id")!!)
                        detailsViewModel.getUserInfo()
                    }
                } else {
                    detailsViewModel.launchUI {
                        detailsViewModel.getUserInfo()
                        detailsViewModel.getPlayBackInfoRoomInfo(intent.getStringExtra("id")!!)
                    }
                }
                // 切回第一个标签
                binding.mTab.currentTab = 0
            }
        }
    }

    /**
     * 隐藏多余的提示框 前后台切换
     */
    override fun onPause() {
        // Saves the float position before pausing, so it can be restored later.
        EasyFloatUtils.setXY(EasyFloatUtils.homeTag1)
        super.onPause()
        // With the floating-window preference on, leaving the page moves the player into the
        // window, or asks for permission if it is missing.
        if (Constants.isOpenFloatingWindow) {
            startFloatWindow()
        }
        mPIPManager.pause()
        dismiss()
    }

    /**
     * 全屏时先退出全屏
     */
    override fun onBackPressed() {
        // In full screen, Back leaves full screen and frees the orientation lock instead of
        // closing the page.
        if (videoView != null && videoView!!.isFullScreen) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            videoView!!.stopFullScreen()
            return
        }
        super.onBackPressed()
    }

    /**
     * 前后台切换
     */
    override fun onResume() {
        super.onResume()
        mPIPManager.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the anchor fragment's stored instance and resets PIPManager. The EventBus
        // unregister matches the register in initView.
        DetailsAnchorFragment.destroyInstance()
        mPIPManager.reset()
        mHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    //开启悬浮窗
    fun startFloatWindow() {
        // The same flow as openXFC, but the permission is checked without a version guard; it is
        // called from onPause when the preference is set.
        if (!Settings.canDrawOverlays(this)) {
            //没有悬浮窗权限时提示去开启
            Constants.isOpenFloatingWindow = false
            SPUtils.putBoolean(SPConstants.SPOpenFloatingWindow, false)
            SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.floatingWindow))
                .setContentText(getString(R.string.floatingWindowTip))
                .setConfirmText(getString(R.string.OK))
                .setCancelText(getString(R.string.cancel))
                .setConfirmClickListener { sweetAlertDialog: SweetAlertDialog ->
                    sweetAlertDialog.dismiss()
                    //没有就进入权限列表
                    this@DetailsActivity.startActivityForResult(
                        Intent(
                            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + packageName)
                        ), 10000
                    )
                }.show()
        } else {
            mPIPManager.startFloatWindow()
            mPIPManager.resume()
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 10000 is the request code used by both permission dialogs. If the user returned without
        // granting the permission, nothing happens and the page stays open.
        if (requestCode == 10000) {
            if (Settings.canDrawOverlays(this)) {
                Log.e("悬浮窗", "1111111")

                //完成开启悬浮窗
                mPIPManager.startFloatWindow()
                mPIPManager.resume()
                finish()
            }
        }
    }
}
