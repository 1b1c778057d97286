/*
 * Holds one product line's data for sorting as a mutable bean with no logic of its own. It covers
 * order, customer, sorting, SKU, category, shelf, price, date, stock and quantity details, plus a
 * nested SellOrderDetail with delivery data. Each field has a plain getter and setter pair, and
 * nothing validates, converts or derives a value. Fields that look related, such as the ids, texts
 * and objects for the same thing, are stored independently, so a caller must set each one it
 * needs. No call order is required, and a field reads null, false or 0 until its setter runs.
 */
package com.lanvimex.sorting.bean;

import java.math.BigDecimal;

/**
 * Reference fields start as null and the primitive fields isWeigh, choose, skuTypeId and
 * printCount start as false or 0. A fresh instance therefore cannot tell an unset primitive apart
 * from a real false or zero.
 */
public class ProductsInfo {

    /**
     * Kept as raw text with no parsing or format check, so any string or null is stored as given.
     * The nested SellOrderDetail has its own creationTime, which this field never copies or
     * follows.
     */
    private String creationTime;//单据日期
    /**
     * Nullable Integer held apart from wayId and wayText. Setting one of these three leaves the
     * other two unchanged, so callers must keep them consistent themselves.
     */
    private Integer way;//方式
    /**
     * Separate from orderRemark, and neither setter touches the other field.
     */
    private String remark;//订货备注

    /**
     * Not tied to the customer object or to SellOrderDetail.customerId, so each of the three can
     * hold a different value.
     */
    private String customerId;
    private String customerGroupId;

    /**
     * basket, orderBasket and deliveryBasket are three independent strings, and changing one
     * leaves the other two as they were.
     */
    private String basket;//原提货单号-篮位

    /**
     * A primitive boolean with accessors isWeigh() and setWeigh(boolean), so JavaBeans
     * introspection names the property "weigh", while tools that map by field name see "isWeigh".
     * Renaming either the field or the accessors changes the name under which the value is mapped.
     */
    private boolean isWeigh;//称重标记
    /**
     * Null until set. This class does no arithmetic on it or on the completed and uncompleted
     * quantities.
     */
    private BigDecimal plannedQuantity;//计划量-件
    private String sellOrderId;
    private String sellOrderProductId;
    private String sortingEmployeeId;
    private String sortingEmployeeName;
    /**
     * sortingId, sortingProdId and sortingProductSkuId are independent strings, and none is
     * derived from or checked against another.
     */
    private String sortingId;//分拣主键id
    private String sortingProdId;//分拣商品id
    private String sortingProductSkuId;
    /**
     * Stored as unparsed text, so no date or time format is enforced.
     */
    private String sortingTime;//装箱时间
    /**
     * sortingUnit and sortingUnitId are held separately, and productUnit is a third unit field
     * that neither of them updates.
     */
    private String sortingUnit;
    private String sortingUnitId;


    /**
     * A primitive flag that defaults to false. Its accessor is isChoose(), so the bean property
     * name is "choose".
     */
    private boolean choose;
    private String productTraceabilityInfoId;//商品溯源信息id
    private String deliveryBasket;
    /**
     * The setter stores the passed reference itself and the getter returns that same object, so
     * changes made through a returned CustomerInfo show here too. The same holds for
     * sellOrderDetail, productSku and the three category objects.
     */
    private CustomerInfo customer;
    /**
     * Null until set. This holds an instance of the nested static type declared below.
     */
    private SellOrderDetail sellOrderDetail;
    private String customerProductName;//客户品名
    private String productSkuId;//商品SKU编号
    private String deliveryDate;//配送日期
    private String subCustomerName;//子客户名称

