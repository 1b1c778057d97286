// Stand-in for AndroidAutoSize's AutoSizeConfig: the design size, screen size and listener used to adapt density.
package me.jessyan.autosize;

import android.app.Application;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    Application application;
    boolean log;
    onAdaptListener adaptListener;
    private final UnitsManager unitsManager = new UnitsManager();
    int screenWidth;
    int screenHeight;
    private int designWidthInDp;
    int designHeightInDp;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public void setLog(boolean log) {
        this.log = log;
    }

    public void setOnAdaptListener(onAdaptListener onAdaptListener) {
        adaptListener = onAdaptListener;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    /** 0 until the manifest meta-data or a caller sets it. */
    public int getDesignWidthInDp() {
        // In this stub an unset width returns 0, whereas AndroidAutoSize's getter throws unless
        // the design width is positive.
        return designWidthInDp;
    }
}
