package com.lanvimex.base_ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.lanvimex.base_ui.R;

/**
 * Loading dialog of one screen: a spinning icon and an optional text. Built on the first show,
 * then reused.
 */
public class LoadingDialog {

    private Dialog dialog;

    private TextView loadingTxt;

    /**
     * While shown, only the text changes. An empty msg shows no text.
     */
    public void showLoadingDialog(Context context, String msg) {
        if (dialog == null) {
            dialog = new Dialog(context, R.style.LoadingDialog);
            dialog.setContentView(R.layout.loading_dialog);
            loadingTxt = dialog.findViewById(R.id.loading_txt);
        }
        loadingTxt.setText(msg);
        loadingTxt.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        if (!dialog.isShowing()) {
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000);
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            dialog.findViewById(R.id.loading_img).startAnimation(rotate);
            dialog.show();
        }
    }

    /**
     * Does nothing when not shown.
     */
    public void hideLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
