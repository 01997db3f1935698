/*
 * Binds a list that mixes stream cards with header rows, chosen by HomeLiveData.isShow. Header
 * rows set their labels and return early. Stream cards bind the match text, cover, avatar and
 * mark. Live streams, where gameType is 1, get a red badge, a started line animation and a viewer
 * count. Every other stream gets replay styling with the animation stopped. The adapter supports
 * loading more pages.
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
import com.cn.valtabex.yomi.model.HomeLiveData
import com.cn.valtabex.yomi.utils.GlideUtils

class AnchorDetailLiveAdapter : BaseQuickAdapter<HomeLiveData, BaseViewHolder>(R.layout.layout_anchor_details_live_recly_item), LoadMoreModule {
    var url:String = ""
    fun setHeadUrl(url:String){
        this.url = url
    }
    /**
     * isShow picks the row kind. -1 hides both containers, 0 binds a stream card, and 1–5 bind a
     * header variant in linPlayBack and return early.
     */
    override fun convert(helper: BaseViewHolder, item: HomeLiveData) {

        // The early return skips all card binding, so the row collapses completely.
        if(item.isShow == -1){
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, true)
            return
        }
        // With isShow 0 the card is shown and the header hidden, and binding continues to the card
        // fields below.
        if(item!!.isShow == 0){
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, true)
        }else{
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, false)

            // Each header kind sets both itemText and itemMove. Values outside 1–5 leave them as
            // the recycled holder had them. Kinds 1 and 3 set itemText's text.
            when(item.isShow){
                1->{
                    helper.setGone(R.id.itemText, false)
                    helper.setGone(R.id.itemMove, true)
                    helper.setText(R.id.itemText, context.getString(R.string.OnTheAir))
                }
                2->{
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, false)
                }
                3->{
                    helper.setGone(R.id.itemText, false)
                    helper.setGone(R.id.itemMove, true)
                    helper.setText(R.id.itemText, context.getString(R.string.recommendForYou))
                }
                4->{
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, false)
                }
                // Kind 5 hides both labels, so an empty header container is left on screen.
                5->{
                    helper.setGone(R.id.itemText, true)
                    helper.setGone(R.id.itemMove, true)
                }
            }
            // This is the final state for header rows: the card is gone and the header is shown.
            // Returning here keeps the card fields from being bound for header items.
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, false)
            return
        }

        // The team names are joined with no spaces, for example "AvsB".
        helper.setText(R.id.tvContext, item.home_team+"vs"+item.away_team)
        helper.setText(R.id.tvTitle, item.tags)
        helper.setText(R.id.tvName, item.anchorName)
        helper.setText(R.id.tvMark,  item.mark)

        // An empty or null icon falls back to the img_live_err drawable instead of a network load.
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
        GlideUtils.laodRound(context, item.anchorIcon,helper.getView<ImageView>(R.id.imgHead))
        val mLineThrobView = helper.getView<MyLineThrobView>(R.id.myLineLive)
        // Both branches set the badge text and background, the count, the animation and mysanjiao.
        // A recycled holder from the other kind therefore keeps none of its old live or replay
        // state.
        if (item.gameType == 1) {
            helper.setText(R.id.tvLive, "直播中")
            helper.setBackgroundResource(R.id.linLive, R.drawable.shape_red_2)
            helper.setGone(R.id.linNum, false)
              // Counts of 10000 or more are shortened by formatNumber, for example 25300 becomes
              // "2.5w".
              if (item.sort < 10000) {
                  helper.setText(R.id.tvNum, item.sort.toString())
              } else {
                  helper.setText(R.id.tvNum, formatNumber(item.sort))
              }
              mLineThrobView.visibility = View.VISIBLE
              // The animation is made visible and started only for live streams.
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
            // The animation is stopped as well as hidden, so one that was started on a recycled
            // holder does not keep running.
            mLineThrobView.stop()
            helper.setGone(R.id.mysanjiao, false)
        }
    }
    /**
     * Counts from 10000 to 10999 give "1w". 99999 gives 99999/10000 = 9 and 9999/1000 = 9, so
     * "9.9w". Counts of 100000 or more come back as plain digits.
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
     * Each call returns a new BaseLoadMoreModule bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

}