    private String orderRemark;//订单备注
    private String orderAttributeName;
    private String orderAttributeRemark;
    private String lineName;//送货线路
    private String customerRegionName;//客户区域
    private String supplierId;//供应商
    private String receiverEmployeeId;//接单员工id
    private String wayId;//方式类型代码
    private String wayText;//方式类型
    private String statusText;//状态文本
    /**
     * Typed as Object, so callers must cast what getSupplier returns. Nothing links its contents
     * to supplierId.
     */
    private Object supplier;//供应商
    private String customerEmployeeId;//客户业务员id
    private String customerEmployeeName;//客户业务员名称
    private String orderAttributeId;//销售订单属性
    private String orderBasket;//原提货单号-篮位
    private String warehouseId;//仓库id
    private String box;//箱号
    /**
     * The three category id strings sit beside the three SortingCategoryInfo objects further down,
     * and no code keeps an id matching its object.
     */
    private String firstCategoryId;//商品品类编号
    private String secondCategoryId;//商品品类编号
    private String thirdCategoryId;//商品品类编号
    private String skuCode;//SKU代码
    private String productName;//商品全名
    private String productAlias;//商品别名
    private String productUnit;//单位
    private String matrixingMultiple;//单盒装量
    private String skuBarCode;//商品条形码
    /**
     * Each level is a separate reference that may be null on its own, for example when the second
     * level is set but the first is not.
     */
    private SortingCategoryInfo firstProductCategory;//一级品类
    private SortingCategoryInfo secondProductCategory;//二级品类
    private SortingCategoryInfo thirdProductCategory;//三级品类
    /**
     * Three fixed shelf slots rather than a list, so a fourth shelf has no place to go, and any
     * slot may be null while later ones are set.
     */
    private String productShelvesFirst;//第一个货架
    private String productShelvesSecond;//第二个货架
    private String productShelvesThird;//第三个货架

    /**
     * Held as a String, so its natural ordering is lexicographic: "10" sorts before "9" unless a
     * caller parses it as a number.
     */
    private String orderIndex;//拣货顺序

    /**
     * A primitive int, so it reads 0 when never set and cannot hold null. skuTypeText is stored
     * separately and is not derived from this id.
     */
    private int skuTypeId;//SKU标签id
    private String skuTypeText;//SKU标签

    /**
     * A Boolean with accessors getPurchase and setPurchase, so the bean property is "purchase".
     * The value may be null, and unboxing it, as in if (getPurchase()), throws
     * NullPointerException when it was never set.
     */
    private Boolean isPurchase;

    private ProductSkuInfo productSku;//SKU

    /**
     * Money amounts are kept as strings, not numbers, and are neither parsed nor checked here, so
     * any arithmetic needs a parse by the caller.
     */
    private String skuPayableAmount;//SKU金额汇总
    private String skuSellPrice;//SKU售价
    private String orderPayableAmount;//订单金额汇总
    /**
     * Produced and expiration dates are unparsed strings, and nothing checks that one comes before
     * the other.
     */
    private String producedDate;//生产日期
    private String expirationDate;//失效日期
    private String manufacturer;//厂商
    private String sellOrderCount;//供货数量汇总
    /**
     * productQuantitySum and productQuantitySumDescribe are stored independently, and this class
     * never builds the description from the sum.
     */
    private String productQuantitySum;//商品订货按大小单位（1*10）
    private String productQuantitySumDescribe;//商品订货按大小单位描述（1盒10袋）
    /**
     * A String, so stock is not compared against any quantity field here.
     */
    private String totalStock;//总可用库存

    /**
     * Nullable, and never computed from plannedQuantity. With planned 10 and completed 4,
     * uncompletedQuantity stays null rather than 6 unless a caller sets it.
     */
    private BigDecimal completedQuantity;
    private BigDecimal uncompletedQuantity;
    /**
     * A Boolean whose accessors make the bean property "allowed". It may be null, so unboxing it
     * unchecked throws NullPointerException.
     */
    private Boolean isAllowed;

    /**
     * A primitive int that starts at 0, and the class has no increment method. Moving from 2 to 3
     * takes setPrintCount(getPrintCount() + 1) by the caller.
     */
    private int printCount;//打印次数

