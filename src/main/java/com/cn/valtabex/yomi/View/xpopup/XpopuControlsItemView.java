/*
 * Shows a centered popup that previews one chat message and offers action buttons for it. The
 * constructor stores the message and the listener. The popup library then calls onCreate, which
 * fills the layout named by getImplLayoutId with the sender name and either an image or the text.
 * Each action button reports the message and a numeric status code to the listener, then closes
 * the popup.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.ChatMsgModel;
import com.cn.valtabex.yomi.utils.GlideUtils;
import com.cn.valtabex.yomi.utils.UIUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.vanniktech.emoji.EmojiTextView;

public class XpopuControlsItemView  extends CenterPopupView {

    private ChatMsgModel model;
    private XpopuControlsclick onClickListener;
    private Context context;
    public XpopuControlsItemView(@NonNull Context context, ChatMsgModel model, XpopuControlsclick onClickListener) {
        super(context);
        this.model=model;
        this.onClickListener=onClickListener;
        this.context = context;
    }
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        TextView tvName = findViewById(R.id.tvName);
        EmojiTextView tvContext = findViewById(R.id.tvContext);
        tvName.setText(model.getNickname());
        ImageView img = findViewById(R.id.img);
        // Image messages show the picture, anything else shows the text
        if (UIUtils.containsImgTagWithSrc(model.getMsg()))
        {
            tvContext.setVisibility(View.GONE);
            img.setVisibility(View.VISIBLE);
            GlideUtils.load(context, UIUtils.getImageUrlFromHtml(model.getMsg()),img,50);
        }else {
            tvContext.setText(model.getMsg());
            tvContext.setVisibility(View.VISIBLE);
            img.setVisibility(View.GONE);

        }
        // The buttons map to status codes out of order: bt1 sends 3, bt2 sends 1 and bt3 sends 2.
        // The listener runs before dismiss, so it sees the popup still showing.
        findViewById(R.id.bt1).setOnClickListener(view -> {
            onClickListener.OnClick(model,3);
            dismiss();
        });
        findViewById(R.id.bt2).setOnClickListener(view -> {
            onClickListener.OnClick(model,1);
            dismiss();
        });
        findViewById(R.id.bt3).setOnClickListener(view -> {
            onClickListener.OnClick(model,2);
            dismiss();
        });
        // bt4 only closes the popup and never calls the listener.
        findViewById(R.id.bt4).setOnClickListener(view -> {
            dismiss();
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_contols_item_popu_view;
    }

    /**
     * Receives the message the popup was built for and the status code of the pressed button.
     */
    public interface XpopuControlsclick{
        void OnClick(ChatMsgModel model, int changeStatus);
    }
}
