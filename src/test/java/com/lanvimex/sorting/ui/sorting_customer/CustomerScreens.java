package com.lanvimex.sorting.ui.sorting_customer;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.R;
import com.lanvimex.sorting.support.Server;
import com.lanvimex.sorting.support.Ui;
import com.lanvimex.sorting.ui.home.MainViewModel;
import com.lanvimex.sorting.utils.DateUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertTrue;

/** Screen helpers for the sorting-by-customer tests: home state, list rows, popups, the server (toasts, confirms and dialogs: support.Screens). */
public final class CustomerScreens {

    private CustomerScreens() {
    }

    /**
     * Signed in, and the tasks of these delivery dates (today if none), the warehouse, units, sorting settings and
     * label fields loaded as the home screen loads them.
     */
    public static void home(String... dates) {
        Server.signIn();
        MainViewModel home = new MainViewModel();
        home.getSortingTask(dates.length == 0 ? Collections.singletonList(DateUtils.getCurrentDate()) : Arrays.asList(dates));
        home.getCurrentWarehouse();
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        home.getPrintConfig(resources.getStringArray(R.array.label_value), resources.getStringArray(R.array.label_print_value),
                resources.getStringArray(R.array.label_key), resources.getStringArray(R.array.label_test_values));
        Ui.waitUntil(() -> {
            String ids = SharePreferenceUtils.getString("sorting_date_ids");
            return ids != null && ids.split(",").length == Math.max(1, dates.length) && SharePreferenceUtils.getString("floating_data") != null
                    && SharePreferenceUtils.getString("weight_data") != null && SharePreferenceUtils.getString("warehouse_data") != null
                    && SharePreferenceUtils.getString("labelShowJson") != null;
        });
    }

    /** A form POST (keys and values) straight to the server as the signed-in sorter, as another device would send it. */
    public static void serverPost(String path, String... form) {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(Server.url() + path).header("token", SharePreferenceUtils.getString("app_token"))
                .post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":200"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The row view at an adapter position, once laid out. */
    public static View row(RecyclerView list, int position) {
        Ui.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of a view inside a row. */
    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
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
