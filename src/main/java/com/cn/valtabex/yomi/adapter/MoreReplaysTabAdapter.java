/*
 * Binds tab models to the home tab row layout. The model whose isIclick flag is set gets an
 * appRedbg bold 16 sp title and a visible underline; the rest use color_FF969799 at 14 sp with the
 * underline hidden.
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

public class MoreReplaysTabAdapter extends BaseQuickAdapter<HomeTabModel, BaseViewHolder> {

    private List<HomeTabModel> list;
    /**
     * Must be non-null, since colors are read from it on every bind.
     */
    private Context context;


    public MoreReplaysTabAdapter(@Nullable List<HomeTabModel> data, Context context) {
        super(R.layout.layout_home_tab_recly_item, data);
        this.context = context;
        this.list = data;

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeTabModel item) {

        TextView textView = holder.getView(R.id.tvTitle);
        textView.setText(item.getTitle());
        // Each branch resets color, typeface and size, because rows are recycled between selected
        // and unselected tabs.
        if(item.isIclick()){
            holder.setGone(R.id.viewLine,false);
            // The underline gets appRedbg in both states; only its visibility marks the selection.
            holder.setBackgroundColor(R.id.viewLine,context.getColor(R.color.appRedbg));
            textView.setTextColor(context.getColor(R.color.appRedbg));
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }else {
            holder.setGone(R.id.viewLine,true);
            holder.setBackgroundColor(R.id.viewLine,context.getColor(R.color.appRedbg));
            textView.setTextColor(context.getColor(R.color.color_FF969799));
            // Creating a NORMAL typeface from the current one clears bold left over from a
            // selected bind.
            textView.setTypeface(Typeface.create(textView.getTypeface(),Typeface.NORMAL),Typeface.NORMAL);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }


    }
}
