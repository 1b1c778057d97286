/*
 * Holds the state of the sorting-detail screen in LiveData fields, and gets it through the shared
 * SortingDetailModel. Each request method fills or reads its parameters, calls the model, and
 * routes the observer callbacks into data, loading, error, successType or one of the extra
 * LiveData fields below. After a successful save or reset, the current product is reloaded through
 * refreshSortingProductList. A save or operation also builds print labels with print() unless the
 * "sorting_open_box" preference is set. SharePreferenceUtils supplies the sorting ids, weight
 * multipliers, floating data, print switches and user info. The helpers at the end work only on
 * lists they are given.
 */
package com.lanvimex.sorting.ui.sorting_detail;

import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.CustomerInfo;
import com.lanvimex.sorting.bean.PrintPCLabelInfo;
import com.lanvimex.sorting.bean.PrintParam;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.ProductsInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SortingOperationResultInfo;
import com.lanvimex.sorting.bean.SortingSaveParam;
import com.lanvimex.sorting.bean.SortingSaveResultInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.bean.WeightInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.repository.SortingDetailRepository;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * @Description: 分拣详情
 */
public class SortingDetailViewModel extends BaseViewModel<List<SortingTaskProductDetailInfo>> implements SortingDetailRepository {

    /**
     * Starts as null and is set back to null before each refresh, so observers can tell
     * "refreshing" or "nothing found" apart from a fresh item.
     */
    protected MutableLiveData<SortingTaskProductDetailInfo> selRefreshData = new MutableLiveData<>(null);
    protected MutableLiveData<List<SortingBasketInfo>> basketList = new MutableLiveData<>();
    protected MutableLiveData<List<PrintParam>> printLabel = new MutableLiveData<>();
    protected MutableLiveData<ArrayMap<String, ProductRangeInfo>> skuIdRangeMap = new MutableLiveData<>();
    protected MutableLiveData<List<PrintPCLabelInfo>> printPCList = new MutableLiveData<>();
    protected MutableLiveData<List<SortingCategoryInfo>> categoryList = new MutableLiveData<>();

    /**
     * Calling getInstance() then detachModel() drops the shared model and Api. The next request in
     * this class builds new ones.
     */
    @Override
    public void detachView() {
        SortingDetailModel.getInstance().detachModel();
    }

