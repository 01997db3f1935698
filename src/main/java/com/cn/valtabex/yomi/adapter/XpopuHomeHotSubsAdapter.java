/*
 * Fills a popup list of hot anchors, each with an order check mark, through two bind paths. A full
 * bind sets the name, the shared tag text, the round avatar, the Lottie check frame and the static
 * check image, all from isOrder(). A partial bind carrying the "update_isPlay" payload refreshes
 * only the check. It hides the static image, then either plays the Lottie check animation once or
 * shows the static unchecked icon. The animated path runs only when an item is notified with that
 * exact payload.
 */
package com.cn.valtabex.yomi.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.HomeHotModelListAnchor;
import com.cn.valtabex.yomi.utils.GlideUtils;

import java.util.List;

/**
 * Popup checklist of hot anchors. Each row shows the avatar, the nickname, the shared matchTitle
 * text and a check mark driven by isOrder().
 */
public class XpopuHomeHotSubsAdapter extends BaseQuickAdapter<HomeHotModelListAnchor, BaseViewHolder> {
    /**
     * Passed to every GlideUtils call in this adapter.
     */
    private Context context;
    /**
     * The same matchTitle text goes into the tag view of every row.
     */
    private String textTag;

    public XpopuHomeHotSubsAdapter(List<HomeHotModelListAnchor> data, Context context, String matchTitle) {
        super(R.layout.layout_xpopup_home_hot_item_sub, data);
        this.context = context;
        this.textTag = matchTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHotModelListAnchor item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full rebind, so the work goes to the two-argument convert.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            for (Object p : payloads) {
                if (p instanceof String) {
                    // Payload strings other than "update_isPlay" and non-String payloads leave the
                    // row untouched.
                    if (((String) p).equals("update_isPlay")) {
                        helper.setGone(R.id.imgClick, true);
                        if (item.isOrder() == 1) {
                            LottieAnimationView lottie_view = helper.getView(R.id.lottieView);
                            lottie_view.setAnimation("checkbos.json");
                            lottie_view.setRepeatCount(0);
                            lottie_view.setVisibility(View.VISIBLE);
                            // Clears listeners left on this recycled view by an earlier bind
                            // before adding one, so listeners do not pile up across binds.
                            lottie_view.removeAllAnimatorListeners();
                            lottie_view.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {

                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                            lottie_view.playAnimation();
                        } else {
                            // Any isOrder() value other than 1 counts as unchecked, so the
                            // animation view is hidden and the static check_no icon is shown.
                            helper.setGone(R.id.lottieView, true);
                            helper.setGone(R.id.imgClick, false);
                            GlideUtils.load(context, R.mipmap.check_no, helper.getView(R.id.imgClick));
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeHotModelListAnchor item) {
        holder.setText(R.id.tvName, item.getNickname());
        holder.setText(R.id.tvTag, textTag);
        ImageView imgHead = holder.getView(R.id.imgHead);
        GlideUtils.laodRound(context, item.getAvatar(), imgHead);
        LottieAnimationView lottie_view = holder.getView(R.id.lottieView);
        lottie_view.setAnimation("checkbos.json");
        lottie_view.setRepeatCount(0);
        // Progress 1 parks the animation on its last, checked frame and progress 0 on its first. A
        // full bind therefore shows the final state without playing anything.
        if (item.isOrder() == 1) {
            lottie_view.setProgress(1);
            GlideUtils.load(context, R.mipmap.check_yes, holder.getView(R.id.imgClick));
        } else {
            lottie_view.setProgress(0);
            GlideUtils.load(context, R.mipmap.check_no, holder.getView(R.id.imgClick));
        }
    }


}
