/*
 * Binds each sign-in day to a grid cell. Today's entry shows an image in place of its day number.
 * Other days show the number, styled as signed or unsigned from the item's flags.
 */
package com.cn.valtabex.yomi.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.model.SignInData

class XpopuSignInAdapter : BaseQuickAdapter<SignInData, BaseViewHolder>(R.layout.layout_xpopup_sign_in_recy_item) {
    override fun convert(helper: BaseViewHolder, item: SignInData) {
        // The label is the item's list index plus one, so the first entry reads "1".
        helper.setText(R.id.mTextView, "${getItemPosition(item) + 1}")
        if (item.isToday == 1) {
            helper.setGone(R.id.mTextView, true)
            helper.setGone(R.id.img, false)
        } else {
            helper.setGone(R.id.img, true)
            helper.setGone(R.id.mTextView, false)
            // An isSign of 0 selects the unsigned background and grey text; any other value
            // selects the signed style.
            if (item.isSign == 0) {
                helper.setBackgroundResource(R.id.mTextView, R.drawable.shape_sign_in_no)
                helper.setTextColor(R.id.mTextView, context.getColor(R.color.color_FFc8c9cc))
            } else {
                helper.setBackgroundResource(R.id.mTextView, R.drawable.shape_sign_in_yes)
                helper.setTextColor(R.id.mTextView, context.getColor(R.color.AppBack))
            }
        }
    }
}
