/*
 * initView inflates the binding, sizes the top View, then fetches categories asynchronously, so
 * the pager and tab strip stay empty until the response arrives. layoutId reads the lateinit
 * binding and must be called only after initView has set it.
 */
package com.cn.valtabex.yomi.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cn.valtabex.yomi.Base.API.BaseUrl
import com.cn.valtabex.yomi.Base.API.ErrorSubscriber
import com.cn.valtabex.yomi.Base.BaseFragment
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.adapter.MaterialAdapter
import com.cn.valtabex.yomi.databinding.LayoutFragmentMaterialBinding
import com.cn.valtabex.yomi.model.HomeTopModel
import com.cn.valtabex.yomi.utils.UIUtils
import com.rxjava.rxlife.ObservableLife
import com.rxjava.rxlife.RxLife
import rxhttp.RxHttp

/**
 * The news tab: one NewsFragment page per category from the server, after the "all" page (type 0).
 */
class MaterialFragment : BaseFragment() {
    private lateinit var binding: LayoutFragmentMaterialBinding

    override fun layoutId(): View {
        return binding.root
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?) {
        binding = LayoutFragmentMaterialBinding.inflate(inflater)
        // Posted so the change runs on the main thread after the view is attached. Reassigning
        // layoutParams, not only editing them, makes the view lay out again at the new height.
        binding.topBgView.post {
            val params = binding.topBgView.layoutParams
            params.height = UIUtils.getStatusHeight(activity)
            binding.topBgView.layoutParams = params
        }
        RxHttp.get(BaseUrl.category)
            .toObservableResponseParser(HomeTopModel::class.java)
            .to<ObservableLife<HomeTopModel>>(RxLife.toMain(this))!!
            .subscribe(object : ErrorSubscriber<HomeTopModel>() {
                override fun onNext(model: HomeTopModel) {
                    val titles = arrayListOf(getString(R.string.hot_tab_all))
                    val fragments = arrayListOf<Fragment>(NewsFragment.newInstance(0))
                    // titles and fragments grow in step, so index i of each describes the same
                    // page; cids 3 and 7 give pages for types 0, 3 and 7.
                    model.Cates.forEach {
                        titles.add(it.name)
                        fragments.add(NewsFragment.newInstance(it.cid))
                    }
                    binding.mViewPager.adapter = MaterialAdapter(childFragmentManager, fragments, titles)
                    // The tab strip builds its tabs from the pager's adapter, so it is linked only
                    // after the adapter is set.
                    binding.mTab.setViewPager(binding.mViewPager)
                }
            })
    }

    companion object {
        fun getInstance(): MaterialFragment {
            return MaterialFragment()
        }
    }
}
