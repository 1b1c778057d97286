/*
 * Holds one product spec of a sorting task together with its per-customer lines. Product, code,
 * unit, stock and date values are all kept as Strings, counts as ints and states as booleans, each
 * with a plain getter and setter. Nothing is derived from anything else here.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 分拣任务商品(规格)及其客户明细
 */
public class SortingTaskProductDetailInfo {

    private String productSkuId;
    private String productName;
    private String productAlias;
    private String productImg;
    private String skuCode;
    private String skuBarCode;
    /**
     * productUnit and sortingUnitId are separate values; this class never converts between them.
     */
    private String productUnit;
    /**
     * 分拣单位Id
     */
    private String sortingUnitId;
    /**
     * 乘率
     */
    private String matrixingMultiple;
    /**
     * An int, so it starts at 0 when never set.
     */
    private int skuTypeId;
    /**
     * 库存
     */
    private String totalStock;
    /**
     * 生产日期
     */
    private String producedDate;
    /**
     * 保质期
     */
    private String expirationDate;
    /**
     * 生产商
     */
    private String manufacturer;
    /**
     * 客户数
     */
    private int count;
    /**
     * 已分拣客户数
     */
    private int completedCount;
    /**
     * 是否称重商品
     */
    private boolean isWeigh;
    /**
     * 分拣完成状态
     */
    private boolean sortingComplete;
    private boolean isCheck;
    /**
     * 一级分类
     */
    private SortingCategoryInfo firstProductCategory;
    /**
     * 客户分拣明细
     */
    private List<ProductsInfo> products;

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * productAlias is a second name, independent of productName.
     */
    public String getProductAlias() {
        return productAlias;
    }

    public void setProductAlias(String productAlias) {
        this.productAlias = productAlias;
    }

    /**
     * productImg is kept as given; nothing is loaded here.
     */
    public String getProductImg() {
        return productImg;
    }

    public void setProductImg(String productImg) {
        this.productImg = productImg;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    /**
     * skuCode and skuBarCode are two separate Strings.
     */
    public String getSkuBarCode() {
        return skuBarCode;
    }

    public void setSkuBarCode(String skuBarCode) {
        this.skuBarCode = skuBarCode;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getSortingUnitId() {
        return sortingUnitId;
    }

    public void setSortingUnitId(String sortingUnitId) {
        this.sortingUnitId = sortingUnitId;
    }

    public String getMatrixingMultiple() {
        return matrixingMultiple;
    }

    public void setMatrixingMultiple(String matrixingMultiple) {
        this.matrixingMultiple = matrixingMultiple;
    }

    public int getSkuTypeId() {
        return skuTypeId;
    }

    public void setSkuTypeId(int skuTypeId) {
        this.skuTypeId = skuTypeId;
    }

    /**
     * Stock, like matrixingMultiple, is text and must be parsed before any arithmetic.
     */
    public String getTotalStock() {
        return totalStock;
    }

    public void setTotalStock(String totalStock) {
        this.totalStock = totalStock;
    }

    /**
     * Both dates are returned as stored text; no format is checked here.
     */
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

    /**
     * count and completedCount are set separately; nothing keeps completedCount at or below count.
     */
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

    /**
     * Read and written through isWeigh and setWeigh; starts false.
     */
    public boolean isWeigh() {
        return isWeigh;
    }

    public void setWeigh(boolean weigh) {
        isWeigh = weigh;
    }

    /**
     * sortingComplete is its own flag and is not computed from the two counts, so it can disagree
     * with them.
     */
    public boolean isSortingComplete() {
        return sortingComplete;
    }

    public void setSortingComplete(boolean sortingComplete) {
        this.sortingComplete = sortingComplete;
    }

    /**
     * isCheck is separate from sortingComplete and from the category's own isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * The category is a full SortingCategoryInfo, so it also carries children and its own tick and
     * highlight flags.
     */
    public SortingCategoryInfo getFirstProductCategory() {
        return firstProductCategory;
    }

    public void setFirstProductCategory(SortingCategoryInfo firstProductCategory) {
        this.firstProductCategory = firstProductCategory;
    }

    /**
     * The held list is returned itself, not a copy, and is null until set.
     */
    public List<ProductsInfo> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsInfo> products) {
        this.products = products;
    }
}
