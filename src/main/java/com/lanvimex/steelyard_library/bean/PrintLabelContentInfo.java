/*
 * Describes one row of a label: its code, display and print names, print kind, value, font size,
 * whether it is printed and whether it is a custom field. Font size starts at 5, the smallest, and
 * both flags start false, so a new row is not printed until setCheck(true) is called.
 */
package com.lanvimex.steelyard_library.bean;

/**
 * 标签打印行
 */
public class PrintLabelContentInfo {

    /**
     * Starts at 0. Nothing here keeps it matched to the row's place in a list, so reordering rows
     * does not change it.
     */
    private int index;
    private String labelCode;
    /**
     * 显示名称
     */
    private String name;
    /**
     * 打印名称
     */
    private String printName;
    /**
     * TXT, BARCODE, QRCODE, BITMAP
     */
    private String printType;
    /**
     * Its meaning depends on printType; the class does not check the value against the type.
     */
    private String value;
    /**
     * 字体大小 1(最大)-5(最小)
     */
    private int fontSize = 5;
    /**
     * 是否打印
     */
    private boolean isCheck;
    /**
     * 是否自定义字段
     */
    private boolean isField;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    /**
     * Any string is accepted; the four kinds noted on the field are not enforced.
     */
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isField() {
        return isField;
    }

    public void setField(boolean field) {
        isField = field;
    }
}
