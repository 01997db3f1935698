/*
 * Binds each match to a schedule card showing a competition badge, time, state label, teams,
 * score, a favorite star, a subscribe label and up to three anchor avatars. The star and subscribe
 * label look across all anchors of the match, so one collected or subscribed anchor is enough. The
 * match state picks the label text, whether the subscribe label shows, and whether a score or "vs"
 * is displayed.
 */
package com.cn.valtabex.yomi.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.ScheDuleData;
import com.cn.valtabex.yomi.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class ScheduleListAdapter extends BaseQuickAdapter<ScheDuleData, BaseViewHolder> {

    /**
     * Six badge backgrounds, cycled by row position.
     */
    private List<Integer> shapeList = new ArrayList<>();

    /**
     * No data list is passed, so the adapter starts empty.
     */
    public ScheduleListAdapter() {
        super(R.layout.layout_schedule_list_item);

        shapeList.add(R.drawable.shape_schedule_1);
        shapeList.add(R.drawable.shape_schedule_2);
        shapeList.add(R.drawable.shape_schedule_3);
        shapeList.add(R.drawable.shape_schedule_4);
        shapeList.add(R.drawable.shape_schedule_5);
        shapeList.add(R.drawable.shape_schedule_6);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ScheDuleData item) {
        TextView title = holder.getView(R.id.schedule_header_title);
        TextView time = holder.getView(R.id.schedule_header_time);
        TextView begin = holder.getView(R.id.schedule_header_begin);
        ImageView collect = holder.getView(R.id.schedule_list_collect);
        TextView team1 = holder.getView(R.id.schedule_list_team1);
        TextView team2 = holder.getView(R.id.schedule_list_team2);
        TextView score = holder.getView(R.id.tvScore);
        ImageView imgAvatar1 = holder.getView(R.id.imgAvatar1);
        ImageView imgAvatar2 = holder.getView(R.id.imgAvatar2);
        ImageView imgAvatar3 = holder.getView(R.id.imgAvatar3);

        // anyMatch over an empty anchor list is false, so a match with no anchors shows the
        // unselected star and the "预约直播" prompt. The list itself must be non-null.
        if(item.getAnchorList().stream().anyMatch(anchor-> anchor.isCollect() == 1)){
            collect.setImageDrawable(getContext().getDrawable(R.mipmap.select_star));
        }else {
            collect.setImageDrawable(getContext().getDrawable(R.mipmap.unselect_star));
        }

        // One subscribed anchor is enough to switch the label to the yesSubs string in
        // color_999999.
        if(item.getAnchorList().stream().anyMatch(anchor-> anchor.isSubs() == 1)){
            holder.setText(R.id.tvSubs, getContext().getString(R.string.yesSubs));
            holder.setTextColor(R.id.tvSubs,getContext().getColor(R.color.color_999999));
        }else {
            holder.setText(R.id.tvSubs, "预约直播");
            holder.setTextColor(R.id.tvSubs,getContext().getColor(R.color.appRedbg));
        }
        time.setText(item.getTeam_hour());
        title.setText(item.getCompetition());
        // The badge index is the item's position modulo 6: position 7 gives 7 % 6 = 1, so
        // shape_schedule_2. The pattern repeats every six rows.
        title.setBackground(getContext().getDrawable(shapeList.get(getItemPosition(item) % shapeList.size())));
        // State 1 shows the live score and hides the subscribe label. State 2 shows "vs" and the
        // label. Any other value is treated as ended and shows the final score.
        if(item.getMatchState()==1){
            begin.setText(getContext().getString(R.string.UnderWay));
            begin.setTextColor(getContext().getColor(R.color.appRedbg));
            holder.setGone(R.id.tvSubs,true);
            // The score text is home then away, joined by a dash: 2 and 1 give "2-1".
            score.setText(item.getHome_score() +"-"+item.getAway_score());
            score.setTextColor(getContext().getColor(R.color.appRedbg));
        }else if(item.getMatchState()==2){
            begin.setText(getContext().getString(R.string.Nostatr));
            begin.setTextColor(getContext().getColor(R.color.color_FF323233));
            holder.setGone(R.id.tvSubs,false);
            score.setText("vs");
            score.setTextColor(getContext().getColor(R.color.color_ff969799));
        }else {
            begin.setText(getContext().getString(R.string.AlreadyEnded));
            begin.setTextColor(getContext().getColor(R.color.color_FF323233));
            holder.setGone(R.id.tvSubs,true);
            score.setText(item.getHome_score() +"-"+item.getAway_score());
            score.setTextColor(getContext().getColor(R.color.appRedbg));
        }

        team1.setText(item.getHome_team());
        team2.setText(item.getAway_team());

        // All three avatars are hidden first, so a recycled card never keeps avatars from a match
        // with more anchors.
        imgAvatar1.setVisibility(View.GONE);
        imgAvatar2.setVisibility(View.GONE);
        imgAvatar3.setVisibility(View.GONE);
        if(item.getAnchorList().size() == 1){
            imgAvatar1.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundHead(getContext(),item.getAnchorList().get(0).getAvatar(),imgAvatar1);
        }else if(item.getAnchorList().size() == 2){
            imgAvatar1.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundHead(getContext(),item.getAnchorList().get(0).getAvatar(),imgAvatar1);

            imgAvatar2.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundHead(getContext(),item.getAnchorList().get(1).getAvatar(),imgAvatar2);
        }else if(item.getAnchorList().size() >= 3){
            imgAvatar1.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundHead(getContext(),item.getAnchorList().get(0).getAvatar(),imgAvatar1);

            imgAvatar2.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundHead(getContext(),item.getAnchorList().get(1).getAvatar(),imgAvatar2);

            imgAvatar3.setVisibility(View.VISIBLE);
            GlideUtils.loadRoundHead(getContext(),item.getAnchorList().get(2).getAvatar(),imgAvatar3);
        }
    }
}
