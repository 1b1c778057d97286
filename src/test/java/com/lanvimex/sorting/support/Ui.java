package com.lanvimex.sorting.support;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.sorting.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Waiting helpers: network replies and device readers arrive on other threads and post to the main looper. */
public final class Ui {

    private Ui() {
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Advances the main looper's clock, running what falls due (postDelayed, timers). */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps the row at position in the SelectListDialog the activity shows (the app's device picker). */
    public static void pickInSelectList(androidx.fragment.app.FragmentActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        for (androidx.fragment.app.Fragment dialog : activity.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof com.lanvimex.sorting.widget.SelectListDialog) {
                RecyclerView list = dialog.requireView()
                        .findViewById(R.id.recyclerView);
                list.findViewHolderForAdapterPosition(position).itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no SelectListDialog shown");
    }
}
