package com.lanvimex.net_library.bean;

/**
 * Envelope of every server reply: {"code": int, "msg": String, "data": T}. Gson fills the fields,
 * data by the full generic type Retrofit passes; data may be null.
 */
public class BaseResponse<T> {

    /**
     * code of a successful reply
     */
    public static final int SUCCESS_CODE = 200;

    /**
     * code of a reply to an expired or missing token
     */
    public static final int TOKEN_EXPIRED_CODE = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
