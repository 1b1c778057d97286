/*
 * Declares a single call that asks for the sorting group list.
 */
package com.lanvimex.sorting.repository;

/**
 * Takes no arguments and returns void.
 */
public interface SortingGroupRepository {
    /**
     * 分组管理
     */
    void getSortingGroupList();

}
