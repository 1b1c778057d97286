/*
 * Holds one product SKU record as a mutable JavaBean, with each private field exposed only through
 * a plain getter and setter pair. The class does no validation, conversion or derivation. Prices,
 * quantities, inventory figures, multipliers and dates are kept as raw String values, so callers
 * do any parsing and arithmetic. Fields whose comments describe details, histories or rules, such
 * as offers, promotions, supplier offer histories and BOM details, are single Strings too. A few
 * flags and ids are boolean or int, so they default to false or 0 rather than null. No field
 * depends on another, so callers may fill and read the object in any order.
 */
package com.lanvimex.sorting.bean;

/**
 * Does not override equals, hashCode or toString, so two instances with the same productSkuId are
 * different keys in a HashMap or HashSet, and code that deduplicates SKUs must compare
 * productSkuId itself. With no explicit constructor, the implicit no-argument one leaves every
 * String null, every int 0 and every boolean false until a setter runs. There is no
 * synchronization, so writes from one thread are not guaranteed visible to another without outside
 * coordination.
 */
public class ProductSkuInfo {
    /**
     * Held as text, so callers must compare ids with equals rather than ==; nothing here requires
     * it to be set before other fields.
     */
    private String productSkuId;
    /**
     * The three category id levels are stored independently, so a record can carry a first-level
     * id while the second and third stay null; no setter checks or clears the others.
     */
    private String firstCategoryId;
    private String secondCategoryId;
    private String thirdCategoryId;
    private String productId;
    private String productCode;
    private String productName;
    private String productAlias;
    private String productMainImage;
    /**
     * Product status and checkstand status ids are Strings, unlike skuStatusId further down, which
     * is an int. Each id has its own text field, and the text is never derived from the id, so the
     * two disagree if only one setter is called.
     */
    private String productStatusId;
    private String productStatusText;
    private String productCheckstandStatusId;
    private String productCheckstandStatusText;
    private String skuCode;
    private String skuName;
    private String skuBarCode;
    /**
     * As a primitive int, an unset status reads as 0 and cannot be told apart from an explicit 0.
     * skuStatusText is stored separately and is not looked up from this value.
     */
    private int skuStatusId;
    private String skuStatusText;
    private String skuCheckstandStatusId;
    private String skuCheckstandStatusText;
    /**
     * Same primitive-int behaviour as skuStatusId: unset reads as 0, and skuTypeText is kept in
     * step only by the caller.
     */
    private int skuTypeId;
    private String skuTypeText;
    /**
     * Stored as text, so any computation must first parse it, for example with BigDecimal, and
     * handle null or non-numeric input, because the setter accepts any value.
     */
    private String skuSellPrice;
    /**
     * The sales volume and sales inventory are stored exactly as supplied, so negative or
     * non-numeric text passes through unchanged.
     */
    private String skuSalesVolume;//销量
    private String skuSalesInventory;//可用库存
    /**
     * The is-prefixed boolean fields get accessors isStandard() and setStandard(boolean), so under
     * JavaBeans naming the property is standard, not isStandard. A mapper that reads fields and
     * one that reads accessors will therefore use different names. The same split applies to
     * isWeigh, isShowPrice, isBaseUnitSorting, isCurrentPrice and isShopHide.
     */
    private boolean isStandard;
    private boolean isWeigh;
    /**
     * Independent of sortingMatrixingMultiple further down; nothing here keeps the two multipliers
     * in step, and both stay unparsed text.
     */
    private String matrixingMultiple;//乘率
    /**
     * productUnitId, productUnitName and productUnit are three unrelated fields here, so changing
     * the id does not refresh either name.
     */
    private String productUnitId;
    private String productUnitName;
    private boolean isShowPrice;
    private boolean isBaseUnitSorting;
    private boolean isCurrentPrice;
    private String creationTime;
    private String modifyTime;
    /**
     * As a primitive int, records never given an index all share 0, so a sort on this field alone
     * leaves their relative order to the sorting algorithm.
     */
    private int orderIndex;
    /**
     * Minimum order quantity is text with no lower bound enforced, so zero, negative or empty
     * values are stored as given.
     */
    private String minOrderQuantity;
    private String description;
    /**
     * Stored as given; no link to formulaOffers is kept by this class.
     */
    private String lastFormulaOfferCalVal;
    /**
     * The source reference id, source id and source text are three separate values, and none is
     * derived from another.
     */
    private String sourceRefId;
    private String sourceId;
    private String sourceText;
    /**
     * Primitive boolean defaulting to false. realInventoryOverdraft further down is a separate
     * String field, and nothing here links the two.
     */
    private boolean inventoryOverdraft;
    /**
     * batchSwitch and openBatchSwitch are separate String fields with no shared logic, so each
     * must be set explicitly.
     */
    private String batchSwitch;
    private String supplierId;
    /**
     * Both tax rates stay as text, so whether a value means a fraction or a percentage is left to
     * callers that parse it.
     */
    private String taxRate;
    private String purchaseTaxRate;
    private boolean fixedPurchaseAmount;
    /**
     * This package id and the productSkuPackage name further down are set independently.
     */
    private String productSkuPackageId;
    /**
     * Primitive int defaulting to 0; processLevelText is not derived from it.
     */
    private int processLevelId;
    private String processLevelText;
    /**
     * bomId and the bom detail text further down are unrelated fields as far as this class goes.
     */
    private String bomId;
    /**
     * Both inventory flags are primitive booleans, so an unset value reads as false.
     */
    private boolean inventoryAutoConvert;
    private boolean useWarehouseInventory;
    private boolean isShopHide;
    /**
     * Weight is text with no unit attached here, so callers must know the unit when parsing it.
     */
    private String weight;
    /**
     * Each supply-price variant from here down is its own String, with no precedence or fallback
     * logic in this class. Callers decide which one applies and parse any structured content
     * themselves.
     */
    private String offers;//商品供货价
    private String productSkuPromotion;//商品活动规则
    /**
     * productSkuPromotion and productSkuPromotions are two distinct fields, and setting one does
     * not touch the other.
     */
    private String productSkuPromotions;
    private String offerPricePerCustomer;//客商商品供货价
    private String offerPricePerCustomerGroup;//客户组商品供货价
    private String offerPricePerCustomerGroupWarehouse;//客户组仓库商品供货价
    private String offerPricePerDSCustomerRegion;//供货价按区域
    private String formulaOffers;//配方供货价

