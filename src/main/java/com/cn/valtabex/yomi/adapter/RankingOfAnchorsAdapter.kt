/*
 * Binds a ranked list of anchors in two ways: a full bind fills the name, subscriber count, live
 * avatar ring, follow button and rank badge, while a partial bind driven by the string payload
 * update_isPlay refreshes only the count and follow button. When that payload finds the anchor
 * followed, a Lottie animation plays on the head view and, once it ends, records false for that
 * row in a position-keyed state map. The follow button styling is written out in both binds, so a
 * change to one must be mirrored in the other to keep full and partial refreshes looking the same.
 * Load-more support comes from the library module built in addLoadMoreModule.
 */
package com.cn.valtabex.yomi.adapter

import android.animation.Animator
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cn.valtabex.yomi.R
import com.cn.valtabex.yomi.View.MyLiveHeadView
import com.cn.valtabex.yomi.model.RankingListModel

class RankingOfAnchorsAdapter :
    BaseQuickAdapter<RankingListModel, BaseViewHolder>(R.layout.layout_ranking_recy_item),
    LoadMoreModule {

    private val isPlayStates = SparseBooleanArray()

    /**
     * Non-empty payloads come from a partial notify such as notifyItemChanged(position,
     * "update_isPlay"); the row is then patched in place, so the avatar, name and rank badge keep
     * what the last full bind set.
     */
    override fun convert(holder: BaseViewHolder, item: RankingListModel, payloads: List<Any>) {
        if (payloads.isEmpty()){
            convert(holder, item)
        }else{
            // Payloads are handled in order; non-String payloads and unknown strings do nothing.
            payloads.forEach {
                if (it is String) {
                    when (it) {
                        "update_isPlay" -> {
                            val tvSubs = holder.getView<TextView>(R.id.tvSubs)
                            holder.setText(R.id.tvSubscribe,item.subscribe.toString())
                            // An unfollowed anchor gets the follow style and no animation;
                            // return@forEach ends only this payload, so any later payloads in the
                            // list are still handled.
                            if (item.isSub==0){
                                tvSubs.text = context.getString(R.string.follow)
                                tvSubs.setTextColor(context.getColor(R.color.AppBack))
                                tvSubs.background = context.resources.getDrawable(R.drawable.shape_yuyue_yuna_lan)
                                return@forEach
                            }
                            tvSubs.setTextColor(context.getColor(R.color.color_FFc8c9cc))
                            tvSubs.text = context.getString(R.string.followed)
                            tvSubs.background = context.resources.getDrawable(R.drawable.shape_yuyue_yuna)
                            holder.getView<LottieAnimationView>(R.id.lottieImgHead).apply {
                                setAnimation("guanzhuchenggong.json")
                                // A repeatCount of 1 makes the animation run twice in total before
                                // it ends.
                                repeatCount = 1
                                visibility = View.VISIBLE
                                // Views are recycled across rows and binds, so old listeners are
                                // cleared first; without this each bind would add another listener
                                // and onAnimationEnd would fire several times.
                                removeAllAnimatorListeners()
                                addAnimatorListener(object :Animator.AnimatorListener{
                                    override fun onAnimationStart(animation: Animator) {

                                    }

                                    override fun onAnimationEnd(animation: Animator) {

                                        // adapterPosition is read when the animation ends, not at
                                        // bind time, so it gives the row's position at that
                                        // moment, or -1 if the holder is no longer attached to the
                                        // adapter.
                                        setItemPlayState(holder.adapterPosition, false)
                                    }

                                    override fun onAnimationCancel(animation: Animator) {

                                    }

                                    override fun onAnimationRepeat(animation: Animator) {

                                    }

                                })
                                playAnimation()
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Stores the flag keyed by adapter position; put overwrites any earlier value for the same
     * position.
     */
    fun setItemPlayState(position: Int, isPlaying: Boolean) {
        isPlayStates.put(position, isPlaying)

    }

    /**
     * Supplies the load-more module that LoadMoreModule asks for, built on this adapter.
     */
    override fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(this)
    }


    override fun convert (holder: BaseViewHolder, item: RankingListModel) {
        val imgHead = holder.getView<MyLiveHeadView>(R.id.imgHead)
        holder.setText(R.id.tvName, item.nickname)
        holder.setText(R.id.tvSubscribe,item.subscribe.toString())
        imgHead.setImg(item.avatar, context)
        Log.e("convert", "convert:"+item.isLive )
        // Any isLive other than 1 clears the ring, so a recycled view does not keep the previous
        // row's live state.
        imgHead.setLive(item.isLive==1)
        val tvSubs = holder.getView<TextView>(R.id.tvSubs)
        // isSub 0 gets the follow style; every other value gets the followed style.
        if (item.isSub==0){
            tvSubs.text = context.getString(R.string.follow)
            tvSubs.setTextColor(context.getColor(R.color.AppBack))
            tvSubs.background = context.resources.getDrawable(R.drawable.shape_yuyue_yuna_lan)
        }else{
            tvSubs.setTextColor(context.getColor(R.color.color_FFc8c9cc))
            tvSubs.text = context.getString(R.string.followed)
            tvSubs.background = context.resources.getDrawable(R.drawable.shape_yuyue_yuna)
        }

        // getItemPosition gives the item's index in the data list; indices 0 to 2 show a medal
        // image and hide the text rank.
        when (getItemPosition(item)) {
            0 -> {
                Glide.with(context).load(R.mipmap.img_pos_1).into(holder.getView<ImageView>(R.id.imgPos))
                holder.setGone(R.id.imgPos, false)
                holder.setGone(R.id.tvPos, true)
            }
            1 -> {
                Glide.with(context).load(R.mipmap.img_pos_2).into(holder.getView<ImageView>(R.id.imgPos))
                holder.setGone(R.id.imgPos, false)
                holder.setGone(R.id.tvPos, true)


            }
            2 -> {
                Glide.with(context).load(R.mipmap.img_pos_3).into(holder.getView<ImageView>(R.id.imgPos))
                holder.setGone(R.id.imgPos, false)
                holder.setGone(R.id.tvPos, true)
            }
            else -> {
                // From index 3 on, the image is hidden and the rank shows as one-based text: index
                // 3 shows 4.
                holder.setGone(R.id.imgPos, true)
                holder.setGone(R.id.tvPos, false)
                holder.setText(R.id.tvPos, (getItemPosition(item)+1).toString())
            }
        }



    }
}
