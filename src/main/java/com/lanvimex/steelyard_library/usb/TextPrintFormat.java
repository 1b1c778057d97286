/*
 * Holds one text item's content together with its alignment, font size, bold flag and width ratio,
 * with defaults of left, 1X, not bold, 0 and empty.
 */
package com.lanvimex.steelyard_library.usb;

public class TextPrintFormat {
    // 对齐方式
    private String alignStyle ="_L";
    //字体大小
    private String fontSize ="1X";
    //是否加粗
    private String isBold="";
    // 宽度两倍
    private int widthRatio = 0;
    private String content ="";

    public String getAlignStyle() {
        return alignStyle;
    }

    public void setAlignStyle(String alignStyle) {
        // String.valueOf turns a null argument into the text "null"; setIsBold and setContent
        // store null as-is.
        this.alignStyle = String.valueOf(alignStyle);
    }

    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = String.valueOf(fontSize);
    }

    public String getIsBold() {
        return isBold;
    }

    public void setIsBold(String isBold) {
        this.isBold = isBold;
    }

    public int getWidthRatio() {
        return widthRatio;
    }

    public void setWidthRatio(int widthRatio) {
        this.widthRatio = widthRatio;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
