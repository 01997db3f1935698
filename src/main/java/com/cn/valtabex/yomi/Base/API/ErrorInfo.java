/*
 * Turns a failed request's Throwable into a user-facing message and, for parse failures, a numeric
 * code. The constructor picks the message by exception type, reading localized strings through the
 * application context. The show overloads toast that message, or fall back to the throwable's
 * message, a caller string or a string resource when none was chosen.
 */
package com.cn.valtabex.yomi.Base.API;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.blankj.utilcode.util.NetworkUtils;
import com.bumptech.glide.load.HttpException;
import com.cn.valtabex.yomi.Base.MyApp;
import com.cn.valtabex.yomi.R;
import com.cn.valtabex.yomi.utils.UIUtils;
import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import rxhttp.wrapper.exception.HttpStatusCodeException;
import rxhttp.wrapper.exception.ParseException;

public class ErrorInfo {

    private String errorMsg;
    private int errorCode;
    private Throwable throwable;

    public ErrorInfo(Throwable throwable) {
        this.throwable = throwable;
        // A host that cannot be resolved is reported as a network error or as no network,
        // depending on NetworkUtils.isAvailable.
        if (throwable instanceof UnknownHostException) {
            if (!NetworkUtils.isAvailable()) {
                errorMsg = getString(R.string.network_error);
            } else {
                errorMsg = getString(R.string.notify_no_network);
            }
        }else if (throwable instanceof SocketTimeoutException
                || throwable instanceof TimeoutException) {
            errorMsg = getString(R.string.time_out_please_try_again_later);
        } else if (throwable instanceof ConnectException) {
            errorMsg = getString(R.string.esky_service_exception);
        } else if (throwable instanceof HttpStatusCodeException || throwable instanceof HttpException) {
            // The localized message is compared with status texts: "416" leaves errorMsg null, and
            // "4001" gives a fixed re-login text.
            String message = throwable.getLocalizedMessage();
            if ("416".equals(message)) {
            } else if ("404".equals(message)) {
                errorMsg = "404";
            } else if("4001".equals(message)) {
                errorMsg = "Please Re Login";
            } else {
                errorMsg = throwable.getMessage();
            }
        }else if (throwable instanceof JsonSyntaxException) {
        } else if (throwable instanceof ParseException){
            String code = throwable.getLocalizedMessage();
            // errorCode is set only here, so it stays 0 for every other exception. The localized
            // message must be a decimal integer, or parseInt throws NumberFormatException out of
            // the constructor.
            errorCode = Integer.parseInt(code);
            String message = throwable.getMessage();
            // A "success" message keeps the parsed code but leaves errorMsg null. An empty message
            // falls back to the code text, so code "500" with no message gives "500".
            if ("success".equals(message)) return;
            errorMsg = TextUtils.isEmpty(message)?code:message;
        } else {
            errorMsg = throwable.getMessage();
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public boolean show() {
        UIUtils.showToast(TextUtils.isEmpty(errorMsg) ? throwable.getMessage() : errorMsg);
        return true;
    }

    public boolean show(String msg) {
        msg = TextUtils.isEmpty(errorMsg) ? msg : errorMsg;
        UIUtils.showToast(msg);
        return true;
    }

    public boolean show(@StringRes int res) {
        String msg = TextUtils.isEmpty(errorMsg) ? MyApp.Companion.getContext().getString(res) : errorMsg;
        UIUtils.showToast(msg);
        return true;
    }

    public String getString(@StringRes int resId) {
        return MyApp.Companion.getContext().getString(resId);
    }
}
