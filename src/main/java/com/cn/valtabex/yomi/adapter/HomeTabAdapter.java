/*
 * Binds each tab model to a row showing its title. The highlight follows each model's isIclick
 * flag at bind time: the selected tab is bold at 16 sp with its underline shown, and the others
 * are plain at 14 sp.
 */
package com.cn.valtabex.yomi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.HomeTabModel;

import java.util.List;

/**
 * 首页 直播页顶部tab
 */
public class HomeTabAdapter extends BaseQuickAdapter<HomeTabModel, BaseViewHolder> {

    private List<HomeTabModel> list;
    /**
     * Must be non-null, since text colors are read from it on every bind.
     */
    private Context context;


    public HomeTabAdapter(@Nullable List<HomeTabModel> data,Context context) {
        super(R.layout.layout_home_tab_recly_item, data);
        this.context = context;
        this.list = data;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeTabModel item) {

        TextView textView = holder.getView(R.id.tvTitle);
        textView.setText(item.getTitle());
        // Both branches set every style property, because a recycled row may still carry the other
        // state's style.
        if(item.isIclick()){
            holder.setGone(R.id.viewLine,false);
            textView.setTextColor(context.getColor(R.color.white));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }else {
            holder.setGone(R.id.viewLine,true);
            textView.setTextColor(context.getColor(R.color.white));
            // Creating a NORMAL typeface from the current one drops the bold left by an earlier
            // selected bind.
            textView.setTypeface(Typeface.create(textView.getTypeface(),Typeface.NORMAL),Typeface.NORMAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }


    }
}
