// Stand-in for AndroidAutoSize's onAdaptListener: told before and after each density adaptation.
package me.jessyan.autosize;

import android.app.Activity;

public interface onAdaptListener {
    /** activity is null when the caller adapts a Resources object without an activity. */
    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
