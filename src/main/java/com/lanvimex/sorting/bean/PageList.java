/*
 * Wraps one page of results as a list of T, with only a getter and setter.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 分页数据
 */
public class PageList<T> {

    private List<T> resultList;

    public List<T> getResultList() {
        return resultList;
    }

    public void setResultList(List<T> resultList) {
        this.resultList = resultList;
    }
}
