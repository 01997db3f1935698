/*
 * Base RxJava observer that leaves onNext to subclasses and handles errors by wrapping them in
 * ErrorInfo.
 */
package com.cn.valtabex.yomi.Base.API;

import com.cn.valtabex.yomi.utils.AppManager;
import com.cn.valtabex.yomi.utils.UIUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class ErrorSubscriber<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        ErrorInfo errorInfo = new ErrorInfo(e);
        // Only a ParseException whose code is 401 matches; every other error has code 0 and is
        // shown as a toast.
        if (errorInfo.getErrorCode()==401){
            AppManager.getInstance().starLogin();
        }else {
            UIUtils.showToast(errorInfo.getErrorMsg());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onSubscribe(Disposable d) {

    }
}
