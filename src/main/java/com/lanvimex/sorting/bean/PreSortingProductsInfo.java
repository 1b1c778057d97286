/*
 * Tree of sorting categories for pre-packed goods. The outer object is the root, holding child
 * PreSortingInfo nodes and its own SKU list. Each PreSortingInfo holds the same two lists, so
 * nodes can nest to any depth. Both classes extend SortingCategoryInfo and add only these lists,
 * plus an expand flag on nodes.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 预包装商品
 */

public class PreSortingProductsInfo extends SortingCategoryInfo  {

    private List<PreSortingInfo> preSortingList;
    private List<ProductSkuInfo> productSkuList;

    public List<PreSortingInfo> getPreSortingList() {
        return preSortingList;
    }

    public void setPreSortingList(List<PreSortingInfo> preSortingList) {
        this.preSortingList = preSortingList;
    }

    public List<ProductSkuInfo> getProductSkuList() {
        return productSkuList;
    }

    public void setProductSkuList(List<ProductSkuInfo> productSkuList) {
        this.productSkuList = productSkuList;
    }

    public final static class PreSortingInfo extends SortingCategoryInfo {
        /**
         * A walk over the tree recurses through this list. Unset lists are null, so the walk must
         * stop on null as well as on an empty list.
         */
        private List<PreSortingInfo> preSortingList;
        private List<ProductSkuInfo> productSkuList;

        /**
         * Per-node flag, false for a new node. Because it lives on each node, expanding a parent
         * leaves its children's flags unchanged.
         */
        private boolean isExpand = false;

        public List<PreSortingInfo> getPreSortingList() {
            return preSortingList;
        }

        public void setPreSortingList(List<PreSortingInfo> preSortingList) {
            this.preSortingList = preSortingList;
        }

        public List<ProductSkuInfo> getProductSkuList() {
            return productSkuList;
        }

        public void setProductSkuList(List<ProductSkuInfo> productSkuList) {
            this.productSkuList = productSkuList;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }
    }
}
