/*
 * Shows one anchor's profile page: a collapsing header with a blurred avatar background, a follow
 * button, and a pager with live and playback pages. initView sends every value from the view
 * model's data LiveData to setUserInfo, which acts on the type of each result. Anchor info fills
 * the header and passes the anchor id to both pages, a game model opens the live room or an error
 * dialog, and a BaseModel settles a follow toggle. onResume requests anchor info every time, and
 * the cached mData holds the live and follow state that the avatar tap and getSub read.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.DetailViewPagerFragmentAdapter
import com.cn.valtabex.yomi.databinding.ActivityAnchorDetailsBinding
import com.cn.valtabex.yomi.fragment.AnchorDetailsInfoBackPlayFragment
import com.cn.valtabex.yomi.fragment.AnchorDetailsInfoLiveFragment
import com.cn.valtabex.yomi.model.AnchorDetailsInfoModel
import com.cn.valtabex.yomi.model.AnchorInfoDeta
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.model.getAnchorGameModel
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.GlideUtils
import com.cn.valtabex.yomi.vm.AnchorDetailViewModel
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import jp.wasabeef.glide.transformations.BlurTransformation
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

class AnchorDetailsActivity : BaseActivity() {
    private lateinit var binding: ActivityAnchorDetailsBinding
    /**
     * Created on first use and scoped to this activity; its single data LiveData carries three
     * kinds of result, which setUserInfo tells apart.
     */
    private val viewModel: AnchorDetailViewModel by lazy {
        ViewModelProvider(this).get(AnchorDetailViewModel::class.java)
    }
    /**
     * Read from the intent in initView, and 0 when the extra is absent; used for the info request,
     * the follow request and the posted events.
     */
    private var anchorId: Int = 0
    /**
     * Both pages are assigned in setTabLayout during initView, and setUserInfo dereferences them
     * with !! once anchor info arrives.
     */
    private var liveFragment: AnchorDetailsInfoLiveFragment? = null
    private var backPlayFragment: AnchorDetailsInfoBackPlayFragment? = null
    private val fragments: ArrayList<Fragment> = ArrayList()
    private  var pagerAdapter:DetailViewPagerFragmentAdapter?=null
    /**
     * Latest anchor from the info response, null until the first one arrives; its isSub is flipped
     * locally after each follow toggle, so the next toggle goes the other way without a refetch.
     */
    private var mData:AnchorInfoDeta?=null
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        anchorId = intent.getIntExtra("anchorId",0)
        viewModel.data.observe(this){
            setUserInfo(it)
        }
        setTabLayout()
        binding.headView.ivHead.setOnClickListener {
             mData?.apply {
                // Only a live anchor triggers the game lookup, using the anchor's own id from
                // mData; the reply arrives through the getAnchorGameModel branch, which calls
                // dismiss().
                if (isLive ==1){
                    viewModel.launchUI {
                        show("")
                        viewModel.getAnchorGame(id.toString())
                    }
                }
            }
        }
        binding.headView.tvAddfocus.setOnClickListener {
             getSub()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, the first one included, so the page refreshes on each return; the
        // loading shown here is hidden at the end of the AnchorDetailsInfoModel branch.
        viewModel.launchUI {
            LoadingLiveData.showLoading()
            viewModel.getAnchorInfo(anchorId)
        }
    }

    private fun getSub() {
        // Without a login, the login screen opens and no request is sent.
        if (!Constants.isLogin){
            startActivity(Intent(this,LoginActivity::class.java))
            return
        }
        // The follow state is known only once the anchor info has arrived.
        if (mData == null) return
        // Setting 0 and then 1 puts the button into its in-progress state while the request runs;
        // the BaseModel branch later settles it at 100 (complete text) or -1 (error text, which
        // reads as follow).
        binding. headView.tvAddfocus.setProgress(0)
        binding.headView.tvAddfocus.setProgress(1)
        viewModel.launchUI {
            // The same request serves both follow and unfollow; the direction is taken from
            // mData.isSub when the reply arrives.
            viewModel.setGameSubdata(anchorId.toString())
        }
    }


    /**
     * Branches are tested in order, so the two specific models are matched before the general
     * BaseModel case.
     */
    private fun setUserInfo(data: Any?) {
        when(data){
            is getAnchorGameModel ->{
                dismiss()
                 data?.apply {
                    // A gameId of -1 means no running live game, which shows an error dialog; any
                    // other value opens DetailsActivity with gameType 1 and the id as a string.
                    if (gameId !=-1){
                        startActivity(Intent(this@AnchorDetailsActivity,DetailsActivity::class.java).putExtra("gameType",1).putExtra("id",gameId.toString()))
                    }else{
                        showDialog(this@AnchorDetailsActivity, "暂无直播", "直播已结束", SweetAlertDialog.ERROR_TYPE)
                    }
                }
            }
            is AnchorDetailsInfoModel ->{
                mData = data.Anchor
                // Both pages load their lists with the anchor id from this response.
                liveFragment!!.getData(data.Anchor.id)
                backPlayFragment!!.getData(data.Anchor.id)
                binding.headView.ivHead.setImg(data.Anchor.avatar, this)
                binding.headView.ivHead.setAnchorDetail(data.Anchor.isLive ==1)
                binding.tvTitle.text = data.Anchor.nickname
                binding.headView.tvNickname.text = data.Anchor.nickname
                binding.headView.tvContext.text = data.Anchor.signature
                binding.headView.tvSubScribe.text = data.Anchor.subscribe.toString()
                // For example, an id of 123 shows as "ID:123".
                binding.headView.tvID.text = "ID:"+data.Anchor.id
                GlideUtils.loadRoundHead100(this,data.Anchor.avatar,binding.topHead)
                binding.headView.tvLiveTag.visibility = if (data.Anchor.isLive ==1) View.VISIBLE else View.GONE
                // The idle and error texts are the same, so the not-followed state shows the same
                // label whether it is reached through progress -1 or through idle.
                binding.headView.tvAddfocus.setIdleText("+ "+getString(R.string.follow))
                binding.headView.tvAddfocus.setCompleteText(getString(R.string.followed))
                binding.headView.tvAddfocus.setErrorText("+ "+getString(R.string.follow))
                // The header background is the avatar blurred with radius 50, with a bundled image
                // used when loading fails.
                Glide.with(this)
                    .load(data.Anchor.avatar)
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(50)))
                    .error(R.mipmap.img_anchor_detail_bg)
                    .into(binding.ivBg)
                // For a followed anchor the button goes from 0 to 100 to reach its complete state;
                // otherwise -1 shows the follow label.
                if (data.Anchor.isSub ==1){
                    binding.tvFocus.text = getString(R.string.followed)
                    binding.headView.tvAddfocus.setTextColor(resources.getColor(R.color.color_FF323233))
                    binding.tvFocus.setTextColor(resources.getColor(R.color.color_FF323233))
                    binding.tvFocus.setBackgroundResource(R.drawable.shape_hui_4)
                    binding.headView.tvAddfocus.setProgress(0)
                    binding.headView.tvAddfocus.setProgress(100)
                }else{
                    binding.headView.tvAddfocus.setProgress(-1)
                    binding.tvFocus.text = "+ "+getString(R.string.follow)
                    binding.headView.tvAddfocus.setTextColor(resources.getColor(R.color.white))
                    binding.tvFocus.setTextColor(resources.getColor(R.color.white))
                    binding.tvFocus.setBackgroundResource(R.drawable.shape_lan_4)
                }
                LoadingLiveData.hideLoading()
            }
            is BaseModel ->{
                // Reading isSub before it is flipped gives the direction: 1 means the anchor was
                // just unfollowed. After 1000 ms, the flag flips and UpDataEvent(5, anchorId,
                // followed) is posted on EventBus.
                if (mData!!.isSub ==1){
                    binding.headView.tvAddfocus.postDelayed({
                        mData!!.isSub = 0
                        EventBus.getDefault().post(UpDataEvent(5, anchorId,false))
                        // The count is parsed back from the text set from subscribe, so "12"
                        // becomes "11" here and "13" in the follow branch.
                        binding.headView.tvSubScribe.text =
                            (Integer.parseInt(binding.headView.tvSubScribe.text.toString())-1).toString()
                        binding.headView.tvAddfocus.setProgress(-1)
                        binding.headView.tvAddfocus.setTextColor(resources.getColor(R.color.white))
                    },1000)
                }else{
                    // Mirror of the branch above for a new follow: the flag becomes 1, the count
                    // goes up by one and the button reaches its complete state.
                    binding.headView.tvAddfocus.postDelayed( {
                        mData!!.isSub = 1
                        EventBus.getDefault().post(UpDataEvent(5, anchorId,true))
                        binding.headView.tvSubScribe.text =
                            (Integer.parseInt(binding.headView.tvSubScribe.getText().toString())+1).toString()
                        binding.headView.tvAddfocus.setProgress(100)
                        binding.headView.tvAddfocus.setTextColor(resources.getColor(R.color.color_FF323233))
                    },1000)
                }
            }
        }
    }

    private fun setTabLayout() {
        val mTitle = arrayOf(getString(R.string.liveing), getString(R.string.playBack))
        // Cleared before filling, so the list holds exactly the two pages in tab order.
        fragments.clear()
        // After a recreate the pager shows the pages the fragment manager restored, so those are kept.
        liveFragment = supportFragmentManager.fragments.filterIsInstance<AnchorDetailsInfoLiveFragment>().firstOrNull() ?: AnchorDetailsInfoLiveFragment.newInstance()
        backPlayFragment = supportFragmentManager.fragments.filterIsInstance<AnchorDetailsInfoBackPlayFragment>().firstOrNull() ?: AnchorDetailsInfoBackPlayFragment.newInstance()
        binding.imgBack.setOnClickListener {
             finish()
        }
        fragments.add(liveFragment!!)
        fragments.add(backPlayFragment!!)
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(mTitle[0]));
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(mTitle[1]));
        //viewpager适配器
        pagerAdapter = DetailViewPagerFragmentAdapter(supportFragmentManager, fragments, mTitle.toList())
        binding.viewPager.setAdapter(pagerAdapter)
        //tablayout+viewPager
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Zero insets let the back icon, avatar and title start at the toolbar's edges.
        binding.toolbar.setContentInsetsAbsolute(0, 0);
        // The fade listener is registered first, then the app bar is pushed back to offset 0 so
        // the header starts fully expanded.
        setAppBarLayoutPercent();
        coordinatorLayoutBackTop();
        // Hands the background image, and the views that move with the header, to the custom
        // coordinator layout.
        binding.mCustomCoordinatorLayout.setmZoomView(binding.ivBg)
        binding.mCustomCoordinatorLayout.setmMoveView(binding.relView, binding.viewPager)
    }

    /**
     * 垂直位移到初始位置
     */
    private fun coordinatorLayoutBackTop() {
        //获取Bar的behavior
        val params = binding.appbarlayout.layoutParams as CoordinatorLayout.LayoutParams
        val appBarLayoutBehavior = params.behavior
        // If the app bar has no AppBarLayout.Behavior, its offset is left unchanged.
        if (appBarLayoutBehavior != null && appBarLayoutBehavior is AppBarLayout.Behavior) {
            val verticalOffset = appBarLayoutBehavior.topAndBottomOffset
            if (verticalOffset != 0) {
                appBarLayoutBehavior.topAndBottomOffset = 0
            }
        }
    }

    /**
     * toolbar根据滑动监听动态渐变
     */
    private fun setAppBarLayoutPercent() {
        binding.appbarlayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val percentage: Double = (abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange).toDouble()
            // Above 10% collapse, the compact title, avatar and follow label appear and fade in.
            if (percentage > 0.1) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.topHead.visibility = View.VISIBLE
                binding.tvFocus.visibility = View.VISIBLE
                var userInfoPer: Double = percentage

                // Scaled by 1.1 and capped at 1, full opacity is reached at about 91% collapse;
                // 0.5 becomes 0.55.
                userInfoPer *= 1.1

                if (userInfoPer > 1) {
                    userInfoPer = 1.0
                }
                setToolbarBackgroundColor(userInfoPer)
                binding.tvTitle.alpha = userInfoPer.toFloat()
                binding.tvFocus.alpha = userInfoPer.toFloat()
                binding.topHead.alpha = userInfoPer.toFloat()
                // Past half opacity the toolbar is mostly white, so the back and more icons switch
                // to their dark variants.
                if (userInfoPer>0.5){
                    binding.imgBack.setImageDrawable(getDrawable(R.mipmap.img_back_left_hui))
                    binding.ivMore.setImageDrawable(getDrawable(R.mipmap.img_more_hei))
                }else{
                    binding.imgBack.setImageDrawable(getDrawable(R.mipmap.img_back_bai))
                    binding.ivMore.setImageDrawable(getDrawable(R.mipmap.img_more_bai))
                }
            } else {
                // At or below 10% collapse, the toolbar turns fully transparent and the compact
                // views are hidden.
                setToolbarBackgroundColor(0.0)
                binding.tvTitle.visibility = View.GONE
                binding.topHead.visibility = View.GONE
                binding.tvFocus.visibility = View.GONE
            }
        })
    }

    //设置toolbar的颜色和透明度
    private fun setToolbarBackgroundColor(alpha: Double) {
        // Maps 0 to 1 onto an alpha of 0 to 255 over white; for example 0.55 gives 140.
        val backgroundColor = Color.argb((alpha * 255).toInt(), 255, 255, 255)
        binding.toolbar.setBackgroundColor(backgroundColor)
    }

    override fun layoutId(): View {
        // The binding is assigned only here, and initView uses it, so this inflation has to run
        // before initView.
        binding = ActivityAnchorDetailsBinding.inflate(layoutInflater)
        return binding.root
    }
}
