/*
 * Carries the outcome of one sorting operation as four strings: the ids of the sorting record and
 * the traceability record, the delivery basket, and how many remain unfinished.
 */
package com.lanvimex.sorting.bean;

/**
 * 分拣操作结果
 */
public class SortingOperationResultInfo {

    private String sortingDataId;
    private String productTraceabilityInfoId;
    private String deliveryBasket;
    /**
     * A count stored as text. Callers that compare or add it must parse it and handle null or
     * non-numeric values themselves.
     */
    private String unfinishedCount;

    public String getSortingDataId() {
        return sortingDataId;
    }

    public void setSortingDataId(String sortingDataId) {
        this.sortingDataId = sortingDataId;
    }

    public String getProductTraceabilityInfoId() {
        return productTraceabilityInfoId;
    }

    public void setProductTraceabilityInfoId(String productTraceabilityInfoId) {
        this.productTraceabilityInfoId = productTraceabilityInfoId;
    }

    public String getDeliveryBasket() {
        return deliveryBasket;
    }

    public void setDeliveryBasket(String deliveryBasket) {
        this.deliveryBasket = deliveryBasket;
    }

    public String getUnfinishedCount() {
        return unfinishedCount;
    }

    public void setUnfinishedCount(String unfinishedCount) {
        this.unfinishedCount = unfinishedCount;
    }
}
