/*
 * Shows five fragments in a ViewPager with a tab bar above it, and keeps the two in step. When a
 * tab is picked the pager moves, and when a page is selected the tab bar follows. In initView,
 * titles and the two icon arrays are combined by index into tab entities, and the fragments are
 * added in the same order. Tapping the home tab again while its page is showing posts an
 * UpDataEvent(-1) to EventBus if the tap comes within 500 ms of the last recorded one. onCreate
 * starts the network listener and opens the no-network screen when offline.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Context
import android.os.Bundle
import android.os.Handler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.NetworkUtils
import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.Base.MyApp
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.databinding.ActivityTabBinding
import com.cn.valtabex.yomi.fragment.ActivityPageFragment
import com.cn.valtabex.yomi.fragment.HomeFragment
import com.cn.valtabex.yomi.fragment.MaterialFragment
import com.cn.valtabex.yomi.fragment.MyFragment
import com.cn.valtabex.yomi.fragment.ScheduleFragment
import com.cn.valtabex.yomi.model.TabEntity
import com.cn.valtabex.yomi.model.event.UpDataEvent
import com.cn.valtabex.yomi.utils.AppManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus

class TabActivity : BaseActivity() {

    /**
     * Assigned only inside layoutId. initView reads it, so layoutId must have run before initView.
     */
    private lateinit var binding: ActivityTabBinding

    private val mContext: Context = this
    private val mFragments = ArrayList<Fragment>()
    /**
     * Index i here, in both icon arrays and in mFragments all describe the same tab, so the five
     * entries must stay in the same order.
     */
    private val mTitles = arrayOfNulls<String>(5)
    private val mIconSelectIds = intArrayOf(
        R.mipmap.ic_home1, R.mipmap.ic_sc1,
        R.mipmap.ic_zb1, R.mipmap.ic_yl1, R.mipmap.ic_my1
    )
    private val mIconUnselectIds = intArrayOf(
        R.mipmap.ic_home2, R.mipmap.ic_sc2,
        R.mipmap.ic_zb2, R.mipmap.ic_yl2, R.mipmap.ic_my2
    )
    /**
     * Filled once in initView, with one entry per title.
     */
    private val mTabEntities =
        ArrayList<CustomTabEntity>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        if (!NetworkUtils.isConnected()) {
            AppManager.getInstance().startNoNetWork()
        }

        MyApp.initNetworkListener()
    }

    /**
     * Inflates the layout, keeps the binding as a side effect and hands back its root view.
     */
    override fun layoutId() = ActivityTabBinding.inflate(layoutInflater).apply {
        binding = this
    }.root

    override fun initView() {
        mTitles[0] = getString(R.string.TabHome)
        mTitles[1] = getString(R.string.TabSC)
        mTitles[2] = "活动"
        mTitles[3] = getString(R.string.information)
        mTitles[4] = getString(R.string.TabMe)

        // The `!!` throws if any title slot was left null. The icon arrays must be at least as
        // long as mTitles.
        for (i in 0 until mTitles.size) {
            mTabEntities.add(
                TabEntity(
                    mTitles[i]!!,
                    mIconSelectIds[i], mIconUnselectIds[i]
                )
            )
        }

        // The order of these adds sets each page's index, and it must match the tab order above.
        mFragments.add(HomeFragment.getInstance())
        mFragments.add(ScheduleFragment.getInstance())
        mFragments.add(ActivityPageFragment.instance)
        mFragments.add(MaterialFragment.getInstance())
        mFragments.add(MyFragment.getInstance())
        // With five pages and a limit of 5, every page stays attached, so switching tabs never
        // destroys a fragment's view.
        binding.mViewPager.offscreenPageLimit = 5

        binding.mViewPager.adapter = MyPagerAdapter(supportFragmentManager)
        binding.mTab.setTabData(mTabEntities)

        binding.mTab.setOnTabSelectListener(object : OnTabSelectListener {
            // Stored in the listener object, so it persists between reselect calls.
            var clickTime = 0L
            override fun onTabSelect(position: Int) {
                binding.mViewPager.currentItem = position
            }

            override fun onTabReselect(position: Int) {
                // Example: a reselect at t=1000 stores 1000, and one at t=1300 gives 300 < 500 and
                // posts. clickTime is not reset after posting, so a tap at t=1400 posts again.
                if (binding.mViewPager.currentItem == 0 && position == 0) {
                    if ((System.currentTimeMillis() - clickTime) < 500) { //双击
                        EventBus.getDefault().post(UpDataEvent(-1))
                    } else {
                        clickTime = System.currentTimeMillis()
                        binding.mViewPager.currentItem = position
                    }
                }
            }
        })

        binding.mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Keeps the tab highlight in step when the user swipes.
            override fun onPageSelected(position: Int) {
                binding.mTab.setCurrentTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        binding.mViewPager.currentItem = 0
    }

    /**
     * The tab bar updates through onPageSelected.
     */
    public fun setTabCurrent(position: Int) {
        binding.mViewPager.currentItem = position
    }

    private inner class MyPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        /**
         * Returns the instances built in initView and does not create new fragments.
         */
        override fun getItem(position: Int) = mFragments[position]

        /**
         * notifyDataSetChanged keeps every existing page where it is.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_UNCHANGED
        }
    }


    var handle = Handler()

}