    @Override
    public void getSortingProductList(ArrayMap<String, Object> param) {
        // The caller's map is changed in place. Page 1 with Constant.MAX_SIZE asks for the whole
        // list in one page. loading is cleared only in onCompleted.
        loading.setValue(true);
        param.put("sortingIds", SharePreferenceUtils.getString("sorting_date_ids"));
        param.put("needPage", true);
        param.put("needSellOrderDetail", true);
        param.put("pageNum", 1);
        param.put("pageSize", Constant.MAX_SIZE);
        SortingDetailModel.getInstance().getSortingProductList(param, new BaseObserver<List<SortingTaskProductDetailInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskProductDetailInfo> data) {
                // The qualified name is needed because the callback parameter data shadows the
                // LiveData field.
                SortingDetailViewModel.this.data.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
                // No parameter shadows data here, so this clears the screen's list on failure.
                data.setValue(null);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void refreshSortingProductList(ArrayMap<String, Object> param) {
        // Unlike the full load, this sends no needSellOrderDetail flag and does not toggle
        // loading. Only the first returned item is used.
        selRefreshData.setValue(null);
        param.put("sortingIds", SharePreferenceUtils.getString("sorting_date_ids"));
        param.put("needPage", true);
        param.put("pageNum", 1);
        param.put("pageSize", Constant.MAX_SIZE);
        SortingDetailModel.getInstance().getSortingProductList(param, new BaseObserver<List<SortingTaskProductDetailInfo>>() {
            @Override
            public void onSuccess(List<SortingTaskProductDetailInfo> data) {
                // A null or empty result leaves selRefreshData at the null set before the request.
                if (data != null && !data.isEmpty()) {
                    selRefreshData.setValue(data.get(0));
                }
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
                selRefreshData.setValue(null);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getSortingRangePercentageList(String skus) {
        SortingDetailModel.getInstance().getSortingRangePercentageListBySkus(skus, new BaseObserver<ArrayMap<String, ProductRangeInfo>>() {
            @Override
            public void onSuccess(ArrayMap<String, ProductRangeInfo> data) {
                skuIdRangeMap.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getSortingBasketList(String notBasket) {
        SortingDetailModel.getInstance().getSortingBasketList(new BaseObserver<List<SortingBasketInfo>>() {
            @Override
            public void onSuccess(List<SortingBasketInfo> data) {
                // A placeholder basket with a null id and the name passed in as notBasket is put
                // at index 0. Position 0 of basketList is therefore always this entry, and the
                // returned list must accept add.
                SortingBasketInfo basketInfo = new SortingBasketInfo();
                basketInfo.setName(notBasket);
                basketInfo.setSortingBasketId(null);
                data.add(0, basketInfo);
                basketList.setValue(data);
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void saveBatch(boolean isAllShort, SortingTaskProductDetailInfo selData, List<ProductsInfo> productsList, ArrayMap<String, Object> refreshParam) {
        loading.setValue(true);
        List<SortingSaveParam> params = new ArrayList<>();
        for (ProductsInfo productsInfo : productsList) {
            // Uses the completed quantity when NumberUtils.isGtZero accepts it, otherwise the
            // planned one. For example, completed 0 and planned 5 gives 5. With isAllShort, both
            // the product and the request get 0 instead.
            BigDecimal score = NumberUtils.isGtZero(productsInfo.getCompletedQuantity()) ? productsInfo.getCompletedQuantity() : productsInfo.getPlannedQuantity();
            // The products are changed before the request is sent, so the print() call below reads
            // these updated quantities.
            productsInfo.setCompletedQuantity(isAllShort ? BigDecimal.ZERO : score);
            SortingSaveParam param = new SortingSaveParam();
            param.setActualQuantity(isAllShort ? "0" : score.toPlainString());
            param.setSortingProdId(productsInfo.getSortingProdId());
            params.add(param);
        }

        // The whole list goes as one JSON string, one entry per product with its sortingProdId and
        // its actual quantity as plain text.
        SortingDetailModel.getInstance().saveBatch(JsonUtils.objectToJson(params), new BaseObserver<SortingSaveResultInfo>() {
            @Override
            public void onSuccess(SortingSaveResultInfo data) {
                // A null result counts as no success: no successType, no refresh and no labels.
                // onCompleted still clears loading.
                if (data != null) {
                    successType.setValue(1);
                    refreshSortingProductList(refreshParam);
                    boolean isOpenBox = SharePreferenceUtils.getBoolean("sorting_open_box");
                    // Labels are printed, with sorting way 1, only when something was actually
                    // sorted and the open-box preference is off. The main product is marked
                    // complete first, because print() copies that flag.
                    if (!isAllShort && !isOpenBox) {
                        selData.setSortingComplete(true);
                        print(1, selData, productsList);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void saveOperation(ArrayMap<String, Object> param, ArrayMap<String, Object> refreshParam, SortingTaskProductDetailInfo selData, ProductsInfo productsInfo) {
        loading.setValue(true);
        SortingDetailModel.getInstance().saveOperation(param, new BaseObserver<SortingOperationResultInfo>() {
            @Override
            public void onSuccess(SortingOperationResultInfo data) {
                if (data != null) {
                    successType.setValue(1);
                    refreshSortingProductList(refreshParam);
                    // The values for the label are read back from the request map, with defaults
                    // when a key is absent: sortingWay 1, actualQuantity "0.0" and sortingComplete
                    // true. For example, {"sortingWay":2,"actualQuantity":"3.5"} gives way 2,
                    // quantity 3.5 and complete true. sortingWay must be integer text, and
                    // actualQuantity must be numeric text for new BigDecimal.
                    int operationType = param.containsKey("sortingWay") ? Integer.parseInt(Objects.requireNonNull(param.get("sortingWay")).toString()) : 1;
                    String score = param.containsKey("actualQuantity") ? Objects.requireNonNull(param.get("actualQuantity")).toString() : "0.0";
                    boolean isAllSuccess = param.containsKey("sortingComplete") ? Boolean.parseBoolean(Objects.requireNonNull(param.get("sortingComplete")).toString()) : true;
                    selData.setSortingComplete(isAllSuccess);
                    productsInfo.setCompletedQuantity(new BigDecimal(score));
                    boolean isOpenBox = SharePreferenceUtils.getBoolean("sorting_open_box");
                    // With open box on, the local state changes above still apply, but no label is
                    // built.
                    if (isOpenBox) {
                        return;
                    }
                    // Only the one operated product is printed, wrapped in a single-element list.
                    print(operationType, selData, Collections.singletonList(productsInfo));
                }
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }


    @Override
    public void resetBatch(String resetBatch, ArrayMap<String, Object> refreshParam) {
        loading.setValue(true);
        SortingDetailModel.getInstance().reset(resetBatch, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // Unlike the save paths, the result value is not checked. Any success triggers
                // successType 1 and a refresh.
                successType.setValue(1);
                refreshSortingProductList(refreshParam);
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void operateSortingBasket(int type, String sortingBasketId, String name, String weight, int weightType) {
        loading.setValue(true);
        SortingDetailModel.getInstance().operateSortingBasket(type, sortingBasketId, name, weight, weightType, new BaseObserver<String>() {
            @Override
            public void onSuccess(String data) {
                // successType 4 marks a delete and 3 an add or update, which keeps both apart from
                // the 1 used after saves and resets.
                successType.setValue(type == 2 ? 4 : 3);
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public SortingFloatingInfo getSortingFloating() {
        String floatingJson = SharePreferenceUtils.getString("floating_data");
        // Gives null when nothing is stored under "floating_data". Otherwise the stored JSON is
        // parsed into a SortingFloatingInfo.
        return floatingJson != null ? JsonUtils.jsonToObject(floatingJson, SortingFloatingInfo.class) : null;
    }

    @Override
    public BigDecimal getWeightInfoList(String productSkuUnitId) {
        // The multiplier defaults to 1 when there is no stored weight data, the list is empty, or
        // no unit id matches.
        BigDecimal unn = new BigDecimal(1);
        String weightData = SharePreferenceUtils.getString("weight_data");
        if (weightData != null) {
            List<WeightInfo> infoList = JsonUtils.jsonToList(weightData, WeightInfo.class);
            if (infoList != null && !infoList.isEmpty()) {
                for (WeightInfo weightInfo : infoList) {
                    // The first entry whose product unit id equals the given id wins. Its
                    // matrixingMultiple goes through new BigDecimal, so a stored 1000 gives 1000.
                    if (weightInfo.getProductUnitId().equals(productSkuUnitId)) {
                        unn = new BigDecimal(weightInfo.getMatrixingMultiple());
                        break;
                    }
                }
            }
        }
        return unn;
    }

    @Override
    public void getPCPrintData() {
        // Nothing is fetched when the "sorting_pc_printed" switch is off, and printPCList keeps
        // its old value. A failure publishes null instead of an error message.
        if (SharePreferenceUtils.getBoolean("sorting_pc_printed")) {
            SortingDetailModel.getInstance().getPrintDataPC(new BaseObserver<List<PrintPCLabelInfo>>() {
                @Override
                public void onSuccess(List<PrintPCLabelInfo> data) {
                    printPCList.setValue(data);
                }

                @Override
                public void onError(String errorMsg) {
                    printPCList.setValue(null);
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }

    @Override
    public void getCategory(boolean isWeigh, String productCategoryId) {
        // The category id goes as firstProductCategoryId together with the stored sorting ids and
        // the weigh flag.
        ArrayMap<String, Object> body = new ArrayMap<>();
        body.put("sortingIds", SharePreferenceUtils.getString("sorting_date_ids"));
        body.put("isWeigh", isWeigh);
        body.put("firstProductCategoryId", productCategoryId);
        SortingDetailModel.getInstance().getSortingProdCategory(body, new BaseObserver<List<SortingCategoryInfo>>() {
            @Override
            public void onSuccess(List<SortingCategoryInfo> data) {
                // Only the children of the top-level category whose id matches are published. With
                // no match, categoryList keeps its previous value.
                if (!data.isEmpty()) {
                    data.stream().filter(item -> item.getProductCategoryId().equals(productCategoryId))
                            .findFirst().ifPresent(it -> categoryList.setValue(it.getChildren()));
                }
            }

            @Override
            public void onError(String errorMsg) {
                error.setValue(errorMsg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * @param type 分拣方式
     * @param data 主商品
     * @param p    子商品
     */
    protected void print(int type, SortingTaskProductDetailInfo data, List<ProductsInfo> p) {
        // Builds one PrintParam per product. It joins the main product's shared fields (name, SKU,
        // unit, dates, manufacturer, multiplier) with that product's order, customer and quantity
        // fields, then publishes the whole list at once.
        List<PrintParam> params = new ArrayList<>();
        for (ProductsInfo productsInfo : p) {
            PrintParam param = new PrintParam();
            param.setSortingProdId(productsInfo.getSortingProdId());
            param.setProductName(data.getProductName());
            param.setWeight(data.isWeigh());
            param.setProductAlias(data.getProductAlias());
            param.setSkuCode(data.getSkuCode());
            param.setSkuBarCode(data.getSkuBarCode());
            param.setSkuUnit(data.getProductUnit());
            param.setProducedDate(data.getProducedDate());
            param.setExpirationDate(data.getExpirationDate());
            param.setManufacturer(data.getManufacturer());
            // The label's completed quantity falls back to the planned quantity when the completed
            // one is not above zero, the same rule saveBatch uses.
            if (NumberUtils.isGtZero(productsInfo.getCompletedQuantity())) {
                param.setCompletedQuantity(productsInfo.getCompletedQuantity());
            } else {
                param.setCompletedQuantity(productsInfo.getPlannedQuantity());
            }
            param.setSellOrderProductId(productsInfo.getSellOrderProductId());
            param.setPlannedQuantity(productsInfo.getPlannedQuantity());
            param.setSortingUnit(productsInfo.getSortingUnit());
            param.setRemark(productsInfo.getRemark());
            param.setProductTraceabilityInfoId(productsInfo.getProductTraceabilityInfoId());
            param.setDeliveryBasket(productsInfo.getDeliveryBasket());
            if (!TextUtils.isEmpty(productsInfo.getDeliveryDate())) {
                param.setDeliveryDate(DateUtils.formatStringDate(productsInfo.getDeliveryDate(), "yyyy-MM-dd"));  // 固定添加的时间格式
            }
            // The consignee starts as the customer employee name and is replaced below when sell
            // order detail is present.
            param.setConsignee(productsInfo.getCustomerEmployeeName());
            param.setBasket(productsInfo.getBasket());
            // Planned and completed quantities are converted by the main product's multiplier
            // through NumberUtils.divide with 2 as the first argument. skuCompletedQuantity uses
            // the raw completed quantity, not the planned-quantity fallback.
            BigDecimal matrixNumber = new BigDecimal(data.getMatrixingMultiple());
            param.setOrderQuantity(NumberUtils.divide(2,
                    productsInfo.getPlannedQuantity(), matrixNumber));
            param.setSkuCompletedQuantity(NumberUtils.divide(2,
                    productsInfo.getCompletedQuantity(), matrixNumber));
            param.setOrderRemark(productsInfo.getOrderRemark());
            param.setOrderAttributeName(productsInfo.getOrderAttributeName());
            param.setOrderAttributeRemark(productsInfo.getOrderAttributeRemark());
            param.setOpenPrintNumByOrderCount(false);
            param.setOpenSkuPrintNumByOrderCount(false);
            param.setCustomerProductName(TextUtils.isEmpty(productsInfo.getCustomerProductName()) ? productsInfo.getProductName() : productsInfo.getCustomerProductName());
            CustomerInfo customerInfo = productsInfo.getCustomer();
            param.setCustomerId(customerInfo.getCustomerId());
            param.setCustomerName(customerInfo.getCustomerName());
            param.setShortName(customerInfo.getShortName());
            param.setCustomerCode(customerInfo.getCustomerCode());
            param.setCustomCurrentDate(data.getSkuBarCode());
            param.setCustomerGroupId(customerInfo.getCustomerGroupId());

            String userInfoJSon = SharePreferenceUtils.getString("user_key");
            if (userInfoJSon != null) {
                UserInfo userInfo = JsonUtils.jsonToObject(userInfoJSon, UserInfo.class);
                param.setSortingStaffName(userInfo.getRealName());
                param.setTenantId(userInfo.getTenantId());
                param.setCompany(userInfo.getCompanyName());
                // For this one tenant id, the produced date on the label is replaced by the part
                // of the delivery date before the first space.
                if ("1269837949734748160".equals(userInfo.getTenantId())) {
                    // 打印标签 生产日期 取交货日期
                    if (!TextUtils.isEmpty(productsInfo.getDeliveryDate())) {
                        param.setProducedDate(productsInfo.getDeliveryDate().split(" ")[0]);
                    }
                }
            }

            // Sell order detail, when present, overrides the consignee set above and adds the
            // shipping address.
            if (productsInfo.getSellOrderDetail() != null) {
                param.setConsignee(productsInfo.getSellOrderDetail().getConsignee());
                param.setAddress(productsInfo.getSellOrderDetail().getShippingAddress());
            }

            if (!TextUtils.isEmpty(productsInfo.getLineName())) {
                // The line and the customer region are joined with "-" only when a line name
                // exists.
                param.setLineCustomerRegion(productsInfo.getLineName() + "-" + productsInfo.getCustomerRegionName());
            }

            param.setSortingWay(type);
            param.setSortingComplete(data.isSortingComplete());
            boolean isOrderNumPrint = SharePreferenceUtils.getBoolean("order_num_print");
            boolean isOrderNumWeightSkuPrint = SharePreferenceUtils.getBoolean("order_num_weight_sku_print");
            // The label count comes from the first switch that applies. In weight-SKU mode with
            // skuTypeId 2, it is the whole part of orderQuantity (3.75 gives 3), or 1 if that is
            // null. In order-count mode for a product not weighed, it is the whole part of the
            // completed quantity (2.6 gives 2), with 0 raised to 1. Otherwise it is 1. In every
            // branch, a positive printCount on the product takes precedence.
            if (isOrderNumWeightSkuPrint && 2 == productsInfo.getSkuTypeId()) {
                int number = param.getOrderQuantity() != null ? param.getOrderQuantity().intValue() : 1;
                if (productsInfo.getPrintCount() > 0) {
                    number = productsInfo.getPrintCount();
                }
                param.setPrintCount(number);
            } else if (isOrderNumPrint && !productsInfo.isWeigh()) {
                int labelCount = param.getCompletedQuantity().intValue() == 0 ? 1 : param.getCompletedQuantity().intValue();
                if (productsInfo.getPrintCount() > 0) {
                    labelCount = productsInfo.getPrintCount();
                }
                param.setPrintCount(labelCount);
            } else {
                int labelCount = 1;
                if (productsInfo.getPrintCount() > 0) {
                    labelCount = productsInfo.getPrintCount();
                }
                param.setPrintCount(labelCount);
            }
            params.add(param);
        }
        // Observers receive the complete label list in one update, even when it has a single
        // label.
        printLabel.setValue(params);
    }

    /**
     * Adds up the total and completed counts across all items and gives "completed/total". For
     * example, items (3 total, 1 done) and (2 total, 2 done) give "3/5".
     */
    protected String getProgressAll(List<SortingTaskProductDetailInfo> productsInfoList) {
        int count = 0;
        int score = 0;
        for (SortingTaskProductDetailInfo sortingTaskProductDetailInfo : productsInfoList) {
            count += sortingTaskProductDetailInfo.getCount();
            score += sortingTaskProductDetailInfo.getCompletedCount();
        }
        return score + "/" + count;
    }

    protected int getChooseNum(List<ProductsInfo> list) {
        int num = 0;
        for (ProductsInfo productsInfo : list) {
            if (productsInfo.isChoose()) {
                num += 1;
            }
        }
        return num;
    }

    /**
     * Among chosen products, state 0 keeps those with statusId 0, state 1 keeps those with
     * statusId 1, and state 2 keeps all of them. Any other state gives an empty list.
     */
    protected List<ProductsInfo> getChooseProduct(int state, List<ProductsInfo> list) {
        List<ProductsInfo> products = new ArrayList<>();
        for (ProductsInfo productsInfo : list) {
            if (productsInfo.isChoose()) {
                if (productsInfo.getStatusId() == 0 && state == 0) {
                    products.add(productsInfo);
                } else if (state == 1 && productsInfo.getStatusId() == 1) {
                    products.add(productsInfo);
                } else if (state == 2) {
                    products.add(productsInfo);
                }
            }
        }
        return products;
    }

    /**
     * Type 0 maps to UNFINISHED, types 1 and 3 to FINISHED, and type 2 to PARTLY_FINISHED. Any
     * other type gives an empty string.
     */
    protected String getSortingStatusStr(int type) {
        String flag = "";
        if (type == 0) {
            flag = "UNFINISHED";
        } else if (type == 1 || type == 3) {
            flag = "FINISHED";
        } else if (type == 2) {
            flag = "PARTLY_FINISHED";
        }
        return flag;
    }

}
