/*
 * Shows one draggable floating icon for an activity entry, keeping its state in static fields that
 * every call shares. init builds the icon from an ActivityData and wires a tap to the login or web
 * page screen and a drag to a drop-to-close area. It then places the icon either at a default
 * bottom-end spot or at the last saved screen position. setXY records that position from the
 * untagged float view, and hide and Refresh call it before hiding or dismissing the window, so a
 * later init can put the icon back there. setVibrator needs init to have run first, because init
 * is what fetches the vibrator service.
 */
package com.cn.valtabex.yomi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bumptech.glide.Glide;
import com.cn.valtabex.yomi.Activity.EasyFloatWebViewActivity;
import com.cn.valtabex.yomi.Activity.LoginActivity;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.ActivityData;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnTouchRangeListener;
import com.lzf.easyfloat.utils.DragUtils;
import com.lzf.easyfloat.widget.BaseSwitchView;

import org.jetbrains.annotations.NotNull;

public class EasyFloatUtils {
    /**
     * Last slide offset reported by the swipe-back helper created in init; the delegate there is
     * the only writer.
     */
    public static float slideOffset;
    public static ActivityData activityData;
    public static String homeTag1 = "homeTag1";
    /**
     * Saved screen coordinates of the float view, written by setXY. init treats homeY1 still being
     * 0 as having no saved position.
     */
    public static int homeY1 = 0;
    public static int homeX1 = 0;
    public static Vibrator vibrator;
    /**
     * vibrating tracks whether a buzz was already started for the current stay inside the close
     * area, isRequest stops Refresh from running again, and isClick ignores further icon taps for
     * two seconds.
     */
    public static boolean vibrating, isRequest = false, isClick;
    public static BGASwipeBackHelper bgaSwipeBackHelper;

    /**
     * 刷新拖拽
     */
    public static void Refresh(Activity activity) {
        // Once isRequest is true, later calls return at once without saving or dismissing.
        if (isRequest) return;
        isRequest = true;
        // The position is read from the on-screen view, so it must be saved before dismiss removes
        // that view. init shows the window without a tag, so it is dismissed as the untagged one.
        setXY(homeTag1);
        EasyFloat.dismiss(null, true);
        getData(activity);
    }


    /**
     * 标记请求状态并打印日志
     */
    public static void getData(Activity activity) {
        // Sets the same flag that Refresh already set, so the guard in Refresh stays closed.
        isRequest = true;
        Log.e("悬浮窗活动getData", "getData:" + "getData");
    }