    /**
     * The purchase price and purchase date are stored separately, so nothing ensures that a date
     * accompanies a price.
     */
    private String latelyPurchasePrice;//近期采购价
    private String latelyPurchaseDate;//近期采购日期
    private String originalSellPrice;//原销售价
    /**
     * The price source id and its text are both caller-set, and neither is computed from
     * realSellPrice.
     */
    private String realSellPriceSourceId;//实际销售价格来源ID
    private String realSellPriceSourceText;//实际销售价格来源

    /**
     * These category names are not tied to the category id fields, so a name may be present while
     * its id is null, or the other way round.
     */
    private String firstCategory;// 商品一级类目
    private String secondCategory;// 商品二级类目

    private String circulationProductRelation; // 分销商品

    /**
     * Stored as a String even though the comment describes a yes/no meaning, so callers must agree
     * on its text values.
     */
    private String notParticipateStartOrder;// 是否不参与起订
    /**
     * sortedCount and notSortedCount are assigned separately, and nothing recomputes one from the
     * other or from planOrderCount.
     */
    private String sortedCount;// 已分拣数量
    private String notSortedCount;// 未分拣数量
    private String offerTime;// 商品更新时间
    private String planOrderCount;// 计划点货数量
    /**
     * The three shelf levels are independent Strings; any of them may be null while the others are
     * set.
     */
    private String productShelvesFirst;// 一层货架
    private String productShelvesSecond;// 二层货架
    private String productShelvesThird;// 三层货架
    private String productSkuPackage;// 包装类型
    private String productSubtitle;// 商品副标题
    private String productUnit;// 包装单位名称
    /**
     * Unlike the is-prefixed flags, the field and accessor names agree here: isCheck and setCheck
     * map to a property named check. It defaults to false.
     */
    private boolean check; // 是否选中