    /**
     * Returns the stored BigDecimal, which is immutable, so a caller cannot change this object's
     * value through it.
     */
    public BigDecimal getCompletedQuantity() {
        return completedQuantity;
    }

    public void setCompletedQuantity(BigDecimal completedQuantity) {
        this.completedQuantity = completedQuantity;
    }

    public BigDecimal getUncompletedQuantity() {
        return uncompletedQuantity;
    }

    public void setUncompletedQuantity(BigDecimal uncompletedQuantity) {
        this.uncompletedQuantity = uncompletedQuantity;
    }

    public String getCreationTime() {
        return creationTime;
    }

    public void setCreationTime(String creationTime) {
        this.creationTime = creationTime;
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

    public String getBasket() {
        return basket;
    }

    public void setBasket(String basket) {
        this.basket = basket;
    }

    public boolean isWeigh() {
        return isWeigh;
    }

    /**
     * The parameter is named weigh but writes the isWeigh field, matching the "weigh" property
     * name set by the isWeigh() getter.
     */
    public void setWeigh(boolean weigh) {
        isWeigh = weigh;
    }

    public BigDecimal getPlannedQuantity() {
        return plannedQuantity;
    }

    public void setPlannedQuantity(BigDecimal plannedQuantity) {
        this.plannedQuantity = plannedQuantity;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getSortingProductSkuId() {
        return sortingProductSkuId;
    }

    public void setSortingProductSkuId(String sortingProductSkuId) {
        this.sortingProductSkuId = sortingProductSkuId;
    }

    public String getSortingTime() {
        return sortingTime;
    }

    public void setSortingTime(String sortingTime) {
        this.sortingTime = sortingTime;
    }

    public String getSortingUnit() {
        return sortingUnit;
    }

    public void setSortingUnit(String sortingUnit) {
        this.sortingUnit = sortingUnit;
    }

    public String getSortingUnitId() {
        return sortingUnitId;
    }

    public void setSortingUnitId(String sortingUnitId) {
        this.sortingUnitId = sortingUnitId;
    }

    /**
     * Declared among the methods but acts like any other field: it is a nullable Integer that
     * stays independent of statusText.
     */
    private Integer statusId;//状态id

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getWay() {
        return way;
    }

    public void setWay(Integer way) {
        this.way = way;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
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

    public CustomerInfo getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerInfo customer) {
        this.customer = customer;
    }

    public SellOrderDetail getSellOrderDetail() {
        return sellOrderDetail;
    }

    public void setSellOrderDetail(SellOrderDetail sellOrderDetail) {
        this.sellOrderDetail = sellOrderDetail;
    }

    public String getCustomerProductName() {
        return customerProductName;
    }

    public void setCustomerProductName(String customerProductName) {
        this.customerProductName = customerProductName;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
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

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public String getCustomerRegionName() {
        return customerRegionName;
    }

    public void setCustomerRegionName(String customerRegionName) {
        this.customerRegionName = customerRegionName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getReceiverEmployeeId() {
        return receiverEmployeeId;
    }

    public void setReceiverEmployeeId(String receiverEmployeeId) {
        this.receiverEmployeeId = receiverEmployeeId;
    }

    public String getWayId() {
        return wayId;
    }

    public void setWayId(String wayId) {
        this.wayId = wayId;
    }

    public String getWayText() {
        return wayText;
    }

    public void setWayText(String wayText) {
        this.wayText = wayText;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    /**
     * Returns whatever object was set, with no type guarantee, so a wrong cast fails only at the
     * caller.
     */
    public Object getSupplier() {
        return supplier;
    }

    public void setSupplier(Object supplier) {
        this.supplier = supplier;
    }

    public String getCustomerEmployeeId() {
        return customerEmployeeId;
    }

    public void setCustomerEmployeeId(String customerEmployeeId) {
        this.customerEmployeeId = customerEmployeeId;
    }

    public String getCustomerEmployeeName() {
        return customerEmployeeName;
    }

    public void setCustomerEmployeeName(String customerEmployeeName) {
        this.customerEmployeeName = customerEmployeeName;
    }

    public String getOrderAttributeId() {
        return orderAttributeId;
    }

    public void setOrderAttributeId(String orderAttributeId) {
        this.orderAttributeId = orderAttributeId;
    }

    public String getOrderBasket() {
        return orderBasket;
    }

    public void setOrderBasket(String orderBasket) {
        this.orderBasket = orderBasket;
    }

    public String getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(String warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getBox() {
        return box;
    }

    public void setBox(String box) {
        this.box = box;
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

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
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

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public SortingCategoryInfo getFirstProductCategory() {
        return firstProductCategory;
    }

    public void setFirstProductCategory(SortingCategoryInfo firstProductCategory) {
        this.firstProductCategory = firstProductCategory;
    }

    public SortingCategoryInfo getSecondProductCategory() {
        return secondProductCategory;
    }

    public void setSecondProductCategory(SortingCategoryInfo secondProductCategory) {
        this.secondProductCategory = secondProductCategory;
    }

    public SortingCategoryInfo getThirdProductCategory() {
        return thirdProductCategory;
    }

    public void setThirdProductCategory(SortingCategoryInfo thirdProductCategory) {
        this.thirdProductCategory = thirdProductCategory;
    }

    public String getProductShelvesFirst() {
        return productShelvesFirst;
    }

    public void setProductShelvesFirst(String productShelvesFirst) {
        this.productShelvesFirst = productShelvesFirst;
    }

    public String getProductShelvesSecond() {
        return productShelvesSecond;
    }

    public void setProductShelvesSecond(String productShelvesSecond) {
        this.productShelvesSecond = productShelvesSecond;
    }

    public String getProductShelvesThird() {
        return productShelvesThird;
    }

    public void setProductShelvesThird(String productShelvesThird) {
        this.productShelvesThird = productShelvesThird;
    }

    public String getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(String orderIndex) {
        this.orderIndex = orderIndex;
    }

    /**
     * Returns 0 both when never set and when set to 0.
     */
    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    public String getSkuTypeText() {
        return skuTypeText;
    }

    public void setSkuTypeText(String skuTypeText) {
        this.skuTypeText = skuTypeText;
    }

    /**
     * May return null, since the field is a Boolean with no default.
     */
    public Boolean getPurchase() {
        return isPurchase;
    }

    public void setPurchase(Boolean purchase) {
        isPurchase = purchase;
    }

    public ProductSkuInfo getProductSku() {
        return productSku;
    }

    public void setProductSku(ProductSkuInfo productSku) {
        this.productSku = productSku;
    }

    public String getSkuSellPrice() {
        return skuSellPrice;
    }

    public void setSkuSellPrice(String skuSellPrice) {
        this.skuSellPrice = skuSellPrice;
    }

    public String getSkuPayableAmount() {
        return skuPayableAmount;
    }

    public void setSkuPayableAmount(String skuPayableAmount) {
        this.skuPayableAmount = skuPayableAmount;
    }

    public String getOrderPayableAmount() {
        return orderPayableAmount;
    }

    public void setOrderPayableAmount(String orderPayableAmount) {
        this.orderPayableAmount = orderPayableAmount;
    }

    public String getProducedDate() {
        return producedDate;
    }

    public void setProducedDate(String producedDate) {
        this.producedDate = producedDate;
    }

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

    public String getSellOrderCount() {
        return sellOrderCount;
    }

    public void setSellOrderCount(String sellOrderCount) {
        this.sellOrderCount = sellOrderCount;
    }

    public String getProductQuantitySum() {
        return productQuantitySum;
    }

    public void setProductQuantitySum(String productQuantitySum) {
        this.productQuantitySum = productQuantitySum;
    }

    public String getProductQuantitySumDescribe() {
        return productQuantitySumDescribe;
    }

    public void setProductQuantitySumDescribe(String productQuantitySumDescribe) {
        this.productQuantitySumDescribe = productQuantitySumDescribe;
    }

    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    /**
     * Returns null until setAllowed is called, unlike the primitive flags in this class.
     */
    public Boolean getAllowed() {
        return isAllowed;
    }

    public void setAllowed(Boolean allowed) {
        isAllowed = allowed;
    }

    /**
     * Starts at 0 on a new instance and changes only through setPrintCount.
     */
    public int getPrintCount() {
        return printCount;
    }

    public void setPrintCount(int printCount) {
        this.printCount = printCount;
    }

    /**
     * Static, so it can be created without a ProductsInfo. Its sellOrderId, customerId,
     * warehouseId and creationTime are separate from the outer fields of the same names, and
     * nothing copies between them.
     */
    public static class SellOrderDetail {

        private String sellOrderDetailId;
        private String sellOrderId;
        private String parentSellOrderId;
        private String customerId;
        private String warehouseId;
        private String consignee;
        private String consigneeMobile;
        private String shippingProvince;
        private String shippingCity;
        private String shippingArea;
        private String shippingAddress;
        /**
         * Longitude and latitude are strings with no numeric parse or range check, so any text is
         * accepted.
         */
        private String shippingLongitude;
        private String shippingLatitude;
        /**
         * The deliver id, name and mobile are three independent fields, and setting the id does
         * not fill in the name or mobile.
         */
        private String deliverEmployeeId;
        private String deliverName;
        private String deliverMobile;
        /**
         * Creation and modify times are raw strings, and no ordering between them is enforced.
         */
        private String creationTime;
        private String modifyTime;

        public String getSellOrderDetailId() {
            return sellOrderDetailId;
        }

        public void setSellOrderDetailId(String sellOrderDetailId) {
            this.sellOrderDetailId = sellOrderDetailId;
        }

        public String getSellOrderId() {
            return sellOrderId;
        }

        public void setSellOrderId(String sellOrderId) {
            this.sellOrderId = sellOrderId;
        }

        public String getParentSellOrderId() {
            return parentSellOrderId;
        }

        public void setParentSellOrderId(String parentSellOrderId) {
            this.parentSellOrderId = parentSellOrderId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getWarehouseId() {
            return warehouseId;
        }

        public void setWarehouseId(String warehouseId) {
            this.warehouseId = warehouseId;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getConsigneeMobile() {
            return consigneeMobile;
        }

        public void setConsigneeMobile(String consigneeMobile) {
            this.consigneeMobile = consigneeMobile;
        }

        public String getShippingProvince() {
            return shippingProvince;
        }

        public void setShippingProvince(String shippingProvince) {
            this.shippingProvince = shippingProvince;
        }

        public String getShippingCity() {
            return shippingCity;
        }

        public void setShippingCity(String shippingCity) {
            this.shippingCity = shippingCity;
        }

        public String getShippingArea() {
            return shippingArea;
        }

        public void setShippingArea(String shippingArea) {
            this.shippingArea = shippingArea;
        }

        public String getShippingAddress() {
            return shippingAddress;
        }

        public void setShippingAddress(String shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public String getShippingLongitude() {
            return shippingLongitude;
        }

        public void setShippingLongitude(String shippingLongitude) {
            this.shippingLongitude = shippingLongitude;
        }

        public String getShippingLatitude() {
            return shippingLatitude;
        }

        public void setShippingLatitude(String shippingLatitude) {
            this.shippingLatitude = shippingLatitude;
        }

        public String getDeliverEmployeeId() {
            return deliverEmployeeId;
        }

        public void setDeliverEmployeeId(String deliverEmployeeId) {
            this.deliverEmployeeId = deliverEmployeeId;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public void setDeliverName(String deliverName) {
            this.deliverName = deliverName;
        }

        public String getDeliverMobile() {
            return deliverMobile;
        }

        public void setDeliverMobile(String deliverMobile) {
            this.deliverMobile = deliverMobile;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }
    }
}
