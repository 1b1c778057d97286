/*
 * Holds one sorting group: its id, name, a category count and the list of category entries. Each
 * entry is a GroupCategoryInfo holding three level names.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 分组分拣
 */
public class GroupSortingInfo {

    private String groupId;
    private String groupName;
    /**
     * 分类数
     */
    private int countCategorys;
    /**
     * countCategorys is set on its own and is never computed from this list, so the two can
     * differ; the list is null until set.
     */
    private List<GroupCategoryInfo> categorys;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getCountCategorys() {
        return countCategorys;
    }

    public void setCountCategorys(int countCategorys) {
        this.countCategorys = countCategorys;
    }

    /**
     * Returns the held list itself, so changes made by a caller show here.
     */
    public List<GroupCategoryInfo> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<GroupCategoryInfo> categorys) {
        this.categorys = categorys;
    }

    /**
     * 分组下的分类
     */
    public static class GroupCategoryInfo {
        /**
         * The three names are independent Strings; any of them stays null if never set.
         */
        private String firstCategoryName;
        private String secondCategoryName;
        private String thirdCategoryName;

        public String getFirstCategoryName() {
            return firstCategoryName;
        }

        public void setFirstCategoryName(String firstCategoryName) {
            this.firstCategoryName = firstCategoryName;
        }

        public String getSecondCategoryName() {
            return secondCategoryName;
        }

        public void setSecondCategoryName(String secondCategoryName) {
            this.secondCategoryName = secondCategoryName;
        }

        public String getThirdCategoryName() {
            return thirdCategoryName;
        }

        public void setThirdCategoryName(String thirdCategoryName) {
            this.thirdCategoryName = thirdCategoryName;
        }
    }
}
