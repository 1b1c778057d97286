/*
 * Models a product in a production split together with the materials its bill lists; each material
 * carries its own quantities, status and selection flag. The outer object and each MaterialsInfo
 * are independent plain holders. Nothing here derives a material's quantity from the product's,
 * keeps totals in step, or links bomId values between levels, so a caller that changes one level
 * must update the other itself. Both levels hold a product SKU object alongside its id string, and
 * the two are stored separately.
 */
package com.lanvimex.sorting.bean;

import java.util.List;

/**
 * 生产拆分单产品信息
 */
public class SplitProductInfo {

    /**
     * productSkuId and productSku are separate fields. Setting one leaves the other untouched, so
     * they can disagree unless the caller sets both.
     */
    private String productSkuId;
    /**
     * bomId appears at both levels, and the outer value is not copied into the MaterialsInfo
     * entries. The two agree only if the caller sets them so.
     */
    private String bomId;
    private String productionLineId;
    private String purchaseMethodId;
    /**
     * Id and text pairs are stored side by side: purchaseMethodId with purchaseMethodText,
     * statusId with statusText, and processLevelId with processLevelText. Changing an id does not
     * refresh its text.
     */
    private String purchaseMethodText;
    /**
     * The status id is a String here but an int in MaterialsInfo, so comparing the two needs a
     * conversion, for example "2" against 2.
     */
    private String statusId;
    private String statusText;
    private String creationTime;
    private String typeId;
    /**
     * Like every quantity and count at this level, it is text, so sums or comparisons require
     * parsing and a null check.
     */
    private String productCount;
    /**
     * 备注
     */
    private String remark;
    /**
     * 加工等级 id
     */
    private String processLevelId;

    private String processLevelText;

    /**
     * 总数量
     */
    private String totalQuantity;

    /**
     * 关联分拣订单数
     */
    private String dataCount;

    /**
     * 未确认总数量
     */
    private String unconfirmedTotalQuantity;

    /**
     * A single string rather than a list, so whatever separates several names is decided by
     * whoever fills it.
     */
    private String sortingEmployeeNames;

    /**
     * Starts null and is not built from productSkuId.
     */
    private ProductSkuInfo productSku;

    /**
     * Starts null. The list reference is stored and returned as is, so edits made through the
     * getter change this object's materials.
     */
    private List<MaterialsInfo> materials;

    /**
     * Selection flag, false by default. The accessors isCheck and setCheck make the bean property
     * check, not isCheck.
     */
    private boolean isCheck;

    public String getBomId() {
        return bomId;
    }

    public void setBomId(String bomId) {
        this.bomId = bomId;
    }

    public String getProductionLineId() {
        return productionLineId;
    }

