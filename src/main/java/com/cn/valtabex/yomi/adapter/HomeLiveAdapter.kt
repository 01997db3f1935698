/*
 * Binds HomeLiveData into cards for a paged list that supports load-more. convert first reads
 * isShow to choose between hiding the row, showing a live card or showing a playback row. Only the
 * live card goes on to set the status badge, the viewer count through formatNumber, and the
 * MyLineThrobView animation.
 */
package com.cn.valtabex.yomi.adapter

import android.text.TextUtils
import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLineThrobView
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.utils.GlideUtils

class HomeLiveAdapter : BaseQuickAdapter<HomeLiveData, BaseViewHolder>(R.layout.layout_home_live_recly_item), LoadMoreModule {
    private var type = 0
    fun setType(type: Int) {
        this.type = type
    }

    override fun convert(helper: BaseViewHolder, item: HomeLiveData) {

        // isShow picks the layout: -1 hides both rows and 0 shows the live card. Any other value
        // shows the playback row and returns early, so only the 0 branch reaches the badge code
        // below.
        if (item.isShow == -1) {
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, true)
            return
        } else if (item.isShow == 0) {
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, true)
            // A game_form of 2 shows game_title. Any other form joins the two team names with "vs"
            // and no spaces.
            helper.setText(R.id.tvContext,if (item.game_form == 2) item.game_title else item.home_team + "vs" + item.away_team)
            helper.setText(R.id.tvTitle, item.tags)
            helper.setText(R.id.tvName, item.anchorName)
            helper.setText(R.id.tvMark, item.mark)
            // A null or empty icon falls back to the local error image instead of a remote load.
            if (!TextUtils.isEmpty(item.icon)) GlideUtils.loadLiveImgRound(context, item.icon, helper.getView(R.id.img), 8)
            else GlideUtils.load(context, context.resources.getDrawable(R.mipmap.img_live_err), helper.getView(R.id.img))

            if (TextUtils.isEmpty(item.mark)) {
                helper.setGone(R.id.tvMark, true)
            } else {
                helper.setGone(R.id.tvMark, false)
            }
            GlideUtils.laodRound(context, item.avatarIcon, helper.getView(R.id.imgHead))
        } else {
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, false)
            // Values 1 and 3 show itemText and hide itemMove, 2 and 4 do the reverse, and 5 hides
            // both. Any other value leaves both views as the reused row last had them.
            when (item.isShow) {
                1 -> {
                    helper.setGone(R.id.itemText, false)
                    helper.setGone(R.id.itemMove, true)
                }
                2 -> {
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, false)
                }
                3 -> {
                    helper.setGone(R.id.itemText, false)
                    helper.setGone(R.id.itemMove, true)
                }
                4 -> {
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, false)
                }
                5 -> {
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, true)
                }
            }
            // These two calls override the two at the start of this branch, so every playback row
            // ends with linItem hidden and linPlayBack shown.
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, false)
            return
        }


        val view = helper.getView<MyLineThrobView>(R.id.myLineLive)
        // gameType 1 is the live state, with a red badge, a count and a running throb line. Any
        // other value gets the playback badge, and the throb view is stopped and hidden, so a row
        // reused from a live item stops animating.
        if (item.gameType == 1) {
            helper.setText(R.id.tvLive, "直播中")
            helper.setBackgroundResource(R.id.linLive, R.drawable.shape_red_2)
            helper.setGone(R.id.linNum, false)
            // formatNumber repeats this under-10000 check, so both paths give the same text for
            // small counts.
            if (item.sort < 10000) {
                helper.setText(R.id.tvNum, item.sort.toString())
            } else {
                helper.setText(R.id.tvNum, formatNumber(item.sort))
            }
            view.visibility = View.VISIBLE
            view.start()
            helper.setGone(R.id.mysanjiao, true)
        } else {
            helper.setBackgroundResource(R.id.linLive, R.drawable.shape_huifang_2)
            helper.setText(R.id.tvLive, context.getString(R.string.playBack))
            helper.setGone(R.id.linNum, false)
            if (item.sort < 10000) {
                helper.setText(R.id.tvNum, item.sort.toString())
            } else {
                helper.setText(R.id.tvNum, formatNumber(item.sort))
            }
            view.visibility = View.GONE
            view.stop()
            helper.setGone(R.id.mysanjiao, false)
        }


    }

    /**
     * Shortens a count to units of ten thousand with one truncated decimal. For example, 10500 is
     * under 11000 and gives "1w", and 25300 gives 2 plus 5300/1000 = 5, so "2.5w". Counts below
     * 10000, and 100000 and above, come back as plain digits.
     */
    private fun formatNumber(number: Int): String {
        return when {
            number < 10000 -> number.toString() // 直接返回原数字字符串
            number < 11000 -> "1w" // 例如：10000返回"1w"
            number < 100000 -> {
                // 对于10000及以上数字，保留一位小数
                val intPart = number / 10000
                val decimalPart = (number % 10000) / 1000
                "${intPart}.${decimalPart}w"
            }

            else -> number.toString() // 数字过大时退回到原始形式
        }
    }

    /**
     * Supplies the BaseLoadMoreModule that the LoadMoreModule interface asks for, bound to this
     * adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

}
