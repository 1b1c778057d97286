package com.lanvimex.sorting.ui.sorting_customer;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvimex.sorting.support.Ui;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Popup helpers for the sorting-by-customer tests (home, rows, the server, toasts, confirms and dialogs: support.Screens). */
public final class CustomerScreens {

    private CustomerScreens() {
    }

    /** Taps the entry of the popup last shown whose text starts with the given one. */
    public static void pickInPopup(Activity activity, String text) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        Ui.waitUntil(() -> find(popup, text) != null);
        View view = find(popup, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        Ui.idleFor(100);
    }

    /** The view in the popup last shown with this id. */
    public static View inPopup(Activity activity, int id) {
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return windows.get(windows.size() - 1).findViewById(id);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
