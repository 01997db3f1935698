/*
 * Binds replay records to rows of a list that can load more pages. Each row is always drawn as a
 * replay card, never as a header. The title is joined from the two team names, and the covers and
 * avatars are loaded through GlideUtils. The view count is shortened by formatNumber. The line
 * animation is hidden and stopped on every bind.
 */
package com.cn.valtabex.yomi.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLineThrobView
import com.cn.valtabex.yomi.model.AnchorDetailsBackPlayRecyData
import com.cn.valtabex.yomi.utils.GlideUtils

class AnchorDetailBackPlayAdapter :
    BaseQuickAdapter<AnchorDetailsBackPlayRecyData, BaseViewHolder>(
        R.layout.layout_anchor_details_back_play_recly_item
    ), LoadMoreModule {
    override fun convert(helper: BaseViewHolder, item: AnchorDetailsBackPlayRecyData) {
        helper.setGone(R.id.linItem, true)
        helper.setGone(R.id.linPlayBack, false)

        // These two calls decide the final state: the card is shown and the header container is
        // hidden.
        helper.setGone(R.id.linItem, false)
        helper.setGone(R.id.linPlayBack, true)

        // The team names are joined with no spaces, so "A" and "B" show as "AvsB".
        helper.setText(R.id.tvContext, item.home_team+"vs"+item.away_team)
        helper.setText(R.id.tvTitle, item.tags)
        helper.setText(R.id.tvName, item.anchorName)
        helper.setText(R.id.tvMark,  item.mark)

        GlideUtils.laodRound(context, item.anchorIcon,helper.getView<ImageView>(R.id.imgHead))

        // TextUtils.isEmpty is true for both null and "", so a missing cover shows the
        // img_live_err drawable.
        if(!TextUtils.isEmpty(item.icon)){
            GlideUtils.loadLiveImg(context, item.icon, helper.getView<ImageView>(R.id.img))
        }else{
            GlideUtils.load(context, context.resources.getDrawable(R.mipmap.img_live_err), helper.getView<ImageView>(R.id.img))
        }

        // An empty mark collapses tvMark so that it takes no space.
        if(TextUtils.isEmpty(item.mark)){
            helper.setGone(R.id.tvMark,true)
        }else{
            helper.setGone(R.id.tvMark,false)
        }


        val mLineThrobView = helper.getView<MyLineThrobView>(R.id.myLineLive)

            helper?.setBackgroundResource(R.id.linLive, R.drawable.shape_huifang_4)
            helper.setText(R.id.tvLive, context.getString(R.string.playBack))
            helper?.setGone(R.id.linNum, false)
            // Counts below 10000 are shown as plain digits, and larger ones go through
            // formatNumber.
            if (item.sort < 10000) {
                helper.setText(R.id.tvNum, item.sort.toString())
            } else {
                helper.setText(R.id.tvNum, formatNumber(item.sort))
            }
            // Replays have no live animation, so the view is hidden and stop() is called on every
            // bind.
            mLineThrobView.visibility = View.GONE
            mLineThrobView.stop()
    }
    /**
     * 10500 gives "1w", and 25300 gives 25300/10000 = 2 and 5300/1000 = 5, so "2.5w". Any count of
     * 100000 or more comes back as plain digits.
     */
    private fun formatNumber(number: Int): String {
        return when {
            number < 10000 -> number.toString()
            number < 11000 -> "1w"
            number < 100000 -> "${number / 10000}.${number % 10000 / 1000}w"
            else -> number.toString()
        }
    }
    /**
     * Each call builds a new BaseLoadMoreModule bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }
}