    public void setProductionLineId(String productionLineId) {
        this.productionLineId = productionLineId;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public void setProductSkuId(String productSkuId) {
        this.productSkuId = productSkuId;
    }

    public String getPurchaseMethodId() {
        return purchaseMethodId;
    }

    public void setPurchaseMethodId(String purchaseMethodId) {
        this.purchaseMethodId = purchaseMethodId;
    }

    public String getPurchaseMethodText() {
        return purchaseMethodText;
    }

    public void setPurchaseMethodText(String purchaseMethodText) {
        this.purchaseMethodText = purchaseMethodText;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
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

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getProcessLevelId() {
        return processLevelId;
    }

    public void setProcessLevelId(String processLevelId) {
        this.processLevelId = processLevelId;
    }

    public String getProcessLevelText() {
        return processLevelText;
    }

    public void setProcessLevelText(String processLevelText) {
        this.processLevelText = processLevelText;
    }

    public String getDataCount() {
        return dataCount;
    }

    public void setDataCount(String dataCount) {
        this.dataCount = dataCount;
    }

    public String getTotalQuantity() {
        return totalQuantity;
    }

    public void setTotalQuantity(String totalQuantity) {
        this.totalQuantity = totalQuantity;
    }

    /**
     * Returns the string as stored. No relation to totalQuantity is enforced, so it may exceed the
     * total or be null while the total is set.
     */
    public String getUnconfirmedTotalQuantity() {
        return unconfirmedTotalQuantity;
    }

    public void setUnconfirmedTotalQuantity(String unconfirmedTotalQuantity) {
        this.unconfirmedTotalQuantity = unconfirmedTotalQuantity;
    }

    public String getSortingEmployeeNames() {
        return sortingEmployeeNames;
    }

    public void setSortingEmployeeNames(String sortingEmployeeNames) {
        this.sortingEmployeeNames = sortingEmployeeNames;
    }

    public ProductSkuInfo getProductSku() {
        return productSku;
    }

    public void setProductSku(ProductSkuInfo productSku) {
        this.productSku = productSku;
    }

    public List<MaterialsInfo> getMaterials() {
        return materials;
    }

    public void setMaterials(List<MaterialsInfo> materials) {
        this.materials = materials;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * One material row of the bill. Being static and final, it holds no reference to the enclosing
     * SplitProductInfo and cannot be subclassed.
     */
    public final static class MaterialsInfo {
        private String bomMaterialId;
        private String bomId;
        /**
         * productSkuId and materialProductSkuId are two separate ids held side by side, and
         * neither is filled from the other here.
         */
        private String productSkuId;
        private String materialProductSkuId;
        /**
         * constituteQuantity and realityConstituteQuantity are independent strings. Nothing here
         * derives one from the other or applies wastageRate, so a quantity of "10" with a rate of
         * "0.05" stays "10" unless the caller computes otherwise.
         */
        private String constituteQuantity;
        private String creationTime;
        private String remark;
        /**
         * Held as text, so sorting rows by it as strings puts "10" before "2"; parse it to order
         * the rows numerically.
         */
        private String orderIndex;
        private String materialBomId;
        private String materialProcessLevelId;
        private String materialProcessLevelText;
        /**
         * An int here that defaults to 0 when unset, while the outer class keeps statusId as a
         * String.
         */
        private int statusId;
        private String statusText;
        private String wastageRate;
        /**
         * Also an int that defaults to 0, whereas the outer dataCount is a String, so the two
         * levels need converting before comparison.
         */
        private int dataCount;
        private String totalQuantity;
        private String unconfirmedTotalQuantity;

        private String realityConstituteQuantity;

        private ProductSkuInfo productSku;

        /**
         * Per-material selection flag, independent of the outer isCheck. Checking the product does
         * not check its materials here.
         */
        private boolean isCheck;

        public String getBomMaterialId() {
            return bomMaterialId;
        }

        public void setBomMaterialId(String bomMaterialId) {
            this.bomMaterialId = bomMaterialId;
        }

        public String getBomId() {
            return bomId;
        }

        public void setBomId(String bomId) {
            this.bomId = bomId;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public String getMaterialProductSkuId() {
            return materialProductSkuId;
        }

        public void setMaterialProductSkuId(String materialProductSkuId) {
            this.materialProductSkuId = materialProductSkuId;
        }

        public String getConstituteQuantity() {
            return constituteQuantity;
        }

        public void setConstituteQuantity(String constituteQuantity) {
            this.constituteQuantity = constituteQuantity;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOrderIndex() {
            return orderIndex;
        }

        public void setOrderIndex(String orderIndex) {
            this.orderIndex = orderIndex;
        }

        public String getMaterialBomId() {
            return materialBomId;
        }

        public void setMaterialBomId(String materialBomId) {
            this.materialBomId = materialBomId;
        }

        public String getMaterialProcessLevelId() {
            return materialProcessLevelId;
        }

        public void setMaterialProcessLevelId(String materialProcessLevelId) {
            this.materialProcessLevelId = materialProcessLevelId;
        }

        public String getMaterialProcessLevelText() {
            return materialProcessLevelText;
        }

        public void setMaterialProcessLevelText(String materialProcessLevelText) {
            this.materialProcessLevelText = materialProcessLevelText;
        }

        public String getWastageRate() {
            return wastageRate;
        }

        public void setWastageRate(String wastageRate) {
            this.wastageRate = wastageRate;
        }

        public int getDataCount() {
            return dataCount;
        }

        public void setDataCount(int dataCount) {
            this.dataCount = dataCount;
        }

        public String getTotalQuantity() {
            return totalQuantity;
        }

        public void setTotalQuantity(String totalQuantity) {
            this.totalQuantity = totalQuantity;
        }

        public String getUnconfirmedTotalQuantity() {
            return unconfirmedTotalQuantity;
        }

        public void setUnconfirmedTotalQuantity(String unconfirmedTotalQuantity) {
            this.unconfirmedTotalQuantity = unconfirmedTotalQuantity;
        }

        public String getRealityConstituteQuantity() {
            return realityConstituteQuantity;
        }

        public void setRealityConstituteQuantity(String realityConstituteQuantity) {
            this.realityConstituteQuantity = realityConstituteQuantity;
        }

        public ProductSkuInfo getProductSku() {
            return productSku;
        }

        public void setProductSku(ProductSkuInfo productSku) {
            this.productSku = productSku;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

}
