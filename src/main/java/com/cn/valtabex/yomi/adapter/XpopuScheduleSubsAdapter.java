/*
 * Fills a popup list of schedule anchors, each with a subscribe check mark driven by isSubs(),
 * through two bind paths. A full bind sets the name, the shared tag text, the round avatar and
 * only the static check image. A partial bind carrying the "update_isPlay" payload hides that
 * image and, for a subscribed item, plays the Lottie check once. When the animation ends, the
 * Lottie view is swapped back for the static check_yes image. Either path thus leaves a subscribed
 * row showing the same static icon.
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
import com.cn.valtabex.yomi.model.ScheDuleAnchor;
import com.cn.valtabex.yomi.utils.GlideUtils;

import java.util.List;

/**
 * Popup checklist of anchors to subscribe to. Each row shows the avatar, the nickname, the shared
 * matchTitle text and a check mark driven by isSubs().
 */
public class XpopuScheduleSubsAdapter extends BaseQuickAdapter<ScheDuleAnchor, BaseViewHolder> {
    /**
     * Passed to every GlideUtils call in this adapter, including the one made later from the
     * animation listener.
     */
    private Context context;
    /**
     * The same matchTitle text goes into the tag view of every row.
     */
    private String textTag;

    public XpopuScheduleSubsAdapter(List<ScheDuleAnchor> data, Context context, String matchTitle) {
        super(R.layout.layout_xpopup_schedule_item_sub, data);
        this.context = context;
        this.textTag = matchTitle;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheDuleAnchor item, List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full rebind, so the work goes to the two-argument convert.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else {
            for (Object p : payloads) {
                if (p instanceof String) {
                    if (((String) p).equals("update_isPlay")) {
                        helper.setGone(R.id.imgClick, true);
                        if (item.isSubs() == 1) {
                            LottieAnimationView lottie_view = helper.getView(R.id.lottieView);
                            lottie_view.setAnimation("checkbos.json");
                            lottie_view.setRepeatCount(0);
                            lottie_view.setVisibility(View.VISIBLE);
                            // Clears listeners left on this recycled view by an earlier bind.
                            // Without this, a stale listener could also fire and update this row
                            // on animation end.
                            lottie_view.removeAllAnimatorListeners();
                            lottie_view.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Once the one-shot check finishes, the static check_yes image
                                    // replaces the animation. The row then matches what a full
                                    // bind of a subscribed item shows.
                                    GlideUtils.load(context, R.mipmap.check_yes, helper.getView(R.id.imgClick));
                                    helper.setGone(R.id.imgClick, false);
                                    helper.setGone(R.id.lottieView, true);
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
                            // Any isSubs() value other than 1 counts as unsubscribed, so the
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
    protected void convert(BaseViewHolder holder, ScheDuleAnchor item) {
        holder.setText(R.id.tvName, item.getNickname());
        holder.setText(R.id.tvTag, textTag);
        ImageView imgHead = holder.getView(R.id.imgHead);
        GlideUtils.laodRound(context, item.getAvatar(), imgHead);
        // A full bind sets only the static check image; the Lottie view is configured only on the
        // payload path.
        if (item.isSubs() == 1) {                                                               //关注
            GlideUtils.load(context, R.mipmap.check_yes, holder.getView(R.id.imgClick));
        } else {
            GlideUtils.load(context, R.mipmap.check_no, holder.getView(R.id.imgClick));
        }
    }


}
