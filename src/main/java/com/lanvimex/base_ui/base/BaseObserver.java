/*
 * Turns each reply of a Retrofit Rx stream into one callback chosen by its code, and each failure
 * before a reply into text for onError(String); both ends of the stream lead to onCompleted.
 */
package com.lanvimex.base_ui.base;

import com.google.gson.JsonParseException;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lanvimex.net_library.bean.BaseResponse;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * Turns a reply into onSuccess(data) or onError(msg); onCompleted always follows, once, like
 * finally.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        // A 401 reply reaches neither onSuccess nor onError; only onCompleted follows, when the
        // stream ends.
        if (response.getCode() == BaseResponse.SUCCESS_CODE) {
            onSuccess(response.getData());
        } else if (response.getCode() == BaseResponse.TOKEN_EXPIRED_CODE) {
            // MainActivity clears the login and closes the app
            LiveEventBus.get("LOGIN_AGAIN").post(true);
        } else {
            onError(response.getMsg());
        }
    }

    /**
     * Request failed before a reply was read: the message tells the kind of failure.
     */
    @Override
    public void onError(Throwable e) {
        String msg;
        if (e instanceof HttpException) {
            // e.g. a 500 reply gives "Network error 500".
            msg = "Network error " + ((HttpException) e).code();
        } else if (e instanceof SocketTimeoutException) {
            msg = "Connection timed out";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "Cannot connect to the server";
        } else if (e instanceof JsonParseException) {
            msg = "Data parsing error";
        } else {
            // May be null when the exception carries no message.
            msg = e.getMessage();
        }
        onError(msg);
        // RxJava sends no onComplete after onError, so the failure path calls onCompleted itself.
        onCompleted();
    }

    @Override
    public void onComplete() {
        onCompleted();
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String msg);

    public abstract void onCompleted();
}
