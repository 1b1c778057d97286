/*
 * Plain holder of a box's id, label, count and selection flag, with a getter and setter for each
 * and no other logic.
 */
package com.lanvimex.sorting.bean;

/**
 * 装箱
 */
public class BoxInfo {

    private int id;
    /**
     * 箱名 "序号#名称"
     */
    private String box;
    /**
     * 箱内数量
     */
    private int num;
    /**
     * Starts false, as any Java boolean field does.
     */
    private boolean isCheck;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