    /**
     * currentOffer is independent of the offers field and of the other price fields above.
     */
    private String currentOffer;
    private String latelyMarketPrice; //近期商城价
    private String latelyMarketDate; //近期商城时间
    /**
     * latelySupplierPrice and latelySupplierDate are stored as separate text values, and neither
     * is checked against latelyPurchasePrice or latelyPurchaseDate.
     */
    private String latelySupplierPrice; //上次采购价
    private String latelySupplierDate; //上次采购时间
    private String productDescription; // 商品详情文本
    private String customerProductName; // 客户商品别名
    private String inventoryWarehouseId; // 是否能够跨区库存销售
    /**
     * The presell quantity stays as unparsed text, so callers handle null before any arithmetic.
     */
    private String presell; // 预售数量
    private String latelyCostPrice; // 上次成本价
    private String orderUnStockOutCount;// 下单商品缺货数量
    /**
     * A separate field from skuSalesInventory and totalStock; none of the three inventory figures
     * is computed from the others here.
     */
    private String skuWarehouseInventory;// 可用库存(含客户下架)
    private String supplierOfferHistories;// 供应商商品报价明细
    private String materials;//商品别名（零食化）
    private String bom;//bom详情
    private String latelySalePrice;//近期销售价
    /**
     * Stored as a String, while inventoryOverdraft above is a boolean; the class does not convert
     * between them.
     */
    private String realInventoryOverdraft; // 实际是否超发
    private String openBatchSwitch;//开瓶分拣开关
    private String productFullName;//商品全名
    private String realSellPrice;// 实际销售价

    /**
     * Despite the is prefix this is a String, and its accessors keep the prefix as
     * getIsUserSalesInventory and setIsUserSalesInventory, so its bean property name is
     * isUserSalesInventory, unlike the boolean is-fields.
     */
    private String isUserSalesInventory;// 是否能够用[销售后的]库存
    private String realityAuxiliaryBaseUnitSorting; // 是否能基本单位分拣
    // 实际验货额度(如果门店没开启实验验货后则为商品提供的售卖价,
    // 如果商品活动开启了验货则进行的是实际验货价格,
    // 如果零售价非0且零售状态为上架且实际订货价为最低价格提供零售价即为实际验货价格,
    // 门店供货标准为固定价(FixedPrice)并且价格策略为固定价的是固定价价格+活动取对应的数据为实际的验货价格
    private String realCheckstandSellPrice;
    /**
     * supplier and collectSupplier are separate text fields with no relation enforced to
     * supplierId.
     */
    private String supplier;//供应商
    private String collectSupplier;//搜集供应商
    /**
     * realCustomerProductName and customerProductName are distinct fields, each set only through
     * its own setter.
     */
    private String realCustomerProductName;//商品别名
    /**
     * Unit price is text and is not derived from any sell price or quantity held here.
     */
    private String unitPrice;//单价

    // 分拣扫码信息
    private String sortingMatrixingMultiple; // 分拣乘率
    /**
     * The sorting scan fields form a set separate from productSkuId, productUnitId and
     * matrixingMultiple. Setting them leaves the main SKU, unit and multiplier values unchanged.
     */
    private String sortingProductSkuId; // 分拣SKU
    private String sortingUnitId; // 分拣包装ID
    private String sortingUnit; // 分拣包装

    /**
     * Total stock is stored as supplied with no check against the other inventory fields.
     */
    private String totalStock; // 商品的总库存

    /**
     * Each getter returns the field as stored, so a String never set comes back as null. Each
     * setter assigns its argument directly, so passing null clears a value.
     */
    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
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

    public String getProductMainImage() {
        return productMainImage;
    }

    public void setProductMainImage(String productMainImage) {
        this.productMainImage = productMainImage;
    }

    public String getProductStatusId() {
        return productStatusId;
    }

    public void setProductStatusId(String productStatusId) {
        this.productStatusId = productStatusId;
    }

    public String getProductStatusText() {
        return productStatusText;
    }

    public void setProductStatusText(String productStatusText) {
        this.productStatusText = productStatusText;
    }

    public String getProductCheckstandStatusId() {
        return productCheckstandStatusId;
    }

    public void setProductCheckstandStatusId(String productCheckstandStatusId) {
        this.productCheckstandStatusId = productCheckstandStatusId;
    }

    public String getProductCheckstandStatusText() {
        return productCheckstandStatusText;
    }

