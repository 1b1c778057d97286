/*
 * Holds label print settings with preset defaults: 40 by 30 paper, gap 3, speed 1.5, density 10
 * and one copy. The setters for gap, speed, density and direction clamp or reset out-of-range
 * input instead of throwing, so those getters always return values inside their ranges. Every
 * other setter stores its argument as given, including negative or null values.
 */
package com.lanvimex.steelyard_library.bean;

/**
 * 标签属性配置
 */
public class TSConfig {
    //--------------------tspl 可配置信息--------------------
    // 纸宽
    private int paperWidth = 40;
    // 纸高
    private int paperHeight = 30;
    // 缝隙
    private float gap = 3;
    // 打印速度
    private float speed = 1.5f;
    // 打印浓度
    private int density = 10;
    // 打印方向0-1
    private int direction = 1;
    // x坐标
    private int referenceX = 0;
    // y坐标
    private int referenceY = 16;
    // 国码
    private String country = "001";
    // 字符集
    private String codePage = "437";
    // 打印份数
    private int printCount = 1;
    //蜂鸣模块
    //蜂鸣级别
    private int soundLevel = 2;
    //蜂鸣间隔
    private int soundInterval = 100;
    //条码类型
    private String barCodeType = "128";

    public int getPaperWidth() {
        return paperWidth;
    }

    public void setPaperWidth(int paperWidth) {
        this.paperWidth = paperWidth;
    }

    public int getPaperHeight() {
        return paperHeight;
    }

    public void setPaperHeight(int paperHeight) {
        this.paperHeight = paperHeight;
    }

    public float getGap() {
        return gap;
    }

    public void setGap(float gap) {
        // Clamps to 0 to 25.4: for example -2 becomes 0, 30 becomes 25.4f, and 3.5 is kept.
        if (gap < 0) {
            gap = 0;
        }
        if (gap > 25.4) {
            gap = 25.4f;
        }
        this.gap = gap;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        // Only 1.5, 2, 3 and 4 are accepted, compared exactly; any other value, such as 2.5, falls
        // back to 1.5 rather than the nearest step.
        if (speed != 1.5f && speed != 2f && speed != 3f && speed != 4f) {
            speed = 1.5f;
        }
        this.speed = speed;
    }

    public int getDensity() {
        return density;
    }

    public void setDensity(int density) {
        // Clamps to 0 to 15, so 20 is stored as 15 and -3 as 0.
        if (density < 0) {
            density = 0;
        }
        if (density > 15) {
            density = 15;
        }
        this.density = density;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        // Forces the value into 0 or 1: 5 becomes 1 and -1 becomes 0.
        if (direction < 0) {
            direction = 0;
        }
        if (direction > 1) {
            direction = 1;
        }
        this.direction = direction;
    }

    public int getReferenceX() {
        return referenceX;
    }

    public void setReferenceX(int referenceX) {
        this.referenceX = referenceX;
    }

    public int getReferenceY() {
        return referenceY;
    }

    public void setReferenceY(int referenceY) {
        this.referenceY = referenceY;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCodePage() {
        return codePage;
    }

    public void setCodePage(String codePage) {
        this.codePage = codePage;
    }

    public int getPrintCount() {
        return printCount;
    }

    /**
     * There is no lower bound here, so 0 or a negative count is stored unchanged.
     */
    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    public int getSoundLevel() {
        return soundLevel;
    }

    public void setSoundLevel(int soundLevel) {
        this.soundLevel = soundLevel;
    }

    public int getSoundInterval() {
        return soundInterval;
    }

    public void setSoundInterval(int soundInterval) {
        this.soundInterval = soundInterval;
    }
    public String getBarCodeType() {
        return barCodeType;
    }

    public void setBarCodeType(String barCodeType) {
        this.barCodeType = barCodeType;
    }

}
