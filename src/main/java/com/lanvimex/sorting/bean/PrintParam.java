/*
 * Carries the values for one print request as a flat mutable bean: identifiers, BigDecimal
 * quantities, unit and name strings, address and remark text, dates held as plain strings, and a
 * few int and boolean options. Each field has its own getter and setter with no logic, so nothing
 * keeps the fields consistent with one another. Three fields start with non-default values:
 * printCount and sortingWay at 1 and sortingComplete at true. Every other object field is null and
 * every other boolean false until set.
 */
package com.lanvimex.sorting.bean;

import java.math.BigDecimal;

/**
 * Declares no constructor, so instances come from the implicit no-argument one and start with the
 * field initializer values.
 */
public class PrintParam {
    /**
     * 打印份数
     */
    private int printCount = 1;
    /**
     * 分拣方式
     */
    private int sortingWay = 1;
    /**
     * 分拣维度对应的规格信息编号
     */
    private String sortingProdId;
    /**
     * This id and the two below are only stored and returned; no format or null check happens on
     * set.
     */
    private String tenantId;
    private String customerId;
    private String customerGroupId;
    /**
     * Null on a new instance; as with the other BigDecimal fields, compare with compareTo, since
     * equals treats 5 and 5.0 as different.
     */
    private BigDecimal orderQuantity;
    private String sellOrderProductId;
    /**
     * This flag and the next start false; nothing in this class ties them to printCount, which
     * keeps its own value whatever these hold.
     */
    private boolean openPrintNumByOrderCount;
    private boolean openSkuPrintNumByOrderCount;
    /**
     * 商品溯源信息编号
     */
    private String productTraceabilityInfoId;
    /**
     * 分拣员工名字
     */
    private String sortingStaffName;
    /**
     * The quantity fields are independent: nothing keeps completedQuantity within plannedQuantity
     * or converts between sortingUnit and skuUnit. Setting completedQuantity to 12 while
     * plannedQuantity is 10 is accepted as is.
     */
    private BigDecimal plannedQuantity;
    private String productName;
    private BigDecimal completedQuantity;
    /**
     * Set separately from completedQuantity, so a new instance given only completedQuantity still
     * returns null here.
     */
    private BigDecimal skuCompletedQuantity;
    private String sortingUnit;
    private String skuUnit;
    private String productAlias;
    private String customerCode;
    /**
     * Kept apart from skuBarCode; each has its own setter, and setting one leaves the other as it
     * was.
     */
    private String skuCode;
    private String skuBarCode;
    private String customerName;
    private String shortName;
    /**
     * 是否是称重商品
     */
    private boolean isWeight;
    /**
     * Separate from deliveryBasket; the two have their own accessors, and neither falls back to
     * the other when null.
     */
    private String basket;
    /**
     * 联系人
     */
    private String consignee;
    /**
     * 配送框
     */
    private String deliveryBasket;
    /**
     * 地址
     */
    private String address;
    /**
     * 货物备注
     */
    private String remark;
    /**
     * 订单备注
     */
    private String orderRemark;
    /**
     * 自定义属性名称
     */
    private String orderAttributeName;
    /**
     * 自定义属性名称备注
     */
    private String orderAttributeRemark;
    /**
     * 配送日期
     */
    private String deliveryDate;
    /**
     * Plain text like the other string fields; no parsing or trimming happens in this class.
     */
    private String lineCustomerRegion;
    /**
     * 商品简称
     */
    private String customerProductName;
    private String subCustomerName;
    /**
     * 判断是否生产完毕
     */
    private boolean sortingComplete = true;
    /**
     * 自定义产品名
     */
    private String customProductName;
    /**
     * 自定义打印编号
     */
    private String customProductCode;
    /**
     * 自定义当前时间
     */
    private String customCurrentDate;

    /**
     * 产地信息
     */
    private String leftValidId;
    /**
     * Paired with leftValidId but set on its own; neither setter touches the other value.
     */
    private String rightValidId;

    //生产日期
    private String producedDate;
    /*
    失效期
     */
    private String expirationDate;
    /*
    生产商名称
     */
    private String manufacturer;
    /**
     * 所属公司
     */
    private String company;

    /**
     * With the getter named isWeight and the setter named setWeight, JavaBeans introspection sees
     * a property called weight, not isWeight. Renaming either method changes that name.
     */
    public boolean isWeight() {
        return isWeight;
    }

    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference gives no caller a way to change
     * this field's value.
     */
    public BigDecimal getOrderQuantity() {
        return orderQuantity;
    }

