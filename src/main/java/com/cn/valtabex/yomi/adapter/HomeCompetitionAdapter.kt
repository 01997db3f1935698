/*
 * Binds each HomeHotModelList entry into one match row: scores, kick-off time, team names,
 * competition label, and two team icons loaded through GlideUtils. The booking button tvSubs
 * changes its text, background and text colour together. Each of its two looks sets all three, so
 * a reused row never mixes parts of both.
 */
package com.cn.valtabex.yomi.adapter

import android.animation.ValueAnimator
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.HomeHotModelList
import com.cn.valtabex.yomi.utils.DateUtils
import com.cn.valtabex.yomi.utils.GlideUtils

class HomeCompetitionAdapter :
    BaseQuickAdapter<HomeHotModelList, BaseViewHolder>(R.layout.layout_home_adapter_compertition) {

    override fun convert(helper: BaseViewHolder, item: HomeHotModelList) {
        // When both scores are zero, both score views are left empty. A nonzero value on either
        // side shows both numbers, so 0 and 2 show "0" and "2".
        if (item.home_score == 0 && item.away_score == 0) {
            helper.setText(R.id.tvHomeScore, "")
            helper.setText(R.id.tvAwayScore, "")
        } else {
            helper.setText(R.id.tvHomeScore, item.home_score.toString())
            helper.setText(R.id.tvAwayScore, item.away_score.toString())
        }
        helper.setText(R.id.tvTime, DateUtils.toStrTimeHome(item.team_time))
        // At least one entry in anchorList with isOrder equal to 1 gives the booked look. An
        // empty list gives false and the not-booked look.
        val isSubs = item.anchorList.any { it.isOrder == 1 }

        if (isSubs) {
            helper.setText(R.id.tvSubs, context.resources.getString(R.string.yiyuyue))
            helper.setBackgroundResource(R.id.tvSubs, R.drawable.shape_yuyue)
            helper.setTextColor(R.id.tvSubs, context.getColor(R.color.apptxt799))
        } else {
            helper.setText(R.id.tvSubs, context.resources.getString(R.string.noSubs))
            helper.setBackgroundResource(R.id.tvSubs, R.drawable.shape_no_yuyue)
            helper.setTextColor(R.id.tvSubs, context.getColor(R.color.white))
        }
        helper.setText(R.id.tvHomeTeam, item.home_team)
        helper.setText(R.id.tvAwayTeam, item.away_team)
        helper.setText(R.id.tvMark, item.competition)
        GlideUtils.load(context, item.home_icon, helper.getView(R.id.imgHomeIcon))
        GlideUtils.load(context, item.away_icon, helper.getView(R.id.imgAwayIcon))
    }

    private fun startBlinkAnimation(textView: TextView) {
        // Scales the view on both axes from 1 down to 0 and back to 1 in each 1000 ms cycle, and
        // repeats until the animator is cancelled.
        val animator = ValueAnimator.ofFloat(1f, 0f, 1f)
        animator.duration = 1000 // 1 second
        animator.addUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            textView.scaleX = scale
            textView.scaleY = scale
        }
        animator.repeatCount = ValueAnimator.INFINITE
        animator.start()
    }
}
