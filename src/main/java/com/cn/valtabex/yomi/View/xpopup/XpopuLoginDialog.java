/*
 * Shows a centered dialog with a styled notice that holds two tappable links, plus confirm and
 * cancel buttons. It reports choices by posting LoginEvent objects to the default EventBus.
 * onCreate reads the app language, builds the notice from R.string.login_agree_popup with two
 * character ranges turned into links, and wires both buttons to onClick. Confirm posts code 1 and
 * closes, cancel only closes, and the two links post codes 2 and 3 while leaving the dialog open.
 * Only subscribers registered with the default EventBus receive these posts.
 */
package com.cn.valtabex.yomi.View.xpopup;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LanguageUtils;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.model.event.LoginEvent;
import com.cn.valtabex.yomi.utils.UIUtils;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class XpopuLoginDialog  extends CenterPopupView implements View.OnClickListener {
    private static final String TAG = "XpopuLoginDialog";
    private TextView cancelBtn;
    private TextView confirmBtn;

    private Locale appContextLanguage;

    public XpopuLoginDialog(@NonNull Context context) {
        super(context);

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The locale decides which hard-coded span ranges apply below, so it must be read before
        // the text is styled.
        appContextLanguage = LanguageUtils.getAppContextLanguage();
        Log.e(TAG,appContextLanguage.toString());

        TextView textAgreeSee = findViewById(R.id.xpopup_login_agree);
        textAgreeSee.setMovementMethod(LinkMovementMethod.getInstance());//只有设置了这个才会响应点击事件否则点击没有效果
        /**
         * 设置响应点击事件
         */

        ClickableSpan clickUserAgreement = new ClickableSpan() {
            //用于修改文字的画笔
            @Override
            public void updateDrawState(TextPaint ds) {
                // Runs whenever the span is drawn and gives the link the same color as the
                // ForegroundColorSpan on its range.
                ds.setColor(getActivity().getColor(R.color.appRedbg));//设置颜色
                ds.setUnderlineText(false);//去除下划线
            }

            @Override
            public void onClick(@NonNull View view) {
                // Tapping the first link posts code 2 and keeps the dialog open.
                EventBus.getDefault().post(new LoginEvent(2));
            }
        };
        ClickableSpan clickUserPrivacy = new ClickableSpan() {
            //用于修改文字的画笔
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getActivity().getColor(R.color.appRedbg));//设置颜色
                ds.setUnderlineText(false);//去除下划线
            }

            @Override
            public void onClick(@NonNull View view) {
                // The second link posts code 3 and likewise leaves the dialog open.
                EventBus.getDefault().post(new LoginEvent(3));
            }
        };

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getActivity().getString(R.string.login_agree_popup));
        // 用户协议
        if (appContextLanguage.toString().equals("en_US")){
            // Only a locale whose string form is exactly "en_US" takes this branch, so "en" or
            // "en_GB" fall to the other ranges. The offsets are start-inclusive, end-exclusive
            // indices into the localized text and must follow any change to the translation;
            // setSpan throws if a range runs past the string's length. Each range gets both a
            // color span and a clickable span.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.appRedbg)), 17, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.appRedbg)), 39, 55, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(clickUserAgreement, 17, 36, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(clickUserPrivacy, 39, 55, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }else {
            // Every locale other than "en_US" uses these ranges. With SPAN_EXCLUSIVE_INCLUSIVE,
            // text inserted at a range's end joins the span.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.appRedbg)), 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(getActivity().getColor(R.color.appRedbg)), 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(clickUserAgreement, 5, 11, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            spannableStringBuilder.setSpan(clickUserPrivacy, 12, 18, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        textAgreeSee.setText(spannableStringBuilder);

        confirmBtn = findViewById(R.id.login_dialog_confirm);
        cancelBtn = findViewById(R.id.login_dialog_cancel);

        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    protected int getMaxWidth() {
        return super.getMaxWidth();
    }

    @Override
    protected int getMaxHeight() {
        return super.getMaxHeight();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.login_agree_alert_dialog;
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return super.getPopupAnimator();
    }

    @Override
    protected int getPopupWidth() {
        // Fixes the dialog width at 311 dp converted to pixels, whatever the screen size.
        return UIUtils.dip2Px(311);
    }

    @Override
    public void onClick(View view) {
        // Both buttons share this handler and are told apart by view id. Confirm posts its event
        // before dismissing.
        switch (view.getId()){
            case R.id.login_dialog_confirm:
                //点击确认发送登录事件
                EventBus.getDefault().post(new LoginEvent(1));
                dismiss();
                break;
            case R.id.login_dialog_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }
}