    /**
     * 震动模式启动
     */
    public static void setVibrator(Boolean open) {
        // Requires init to have assigned vibrator. On a device without a vibrator the call does
        // nothing and vibrating is left unchanged.
        if (vibrator.hasVibrator()) {
            // The drag callbacks call this on every move, so repeated true calls return early
            // while vibrating. The buzz fires once on entering the close area, and a false call
            // cancels it and re-arms it.
            if (open && vibrating) {
                return;
            }
            vibrating = open;
            if (open) {
                // createOneShot needs API 26; older devices use the duration overload instead, and
                // both buzz for 100 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(100);
                }

            } else {
                //关闭
                vibrator.cancel();
            }

        }

    }

    public static void init(Activity mContext, String tag, ActivityData data) {
        activityData = data;
        Log.e("活动链接", "活动:" + activityData.toString());
        vibrating = false;
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // isSupportSwipeBack returns false, so swipe-back is off. The delegate only copies slide
        // offsets into slideOffset and calls swipeBackward when a swipe executes.
        bgaSwipeBackHelper = new BGASwipeBackHelper(mContext, new BGASwipeBackHelper.Delegate() {
            @Override
            public boolean isSupportSwipeBack() {
                return false;
            }

            @Override
            public void onSwipeBackLayoutSlide(float slideOffset) {
                EasyFloatUtils.slideOffset = slideOffset;
            }

            @Override
            public void onSwipeBackLayoutCancel() {
            }

            @Override
            public void onSwipeBackLayoutExecuted() {
                bgaSwipeBackHelper.swipeBackward();

            }
        });

        // Copies the saved position now; the else branch below places the window at these
        // coordinates.
        int x = homeX1, y = homeY1;
        View floatView = LayoutInflater.from(mContext).inflate(R.layout.float_tag1, null);
        View tvClean = floatView.findViewById(R.id.tvClean);
        ImageView img = floatView.findViewById(R.id.img);
        RelativeLayout rel = floatView.findViewById(R.id.rel);

        // The icon box size comes from the activity data in dp and is converted to pixels by
        // UIUtils.dip2Px.
        ViewGroup.LayoutParams params = rel.getLayoutParams();
        params.width = UIUtils.dip2Px(activityData.getAndroid_icon_width());
        params.height = UIUtils.dip2Px(activityData.getAndroid_icon_height());
        rel.setLayoutParams(params);

            // Shows a bundled error image when the icon fails to load.
            Glide.with(img).load(activityData.getApp_icon())
                    .error(R.mipmap.img_live_err).into(img);
        // The close button removes the untagged float window.
        tvClean.setOnClickListener(view -> EasyFloat.dismiss());
        rel.setOnClickListener(v -> {
            // Ignores taps for 2000 ms after one is handled, so a double tap does not open two
            // screens. The reset is posted on the image view.
            if (isClick) return;
            isClick = true;
            img.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isClick = false;
                }
            }, 2000);
            // Without a login, the tap opens LoginActivity instead, and the web page is not opened
            // for that tap.
            if (!Constants.isLogin) {
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                return ;
            }
            // Passes the activity URL to the web screen under the extra key "url".
            mContext.startActivity(new Intent(mContext, EasyFloatWebViewActivity.class)
                    .putExtra("url", activityData.getUrl()));

        });
        // homeY1 stays 0 until setXY saves a position, so the first show for homeTag1 is placed by
        // end-bottom gravity with a y offset of -400. Example: with homeY1 = 0 this branch runs;
        // after a hide saves y = 812, the next init takes the else branch and calls setLocation(x,
        // 812). A saved y of exactly 0 also lands here.
        if (tag.equals(homeTag1) && homeY1 == 0) {
            EasyFloat.with(mContext)
                    .setLayout(floatView)
                    .registerCallbacks(new OnFloatCallbacks() {
                        @Override
                        public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {
                            // Called on every drag move. inRange is true while the touch is over the
                            // close area, and it switches the hint text and icon.
                            DragUtils.INSTANCE.registerDragClose(motionEvent, new OnTouchRangeListener() {
                                @Override
                                public void touchInRange(boolean inRange, @NotNull BaseSwitchView baseSwitchView) {
                                    EasyFloatUtils.setVibrator(inRange);
                                    TextView tvDelete = baseSwitchView.findViewById(R.id.tv_delete);
                                    ImageView ivDelete = baseSwitchView.findViewById(R.id.iv_delete);
                                    tvDelete.setText(inRange ? "松手删除" : "删除浮窗");
                                    ivDelete.setImageResource(inRange ? R.drawable.icon_delete_selected : R.drawable.icon_delete_normal);
                                }

                                @Override
                                public void touchUpInRange() {
                                    // Releasing the drag over the close area dismisses the
                                    // untagged window.
                                    EasyFloat.dismiss();
                                }
                            }, R.layout.default_close_layout);
                        }

                        @Override
                        public void dragEnd(@NotNull View view) {
                        }

                        @Override
                        public void dismiss() {
                        }

                        @Override
                        public void touchEvent(@NotNull View view, @NotNull MotionEvent motionEvent) {
                        }

                        @Override
                        public void createdResult(boolean b, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable View view) {
                        }

                        @Override
                        public void show(@NotNull View view) {

                        }

                        @Override
                        public void hide(@NotNull View view) {

                        }
                    })
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setGravity(Gravity.END | Gravity.BOTTOM, 0, -400)
                    .show();
        } else
        {
            Log.e("悬浮窗", "2222222");
            // Any other tag, or any saved position, places the window at the copied coordinates
            // instead of by gravity.
            EasyFloat.with(mContext)
                    .setLayout(floatView)
                    .registerCallbacks(new OnFloatCallbacks() {
                        @Override
                        public void drag(@NotNull View view, @NotNull MotionEvent motionEvent) {
                            // Same drop-to-close handling as the first branch, except that no
                            // close layout is passed to registerDragClose.
                            DragUtils.INSTANCE.registerDragClose(motionEvent, new OnTouchRangeListener() {
                                @Override
                                public void touchInRange(boolean inRange, @NotNull BaseSwitchView baseSwitchView) {
                                    EasyFloatUtils.setVibrator(inRange);
                                    TextView tvDelete = baseSwitchView.findViewById(R.id.tv_delete);
                                    ImageView ivDelete = baseSwitchView.findViewById(R.id.iv_delete);
                                    tvDelete.setText(inRange ? "松手删除" : "删除浮窗");
                                    ivDelete.setImageResource(inRange ? R.drawable.icon_delete_selected : R.drawable.icon_delete_normal);
                                }

                                @Override
                                public void touchUpInRange() {
                                    EasyFloat.dismiss();
                                }
                            });
                        }

                        @Override
                        public void dragEnd(@NotNull View view) {
                        }

                        @Override
                        public void dismiss() {
                        }

                        @Override
                        public void touchEvent(@NotNull View view, @NotNull MotionEvent motionEvent) {
                        }

                        @Override
                        public void createdResult(boolean b, @org.jetbrains.annotations.Nullable String s, @org.jetbrains.annotations.Nullable View view) {
                        }

                        @Override
                        public void show(@NotNull View view) {

                        }

                        @Override
                        public void hide(@NotNull View view) {

                        }
                    })
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setLocation(x, y)
                    .show();
        }
    }

    /**
     * 保存并关闭
     */
    public static void hide() {
        // Records the current position first, so a later init reopens the window where it was.
        setXY(homeTag1);
        EasyFloat.hide();
    }

    /**
     * 展开部分浮窗
     */
    public static void show() {
        // Shows the untagged window again and leaves the saved position as it is.
        EasyFloat.show();
    }


    /**
     * 记录XY位置
     */
    public static void setXY(String tag) {
        // The tag parameter is only logged; the position always comes from the untagged float
        // view.
        View floatView = EasyFloat.getFloatView();
        Log.e("悬浮窗", "setXY tag:" + tag);
        if (floatView != null) {
            int[] location = new int[2];
            // getLocationOnScreen fills [x, y] in screen pixels, and init later passes these
            // values to setLocation.
            floatView.getLocationOnScreen(location);
            homeX1 = location[0];
            homeY1 = location[1];
            Log.e("悬浮窗", "homeX1:" + homeX1 + "  homeY1:" + homeY1);
        } else {
            // With no window present, the previously saved coordinates are kept.
            Log.e("悬浮窗", "floatView=null");
        }
    }
}
