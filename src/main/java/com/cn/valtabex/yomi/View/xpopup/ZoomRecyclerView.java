/*
 * Makes a header image grow while the user drags down at the top of the list, and springs it back
 * on release. onTouchEvent measures the header on first touch, records where the drag starts and
 * turns finger travel into extra width for setZoom. replyImage then drives setZoom back to zero
 * with a ValueAnimator. setZoomView must be called first; until a header is set, every touch goes
 * straight to the list.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ZoomRecyclerView extends RecyclerView {

    private View mZoomView;//头部view
    /**
     * Width and height are captured once from the first measured size and are the 100% base for
     * every scale factor.
     */
    private int mZoomViewWidth;//初始宽度
    /**
     * Stays 0 while the parent is not a RelativeLayout or its layout height is not a positive
     * size, and is re-read on each touch until positive.
     */
    private int mViewParentHeight;//头部父控件高度
    private int mZoomViewHeight;//初始高度

    /**
     * Finger travel times this rate gives the extra width: a 100 px drag adds 30 px.
     */
    private float mScrollRate = 0.3f;//下拉放大系数
    /**
     * Extra width times this rate gives the spring-back time in milliseconds: 60 px extra lasts 18
     * ms.
     */
    private float mReplyRate = 0.3f;//回弹动画持续系数

    private float mFirstPosition = 0;//开始放大时手指的Y坐标
    private Boolean mScaling = false;//是否处于放大状态

    /**
     * Checks whether the first visible row sits at the top. It is set together with the header in
     * setZoomView.
     */
    LinearLayoutManager mLinearLayoutManager;

    public ZoomRecyclerView(@NonNull Context context) {
        super(context);
    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZoomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAt) {
        super(context, attrs,defStyleAt);
    }

    /**
     * 设置头部view
     */
    public void setZoomView(ImageView zoomView, LinearLayoutManager linearLayoutManager) {
        // Both must be set together, because once a header exists, drag handling calls into the
        // layout manager on every move.
        mZoomView = zoomView;
        mLinearLayoutManager = linearLayoutManager;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mZoomView != null) {
            // Measured sizes are read on touch, after layout has run. Until they are positive,
            // setZoom does nothing.
            if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
                //获取初始宽度和高度赋值给两个全局变量
                mZoomViewWidth = mZoomView.getMeasuredWidth();
                mZoomViewHeight = mZoomView.getMeasuredHeight();
            }
            if(mViewParentHeight <= 0){
                // The cast fails when the parent is not a RelativeLayout. The exception is
                // swallowed, so the header still zooms without its parent.
                try {
                    mViewParentHeight = ((RelativeLayout)mZoomView.getParent()).getLayoutParams().height;
                }catch (Exception e){

                }
            }
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // The baseline is taken only on moves before zooming starts. During a zoom,
                    // distance keeps growing from the point where the drag began at the top.
                    if (!mScaling) {
                        //判断当前recyclerView的位置，如果recyclerView不是处于顶部，则不再执行放大操作
                        // With no row laid out (an empty list) the list is at its top.
                        View first = mLinearLayoutManager.findViewByPosition(mLinearLayoutManager.findFirstVisibleItemPosition());
                        if (first != null && first.getTop() != 0) {
                            break;
                        }
                        mFirstPosition = ev.getY();
                    }
                    // Example: a finger moving from y=200 to y=400 gives (400 - 200) * 0.3 = 60 px
                    // extra width.
                    int distance = (int) ((ev.getY() - mFirstPosition) * mScrollRate);//滑动距离
                    // An upward drag gives a negative distance and leaves mScaling false, so the
                    // baseline is taken again on the next move.
                    if (distance >= 0) {//如果大于0，则处于放大状态
                        mScaling = true;
                        setZoom(distance);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // An up or a cancel ends the zoom; other actions leave the current state as it
                    // is.
                    mScaling = false;
                    // Runs on every release or cancel, even when no zoom happened, since only the
                    // measured width decides how far to animate.
                    replyImage(); //执行缩小还原操作
                    break;
                default:
                    break;
            }
        }
        // The event always reaches RecyclerView too, so the list keeps its own scrolling alongside
        // the zoom.
        return super.onTouchEvent(ev);
    }

    /**
     * 执行放大
     *
     * @param distance 滑动距离
     */
    private void setZoom(float distance) {
        // Guards the division below against a zero base width before the header has been measured.
        if (mZoomViewWidth <= 0 || mZoomViewHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = mZoomView.getLayoutParams();
        // Both sides use the width ratio (W + d) / W, so the aspect ratio holds: W=300, H=200,
        // d=60 gives factor 1.2, so 360 by 240.
        layoutParams.width = (int) (mZoomViewWidth * ((mZoomViewWidth + distance) / mZoomViewWidth));//等比例放大
        layoutParams.height = (int) (mZoomViewHeight * ((mZoomViewWidth + distance) / mZoomViewWidth));//等比例放大
        mZoomView.setLayoutParams(layoutParams);

        try {
            RelativeLayout parent  = (RelativeLayout) mZoomView.getParent();
            ViewGroup.LayoutParams parentParams = parent.getLayoutParams();
            // The parent's height grows by the same factor, e.g. 250 becomes 300 at factor 1.2.
            parentParams.height = (int) (mViewParentHeight * ((mZoomViewWidth + distance) / mZoomViewWidth));//等比例放大
            parent.setLayoutParams(parentParams);
        }catch (Exception e){

        }

    }

    /**
     * 执行缩小还原
     */
    private void replyImage() {
        // This is the extra width left by the last layout pass. Animating it to 0 through setZoom
        // shrinks header and parent back to their base sizes. The duration is distance *
        // mReplyRate ms, e.g. 60 px extra gives 18 ms.
        final float distance = mZoomView.getMeasuredWidth() - mZoomViewWidth;
        // 设置动画
        ValueAnimator anim = ValueAnimator.ofFloat(distance, 0.0F).setDuration((long) (distance * mReplyRate));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                setZoom((Float) valueAnimator.getAnimatedValue());
            }
        });
        anim.start();
    }
}
