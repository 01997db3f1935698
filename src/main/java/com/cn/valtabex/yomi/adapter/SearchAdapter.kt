/*
 * Binds a mixed search result list whose items are SearchGame or SearchPlayback, each carrying an
 * isShow code that chooses between hidden, content card and header layouts inside one item layout.
 * Game and playback cards fill the same views and differ only in the badge: games show a red Live
 * label with the throb line shown and started, playbacks show the playback label with it hidden
 * and stopped. Viewer counts of 10000 and more go through formatNumber for a short form. Rows are
 * recycled between kinds, so each branch sets the visibility of both sections itself rather than
 * relying on layout defaults.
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
import com.cn.valtabex.yomi.model.SearchGame
import com.cn.valtabex.yomi.model.SearchPlayback
import com.cn.valtabex.yomi.utils.GlideUtils

class SearchAdapter   : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.layout_home_live_search_item) ,LoadMoreModule {

    /**
     * Items of any other type bind nothing and keep whatever the recycled view last showed.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is SearchGame -> {
                setSearchGameData(item, helper)
            }
            is SearchPlayback -> {
                setSearchPlaybackData(item, helper)
            }
        }

    }

    /**
     * isShow picks the row kind. -1 hides both sections, 0 is a content card, and 1 to 5 are
     * header rows.
     */
    fun setSearchPlaybackData(
        item: SearchPlayback,
        helper: BaseViewHolder
    ) {
        // -1 collapses both sections and returns before any data is bound.
        if (item.isShow == -1) {
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, true)
            return
        }

        if (item.isShow == 0) {//是直播或者回放
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, true)
            // game_form 2 shows the event title; any other form joins the team names around vs, so
            // home A and away B give AvsB.
            helper.setText(R.id.tvContext, if(item.game_form==2)item.game_title else "${item.home_team}vs${item.away_team}")
            helper.setText(R.id.tvTitle, item.tags)
            helper.setText(R.id.tvName, item.nickname)
            helper.setText(R.id.tvMark, item.mark)
            // An empty or null icon falls back to the bundled error image, so a recycled card
            // never keeps the previous row's picture.
            if (!TextUtils.isEmpty(item.icon)) {
                GlideUtils.loadLiveImg(context, item.icon, helper.getView(R.id.img))
            }else{
                GlideUtils.load(context, context.resources.getDrawable(R.mipmap.img_live_err), helper.getView(R.id.img))
            }
            // tvMark is hidden when mark is empty, even though its text was set just above.
            if (TextUtils.isEmpty(item.mark)) {
                helper.setGone(R.id.tvMark, true)
            }else{
                helper.setGone(R.id.tvMark, false)
            }
            GlideUtils.laodRound(context, item.avatar, helper.getView(R.id.imgHead))
            val myLine=helper.getView<MyLineThrobView>(R.id.myLineLive)
            // Playback cards set their own badge background and label because the game branch sets
            // the red background and Live text on the same views.
            helper.setBackgroundResource(R.id.linLive,R.drawable.shape_huifang_4)
            helper.setText(R.id.tvLive, context.getString(R.string.playBack))
            helper.setGone(R.id.linNum, false)
            // Counts below 10000 show as digits; larger ones go through formatNumber, so 25300
            // shows as 2.5w.
            if (item.sort < 10000) {
                helper.setText(R.id.tvNum, item.sort.toString())
            } else {
                helper.setText(R.id.tvNum, formatNumber(item.sort))

            }
            // The throb line is hidden and stopped here because the game branch shows and starts
            // it on the same view.
            myLine.visibility=View.GONE
            myLine.stop()
            return
        }
        helper.setGone(R.id.linItem, false)
        helper.setGone(R.id.linPlayBack, false)
        // Codes 1 and 3 show the header text with a fixed label and the red line, 2 and 4 show
        // itemMove only, and 5 shows none of them. setVisible keeps the hidden views' space,
        // unlike setGone, and a code above 5 leaves these views as the recycled row had them.
        when (item.isShow) {
            1 ->{
                helper.setVisible(R.id.itemText,true)
                helper.setVisible(R.id.itemRedLine,true)
                helper.setVisible(R.id.itemMove,false)
                helper.setText(R.id.itemText, "热门直播")
            }
            2 ->{
                helper.setVisible(R.id.itemText,false)
                helper.setVisible(R.id.itemMove,true)
                helper.setVisible(R.id.itemRedLine,false)
            }
            3 ->{
                helper.setVisible(R.id.itemText,true)
                helper.setVisible(R.id.itemMove,false)
                helper.setText(R.id.itemText, "热门回放")
                helper.setVisible(R.id.itemRedLine,true)
            }
            4 ->{
                helper.setVisible(R.id.itemText,false)
                helper.setVisible(R.id.itemRedLine,false)
                helper.setVisible(R.id.itemMove,true)
            }
            5 ->{
                helper.setVisible(R.id.itemText,false)
                helper.setVisible(R.id.itemMove,false)
                helper.setVisible(R.id.itemRedLine,false)
            }
        }
        // These last two calls set the final state for header rows: the content card is gone and
        // the header section is shown, whatever the pair above set.
        helper.setGone(R.id.linItem, true)
        helper.setGone(R.id.linPlayBack, false)
    }

    fun setSearchGameData(
        item: SearchGame, helper: BaseViewHolder
    ){
        // Same -1 rule as the playback branch: both sections collapse and nothing is bound.
        if (item.isShow == -1) {
            helper.setGone(R.id.linItem, true)
            helper.setGone(R.id.linPlayBack, true)
            return
        }

        // Game content cards bind the same fields as playback cards; only the badge and the throb
        // line differ.
        if (item.isShow == 0) {
            helper.setGone(R.id.linItem, false)
            helper.setGone(R.id.linPlayBack, true)
            helper.setText(R.id.tvContext, if(item.game_form==2)item.game_title else "${item.home_team}vs${item.away_team}")
            helper.setText(R.id.tvTitle, item.tags)
            helper.setText(R.id.tvName, item.nickname)
            helper.setText(R.id.tvMark, item.mark)
            if (!TextUtils.isEmpty(item.icon)) {
                GlideUtils.loadLiveImg(context, item.icon, helper.getView(R.id.img))
            }else{
                GlideUtils.load(context, context.resources.getDrawable(R.mipmap.img_live_err), helper.getView(R.id.img))
            }
            if (TextUtils.isEmpty(item.mark)) {
                helper.setGone(R.id.tvMark, true)
            }else{
                helper.setGone(R.id.tvMark, false)
            }
            GlideUtils.laodRound(context, item.avatar, helper.getView(R.id.imgHead))
            val myLine=helper.getView<MyLineThrobView>(R.id.myLineLive)
            // The Live text and red background replace whatever a recycled playback card left on
            // these views.
            helper.setText(R.id.tvLive, "Live")
            helper.setBackgroundResource(R.id.linLive,R.drawable.shape_red_4)
            helper.setGone(R.id.linNum, false)
            if (item.sort < 10000) {
                helper.setText(R.id.tvNum, item.sort.toString())
            } else {
                helper.setText(R.id.tvNum, formatNumber(item.sort))

            }
            // Started here and stopped in the playback branch, so a view recycled between the two
            // kinds switches its animation to match.
            myLine.visibility=View.VISIBLE
            myLine.start()
            return
        }

        helper.setGone(R.id.linItem, false)
        helper.setGone(R.id.linPlayBack, false)
        when (item.isShow) {
            1 ->{
                helper.setVisible(R.id.itemText,true)
                helper.setVisible(R.id.itemMove,false)
                helper.setText(R.id.itemText, "热门直播")
                helper.setVisible(R.id.itemRedLine,true)
            }
            2 ->{
                helper.setVisible(R.id.itemText,false)
                helper.setVisible(R.id.itemMove,true)
                helper.setVisible(R.id.itemRedLine,false)
            }
            3 ->{
                helper.setVisible(R.id.itemText,true)
                helper.setVisible(R.id.itemMove,false)
                helper.setText(R.id.itemText, "热门回放")
                helper.setVisible(R.id.itemRedLine,true)
            }
            4 ->{
                helper.setVisible(R.id.itemText,false)
                helper.setVisible(R.id.itemMove,true)
                helper.setVisible(R.id.itemRedLine,false)
            }
            5 ->{
                helper.setVisible(R.id.itemText,false)
                helper.setVisible(R.id.itemMove,false)
                helper.setVisible(R.id.itemRedLine,false)
            }
        }
        // As in the playback branch, the final pair leaves only the header section shown.
        helper.setGone(R.id.linItem, true)
        helper.setGone(R.id.linPlayBack, false)
    }

    /**
     * Shortens counts to tens of thousands with one truncated decimal: 10000 to 10999 give 1w, and
     * 11000 to 99999 give the integer part and first fractional digit, so 56789 gives 5 and 6,
     * shown as 5.6w, and 19999 gives 1.9w because integer division does not round. Counts under
     * 10000 or from 100000 up come back as plain digits.
     */
    private fun formatNumber(number: Int): String {
        return when {
            number < 10000 -> number.toString()
            number in 10000..10999 -> "1w"
            number in 11000..99999 -> {
                val integerPart = number / 10000
                val fractionalPart = (number % 10000) / 1000
                "$integerPart.${fractionalPart}w"
            }
            else -> number.toString()
        }
    }





    /**
     * Provides the load-more module that LoadMoreModule requires, bound to this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }

}