    public void setProductCheckstandStatusText(String productCheckstandStatusText) {
        this.productCheckstandStatusText = productCheckstandStatusText;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    /**
     * Returns the raw int, so an unset status reads as 0.
     */
    public int getSkuStatusId() {
        return skuStatusId;
    }

    /**
     * Accepts any int, including negatives, with no check against a known set of status ids.
     */
    public void setSkuStatusId(int skuStatusId) {
        this.skuStatusId = skuStatusId;
    }

    public String getSkuStatusText() {
        return skuStatusText;
    }

    public void setSkuStatusText(String skuStatusText) {
        this.skuStatusText = skuStatusText;
    }

    public String getSkuCheckstandStatusId() {
        return skuCheckstandStatusId;
    }

    public void setSkuCheckstandStatusId(String skuCheckstandStatusId) {
        this.skuCheckstandStatusId = skuCheckstandStatusId;
    }

    public String getSkuCheckstandStatusText() {
        return skuCheckstandStatusText;
    }

    public void setSkuCheckstandStatusText(String skuCheckstandStatusText) {
        this.skuCheckstandStatusText = skuCheckstandStatusText;
    }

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
     * Returns exactly the text last passed to setSkuSellPrice, with no rounding, formatting or
     * currency handling.
     */
    public String getSkuSellPrice() {
        return skuSellPrice;
    }

    public void setSkuSellPrice(String skuSellPrice) {
        this.skuSellPrice = skuSellPrice;
    }

    public String getSkuSalesVolume() {
        return skuSalesVolume;
    }

    public void setSkuSalesVolume(String skuSalesVolume) {
        this.skuSalesVolume = skuSalesVolume;
    }

    public String getSkuSalesInventory() {
        return skuSalesInventory;
    }

    public void setSkuSalesInventory(String skuSalesInventory) {
        this.skuSalesInventory = skuSalesInventory;
    }

    /**
     * The setter for an is-prefixed field drops the prefix, so setStandard assigns isStandard and
     * a search for setIsStandard finds nothing.
     */
    public boolean isStandard() {
        return isStandard;
    }

    /**
     * The parameter name standard differs from the field name, so the plain assignment without
     * this. still targets the field isStandard.
     */
    public void setStandard(boolean standard) {
        isStandard = standard;
    }

    /**
     * Same accessor naming as isStandard: isWeigh() reads the field, and setWeigh writes it.
     */
    public boolean isWeigh() {
        return isWeigh;
    }

    public void setWeigh(boolean weigh) {
        isWeigh = weigh;
    }

    public String getMatrixingMultiple() {
        return matrixingMultiple;
    }

    public void setMatrixingMultiple(String matrixingMultiple) {
        this.matrixingMultiple = matrixingMultiple;
    }

    public String getProductUnitId() {
        return productUnitId;
    }

    public void setProductUnitId(String productUnitId) {
        this.productUnitId = productUnitId;
    }

    public String getProductUnitName() {
        return productUnitName;
    }

    public void setProductUnitName(String productUnitName) {
        this.productUnitName = productUnitName;
    }

    public boolean isShowPrice() {
        return isShowPrice;
    }

    public void setShowPrice(boolean showPrice) {
        isShowPrice = showPrice;
    }

    /**
     * isBaseUnitSorting is a boolean here, while realityAuxiliaryBaseUnitSorting further down is a
     * separate String, and nothing ties them together.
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
     * Returns 0 for any record whose index was never set, the primitive default.
     */
    public int getOrderIndex() {
        return orderIndex;
    }

    public void setOrderIndex(int orderIndex) {
        this.orderIndex = orderIndex;
    }

    public String getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public void setMinOrderQuantity(String minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLastFormulaOfferCalVal() {
        return lastFormulaOfferCalVal;
    }

    public void setLastFormulaOfferCalVal(String lastFormulaOfferCalVal) {
        this.lastFormulaOfferCalVal = lastFormulaOfferCalVal;
    }

    public String getSourceRefId() {
        return sourceRefId;
    }

    public void setSourceRefId(String sourceRefId) {
        this.sourceRefId = sourceRefId;
    }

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
     * Returns the primitive field, so an instance built without calling setInventoryOverdraft
     * reports false.
     */
    public boolean isInventoryOverdraft() {
        return inventoryOverdraft;
    }

    public void setInventoryOverdraft(boolean inventoryOverdraft) {
        this.inventoryOverdraft = inventoryOverdraft;
    }

    public String getBatchSwitch() {
        return batchSwitch;
    }

    public void setBatchSwitch(String batchSwitch) {
        this.batchSwitch = batchSwitch;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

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

    public boolean isFixedPurchaseAmount() {
        return fixedPurchaseAmount;
    }

    public void setFixedPurchaseAmount(boolean fixedPurchaseAmount) {
        this.fixedPurchaseAmount = fixedPurchaseAmount;
    }

    public String getProductSkuPackageId() {
        return productSkuPackageId;
    }

    public void setProductSkuPackageId(String productSkuPackageId) {
        this.productSkuPackageId = productSkuPackageId;
    }

    public int getProcessLevelId() {
        return processLevelId;
    }

    public void setProcessLevelId(int processLevelId) {
        this.processLevelId = processLevelId;
    }

    public String getProcessLevelText() {
        return processLevelText;
    }

    public void setProcessLevelText(String processLevelText) {
        this.processLevelText = processLevelText;
    }

    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public boolean isInventoryAutoConvert() {
        return inventoryAutoConvert;
    }

    public void setInventoryAutoConvert(boolean inventoryAutoConvert) {
        this.inventoryAutoConvert = inventoryAutoConvert;
    }

    public boolean isUseWarehouseInventory() {
        return useWarehouseInventory;
    }

    public void setUseWarehouseInventory(boolean useWarehouseInventory) {
        this.useWarehouseInventory = useWarehouseInventory;
    }

    /**
     * Accessor pair for isShopHide, following the same prefix-dropping pattern as isStandard.
     */
    public boolean isShopHide() {
        return isShopHide;
    }

    public void setShopHide(boolean shopHide) {
        isShopHide = shopHide;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * The offer text is returned unparsed, so callers that need individual entries must decode it
     * themselves.
     */
    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }

    public String getProductSkuPromotion() {
        return productSkuPromotion;
    }

    public void setProductSkuPromotion(String productSkuPromotion) {
        this.productSkuPromotion = productSkuPromotion;
    }

    public String getProductSkuPromotions() {
        return productSkuPromotions;
    }

    public void setProductSkuPromotions(String productSkuPromotions) {
        this.productSkuPromotions = productSkuPromotions;
    }

    public String getOfferPricePerCustomer() {
        return offerPricePerCustomer;
    }

    public void setOfferPricePerCustomer(String offerPricePerCustomer) {
        this.offerPricePerCustomer = offerPricePerCustomer;
    }

    public String getOfferPricePerCustomerGroup() {
        return offerPricePerCustomerGroup;
    }

    public void setOfferPricePerCustomerGroup(String offerPricePerCustomerGroup) {
        this.offerPricePerCustomerGroup = offerPricePerCustomerGroup;
    }

    public String getOfferPricePerCustomerGroupWarehouse() {
        return offerPricePerCustomerGroupWarehouse;
    }

    public void setOfferPricePerCustomerGroupWarehouse(String offerPricePerCustomerGroupWarehouse) {
        this.offerPricePerCustomerGroupWarehouse = offerPricePerCustomerGroupWarehouse;
    }

    public String getOfferPricePerDSCustomerRegion() {
        return offerPricePerDSCustomerRegion;
    }

    public void setOfferPricePerDSCustomerRegion(String offerPricePerDSCustomerRegion) {
        this.offerPricePerDSCustomerRegion = offerPricePerDSCustomerRegion;
    }

    public String getFormulaOffers() {
        return formulaOffers;
    }

    public void setFormulaOffers(String formulaOffers) {
        this.formulaOffers = formulaOffers;
    }

    public String getLatelyPurchasePrice() {
        return latelyPurchasePrice;
    }

    public void setLatelyPurchasePrice(String latelyPurchasePrice) {
        this.latelyPurchasePrice = latelyPurchasePrice;
    }

    public String getLatelyPurchaseDate() {
        return latelyPurchaseDate;
    }

    public void setLatelyPurchaseDate(String latelyPurchaseDate) {
        this.latelyPurchaseDate = latelyPurchaseDate;
    }

    public String getOriginalSellPrice() {
        return originalSellPrice;
    }

    public void setOriginalSellPrice(String originalSellPrice) {
        this.originalSellPrice = originalSellPrice;
    }

    public String getRealSellPriceSourceId() {
        return realSellPriceSourceId;
    }

    public void setRealSellPriceSourceId(String realSellPriceSourceId) {
        this.realSellPriceSourceId = realSellPriceSourceId;
    }

    public String getRealSellPriceSourceText() {
        return realSellPriceSourceText;
    }

    public void setRealSellPriceSourceText(String realSellPriceSourceText) {
        this.realSellPriceSourceText = realSellPriceSourceText;
    }

    public String getFirstCategory() {
        return firstCategory;
    }

    public void setFirstCategory(String firstCategory) {
        this.firstCategory = firstCategory;
    }

    public String getSecondCategory() {
        return secondCategory;
    }

    public void setSecondCategory(String secondCategory) {
        this.secondCategory = secondCategory;
    }

    public String getCirculationProductRelation() {
        return circulationProductRelation;
    }

    public void setCirculationProductRelation(String circulationProductRelation) {
        this.circulationProductRelation = circulationProductRelation;
    }

    public String getNotParticipateStartOrder() {
        return notParticipateStartOrder;
    }

    public void setNotParticipateStartOrder(String notParticipateStartOrder) {
        this.notParticipateStartOrder = notParticipateStartOrder;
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

    public String getPlanOrderCount() {
        return planOrderCount;
    }

    public void setPlanOrderCount(String planOrderCount) {
        this.planOrderCount = planOrderCount;
    }

    /**
     * Reads productUnit only, not productUnitName, which has its own getter earlier, so callers
     * choose which of the two names to show.
     */
    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    /**
     * The sorted and not-sorted counters come back as raw text, so arithmetic on them needs
     * parsing and a null check first.
     */
    public String getSortedCount() {
        return sortedCount;
    }

    public void setSortedCount(String sortedCount) {
        this.sortedCount = sortedCount;
    }

    public String getNotSortedCount() {
        return notSortedCount;
    }

    public void setNotSortedCount(String notSortedCount) {
        this.notSortedCount = notSortedCount;
    }

    public String getOfferTime() {
        return offerTime;
    }

    public void setOfferTime(String offerTime) {
        this.offerTime = offerTime;
    }

    public String getProductSkuPackage() {
        return productSkuPackage;
    }

    public void setProductSkuPackage(String productSkuPackage) {
        this.productSkuPackage = productSkuPackage;
    }

    public String getProductSubtitle() {
        return productSubtitle;
    }

    public void setProductSubtitle(String productSubtitle) {
        this.productSubtitle = productSubtitle;
    }

    public String getProductDescription() {
        return productDescription;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    public String getCustomerProductName() {
        return customerProductName;
    }

    public void setCustomerProductName(String customerProductName) {
        this.customerProductName = customerProductName;
    }

    public String getCurrentOffer() {
        return currentOffer;
    }

    public void setCurrentOffer(String currentOffer) {
        this.currentOffer = currentOffer;
    }

    public String getLatelyMarketPrice() {
        return latelyMarketPrice;
    }

    public void setLatelyMarketPrice(String latelyMarketPrice) {
        this.latelyMarketPrice = latelyMarketPrice;
    }

    public String getLatelyMarketDate() {
        return latelyMarketDate;
    }

    public void setLatelyMarketDate(String latelyMarketDate) {
        this.latelyMarketDate = latelyMarketDate;
    }

    public String getLatelySupplierPrice() {
        return latelySupplierPrice;
    }

    public void setLatelySupplierPrice(String latelySupplierPrice) {
        this.latelySupplierPrice = latelySupplierPrice;
    }

    public String getLatelySupplierDate() {
        return latelySupplierDate;
    }

    public void setLatelySupplierDate(String latelySupplierDate) {
        this.latelySupplierDate = latelySupplierDate;
    }


    public String getInventoryWarehouseId() {
        return inventoryWarehouseId;
    }

    public void setInventoryWarehouseId(String inventoryWarehouseId) {
        this.inventoryWarehouseId = inventoryWarehouseId;
    }

    public String getPresell() {
        return presell;
    }

    public void setPresell(String presell) {
        this.presell = presell;
    }

    public String getLatelyCostPrice() {
        return latelyCostPrice;
    }

    public void setLatelyCostPrice(String latelyCostPrice) {
        this.latelyCostPrice = latelyCostPrice;
    }

    public String getOrderUnStockOutCount() {
        return orderUnStockOutCount;
    }

    public void setOrderUnStockOutCount(String orderUnStockOutCount) {
        this.orderUnStockOutCount = orderUnStockOutCount;
    }

    public String getSkuWarehouseInventory() {
        return skuWarehouseInventory;
    }

    public void setSkuWarehouseInventory(String skuWarehouseInventory) {
        this.skuWarehouseInventory = skuWarehouseInventory;
    }

    public String getSupplierOfferHistories() {
        return supplierOfferHistories;
    }

    public void setSupplierOfferHistories(String supplierOfferHistories) {
        this.supplierOfferHistories = supplierOfferHistories;
    }

    public String getMaterials() {
        return materials;
    }

    public void setMaterials(String materials) {
        this.materials = materials;
    }

    public String getBom() {
        return bom;
    }

    public void setBom(String bom) {
        this.bom = bom;
    }

    public String getLatelySalePrice() {
        return latelySalePrice;
    }

    public void setLatelySalePrice(String latelySalePrice) {
        this.latelySalePrice = latelySalePrice;
    }

    /**
     * Returns the String form, not the boolean returned by isInventoryOverdraft.
     */
    public String getRealInventoryOverdraft() {
        return realInventoryOverdraft;
    }

    public void setRealInventoryOverdraft(String realInventoryOverdraft) {
        this.realInventoryOverdraft = realInventoryOverdraft;
    }

    public String getOpenBatchSwitch() {
        return openBatchSwitch;
    }

    public void setOpenBatchSwitch(String openBatchSwitch) {
        this.openBatchSwitch = openBatchSwitch;
    }

    public String getProductFullName() {
        return productFullName;
    }

    public void setProductFullName(String productFullName) {
        this.productFullName = productFullName;
    }

    public String getRealSellPrice() {
        return realSellPrice;
    }

    public void setRealSellPrice(String realSellPrice) {
        this.realSellPrice = realSellPrice;
    }


    /**
     * The getter name keeps the is prefix because the field is a String, not a boolean. A
     * JavaBeans tool therefore sees a String property named isUserSalesInventory.
     */
    public String getIsUserSalesInventory() {
        return isUserSalesInventory;
    }

    /**
     * The parameter is named userSalesInventory but assigns the field isUserSalesInventory, so the
     * plain assignment without this. is unambiguous.
     */
    public void setIsUserSalesInventory(String userSalesInventory) {
        isUserSalesInventory = userSalesInventory;
    }


    public String getRealityAuxiliaryBaseUnitSorting() {
        return realityAuxiliaryBaseUnitSorting;
    }

    public void setRealityAuxiliaryBaseUnitSorting(String realityAuxiliaryBaseUnitSorting) {
        this.realityAuxiliaryBaseUnitSorting = realityAuxiliaryBaseUnitSorting;
    }

    /**
     * This class performs none of the price selection described in the field comment; it returns
     * whatever price text was last stored by the setter.
     */
    public String getRealCheckstandSellPrice() {
        return realCheckstandSellPrice;
    }

    public void setRealCheckstandSellPrice(String realCheckstandSellPrice) {
        this.realCheckstandSellPrice = realCheckstandSellPrice;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getCollectSupplier() {
        return collectSupplier;
    }

    public void setCollectSupplier(String collectSupplier) {
        this.collectSupplier = collectSupplier;
    }

    public String getRealCustomerProductName() {
        return realCustomerProductName;
    }

    public void setRealCustomerProductName(String realCustomerProductName) {
        this.realCustomerProductName = realCustomerProductName;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * The sorting multiplier is returned as text, apart from getMatrixingMultiple, so callers pick
     * the one that matches the unit they are scanning.
     */
    public String getSortingMatrixingMultiple() {
        return sortingMatrixingMultiple;
    }

    public void setSortingMatrixingMultiple(String sortingMatrixingMultiple) {
        this.sortingMatrixingMultiple = sortingMatrixingMultiple;
    }

    /**
     * Returns the scanned sorting SKU id, which may differ from getProductSkuId since both are set
     * independently.
     */
    public String getSortingProductSkuId() {
        return sortingProductSkuId;
    }

    public void setSortingProductSkuId(String sortingProductSkuId) {
        this.sortingProductSkuId = sortingProductSkuId;
    }

    public String getSortingUnitId() {
        return sortingUnitId;
    }

    public void setSortingUnitId(String sortingUnitId) {
        this.sortingUnitId = sortingUnitId;
    }

    public String getSortingUnit() {
        return sortingUnit;
    }

    public void setSortingUnit(String sortingUnit) {
        this.sortingUnit = sortingUnit;
    }

    /**
     * Returns the stored total stock text, or null if it was never set.
     */
    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    /**
     * Reports the check flag, which starts false for a new instance and changes only through
     * setCheck.
     */
    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
