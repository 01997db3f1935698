/*
 * Stacks a pulsing HeadLiveImagView, a CircleImageView and a CircularImageView ring from an
 * inflated layout. setImg sends the same URL to both image views through GlideUtils.loadRoundHead.
 * setLive hides ivHead and starts or stops both the pulse and the ring. setAnchorDetail switches
 * between showing img with the ring and showing ivHead alone.
 */
package com.cn.valtabex.yomi.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.utils.GlideUtils;

public class MyLiveHeadView extends RelativeLayout {
    private HeadLiveImagView img;
    private CircleImageView ivHead;
    private CircularImageView quan;
    private String url;
    private boolean isAnchorDetail = false;

    public MyLiveHeadView(Context context) {
        super(context);
        init();
    }

    public MyLiveHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyLiveHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setImg(String url, Context context) {
        this.url = url;
        // Both image views get the same image, so either can be shown without reloading.
        GlideUtils.loadRoundHead(context, url, img);
        GlideUtils.loadRoundHead(context, url, ivHead);
    }

    private void init() {
        View view = inflate(getContext(), R.layout.layout_my_live_head_view, this);
        ivHead = view.findViewById(R.id.ivHeadm);
        img = view.findViewById(R.id.img);
        quan = view.findViewById(R.id.quan);
        // Same 0.78 scale that HeadLiveImagView rests at, so swapping the two views keeps the head
        // the same size.
        ivHead.setScaleX(0.78f);
        ivHead.setScaleY(0.78f);
    }

    public void setLive(boolean live) {
        // ivHead is hidden in both branches; img's visibility is left unchanged here.
        ivHead.setVisibility(GONE);
        if (live) {
            //开始动画
            quan.setVisibility(VISIBLE);
            quan.startHeartbeatAnimation();
            img.startHeartbeatAnimation();
        } else {
            //结束动画
            quan.setVisibility(GONE);
            quan.stopHeartbeatAnimation();
            img.stopHeartbeatAnimation();
        }
    }


    public MyLiveHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setAnchorDetail(boolean live) {
        //主播详情页面
        if (live) {
            //开始动画
            quan.setVisibility(VISIBLE);
            // In this branch only the ring animates; img is made visible but its pulse is not
            // started.
            quan.startHeartbeatAnimation();
            ivHead.setVisibility(GONE);
            img.setVisibility(VISIBLE);
        } else {
            //结束动画
            quan.setVisibility(GONE);
            // The ring is stopped and hidden, and the static ivHead replaces img.
            quan.stopHeartbeatAnimation();
            img.setVisibility(GONE);
            ivHead.setVisibility(VISIBLE);
        }
        // Set to true whatever the argument is.
        isAnchorDetail=true;
    }
}
