package com.lanvimex.base_ui.base;

/**
 * Callback of a permission request: showMsg gets the refusal text, onSuccess runs once all are
 * granted.
 */
public interface BaseView {

    void showMsg(String msg);

    void onSuccess();
}
