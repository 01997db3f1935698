/*
 * Shows a leaderboard of anchors, loading the first 50 entries through the view model into a
 * RecyclerView adapter. One LiveData carries both the ranking list and the reply to a subscribe
 * toggle, and the two are told apart by type. The toggle reply flips the row stored in itemPos, so
 * itemPos must be set before getSub sends the request. EventBus events either reload the list or
 * patch one row's subscription flag, and tapping a row's head opens that anchor's detail screen.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.LiveData.LoadingLiveData
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.RankingOfAnchorsAdapter
import com.cn.valtabex.yomi.databinding.ActivityRankingOfAnchorsBinding
import com.cn.valtabex.yomi.model.BaseModel
import com.cn.valtabex.yomi.model.RankingModel
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.Constants
import com.cn.valtabex.yomi.vm.RankingOfAnchorsViewModel
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RankingOfAnchorsActivity : BaseActivity() {
    private lateinit var binding: ActivityRankingOfAnchorsBinding
    private val viewModel: RankingOfAnchorsViewModel by lazy {
        ViewModelProvider(this)[RankingOfAnchorsViewModel::class.java]
    }
    private lateinit var adapter: RankingOfAnchorsAdapter
    private var page = 1
    /**
     * Index of the row whose subscribe button was tapped last; the BaseModel branch reads it when
     * the toggle reply arrives.
     */
    private var itemPos = 0
    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        EventBus.getDefault().register(this)
        viewModel.data.observe(this) {
            when (it) {
                is RankingModel -> {
                    LoadingLiveData.hideLoading()
                    adapter.setList(it.list)
                }
                is BaseModel -> {
                    LoadingLiveData.hideLoading()
                    val anchor = adapter.data[itemPos]
                    // The flag is flipped locally instead of refetching the list.
                    if (anchor.isSub == 1) {
                        anchor.isSub = 0
                    } else {
                        anchor.isSub = 1
                    }
                    // Example: with isSub 0 and subscribe 10, isSub becomes 1 and subscribe
                    // becomes 11; the reverse gives 9.
                    anchor.subscribe = if (anchor.isSub == 1) anchor.subscribe + 1 else anchor.subscribe - 1
                    anchor.isPlay = anchor.isSub == 1
                    adapter.data[itemPos] = anchor
                    // The payload lets the adapter rebind only part of the row instead of the
                    // whole item.
                    adapter.notifyItemChanged(itemPos, "update_isPlay")
                }
                else -> {}
            }
        }
        binding.lottieView1.setAnimation("fengche.json")
        binding.lottieView1.repeatCount = 200
        binding.lottieView1.playAnimation()
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.collapsing.setExpandedTitleTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC))
        binding.toolbar.title = getString(R.string.Leaderboard)
        adapter = RankingOfAnchorsAdapter()
        // Only these two child views report clicks, and onDebouncedClick dispatches on their ids.
        adapter.addChildClickViewIds(R.id.tvSubs)
        adapter.addChildClickViewIds(R.id.relHead)
        adapter.setOnItemChildClickListener(myItemChildClickListener)
        binding.mRecyclerView.adapter = adapter
        viewModel.launchUI {
            LoadingLiveData.showLoading("")
            viewModel.getAnchorRanking(page, 50)
        }
    }

    override fun layoutId(): View {
        binding = ActivityRankingOfAnchorsBinding.inflate(layoutInflater)
        return binding.root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: UpDataEvent) {
        // Type 1 reloads the list without showing the loading indicator.
        if (model.type == 1) {
            viewModel.launchUI {
                viewModel.getAnchorRanking(page, 50)
            }
        } else if (model.type ==5) {
            try {
                // If no row has the event's id, pos stays -1, indexing throws, and the catch
                // reloads the whole list instead.
                var pos = -1
                for (item in adapter.data) {
                    if (item.id == model.id) {
                        pos = adapter.data.indexOf(item)
                        break
                    }
                }
                val anchor = adapter.data[pos]
                // Only the flag is updated here; the subscriber count is left as it is.
                anchor.isSub = if (model.isSub) 1 else 0
                adapter.setData(pos, adapter.data[pos])
            } catch (e: Exception) {
                viewModel.launchUI {
                    viewModel.getAnchorRanking(page, 50)
                }
            }
        }
    }

    /**
     * 关注或取消直播间
     */
    private fun getSub() {
        // A user who is not logged in goes to the login screen and no request is sent.
        if (!Constants.isLogin) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }
        viewModel.launchUI {
            LoadingLiveData.showLoading("")
            val anchor = adapter.data[itemPos]
            viewModel.setGameSubdata(anchor.id.toString())
        }
    }

    override fun onDebouncedClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onDebouncedClick(ad, view, position)
        when (view.id) {
            R.id.tvSubs -> {
                itemPos = position
                getSub()
            }
            R.id.relHead -> {
                // The anchor's id is passed under the "anchorId" extra.
                startActivity(Intent(this, AnchorDetailsActivity::class.java).putExtra("anchorId", this.adapter.data[position].id))
            }
            else -> {
            }
        }
    }
}
