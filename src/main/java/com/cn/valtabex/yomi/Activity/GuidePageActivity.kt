/*
 * Shows a first-run guide in the activity's ViewPager and leaves it for TabActivity from a button
 * on the third page. layoutId inflates the binding and returns its root as the screen's content.
 * initView then reads that binding, so layoutId must have run before it. The three page views are
 * inflated once, up front. The pager adapter adds and removes those same instances as the pager
 * asks for them. Calling finish after starting TabActivity takes the guide off the back stack.
 */
package com.cn.valtabex.yomi.Activity

import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.cn.valtabex.yomi.Base.BaseActivity
import com.cn.valtabex.yomi.databinding.ActivityGuidePageBinding
import com.cn.valtabex.yomi.databinding.LayoutGuidePage1Binding
import com.cn.valtabex.yomi.databinding.LayoutGuidePage2Binding
import com.cn.valtabex.yomi.databinding.LayoutGuidePage3Binding

/**
 * First-run guide: three swipeable pages; the start button on the last one opens the tabs.
 */
class GuidePageActivity : BaseActivity() {

    private lateinit var binding: ActivityGuidePageBinding

    override fun layoutId(): View {
        // binding is lateinit and initView reads binding.bannerGuideContent, so this has to run
        // before initView.
        binding = ActivityGuidePageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        // The third page is kept as a binding, not only as its root, because its btnStart is
        // needed for the click listener below.
        val page3 = LayoutGuidePage3Binding.inflate(layoutInflater)
        val pages = listOf<View>(
            LayoutGuidePage1Binding.inflate(layoutInflater).root,
            LayoutGuidePage2Binding.inflate(layoutInflater).root,
            page3.root
        )
        page3.btnStart.setOnClickListener {
            startActivity(Intent(this, TabActivity::class.java))
            finish()
        }
        binding.bannerGuideContent.adapter = object : PagerAdapter() {
            override fun getCount() = pages.size

            // Each page is its own key: instantiateItem returns the view it added, so an identity
            // check is enough to match them.
            override fun isViewFromObject(view: View, `object`: Any) = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Each page view exists only once. destroyItem must remove it before the pager
                // asks for it again, because adding a view that already has a parent throws
                // IllegalStateException.
                container.addView(pages[position])
                return pages[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
    }
}
