/*
 * Binds each tab title into a row and styles it by its isIclick() flag. The selected tab shows the
 * viewLine indicator with red, bold, 18sp text. Every other tab hides the indicator and uses grey,
 * normal, 16sp text.
 */
package com.cn.valtabex.yomi.adapter;

import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.HomeTabModel;

public class ScheduleTopAdapter extends BaseQuickAdapter<HomeTabModel, BaseViewHolder> {
    private static final String TAG = "ScheduleTopAdapter";

    public ScheduleTopAdapter() {
        super(R.layout.layout_schedule_top_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabModel item) {
        TextView view = helper.getView(R.id.tvTitle);
        view.setText(item.getTitle());
        Log.e(TAG, "convert: t:size:" + getData().size());
        // Both branches set the indicator, colour, typeface and size, so a recycled holder never
        // keeps the previous item's styling.
        if (item.isIclick()) {
            helper.setGone(R.id.viewLine, false);
            view.setTextColor(getContext().getColor(R.color.appRedbg));
            view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            helper.setGone(R.id.viewLine, true);
            view.setTextColor(getContext().getColor(R.color.color_FF969799));
            // Takes the normal variant of the view's current typeface, which is bold if this
            // holder last showed a selected tab.
            view.setTypeface(Typeface.create(view.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

}
