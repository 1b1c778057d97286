/*
 * Holds the label layout settings. The defaults are a 60 by 40 mm label, zero offsets, line
 * spacing 0, font size 5 (none chosen) and not bold. Every setter stores its value as given, so
 * the noted ranges for spacing and font size are not enforced here.
 */
package com.lanvimex.steelyard_library.bean;

/**
 * 标签排版设置
 */
public class PrintConfig {

    /**
     * 纸宽(mm)
     */
    private int width = 60;
    /**
     * 纸高(mm)
     */
    private int height = 40;
    /**
     * 上偏移
     */
    private int top;
    /**
     * 左偏移
     */
    private int left;
    /**
     * 行间距 0-2
     */
    private int spaceSize;
    /**
     * 字体大小 1-5, 5:未选择
     */
    private int fontSize = 5;
    /**
     * 是否加粗
     */
    private boolean isBold;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getTop() {
        return top;
    }

    /**
     * Offsets start at 0, and this class states no unit for them.
     */
    public void setTop(int top) {
        this.top = top;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getSpaceSize() {
        return spaceSize;
    }

    public void setSpaceSize(int spaceSize) {
        this.spaceSize = spaceSize;
    }

    public int getFontSize() {
        return fontSize;
    }

    /**
     * A value outside 1-5 is kept as it is.
     */
    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }
}
