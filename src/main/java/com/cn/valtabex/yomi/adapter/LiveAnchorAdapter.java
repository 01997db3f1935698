/*
 * Binds each live-room record to an anchor card showing category mark, anchor name, room ID,
 * subscriber count and the match line.
 */
package com.cn.valtabex.yomi.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.HomeLiveData;

import java.util.List;

/**
 * 直播主播adapter
 */
public class LiveAnchorAdapter extends BaseQuickAdapter<HomeLiveData, BaseViewHolder> {

    private List<HomeLiveData> liveList;

    public LiveAnchorAdapter(@Nullable List<HomeLiveData> data) {
        super(R.layout.layout_live_item_anchor, data);
        this.liveList = data;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable HomeLiveData data) {

        baseViewHolder.setText(R.id.game_type,data.getMark());
        baseViewHolder.setText(R.id.anchor_name,data.getAnchorName());
        // The room id follows a fixed "ID:" label and spaces.
        baseViewHolder.setText(R.id.anchor_id,"ID:   "+data.getRoomid());
        // String.valueOf turns the count into text, so the CharSequence overload of setText is
        // used.
        baseViewHolder.setText(R.id.anchor_number,String.valueOf(data.getSubscribe()));

        baseViewHolder.setText(R.id.anchor_game_name,data.getTags());
        // The second call on anchor_game_subName replaces the tags text set just above. That view
        // ends up showing home team, "VS", away team, with no spaces around VS.
        baseViewHolder.setText(R.id.anchor_game_subName,data.getTags());
        baseViewHolder.setText(R.id.anchor_game_subName,data.getHome_team()+"VS"+data.getAway_team());
    }
}
