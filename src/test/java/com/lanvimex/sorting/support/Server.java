package com.lanvimex.sorting.support;

import com.google.gson.JsonObject;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.db.PrintKitHelper;
import com.lanvimex.sorting.db.SteelyardKitHelper;
import com.lanvimex.sorting.ui.login.LoginViewModel;

import org.robolectric.util.ReflectionHelpers;

import tenant.TenantServer;

/**
 * The tenant API stand-in (stubs/tenant) for tests. TestMyApp calls {@link #start()} before MyApp reads the
 * URL: the server then runs once per test sandbox on a free loopback port, and -Dtenant.api.url points the
 * app at it (the app's Retrofit is built once and keeps that URL).
 */
public final class Server {

    /** The seeded tenant code, account and password (seed.json). */
    public static final String TENANT = "lanvimex";
    public static final String ACCOUNT = "sorter01";
    public static final String PASSWORD = "123456";

    private static final TenantServer SERVER = TenantServer.start(0);

    static {
        System.setProperty("tenant.api.url", SERVER.url());
    }

    private Server() {
    }

    /** Starts the server (once) and points the app at it. */
    public static void start() {
    }

    /**
     * Restores the seeded state, for @Before; also drops the preferences object SharePreferenceUtils
     * cached from an earlier test's Application, and the scale and printer kits an earlier test left
     * connected, so each test starts with empty preferences and no devices.
     */
    public static void reset() {
        SERVER.reset();
        ReflectionHelpers.setStaticField(SharePreferenceUtils.class, "mSp", null);
        ReflectionHelpers.setStaticField(SteelyardKitHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(PrintKitHelper.class, "instance", null);
    }

    public static String url() {
        return SERVER.url();
    }

    /** Signs in with the seeded account through LoginViewModel, as the login form does (token and user in prefs). */
    public static void signIn() {
        new LoginViewModel().login(TENANT, ACCOUNT, PASSWORD, true);
        Ui.waitUntil(() -> SharePreferenceUtils.getString("app_token") != null);
    }

    /** The stand-in's live tenant settings (seed.json "settings"; reset() restores them), to change what it answers. */
    public static JsonObject settings() {
        Object store = ReflectionHelpers.getField(SERVER, "store");
        return ((JsonObject) ReflectionHelpers.getField(store, "seed")).getAsJsonObject("settings");
    }
}