    public void setOrderQuantity(BigDecimal orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public String getSortingUnit() {
        return sortingUnit;
    }

    public void setSortingUnit(String sortingUnit) {
        this.sortingUnit = sortingUnit;
    }

    public String getSortingProdId() {
        return sortingProdId;
    }

    public void setSortingProdId(String sortingProdId) {
        this.sortingProdId = sortingProdId;
    }

    public BigDecimal getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(BigDecimal completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public BigDecimal getSkuCompletedQuantity() {
        return skuCompletedQuantity;
    }

    public void setSkuCompletedQuantity(BigDecimal skuCompletedQuantity) {
        this.skuCompletedQuantity = skuCompletedQuantity;
    }

    /**
     * Independent of productName and productAlias; this getter returns only this field and never
     * falls back to those when it is null.
     */
    public String getCustomProductName() {
        return customProductName;
    }

    public void setCustomProductName(String customProductName) {
        this.customProductName = customProductName;
    }

    public String getCustomProductCode() {
        return customProductCode;
    }

    public void setCustomProductCode(String customProductCode) {
        this.customProductCode = customProductCode;
    }

    public String getCustomCurrentDate() {
        return customCurrentDate;
    }

    public void setCustomCurrentDate(String customCurrentDate) {
        this.customCurrentDate = customCurrentDate;
    }

    public String getSellOrderProductId() {
        return sellOrderProductId;
    }

    public void setSellOrderProductId(String sellOrderProductId) {
        this.sellOrderProductId = sellOrderProductId;
    }

    public BigDecimal getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(BigDecimal plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getSkuUnit() {
        return skuUnit;
    }

    public void setSkuUnit(String skuUnit) {
        this.skuUnit = skuUnit;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getBasket() {
        return basket;
    }

    public void setBasket(String basket) {
        this.basket = basket;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public boolean isOpenPrintNumByOrderCount() {
        return openPrintNumByOrderCount;
    }

    public void setOpenPrintNumByOrderCount(boolean openPrintNumByOrderCount) {
        this.openPrintNumByOrderCount = openPrintNumByOrderCount;
    }

    public boolean isOpenSkuPrintNumByOrderCount() {
        return openSkuPrintNumByOrderCount;
    }

    public void setOpenSkuPrintNumByOrderCount(boolean openSkuPrintNumByOrderCount) {
        this.openSkuPrintNumByOrderCount = openSkuPrintNumByOrderCount;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCustomerProductName() {
        return customerProductName;
    }

    public void setCustomerProductName(String customerProductName) {
        this.customerProductName = customerProductName;
    }

    public String getSubCustomerName() {
        return subCustomerName;
    }

    public void setSubCustomerName(String subCustomerName) {
        this.subCustomerName = subCustomerName;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getOrderAttributeName() {
        return orderAttributeName;
    }

    public void setOrderAttributeName(String orderAttributeName) {
        this.orderAttributeName = orderAttributeName;
    }

    public String getOrderAttributeRemark() {
        return orderAttributeRemark;
    }

    public void setOrderAttributeRemark(String orderAttributeRemark) {
        this.orderAttributeRemark = orderAttributeRemark;
    }

    public String getLineCustomerRegion() {
        return lineCustomerRegion;
    }

    public void setLineCustomerRegion(String lineCustomerRegion) {
        this.lineCustomerRegion = lineCustomerRegion;
    }

    /**
     * Returns 1 on a new instance because of the field initializer; setPrintCount stores any int,
     * including 0 or a negative count, without a check.
     */
    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * Also 1 until changed; the setter accepts any int, and nothing here assigns meaning to
     * particular values.
     */
    public int getSortingWay() {
        return sortingWay;
    }

    public void setSortingWay(int sortingWay) {
        this.sortingWay = sortingWay;
    }

    /**
     * Starts true while the other boolean fields start false, so an instance whose setter is never
     * called reports true here.
     */
    public boolean isSortingComplete() {
        return sortingComplete;
    }

    public void setSortingComplete(boolean sortingComplete) {
        this.sortingComplete = sortingComplete;
    }

    public String getLeftValidId() {
        return leftValidId;
    }

    public void setLeftValidId(String leftValidId) {
        this.leftValidId = leftValidId;
    }

    public String getRightValidId() {
        return rightValidId;
    }

    public void setRightValidId(String rightValidId) {
        this.rightValidId = rightValidId;
    }

    public String getProducedDate() {
        return producedDate;
    }

    public void setProducedDate(String producedDate) {
        this.producedDate = producedDate;
    }

    /**
     * This field, producedDate and deliveryDate are Strings, so no date format is enforced and no
     * order between producedDate and expirationDate is checked.
     */
    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerGroupId() {
        return customerGroupId;
    }

    public void setCustomerGroupId(String customerGroupId) {
        this.customerGroupId = customerGroupId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * The backing field is declared after these two methods; Java resolves fields across the whole
     * class body, so the order has no effect.
     */
    public String getSortingDataId() {
        return sortingDataId;
    }

    public void setSortingDataId(String sortingDataId) {
        this.sortingDataId = sortingDataId;
    }

    private String sortingDataId;

    public String getSortingStaffName() {
        return sortingStaffName;
    }

    public void setSortingStaffName(String sortingStaffName) {
        this.sortingStaffName = sortingStaffName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Same field name as in PrintBoxParam, but the two classes share no type or code, and nothing
     * here links their values.
     */
    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

}
