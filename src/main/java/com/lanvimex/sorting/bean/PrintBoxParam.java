/*
 * Groups string fields, a list of Bitmaps and a list of nested PrintBoxProduct entries into one
 * mutable bean with plain getters and setters. Nothing is computed, parsed or validated: counts
 * arrive as ready-made strings, both lists are kept by reference, and every field stays null until
 * its setter runs.
 */
package com.lanvimex.sorting.bean;

import android.graphics.Bitmap;

import java.math.BigDecimal;
import java.util.List;

public class PrintBoxParam {
    /**
     * Held as a String, so any formatting of the count happens before it is set; this class never
     * parses it.
     */
    private String boxCountStr;
    private String boxName;
    private String productCountStr;
    private String customerName;
    private String shortName;
    private String deliveryDate;
    /**
     * The setter keeps the caller's list itself and the getter returns that same list, so later
     * changes through either reference are visible here.
     */
    private List<Bitmap> shortNameBitmap;
    private List<PrintBoxProduct> productList;

    public String getBoxCountStr() {
        return boxCountStr;
    }

    public void setBoxCountStr(String boxCountStr) {
        this.boxCountStr = boxCountStr;
    }

    public String getBoxName() {
        return boxName;
    }

    public void setBoxName(String boxName) {
        this.boxName = boxName;
    }

    public String getProductCountStr() {
        return productCountStr;
    }

    public void setProductCountStr(String productCountStr) {
        this.productCountStr = productCountStr;
    }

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

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public List<Bitmap> getShortNameBitmap() {
        return shortNameBitmap;
    }

    public void setShortNameBitmap(List<Bitmap> shortNameBitmap) {
        this.shortNameBitmap = shortNameBitmap;
    }

    public List<PrintBoxProduct> getProductList() {
        return productList;
    }

    public void setProductList(List<PrintBoxProduct> productList) {
        this.productList = productList;
    }

    /**
     * Static nested type, so entries can be built without an enclosing PrintBoxParam and then
     * placed in productList.
     */
    public static class PrintBoxProduct {
        private String productName;
        /**
         * Null until set; compare with compareTo rather than equals, since BigDecimal equals also
         * compares scale (2.0 and 2.00 are not equal).
         */
        private BigDecimal completedQuantity;
        private String sortingUnit;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public BigDecimal getCompletedQuantity() {
            return completedQuantity;
        }

        public void setCompletedQuantity(BigDecimal completedQuantity) {
            this.completedQuantity = completedQuantity;
        }

        public String getSortingUnit() {
            return sortingUnit;
        }

        public void setSortingUnit(String sortingUnit) {
            this.sortingUnit = sortingUnit;
        }
    }
}
