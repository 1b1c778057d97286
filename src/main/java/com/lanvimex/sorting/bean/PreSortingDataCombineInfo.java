/*
 * Groups a paged list of per-product sorting records with a summary block, using two nested
 * classes: StatsInfo for counts and quantities, and ResultListInfo for one record. The outer
 * object only stores the two parts. It neither builds the page nor computes the stats from it, so
 * the summary matches the page only if whoever fills both keeps them in step. Both nested classes
 * are final and static, so they can be created without an outer instance and cannot be subclassed.
 * All members are plain getters and setters.
 */
package com.lanvimex.sorting.bean;

import java.math.BigDecimal;

public class PreSortingDataCombineInfo {
    /**
     * Typed to ResultListInfo, so the page elements are the nested record class below. The
     * reference is stored as given and may be null.
     */
    private PageList<ResultListInfo> pageInfo;
    /**
     * Independent of pageInfo; replacing one does not touch the other.
     */
    private StatsInfo stats;

    public PageList<ResultListInfo> getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageList<ResultListInfo> pageInfo) {
        this.pageInfo = pageInfo;
    }

    public StatsInfo getStats() {
        return stats;
    }

    public void setStats(StatsInfo stats) {
        this.stats = stats;
    }

    /**
     * Counts are ints while the three quantities are Strings, so summing or comparing quantities
     * means parsing them first. For example, new BigDecimal(getQuantity()) fails on null or
     * non-numeric text.
     */
    public final static class StatsInfo {
        /**
         * count, completedCount and unfinishedCount are each set on their own, and nothing
         * enforces count = completedCount + unfinishedCount. With count 10 and completedCount 7,
         * the unfinished value still reads 0 until setUnfinishedCount(3) is called.
         */
        private int count;
        private int completedCount;
        private int unfinishedCount;
        /**
         * The same holds for the quantity trio: no setter derives one quantity from the other two.
         */
        private String quantity;
        private String completedQuantity;
        private String unfinishedQuantity;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getCompletedCount() {
            return completedCount;
        }

        public void setCompletedCount(int completedCount) {
            this.completedCount = completedCount;
        }

        public int getUnfinishedCount() {
            return unfinishedCount;
        }

        public void setUnfinishedCount(int unfinishedCount) {
            this.unfinishedCount = unfinishedCount;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getCompletedQuantity() {
            return completedQuantity;
        }

        public void setCompletedQuantity(String completedQuantity) {
            this.completedQuantity = completedQuantity;
        }

        public String getUnfinishedQuantity() {
            return unfinishedQuantity;
        }

        public void setUnfinishedQuantity(String unfinishedQuantity) {
            this.unfinishedQuantity = unfinishedQuantity;
        }
    }

    /**
     * One sorting record. It links to its sorting entry, sell order and order line, customer,
     * warehouse, supplier and categories, and carries the SKU and its sorting unit, the planned
     * and actual quantities, the sorting employee, and way and status codes with their labels.
     */
    public final static class ResultListInfo {
        private String sortingDataId;
        private String sortingProdId;
        private String warehouseId;
        private String sortingId;
        private String sellOrderId;
        private String sellOrderProductId;
        private String customerId;
        private String basket;
        private String supplierId;
        private String firstCategoryId;
        private String secondCategoryId;
        private String productSkuId;// SkuID
        private String skuCode; // SKU编号
        private String productName;
        /**
         * As far as this class goes, sortingUnitId, sortingUnit and productUnit are unrelated to
         * each other, and each is set alone.
         */
        private String sortingUnitId;// 配货单位
        private String productUnit;// 商品单位
        /**
         * Kept as a String, so any conversion between product units and sorting units must parse
         * it first; the class does no such conversion.
         */
        private String matrixingMultiple; // 商品对应配货单位数量
        private String sortingProductSkuId; // 分拣SKUId
        private String sortingUnit; // 配货单位名
        /**
         * The accessors isWeigh()/setWeigh follow JavaBeans boolean naming and expose the property
         * "weigh", while the field is named isWeigh.
         */
        private boolean isWeigh; // 是否有称重商品
        /**
         * Quantities here are BigDecimal, unlike the String quantities in StatsInfo. Compare them
         * with compareTo rather than equals, because BigDecimal.equals also compares scale: 2.0
         * and 2.00 are not equal under equals.
         */
        private BigDecimal sortingQuantity;//分拣数量
        /**
         * Null until set. Nothing here checks it against sortingQuantity or requires it to be
         * non-negative.
         */
        private BigDecimal actualQuantity; // 实配数量
        private String sortingEmployeeId; // 配货人编号
        private String sortingEmployeeName; // 配货人名称
        /**
         * wayId/wayText and statusId/statusText are code-and-label pairs stored separately. The
         * class maps neither part to the other, and unset ids read as 0.
         */
        private int wayId;
        private String wayText;
        private int statusId;
        private String statusText;
        private String creationTime;
        private String productTraceabilityInfoId; //商品溯源信息id
        /**
         * Stored apart from basket; setting one never changes the other.
         */
        private String deliveryBasket;

        public String getSortingDataId() {
            return sortingDataId;
        }

        public void setSortingDataId(String sortingDataId) {
            this.sortingDataId = sortingDataId;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getSortingId() {
            return sortingId;
        }

        public void setSortingId(String sortingId) {
            this.sortingId = sortingId;
        }

        public String getSortingProdId() {
            return sortingProdId;
        }

        public void setSortingProdId(String sortingProdId) {
            this.sortingProdId = sortingProdId;
        }

        public String getSellOrderId() {
            return sellOrderId;
        }

        public void setSellOrderId(String sellOrderId) {
            this.sellOrderId = sellOrderId;
        }

        public String getSellOrderProductId() {
            return sellOrderProductId;
        }

        public void setSellOrderProductId(String sellOrderProductId) {
            this.sellOrderProductId = sellOrderProductId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getBasket() {
            return basket;
        }

        public void setBasket(String basket) {
            this.basket = basket;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getFirstCategoryId() {
            return firstCategoryId;
        }

        public void setFirstCategoryId(String firstCategoryId) {
            this.firstCategoryId = firstCategoryId;
        }

        public String getSecondCategoryId() {
            return secondCategoryId;
        }

        public void setSecondCategoryId(String secondCategoryId) {
            this.secondCategoryId = secondCategoryId;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getSortingUnitId() {
            return sortingUnitId;
        }

        public void setSortingUnitId(String sortingUnitId) {
            this.sortingUnitId = sortingUnitId;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public void setProductUnit(String productUnit) {
            this.productUnit = productUnit;
        }

        public String getMatrixingMultiple() {
            return matrixingMultiple;
        }

        public void setMatrixingMultiple(String matrixingMultiple) {
            this.matrixingMultiple = matrixingMultiple;
        }

        public String getSortingProductSkuId() {
            return sortingProductSkuId;
        }

        public void setSortingProductSkuId(String sortingProductSkuId) {
            this.sortingProductSkuId = sortingProductSkuId;
        }

        public String getSortingUnit() {
            return sortingUnit;
        }

        public void setSortingUnit(String sortingUnit) {
            this.sortingUnit = sortingUnit;
        }

        public boolean isWeigh() {
            return isWeigh;
        }

        public void setWeigh(boolean weigh) {
            isWeigh = weigh;
        }

        public BigDecimal getSortingQuantity() {
            return sortingQuantity;
        }

        public void setSortingQuantity(BigDecimal sortingQuantity) {
            this.sortingQuantity = sortingQuantity;
        }

        public BigDecimal getActualQuantity() {
            return actualQuantity;
        }

        /**
         * Stores the BigDecimal reference as passed. Because BigDecimal is immutable, sharing it
         * with the caller cannot change this record's value later.
         */
        public void setActualQuantity(BigDecimal actualQuantity) {
            this.actualQuantity = actualQuantity;
        }

        public String getSortingEmployeeId() {
            return sortingEmployeeId;
        }

        public void setSortingEmployeeId(String sortingEmployeeId) {
            this.sortingEmployeeId = sortingEmployeeId;
        }

        public String getSortingEmployeeName() {
            return sortingEmployeeName;
        }

        public void setSortingEmployeeName(String sortingEmployeeName) {
            this.sortingEmployeeName = sortingEmployeeName;
        }

        public int getWayId() {
            return wayId;
        }

        public void setWayId(int wayId) {
            this.wayId = wayId;
        }

        public String getWayText() {
            return wayText;
        }

        public void setWayText(String wayText) {
            this.wayText = wayText;
        }

        public int getStatusId() {
            return statusId;
        }

        public void setStatusId(int statusId) {
            this.statusId = statusId;
        }

        public String getStatusText() {
            return statusText;
        }

        public void setStatusText(String statusText) {
            this.statusText = statusText;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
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
    }
}
