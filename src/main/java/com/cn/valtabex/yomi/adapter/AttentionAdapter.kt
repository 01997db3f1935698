/*
 * Binds the followed streams list, which mixes header rows with stream cards chosen by
 * HomeLiveData.isShow. Header kinds also toggle a red line next to the label. Stream cards use
 * game_title for form-2 games and avatarIcon for the avatar. Live streams, where gameType is 1,
 * animate a line view and get a red badge, while all others are styled as replays.
 */
package com.cn.valtabex.yomi.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLineThrobView
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.utils.GlideUtils

/**
 * This adapter does not implement LoadMoreModule, so the list cannot load more pages through it.
 */
class AttentionAdapter : BaseQuickAdapter<HomeLiveData, BaseViewHolder>(
    R.layout.layout_home_live_attention_item
){
    override fun convert(helper: BaseViewHolder, item: HomeLiveData) {
        // isShow -1 hides the whole row, 0 binds a stream card, and 1–5 bind a header variant
        // and return.
        if(item.isShow == -1){
            // The row collapses completely and nothing else is bound.
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, true)
            return
        }
        // With isShow 0 the card is shown and binding continues to the card fields below.
        if(item!!.isShow == 0){
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, true)
        }else{
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, false)

            // Each header kind sets itemText, itemMove and itemRedLine. setVisible hides
            // itemRedLine as INVISIBLE, so it keeps its space. The red line shows only for kinds 1
            // and 3, which also set itemText's text.
            when(item.isShow){
                1->{
                    helper.setGone(R.id.itemText, false)
                    helper.setGone(R.id.itemMove, true)
                    helper.setVisible(R.id.itemRedLine,true)
                    helper.setText(R.id.itemText, context.getString(R.string.OnTheAir))
                }
                2->{
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, false)
                    helper.setVisible(R.id.itemRedLine,false)
                }
                3->{
                    helper.setGone(R.id.itemText, false)
                    helper.setGone(R.id.itemMove, true)
                    helper.setVisible(R.id.itemRedLine,true)
                    helper.setText(R.id.itemText, context.getString(R.string.recommendForYou))
                }
                4->{
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, false)
                    helper.setVisible(R.id.itemRedLine,false)
                }
                5->{
                    helper.setGone(R.id.itemText, true)
                    helper.setVisible(R.id.itemRedLine,false)
                    helper.setGone(R.id.itemMove, true)
                }
            }
            // Header rows end with the card gone and the header shown. The return keeps the card
            // fields from being bound.
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, false)
            return
        }

        // Form-2 games show their own title, and every other form joins the team names with no
        // spaces, for example "AvsB".
        helper.setText(R.id.tvContext,   if(item.game_form == 2){
            item.game_title
        }else{
            item.home_team+"vs"+item.away_team
        } )
        helper.setText(R.id.tvTitle, item.tags)
        helper.setText(R.id.tvName, item.anchorName)
        helper.setText(R.id.tvMark,  item.mark)

        // An empty or null icon shows the img_live_err drawable.
        if(!TextUtils.isEmpty(item.icon)){
            GlideUtils.loadLiveImgRound(context, item?.icon, helper?.getView<ImageView>(R.id.img), 8)
        }else{
            GlideUtils.load(context,context.resources.getDrawable(R.mipmap.img_live_err), helper?.getView<ImageView>(R.id.img))
        }
        // An empty mark collapses tvMark.
        if(TextUtils.isEmpty(item.mark)){
            helper.setGone(R.id.tvMark,true)
        }else{
            helper.setGone(R.id.tvMark,false)
        }
        // The avatar comes from avatarIcon here, not from anchorIcon.
        GlideUtils.laodRound(context, item.avatarIcon,helper.getView<ImageView>(R.id.imgHead))
        val mLineThrobView = helper.getView<MyLineThrobView>(R.id.myLineLive)
        // Each branch sets the badge, count, animation and mysanjiao, so recycled holders do not
        // carry over state from the other kind.
        if (item.gameType == 1) {
            helper.setText(R.id.tvLive, "直播中")
            helper.setBackgroundResource(R.id.linLive, R.drawable.shape_red_2)
            helper.setGone(R.id.linNum, false)
            // Counts of 10000 or more are shortened, for example 12345 becomes "1.2w".
            if (item.sort < 10000) {
                helper.setText(R.id.tvNum, item.sort.toString())
            } else {
                helper.setText(R.id.tvNum, formatNumber(item.sort))
            }
            mLineThrobView.visibility = View.VISIBLE
            mLineThrobView.start()
            // mysanjiao is hidden for live streams and shown for replays.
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
            mLineThrobView.visibility = View.GONE
            // Hiding and stopping the animation clears one started on a recycled live card.
            mLineThrobView.stop()
            helper.setGone(R.id.mysanjiao, false)
        }

    }
    /**
     * Counts from 10000 to 10999 give "1w". 56789 gives 5 and 6789/1000 = 6, so "5.6w". Counts of
     * 100000 or more stay as plain digits.
     */
    private fun formatNumber(number: Int): String {
        return when {
            number < 10000 -> number.toString()
            number < 11000 -> "1w"
            number < 100000 -> "${number / 10000}.${number % 10000 / 1000}w"
            else -> number.toString()
        }
    }


}
