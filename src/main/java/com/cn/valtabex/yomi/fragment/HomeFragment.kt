/*
 * Builds the home screen: a category tab strip above a live-and-replay list, whose header holds a
 * banner, scrolling notices and hot competitions. initView inflates the bindings, registers the
 * LiveData observers through remodelling, creates the adapters and then starts requests through
 * homeTopViewModel.launchUI. Results arrive through the observers, which fill tabList, mList and
 * the adapters. The selected category id is kept in cid and reused by refreshes that come in
 * through EventBus. onDebouncedClick and onItemChildClickListener change the selection and start
 * new loads.
 */
package com.cn.valtabex.yomi.fragment

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import cn.pedant.SweetAlert.SweetAlertDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.cn.valtabex.yomi.Activity.DetailsActivity
import com.cn.valtabex.yomi.Activity.MoreReplaysActivity
import com.cn.valtabex.yomi.Activity.SearchActivity
import com.cn.valtabex.yomi.Activity.TabActivity
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.xpopup.XpopuHomeHotSubsView
import com.cn.valtabex.yomi.View.xpopup.XpopuHomeMuen
import com.cn.valtabex.yomi.adapter.HomeCompetitionAdapter
import com.cn.valtabex.yomi.adapter.HomeLiveAdapter
import com.cn.valtabex.yomi.adapter.HomeTabAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentHomeBinding
import com.cn.valtabex.yomi.databinding.LayoutHomeRecyHeadViewBinding
import com.cn.valtabex.yomi.model.HomeBannerModel
import com.cn.valtabex.yomi.model.HomeHotModelList
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.model.HomeTabModel
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.utils.UIUtils
import com.cn.valtabex.yomi.vm.AppViewModel
import com.cn.valtabex.yomi.vm.HomeViewModel
import com.lxj.xpopup.XPopup
import com.vanniktech.ui.scrollToTop
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {



    private lateinit var binding: LayoutFragmentHomeBinding
    private lateinit var bindingHead: LayoutHomeRecyHeadViewBinding
    private lateinit var xPopupSubs: XpopuHomeHotSubsView
    private var xpopuHomeMuen: XpopuHomeMuen? = null
    lateinit var homeTopViewModel: HomeViewModel
    /**
     * Shared by the tab strip adapter and the category menu popup, so the click position from
     * either one indexes this same list. Index 0 is always the "all" tab with id 0.
     */
    private val tabList: MutableList<HomeTabModel> = mutableListOf()
    private lateinit var homeTopModel: HomeTopModel
    private var homeTabAdapter: HomeTabAdapter? = null
    private var homeCompetitionAdapter: HomeCompetitionAdapter? = null
    private var homeLiveAdapter: HomeLiveAdapter? = null
    /**
     * Rebuilt from homeTopModel.Banner on every data update. The banner adapter receives a copy
     * made with toList().
     */
    private val imgs = ArrayList<HomeBannerModel>()
    /**
     * Holds the live items, an optional padding item and two button items, with playback items
     * appended after them.
     */
    private val mList = mutableListOf<HomeLiveData>()
    /**
     * Replaced by a fresh mutable copy of backList on each dataLive emission.
     */
    var backList = mutableListOf<Int>()
    private var recomItem:HomeHotModelList?=null
    private var recomItemPos = -1
    /**
     * Reset to 1 on each full reload and on each category change.
     */
    var page:Int = 1
    /**
     * Category id as a string. "0" matches the id of the "all" tab built in setData.
     */
    var cid = "0"
     private var mContext: Context? = null


    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentHomeBinding.inflate(inflater, container, false)
        // Posted so the view's layoutParams exist when they are read. The background is sized to
        // the status bar height.
        binding.topBgView.post {
            val params = binding.topBgView.layoutParams
            params.height = UIUtils.getStatusHeight(activity)
            binding.topBgView.layoutParams = params
        }
        homeTopViewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        mContext = activity
        // Registered here and unregistered in onDestroyView; onEvent needs homeTopViewModel and
        // binding, both assigned above.
        EventBus.getDefault().register(this)
        remodelling()
        // Pull-to-refresh resets the category to "all" and repeats the three startup requests. The
        // spinner is cleared in the data and dataPlayback observers.
        binding.refreshLayout.setOnRefreshListener {
            //刷新相当于进入页面
            homeTopViewModel.launchUI {
                cid = "0"
                homeTopViewModel.getData()
                homeTopViewModel.getHotData(cid, "1")
                homeTopViewModel.getLiveData(cid)
            }
        }
        binding.imgMenu.setOnClickListener(myClickListener)
        homeTabAdapter = HomeTabAdapter(tabList, activity)
        homeLiveAdapter = HomeLiveAdapter().apply {
            setType(1)
        }
        homeTabAdapter!!.addChildClickViewIds(R.id.linItem)
        binding.tabRecyclerView.adapter = homeTabAdapter
        homeTabAdapter!!.setOnItemChildClickListener(myItemChildClickListener)
        binding.mRecyclerView.adapter = homeLiveAdapter
        // linItem opens the room details. itemMove opens the replay list.
        homeLiveAdapter!!.addChildClickViewIds(R.id.linItem,R.id.itemMove)
        homeLiveAdapter!!.setEmptyView(R.layout.no_data)
        homeLiveAdapter!!.setOnItemChildClickListener(myItemChildClickListener)
        // Inflated against mRecyclerView for layout params but not attached. It is added as the
        // adapter header below, so it scrolls with the list.
        bindingHead = LayoutHomeRecyHeadViewBinding.inflate(LayoutInflater.from(requireContext()), binding.mRecyclerView, false)
        // Picks the announcement image from Constants.AppLanguage. Any value other than the three
        // listed gets img_gonggao3.
        if (Constants.AppLanguage == "zh-EN") {
            bindingHead.imgAnnouncement.setImageDrawable(requireActivity().resources.getDrawable(R.mipmap.ic_gonggao_1))
        } else if (Constants.AppLanguage == "zh-CN") {
            bindingHead.imgAnnouncement.setImageDrawable(requireActivity().resources.getDrawable(R.mipmap.img_gonggao))
        } else if (Constants.AppLanguage == "zh-TH") {
            bindingHead.imgAnnouncement.setImageDrawable(requireActivity().resources.getDrawable(R.mipmap.img_gonggao4))

        } else {
            bindingHead.imgAnnouncement.setImageDrawable(requireActivity().resources.getDrawable(R.mipmap.img_gonggao3))

        }

        homeLiveAdapter!!.addHeaderView(bindingHead.root)
        bindingHead.tvLiveMore.setOnClickListener {
            startActivity(Intent(context, MoreReplaysActivity::class.java).putExtra("type", 2))
        }
        // Switches the host to its tab at index 1. The cast requires the fragment to be hosted by
        // TabActivity.
        bindingHead.tvReMenMore.setOnClickListener {
            (requireActivity() as TabActivity).setTabCurrent(1)
        }

        //热赛
        homeCompetitionAdapter = HomeCompetitionAdapter()
        homeCompetitionAdapter!!.addChildClickViewIds(R.id.tvSubs)
        homeCompetitionAdapter!!.setOnItemChildClickListener(myItemChildClickListener)
        bindingHead.hotRaceRecyclerView.adapter = homeCompetitionAdapter


        // The version check runs whether or not an app view model exists. Its result is handled by
        // the dataVersion observer.
        homeTopViewModel.launchUI {
            homeTopViewModel.getVersion()
        }

        // With an app view model present, its cached lists are reused and only missing ones are
        // requested. Without one, the same three requests as a refresh are made.
        val appViewModel: AppViewModel? = MyApp.appViewModel
        appViewModel?.let {
            homeTopViewModel.launchUI {
                loadAppData(appViewModel)
            }
        } ?: run {
            homeTopViewModel.launchUI {
                cid = "0"
                homeTopViewModel.getData()
                homeTopViewModel.getHotData(cid, "1")
                homeTopViewModel.getLiveData(cid)
            }
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UpDataEvent) {
        when (model.type) {
            1 -> {
                //联网列表
                page = 1
                homeTopViewModel.launchUI {
                    homeTopViewModel.getData()
                    homeTopViewModel.getHotData(cid, "1")
                    homeTopViewModel.getLiveData(cid)
                }
            }
            -1 -> {
                binding.mRecyclerView.scrollToTop()
            }

            2 -> {
                homeTopViewModel.launchUI {
                    homeTopViewModel.getHotData(cid, "1")
                }
            }
        }
    }
    override fun layoutId(): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Balances the register call in initView, so a recreated view registers again without
        // leaving a duplicate subscription.
        EventBus.getDefault().unregister(this)
    }
    /**
     * Seeds tabList with the "all" tab and registers the observers. dataVersion uses the fragment
     * as its owner; the other observers are tied to the view lifecycle.
     */
    private fun remodelling() {
        tabList.clear()
        tabList.add(HomeTabModel(getString(R.string.hot_tab_all), false, 0))

        homeTopViewModel.dataVersion.observe(this) {
            // For example, an installed code of 12 against a server code of 13 shows the update
            // dialog. Equal codes show nothing.
            if (UIUtils.getAppVersionCode(requireActivity()) < it.versionCode) {
                goApk(it.versionUrl, it.versionDesc, it.isUpdate)
            }
        }
        homeTopViewModel.datahot.observe(viewLifecycleOwner) {
            homeCompetitionAdapter!!.setList(it.list)
            // The whole hot-competition header section is hidden when the list is empty.
            bindingHead.linHotView.visibility = if (it.list.isEmpty()) View.GONE else View.VISIBLE
        }

        // Rebuilds the list from scratch. For example, 3 live items get one padding item with
        // isShow -1, making 4, and then the text and more buttons, making 6. Playback is requested
        // only after this, so its items land after the buttons.
        homeTopViewModel.dataLive.observe(viewLifecycleOwner) {
            mList.clear()
            mList.addAll(it.data)
            backList = it.backList.toMutableList()
            //评论转播按钮
            var textItem = HomeLiveData()
            var moreItem = HomeLiveData()
            // pad to an even count before the two button items
            if (mList.size % 2 == 1) {
                val data = HomeLiveData()
                data.isShow = -1
                mList.add(data)
            }
            textItem.isShow = 1

            moreItem.isShow = 2

            mList.add(textItem)

            mList.add(moreItem)

            homeLiveAdapter!!.setList(mList)

           homeTopViewModel. launchUI {
                remodellingPlayBack()
            }
        }

        homeTopViewModel.data.observe(viewLifecycleOwner) {
            homeTopModel = it
            binding.refreshLayout.isRefreshing = false
            setData()
        }
        // Appends to the mList built by dataLive. Because dataLive clears mList first, a reload
        // does not keep earlier playback items. This is also where the loading shown on category
        // change is hidden.
        homeTopViewModel.dataPlayback.observe(viewLifecycleOwner) {
            LoadingLiveData.hideLoading()
            binding.refreshLayout.isRefreshing = false
            mList.addAll(it.data)
            homeLiveAdapter!!.setList(mList)
        }

        // Resubmits the adapter's own data so the rows redraw. UpDataEvent(3) then notifies other
        // subscribers.
        homeTopViewModel.mysetOrder.observe(viewLifecycleOwner) {
            homeCompetitionAdapter!!.setList(homeCompetitionAdapter!!.data)
            EventBus.getDefault().post(UpDataEvent(3))
        }

    }

    /**
     * The confirm button opens url with ACTION_VIEW, so the download is handled by whatever app
     * takes the link.
     */
    private fun goApk(url: String, versionDesc: String, isForced: Boolean) {
        val sweetAlertDialog =
            SweetAlertDialog(requireContext(), SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.DiscoverNewVersion))
                .setContentText(versionDesc)
                .setConfirmText(getString(R.string.OK))
                .setConfirmClickListener {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
        // A forced update leaves the dialog without a cancel button. Otherwise a cancel button is
        // added.
        if (!isForced) {
            sweetAlertDialog.setCancelText(getString(R.string.cancel))
            sweetAlertDialog.showCancelButton(!isForced)
        }
        sweetAlertDialog.show()
    }

    /**
     * Rebuilds the tabs as "all" followed by each entry of Cates, and always marks index 0 as
     * selected.
     */
    private fun setData() {
        initBanner()
        tabList.clear()
        tabList.add(HomeTabModel(getString(R.string.hot_tab_all), false, 0))
        for (cate in homeTopModel.Cates) {
            tabList.add(HomeTabModel(cate.name, false, cate.cid))
        }
        tabList[0].isIclick = true
        homeTabAdapter!!.setList(tabList)
    }

    /**
     * Fills the banner and the scrolling notices from homeTopModel, so it must run after
     * homeTopModel is assigned in the data observer.
     */
    private fun initBanner() {
        imgs.clear()
        for (banner in homeTopModel.Banner) {
            imgs.add(HomeBannerModel(banner.url, banner.icon, ""))
        }
        bindingHead.banner.setBannerRound(18f)

        (bindingHead.banner as Banner<HomeBannerModel, BannerImageAdapter<HomeBannerModel>>).addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(requireActivity()))
            .setAdapter(object : BannerImageAdapter<HomeBannerModel>(imgs.toList()) {
                override fun onBindView(holder: BannerImageHolder, data: HomeBannerModel, position: Int, size: Int) {
                    Glide.with(this@HomeFragment).load(data.icon).into(holder.imageView)
                }
            })
        // Built in the same order as homeTopModel.Notice, so a tapped index maps straight back to
        // its notice.
        val mdata: MutableList<String> = ArrayList()//字符串轮播集合
        for (notice in homeTopModel.Notice) {
            mdata.add(notice.title)
        }

        bindingHead.mScrollingTextView.addTextList(mdata)
            .setSpeed(0.5f)
            .setTextColor(R.color.color_272727)
                .setHorizontalTime(2000)//水平滚动一个文本的时间 (毫秒)
                .setVerticalTime(3000)//垂直一个样式上下停留的时间 (毫秒)
                .startScroll()
                .setOnScrollingTextViewClickListener {
                    // it is the index into homeTopModel.Notice, in the same order as mdata.
                    // Notices with an empty url do nothing when tapped.
                    if (TextUtils.isEmpty(homeTopModel.Notice[it].url))return@setOnScrollingTextViewClickListener
                    val intent = Intent(requireActivity(), EasyFloatWebViewActivity::class.java)
                    startActivity(intent.putExtra("url", homeTopModel.Notice[it].url))
                }
    }
    /**
     * Only the menu icon is routed here; it opens search.
     */
    override fun onDebouncedClick(view: View) {
        when (view.id) {
            R.id.imgMenu -> {
                startActivity(Intent(requireActivity(), SearchActivity::class.java))

            }
        }
    }
    /**
     * Routes by adapter identity, because the same listener is attached to all three adapters.
     */
    override fun onDebouncedClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (adapter) {
            homeTabAdapter -> {
                // Closes the category menu popup if it is open.
                xpopuHomeMuen?.doDismissAnimation()
                val model = tabList[position]
                // Leaves exactly the tapped tab selected and all others cleared before the strip
                // is resubmitted.
                for (homeTabModel in tabList) {
                    homeTabModel.isIclick = homeTabModel == model
                }
                homeTabAdapter?.setList(tabList)
                page = 1
                homeTopViewModel.launchUI {
                    LoadingLiveData.showLoading("")
                    // cid is set before the requests, so a later type 1 or type 2 event reloads
                    // this category.
                    cid = model.id.toString()
                    homeTopViewModel.getHotData(model.id.toString(), "1")
                    homeTopViewModel.getLiveData(model.id.toString())
                }
            }

            homeLiveAdapter -> {
                // The move button opens the replay list without the "type" extra that the header's
                // more link sends.
                if(view.id == R.id.itemMove) {
                    startActivity(
                        Intent(
                            activity,
                            MoreReplaysActivity::class.java
                        )
                    )
                    return
                }
                startActivity(
                    Intent(
                        activity,
                        DetailsActivity::class.java
                    ).putExtra(
                        "roomid",
                        homeLiveAdapter!!.data[position].roomid
                    ).putExtra(
                        "gameType",
                        homeLiveAdapter!!.data[position].gameType
                    ).putExtra(
                        "id",
                        homeLiveAdapter!!.data[position].id.toString()
                    )
                )

            }

            // A tap on a competition's subscribe view opens its subscription popup.
            homeCompetitionAdapter -> {
                homeTopViewModel.launchUI {
                    showPopuSubs(position)
                    Log.e("homeTopViewModel", "homeTopViewModel")
                }

            }
        }
    }


    /**
     * Its callback closes the popup, sends the new anchor list to mySetSubs, stores the list on
     * the tapped item and redraws only that row. The completion of mySetSubs then triggers the
     * mysetOrder observer.
     */
    private fun showPopuSubs(position: Int) {
        xPopupSubs = XpopuHomeHotSubsView(requireActivity(),
            homeCompetitionAdapter!!.data[position],
            XpopuHomeHotSubsView.MyCallback { list ->
                xPopupSubs.dismiss()
                //更新订阅状态
                homeTopViewModel.launchUI {
                    homeTopViewModel.mySetSubs(list)
                }
                //添加修改的订阅列表
                homeCompetitionAdapter!!.data[position].anchorList = list
                homeCompetitionAdapter!!.notifyItemChanged(position)
            })
        // asCustom hands back the popup view it was given, so the cast keeps xPopupSubs pointing
        // at the instance that the callback dismisses.
        xPopupSubs = XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isThreeDrag(false) //是否可以三阶拖拽显示，默认false
            .enableDrag(false)
            .isViewMode(true)
            .asCustom(xPopupSubs) as XpopuHomeHotSubsView
        xPopupSubs.show()
    }

    /**
     * Shows the category menu over the same tabList, so menu positions match tab positions.
     */
    private fun showPopu() {
        xpopuHomeMuen = XpopuHomeMuen(requireActivity(), tabList, onItemChildClickListener)
        XPopup.Builder(activity)
            .moveUpToKeyboard(false)
            .isDestroyOnDismiss(true)
            .isThreeDrag(false) //是否可以三阶拖拽显示，默认false
            .enableDrag(false)
            .isViewMode(true)
            .asCustom(xpopuHomeMuen).show()
    }

    /**
     * Mirrors the tab strip branch of onDebouncedClick, and also shows a loading message that the
     * dataPlayback observer hides. The non-null assertion expects the menu popup to have been
     * created by showPopu.
     */
    private val onItemChildClickListener =
        OnItemChildClickListener { adapter, view, position ->
            xpopuHomeMuen!!.dismiss()
            LoadingLiveData.showLoading(getString(R.string.Loading))
            val model = tabList[position]
            for (homeTabModel in tabList) {
                homeTabModel.isIclick = homeTabModel == model
            }
            homeTabAdapter?.setList(tabList)
            homeTopViewModel.launchUI {
                cid = model.id.toString()
                homeTopViewModel.getHotData(cid, "1")
                homeTopViewModel.getLiveData(cid)
            }
        }
    /**
     * Returns a new fragment with no arguments. All state is set up in initView.
     */
    companion object {
        @JvmStatic
        fun getInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
