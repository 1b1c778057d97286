/*
 * Mutable holder for one sorting record as a flat row. It has the same identity, SKU, unit,
 * employee, way and status fields as ResultListInfo, plus a third category id, a customer product
 * name, a remark, and a route id, name and count. Quantities and the route count are Strings, so
 * arithmetic needs parsing first. Every member is a plain getter and setter; nothing is validated,
 * derived or copied.
 */
package com.lanvimex.sorting.bean;

/**
 * 所属：配货单商品
 */

public class PreSortingRecordInfo {
    /**
     * The record carries several ids at once (sorting data, sorting product, sorting entry, sell
     * order, order line), and the class enforces no relation among them.
     */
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
    /**
     * The third category level sits next to the first and second category ids. All three are set
     * independently, and nothing checks that they form one consistent path.
     */
    private String thirdCategoryId;
    private String productSkuId;// SkuID
    private String skuCode; // SKU编号
    private String productName;
    private String sortingUnitId;// 配货单位
    private String productUnit;// 商品单位
    /**
     * The multiple is a String, so converting a product quantity to sorting units requires parsing
     * it first. For example, a multiple of "2.5" becomes new BigDecimal("2.5"), which would fail
     * on null or non-numeric text.
     */
    private String matrixingMultiple; // 商品对应配货单位数量
    private String sortingProductSkuId; // 分拣SKUId
    private String sortingUnit; // 配货单位名
    /**
     * isWeigh()/setWeigh expose the JavaBeans property "weigh" although the field is isWeigh, so
     * field-based and accessor-based mapping see different names.
     */
    private boolean isWeigh; // 是否有称重商品
    /**
     * Unlike the BigDecimal quantities in ResultListInfo, both quantities here are Strings, so
     * comparing "2.0" with "2" as text reports a difference. Parse both to BigDecimal and use
     * compareTo for a numeric check.
     */
    private String sortingQuantity;//分拣数量
    private String actualQuantity; // 实配数量
    private String sortingEmployeeId; // 配货人编号
    private String sortingEmployeeName; // 配货人名称
    /**
     * wayId and statusId default to 0 until set, and their text labels are set separately; nothing
     * keeps a code and its label in step.
     */
    private int wayId;
    private String wayText;
    private int statusId;
    private String statusText;
    private String creationTime;
    private String productTraceabilityInfoId; //商品溯源信息id
    /**
     * deliveryBasket and basket are separate fields, and neither setter touches the other.
     */
    private String deliveryBasket;
    private String customerProductName;//客户商品名
    private String info;//备注
    /**
     * lineId and line are stored independently, so the route name is not looked up from the id
     * here.
     */
    private String lineId; //路线Id
    private String line;//路线
    /**
     * Held as a String, so using it as a number means parsing it first. It is not counted from any
     * records in this class.
     */
    private String lineCount; //路线配送总单数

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

    public String getThirdCategoryId() {
        return thirdCategoryId;
    }

    public void setThirdCategoryId(String thirdCategoryId) {
        this.thirdCategoryId = thirdCategoryId;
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

    public String getSortingQuantity() {
        return sortingQuantity;
    }

    public void setSortingQuantity(String sortingQuantity) {
        this.sortingQuantity = sortingQuantity;
    }

    public String getActualQuantity() {
        return actualQuantity;
    }

    /**
     * Accepts any String, including non-numeric text, without checking it.
     */
    public void setActualQuantity(String actualQuantity) {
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

    public String getCustomerProductName() {
        return customerProductName;
    }

    public void setCustomerProductName(String customerProductName) {
        this.customerProductName = customerProductName;
    }

    public String getInfo() {
        return info;
    }

    /**
     * info is stored as given, and a null value is accepted.
     */
    public void setInfo(String info) {
        this.info = info;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public String getLineCount() {
        return lineCount;
    }

    public void setLineCount(String lineCount) {
        this.lineCount = lineCount;
    }
}
