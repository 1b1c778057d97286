/*
 * Holds one element of a label template laid out on the PC side: code, print name, type, value,
 * font size and its left and top position. Unlike PrintLabelContentInfo, it has a position and no
 * print flag. Its font size starts at 0, outside the noted 1-5 range, until setFontSize is called.
 */
package com.lanvimex.steelyard_library.bean;

/**
 * PC端标签模板的打印元素
 */
public class PrintLabelPCInfo {

    private String labelCode;
    private String printName;
    private String printType;
    private String value;
    /**
     * 字体大小 1-5
     */
    private int fontSize;
    /**
     * left and top start at 0; no unit is given here.
     */
    private int left;
    private int top;

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getPrintName() {
        return printName;
    }

    public void setPrintName(String printName) {
        this.printName = printName;
    }

    public String getPrintType() {
        return printType;
    }

    public void setPrintType(String printType) {
        this.printType = printType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }
}
