/*
 * Holds one product record as plain fields, with a getter and a setter for each and no other
 * logic. Codes such as statuses are kept as ints or Strings next to a matching text field, and
 * quantities, prices and tax rates are kept as Strings, so any parsing or comparison is left to
 * callers. Categories appear both as SortingCategoryInfo objects and as separate id Strings, and
 * nothing here keeps the two in step. Setters store what they are given as is, with no checks.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * Fields start at Java's defaults (null, 0 or false) until they are set, so code reading them must
 * allow for those values.
 */
public class AiProductInfo {
    /**
     * 货品Id
     */
    private String productId;
    /**
     * 货品sku id
     */
    private String productSkuId;
    /**
     * 货品编码
     */
    private String productCode;
    /**
     * 货品名称
     */
    private String productName;
    /**
     * 供应商id
     */
    private String supplierId;
    /**
     * 收货客户“直配商”的供应商id
     */
    private String collectSupplierId;
    /**
     * 产品副标题
     */
    private String productSubtitle;
    /**
     * 货品别名
     */
    private String productAlias;
    /**
     * 是否有标品：否：false 是：true
     */
    private boolean isStandard;
    /**
     * 名称
     */
    private String supplierName;
    /**
     * 主图
     */
    private String mainImage;
    /**
     * 小图
     */
    private String minorImage;
    /**
     * 是否参与总部统一价
     */
    private boolean isShowPrice;
    /**
     * 描述
     */
    private String description;
    /**
     * 状态 1;冻结 2正常
     */
    private int statusId;
    /**
     * 状态 name
     */
    private String statusText;
    /**
     * 状态 2待审核，9审核未通过 3审核通过
     */
    private int auditStatusId;
    /**
     * 状态 name
     */
    private String auditStatusText;
    /**
     * 审核状态(1:待上架;2:上架;3:下架) ，待上架中 冻结
     */
    private int checkstandStatusId;
    /**
     * 状态 name
     */
    private String checkstandStatusText;
    /**
     * 是否允许基础单位分拣 否：false 是：true
     */
    private boolean isBaseUnitSorting;
    /**
     * 是否为常规价格单品 否：false 是：true
     */
    private boolean isCurrentPrice;
    /**
     * 基础单位名称
     */
    private String basisUnitName;
    /**
     * The accessor pair drops the field's is prefix: isShowPrice reads the isShowPrice field and
     * setShowPrice writes it. The other boolean setters follow the same pattern.
     */
    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }
    /**
     * 创建时间
     */
    private String creationTime;
    /**
     * 修改时间
     */
    private String modifyTime;
    /**
     * 排序
     */
    private int orderIndex;
    /**
     * This field has no description; it is only stored and returned by its accessors.
     */
    private String refProductId;
    /**
     * 是否有活动货品
     */
    private String withActivityProducts;
    /**
     * 是否有订货货品
     */
    private String withOrderProducts;
    /**
     * 大分类
     */
    private SortingCategoryInfo firstCategory;
    /**
     * 中分类
     */
    private SortingCategoryInfo secondCategory;
    /**
     * 小分类
     */
    private SortingCategoryInfo thirdCategory;
    /**
     * A single String, separate from the three SortingCategoryInfo objects and the three category
     * id fields; nothing here links them.
     */
    private String minorCategorys;
    /**
     * 库存总在途量
     */
    private String totalStock;
    /**
     * 总销量
     */
    private String totalSalesVolume;
    /**
     * 最小sku最小售卖单位单价
     */
    private String minSellUnitPrice;
    /**
     * 最大sku起售单位单价
     */
    private String maxSellUnitPrice;
    /**
     * 库存情况描述
     */
    private String totalTockText;
    /**
     * 月销量
     */
    private String totalMonthlySalesVolume;

    /**
     * 活动状态：(1:未参与,2:招商中,3:审核中,4:变更中,5:拒绝,6:待执行,7:生效中,8:以过期)
     */
    private String activityProduct;

    /**
     * 订货状态：(1:未参与,2:合作中,3:审核中,4:变更中,5:拒绝,6:待执行,7:生效中,8:以过期)
     */
    private String orderProduct;
    /**
     * 支持批次码
     */
    private String batchSwitch;
    /**
     * 销项 税率
     */
    private String taxRate;
    /**
     * 进项 税率
     */
    private String purchaseTaxRate;
    /**
     * 货品基准单位
     */
    private Object basisSku;
    /**
     * 一级分类id
     */
    private String firstCategoryId;
    /**
     * 二级分类Id
     */
    private String secondCategoryId;
    /**
     * 三级分类Id
     */
    private String thirdCategoryId;
    /**
     * 扩展状态
     */
    private Object extendList;
    /**
     * 扩展JSON
     */
    private String extendJson;
    /**
     * 货品SKU补充包装信息表Id
     */
    private String productSkuPackageId;
    /**
     * 货品规格明细
     */
    private List<ProductSkuInfo> skus;
    /**
     * 是否参与卖赠
     */
    private String collectActivity;

    /**
     * 客户货品名称
     */
    private String customerProductName;
    /**
     * 销量
     */
    private String monthlySalesVolume;
    /**
     * 原产地名称
     */
    private String origin;
    /**
     * 制造商
     */
    private String manufacturer;
    /**
     * 是否有活动
     */
    private boolean isHasPromotion;
    /**
     * 描述
     */
    private String productDescription;
    /**
     * 保质期描述
     */
    private String productionDateDesc;
    /**
     * 保质期
     */
    private String guaranteePeriod;
    /**
     * 是否允许超单订货
     */
    private String inventoryOverdraft;
    /**
     * 数量
     */
    private int skuCount;
    /**
     * 真实客户货品名称
     */
    private String realCustomerProductName;
    /**
     * 云仓标品Id
     */
    private String cloudProductId;
    /**
     * The only boolean here without a description; it starts false and is read by isCheck and
     * written by setCheck.
     */
    private boolean check;

    /**
     * 产品规格包
     */
    private Object productSkuPackage;

    /**
     * productSkuId is a single id String, separate from the skus list; nothing here checks that it
     * matches an entry there.
     */
    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    /**
     * The three category id fields are set on their own; setFirstCategory and the other object
     * setters do not update them, and the id setters do not update the objects.
     */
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

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * productName, customerProductName and realCustomerProductName are three separate fields; none
     * falls back to another when null.
     */
    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getCollectSupplierId() {
        return collectSupplierId;
    }

    public void setCollectSupplierId(String collectSupplierId) {
        this.collectSupplierId = collectSupplierId;
    }

    public String getProductSubtitle() {
        return productSubtitle;
    }

    public void setProductSubtitle(String productSubtitle) {
        this.productSubtitle = productSubtitle;
    }

    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    public boolean isStandard() {
        return isStandard;
    }

    public void setStandard(boolean standard) {
        isStandard = standard;
    }

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    public String getMinorImage() {
        return minorImage;
    }

    public void setMinorImage(String minorImage) {
        this.minorImage = minorImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the raw status code. The field's documented values are 1 and 2, and 0 means it was
     * never set. statusText is stored on its own and is not derived from this code.
     */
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

    /**
     * auditStatusId and auditStatusText are likewise independent; changing the id leaves the text
     * as it was.
     */
    public int getAuditStatusId() {
        return auditStatusId;
    }

    public void setAuditStatusId(int auditStatusId) {
        this.auditStatusId = auditStatusId;
    }

    public String getAuditStatusText() {
        return auditStatusText;
    }

    public void setAuditStatusText(String auditStatusText) {
        this.auditStatusText = auditStatusText;
    }

    /**
     * checkstandStatusId uses its own code set, separate from statusId and auditStatusId; the
     * three are never compared here.
     */
    public int getCheckstandStatusId() {
        return checkstandStatusId;
    }

    public void setCheckstandStatusId(int checkstandStatusId) {
        this.checkstandStatusId = checkstandStatusId;
    }

    public String getCheckstandStatusText() {
        return checkstandStatusText;
    }

    public void setCheckstandStatusText(String checkstandStatusText) {
        this.checkstandStatusText = checkstandStatusText;
    }

    /**
     * This is false by default, so a record that never had it set reads as false.
     */
    public boolean isBaseUnitSorting() {
        return isBaseUnitSorting;
    }

    public void setBaseUnitSorting(boolean baseUnitSorting) {
        isBaseUnitSorting = baseUnitSorting;
    }

    public boolean isCurrentPrice() {
        return isCurrentPrice;
    }

    public void setCurrentPrice(boolean currentPrice) {
        isCurrentPrice = currentPrice;
    }

    /**
     * creationTime and modifyTime are plain Strings with no parsing; their format is whatever was
     * set.
     */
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

    /**
     * An int that defaults to 0; nothing in this class sorts by it.
     */
    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getRefProductId() {
        return refProductId;
    }

    public void setRefProductId(String refProductId) {
        this.refProductId = refProductId;
    }

    /**
     * batchSwitch is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    public String getBatchSwitch() {
        return batchSwitch;
    }

    public void setBatchSwitch(String batchSwitch) {
        this.batchSwitch = batchSwitch;
    }

    /**
     * Both tax rates are kept as Strings exactly as set; no number format is enforced.
     */
    public String getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    public String getPurchaseTaxRate() {
        return purchaseTaxRate;
    }

    public void setPurchaseTaxRate(String purchaseTaxRate) {
        this.purchaseTaxRate = purchaseTaxRate;
    }

    /**
     * basisSku is typed Object, so callers must check its runtime type before using it.
     */
    public Object getBasisSku() {
        return basisSku;
    }

    public void setBasisSku(Object basisSku) {
        this.basisSku = basisSku;
    }

    /**
     * extendList is an untyped Object while extendJson holds a String; the two are set separately,
     * and nothing here keeps them consistent.
     */
    public Object getExtendList() {
        return extendList;
    }

    public void setExtendList(Object extendList) {
        this.extendList = extendList;
    }

    public String getExtendJson() {
        return extendJson;
    }

    public void setExtendJson(String extendJson) {
        this.extendJson = extendJson;
    }

    /**
     * productSkuPackageId and the productSkuPackage Object are independent; setting one leaves the
     * other unchanged.
     */
    public String getProductSkuPackageId() {
        return productSkuPackageId;
    }

    public void setProductSkuPackageId(String productSkuPackageId) {
        this.productSkuPackageId = productSkuPackageId;
    }

    public String getCollectActivity() {
        return collectActivity;
    }

    public void setCollectActivity(String collectActivity) {
        this.collectActivity = collectActivity;
    }

    public String getCustomerProductName() {
        return customerProductName;
    }

    public void setCustomerProductName(String customerProductName) {
        this.customerProductName = customerProductName;
    }

    public String getMonthlySalesVolume() {
        return monthlySalesVolume;
    }

    public void setMonthlySalesVolume(String monthlySalesVolume) {
        this.monthlySalesVolume = monthlySalesVolume;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getProductionDateDesc() {
        return productionDateDesc;
    }

    public void setProductionDateDesc(String productionDateDesc) {
        this.productionDateDesc = productionDateDesc;
    }

    public String getGuaranteePeriod() {
        return guaranteePeriod;
    }

    public void setGuaranteePeriod(String guaranteePeriod) {
        this.guaranteePeriod = guaranteePeriod;
    }

    /**
     * inventoryOverdraft is a String rather than a boolean, so its meaning depends on the text
     * stored.
     */
    public String getInventoryOverdraft() {
        return inventoryOverdraft;
    }

    public void setInventoryOverdraft(String inventoryOverdraft) {
        this.inventoryOverdraft = inventoryOverdraft;
    }

    /**
     * Returns the stored SortingCategoryInfo object itself, so changes made through it show up in
     * this record; it is null until set.
     */
    public SortingCategoryInfo getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(SortingCategoryInfo firstCategory) {
        this.firstCategory = firstCategory;
    }

    public SortingCategoryInfo getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(SortingCategoryInfo secondCategory) {
        this.secondCategory = secondCategory;
    }

    public SortingCategoryInfo getThirdCategory() {
        return thirdCategory;
    }

    public void setThirdCategory(SortingCategoryInfo thirdCategory) {
        this.thirdCategory = thirdCategory;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this record; it is null until setSkus is called.
     */
    public List<ProductSkuInfo> getSkus() {
        return skus;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list are visible here.
     */
    public void setSkus(List<ProductSkuInfo> skus) {
        this.skus = skus;
    }

    /**
     * Held as a String, so it may be null or non-numeric; parsing is left to the caller.
     */
    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    public String getMinorCategorys() {
        return minorCategorys;
    }

    public void setMinorCategorys(String minorCategorys) {
        this.minorCategorys = minorCategorys;
    }

    public Object getProductSkuPackage() {
        return productSkuPackage;
    }

    public void setProductSkuPackage(Object productSkuPackage) {
        this.productSkuPackage = productSkuPackage;
    }

    public String getTotalMonthlySalesVolume() {
        return totalMonthlySalesVolume;
    }

    public void setTotalMonthlySalesVolume(String totalMonthlySalesVolume) {
        this.totalMonthlySalesVolume = totalMonthlySalesVolume;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * activityProduct and orderProduct hold their documented codes 1 to 8 as Strings, so
     * comparisons must be made on text such as "7", not on ints.
     */
    public String getActivityProduct() {
        return activityProduct;
    }

    public void setActivityProduct(String activityProduct) {
        this.activityProduct = activityProduct;
    }

    public String getOrderProduct() {
        return orderProduct;
    }

    public void setOrderProduct(String orderProduct) {
        this.orderProduct = orderProduct;
    }

    /**
     * skuCount is set on its own and is not kept equal to the size of skus.
     */
    public int getSkuCount() {
        return skuCount;
    }

    public void setSkuCount(int skuCount) {
        this.skuCount = skuCount;
    }

    public String getRealCustomerProductName() {
        return realCustomerProductName;
    }

    public void setRealCustomerProductName(String realCustomerProductName) {
        this.realCustomerProductName = realCustomerProductName;
    }

    public String getCloudProductId() {
        return cloudProductId;
    }

    public void setCloudProductId(String cloudProductId) {
        this.cloudProductId = cloudProductId;
    }

    public String getWithActivityProducts() {
        return withActivityProducts;
    }

    public void setWithActivityProducts(String withActivityProducts) {
        this.withActivityProducts = withActivityProducts;
    }

    public String getWithOrderProducts() {
        return withOrderProducts;
    }

    public void setWithOrderProducts(String withOrderProducts) {
        this.withOrderProducts = withOrderProducts;
    }

    public String getTotalSalesVolume() {
        return totalSalesVolume;
    }

    public void setTotalSalesVolume(String totalSalesVolume) {
        this.totalSalesVolume = totalSalesVolume;
    }

    /**
     * The price fields are Strings set as given; nothing here checks that the min price is not
     * above the max.
     */
    public String getMinSellUnitPrice() {
        return minSellUnitPrice;
    }

    public void setMinSellUnitPrice(String minSellUnitPrice) {
        this.minSellUnitPrice = minSellUnitPrice;
    }

    public String getMaxSellUnitPrice() {
        return maxSellUnitPrice;
    }

    public void setMaxSellUnitPrice(String maxSellUnitPrice) {
        this.maxSellUnitPrice = maxSellUnitPrice;
    }

    /**
     * totalTockText is stored text, kept separately from totalStock and not derived from it.
     */
    public String getTotalTockText() {
        return totalTockText;
    }

    public void setTotalTockText(String totalTockText) {
        this.totalTockText = totalTockText;
    }

    /**
     * sourceId and sourceText are declared below their accessors; field order has no effect in
     * Java.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    /**
     * No description is given; it is kept beside sourceText, which is stored independently.
     */
    private String sourceId;
    private String sourceText;

    public String getBasisUnitName() {
        return basisUnitName;
    }

    public void setBasisUnitName(String basisUnitName) {
        this.basisUnitName = basisUnitName;
    }

    /**
     * isHasPromotion returns the isHasPromotion field, and setHasPromotion writes it.
     */
    public boolean isHasPromotion() {
        return isHasPromotion;
    }

    public void setHasPromotion(boolean hasPromotion) {
        isHasPromotion = hasPromotion;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * Replaces the flag unconditionally; no other field changes with it.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
