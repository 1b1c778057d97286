/*
 * Holds the result of a confirm request: an error message, a list of failed entries as strings,
 * and a list of success records. Each success record links a sorting product to its sorting data,
 * traceability record and delivery basket. All three fields start null, so an unset list is
 * distinct from an empty one and callers must check for both.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 确认结果
 */
public class SortingSaveResultInfo {

    private String errorMsg;
    /**
     * Failures are bare strings while successes are full records. Nothing here keeps the two lists
     * disjoint or matched to errorMsg.
     */
    private List<String> failureList;
    private List<SuccessBean> succeedList;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<String> getFailureList() {
        return failureList;
    }

    public void setFailureList(List<String> failureList) {
        this.failureList = failureList;
    }

    public List<SuccessBean> getSucceedList() {
        return succeedList;
    }

    public void setSucceedList(List<SuccessBean> succeedList) {
        this.succeedList = succeedList;
    }

    /**
     * Final, so it cannot be subclassed. Its four string fields are set one by one with no
     * required order.
     */
    public static final class SuccessBean {
        private String sortingDataId;
        private String sortingProdId;
        private String productTraceabilityInfoId;
        private String deliveryBasket;

        public String getDeliveryBasket() {
            return deliveryBasket;
        }

        public void setDeliveryBasket(String deliveryBasket) {
            this.deliveryBasket = deliveryBasket;
        }

        public String getProductTraceabilityInfoId() {
            return productTraceabilityInfoId;
        }

        public void setProductTraceabilityInfoId(String productTraceabilityInfoId) {
            this.productTraceabilityInfoId = productTraceabilityInfoId;
        }

        public String getSortingDataId() {
            return sortingDataId;
        }

        public void setSortingDataId(String sortingDataId) {
            this.sortingDataId = sortingDataId;
        }

        public String getSortingProdId() {
            return sortingProdId;
        }

        public void setSortingProdId(String sortingProdId) {
            this.sortingProdId = sortingProdId;
        }
    }
}
