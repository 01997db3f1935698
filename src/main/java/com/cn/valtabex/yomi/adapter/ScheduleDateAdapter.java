/*
 * Binds each date model to a chip with a title line and a date line. Today's entry shows the fixed
 * word for today and hides the date. The selected entry gets appRedbg bold text and a background
 * shape; other entries get plain text in other colors and no background. Both branches set every
 * style value, so a recycled chip never keeps another entry's look.
 */
package com.cn.valtabex.yomi.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.ScheduleDateModel;

import java.util.List;

/**
 * 赛程日期adapter
 */
public class ScheduleDateAdapter extends BaseQuickAdapter<ScheduleDateModel, BaseViewHolder> {

    private static final String TAG = "ScheduleDateAdapter";

    private List<ScheduleDateModel> list;
    private Context context;

    public ScheduleDateAdapter(@Nullable List<ScheduleDateModel> data, Context context) {
        super(R.layout.layout_schedule_date, data);
        this.context = context;
        this.list = data;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, @Nullable ScheduleDateModel item) {
        TextView title = baseViewHolder.getView(R.id.schedule_date_title);
        TextView time = baseViewHolder.getView(R.id.schedule_date_time);
        RelativeLayout layout = baseViewHolder.getView(R.id.schedule_date_item);
        // isToday and isIsSelected are checked separately: today may or may not be selected, and
        // the selection may fall on any date.
        if(item.isToday()){
            time.setVisibility(View.GONE);
            // The fixed text replaces the weekday, and the date line is hidden only for today.
            title.setText("今天");
        }else {
            time.setVisibility(View.VISIBLE);
            title.setText(item.getScheduleWeek());
            time.setText(item.getScheduleDate());
        }
        // Sizes match in both branches (14 sp title, 10 sp date); only color, weight and
        // background change.
        if(item.isIsSelected()){
            title.setTextColor(context.getColor(R.color.appRedbg));
            title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            time.setTextColor(context.getColor(R.color.appRedbg));
            time.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);

            layout.setBackgroundResource(R.drawable.shape_schedule_date_item_bg);
        }else {
            title.setTextColor(context.getColor(R.color.color_FF323233));
            // Creating a NORMAL typeface from the current one clears the bold of an earlier
            // selected bind.
            title.setTypeface(Typeface.create(title.getTypeface(),Typeface.NORMAL),Typeface.NORMAL);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);

            time.setTextColor(context.getColor(R.color.top_tab_gray));
            time.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP,10);

            // Resource id 0 removes any background a recycled chip carried from a selected bind.
            layout.setBackgroundResource(0);
        }
    }
}
