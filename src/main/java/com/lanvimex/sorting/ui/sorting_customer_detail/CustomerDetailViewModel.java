/*
 * Drives a customer's sorting-detail screen. Loads, saves, resets and boxes sorted products
 * through the CustomerDetailModel singleton, with categories loaded through SortingCustomerModel,
 * and publishes each result to its own MutableLiveData field or to the inherited data, loading,
 * error and successType holders. Successful saves, resets and box changes reload the product list
 * with the same request map the caller passed in. Finishing saves also build label print data
 * unless the "sorting_open_box" preference is set. Several SharedPreferences keys act as shared
 * state. The protected helpers below work on in-memory lists for selection, boxing, search and
 * progress text.
 */
package com.lanvimex.sorting.ui.sorting_customer_detail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.base_ui.utils.LogUtil;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.BoxInfo;
import com.lanvimex.sorting.bean.CustomerEmployeeInfo;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.CustomerSortingProductInfo;
import com.lanvimex.sorting.bean.PrintBoxParam;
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
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.bean.WeightInfo;
import com.lanvimex.sorting.repository.CustomerDetailRepository;
import com.lanvimex.sorting.ui.sorting_customer.SortingCustomerModel;
import com.lanvimex.sorting.utils.DateUtils;
import com.lanvimex.sorting.utils.JsonUtils;
import com.lanvimex.sorting.utils.NumberUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * The inherited data holder carries the current customer's product list, and the repository
 * interface gives the screen one object for both network requests and the local list helpers.
 */
public class CustomerDetailViewModel extends BaseViewModel<List<ProductsInfo>> implements CustomerDetailRepository {
    protected MutableLiveData<List<CustomerSortingInfo>> customerList = new MutableLiveData<>();

    protected MutableLiveData<List<SortingBasketInfo>> basketList = new MutableLiveData<>();

    //打印接口
    protected MutableLiveData<List<PrintParam>> printLabel = new MutableLiveData<>();
    /**
     * Filled only by printBox(), with one entry per box.
     */
    protected MutableLiveData<List<PrintBoxParam>> printBox = new MutableLiveData<>();
    /**
     * Range info keyed by SKU id, as returned for the SKU ids passed to
     * getSortingRangePercentageList.
     */
    protected MutableLiveData<ArrayMap<String, ProductRangeInfo>> skuIdRangeMap = new MutableLiveData<>();
    /**
     * Receives null when the PC print request fails, so observers must handle an empty value.
     */
    protected MutableLiveData<List<PrintPCLabelInfo>> printPCList = new MutableLiveData<>();
    /**
     * Holds the categories for the sorting dates stored under "sorting_date_ids".
     */
    protected MutableLiveData<List<SortingCategoryInfo>> categoryList = new MutableLiveData<>();

    @Override
    public void detachView() {
        // Only the model singleton is detached; the LiveData fields keep their last values.
        CustomerDetailModel.getInstance().detachModel();
    }

    @Override
    public void getSortingProductList(ArrayMap<String, Object> param) {
        loading.setValue(true);
        // The caller's map is changed in place. The same map is later passed back here to refresh
        // after saves, so these two keys are simply overwritten each time.
        param.put("sortingIds", SharePreferenceUtils.getString("sorting_date_ids"));
        param.put("needSellOrderDetail", true); //需要获取order_detail字段
        CustomerDetailModel.getInstance().getSortingProductList(param, new BaseObserver<CustomerSortingProductInfo>() {
            @Override
            public void onSuccess(CustomerSortingProductInfo info) {
                data.setValue(info.getProducts());
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
                // Clearing the list on failure lets observers drop stale products, not just show
                // the message.
                data.setValue(null);
            }

            @Override
            public void onCompleted() {
                // The loading flag is cleared in onCompleted, so it is set back to false on every
                // path that reaches this callback.
                loading.setValue(false);
            }
        });
    }

    @Override
    public void getSortingRangePercentageList(String skuIds) {
        // Failures only publish the message; skuIdRangeMap keeps its previous value.
        CustomerDetailModel.getInstance().getSortingRangePercentageListBySkus(skuIds, new BaseObserver<ArrayMap<String, ProductRangeInfo>>() {
            @Override
            public void onSuccess(ArrayMap<String, ProductRangeInfo> data) {
                skuIdRangeMap.setValue(data);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getCategory() {
        // Categories come from the customer-list model, not the detail model, filtered by the same
        // stored sorting date ids as the product list.
        SortingCustomerModel.getInstance().getSortingCategory(SharePreferenceUtils.getString("sorting_date_ids"), new BaseObserver<List<SortingCategoryInfo>>() {
            @Override
            public void onSuccess(List<SortingCategoryInfo> data) {
                categoryList.setValue(data);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void getSortingBasketList(String msg) {
        CustomerDetailModel.getInstance().getSortingBasketList(new BaseObserver<List<SortingBasketInfo>>() {
            @Override
            public void onSuccess(List<SortingBasketInfo> data) {
                //手动添加一个默认筐
                SortingBasketInfo info = new SortingBasketInfo();
                info.setName(msg);
                info.setSortingBasketId(null);
                data.add(0, info);
                basketList.setValue(data);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    @Override
    public void saveBatch(boolean isUnfinished, CustomerSortingInfo customer, List<ProductsInfo> products, ArrayMap<String, Object> arrayMap) {
        loading.setValue(true);
        List<SortingSaveParam> paramList = new ArrayList<>();
        for (ProductsInfo info : products) {
            SortingSaveParam param = new SortingSaveParam();
            BigDecimal actualQuantity;
            // A quantity that is not above zero falls back to the planned quantity. For example,
            // completed 0 and planned 5 sends "5" and stores 5, while isUnfinished sends "0" and
            // stores zero.
            if (NumberUtils.isGtZero(info.getCompletedQuantity())) {
                actualQuantity = info.getCompletedQuantity();
            } else {
                actualQuantity = info.getPlannedQuantity();
            }
            param.setActualQuantity(isUnfinished ? "0" : actualQuantity.toPlainString());
            info.setCompletedQuantity(isUnfinished ? BigDecimal.ZERO : actualQuantity);
            param.setSortingProdId(info.getSortingProdId());
            paramList.add(param);
        }
        CustomerDetailModel.getInstance().saveBatch(JsonUtils.objectToJson(paramList), new BaseObserver<SortingSaveResultInfo>() {
            @Override
            public void onSuccess(SortingSaveResultInfo data) {
                // A null result counts as no success: there is no success signal, no refresh and
                // no print.
                if (data != null) {
                    successType.setValue(1);
                    getSortingProductList(arrayMap);
                    boolean openBox = SharePreferenceUtils.getBoolean("sorting_open_box");
                    // Labels are printed only for a finishing save with box mode off. The customer
                    // is marked complete first because print() copies that flag into every label.
                    if (!isUnfinished && !openBox) {
                        customer.setSortingComplete(true);
                        CustomerDetailViewModel.this.print(1, customer, products);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });

    }

    @Override
    public void saveOperation(ArrayMap<String, Object> params, ArrayMap<String, Object> arrayMap, CustomerSortingInfo customer, ProductsInfo productsInfo) {
        loading.setValue(true);
        CustomerDetailModel.getInstance().saveOperation(params, new BaseObserver<SortingOperationResultInfo>() {
            @Override
            public void onSuccess(SortingOperationResultInfo data) {
                if (data != null) {
                    successType.setValue(1);
                    getSortingProductList(arrayMap);
                    // Missing keys take defaults: sortingWay 1, actualQuantity "0.0" and
                    // sortingComplete true. For example, params containing only actualQuantity 2.5
                    // give completed quantity 2.5, way 1 and a completed customer.
                    int sortingWay = params.containsKey("sortingWay") ? Integer.parseInt(Objects.requireNonNull(params.get("sortingWay")).toString()) : 1;
                    String actualQuantity = params.containsKey("actualQuantity") ? Objects.requireNonNull(params.get("actualQuantity")).toString() : "0.0";
                    boolean sortingComplete = params.containsKey("sortingComplete") ? Boolean.parseBoolean(Objects.requireNonNull(params.get("sortingComplete")).toString()) : true;
                    customer.setSortingComplete(sortingComplete);
                    productsInfo.setCompletedQuantity(new BigDecimal(actualQuantity));
                    boolean openBox = SharePreferenceUtils.getBoolean("sorting_open_box");
                    // In box mode the customer and product are still updated, but no label is
                    // built.
                    if (openBox) {
                        return;
                    }
                    CustomerDetailViewModel.this.print(sortingWay, customer, Collections.singletonList(productsInfo));
                }
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void resetBatch(String sortingId, ArrayMap<String, Object> arrayMap) {
        loading.setValue(true);
        CustomerDetailModel.getInstance().reset(sortingId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                successType.setValue(1);
                getSortingProductList(arrayMap);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void addBox(String sortingId, String box, ArrayMap<String, Object> arrayMap) {
        loading.setValue(true);
        CustomerDetailModel.getInstance().addBox(sortingId, box, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                successType.setValue(1);
                getSortingProductList(arrayMap);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public void operateSortingBasket(int type, String sortingIds, String sortingBasketId, String name, int num) {
        loading.setValue(true);
        CustomerDetailModel.getInstance().operateSortingBasket(type, sortingIds, sortingBasketId, name, num, new BaseObserver<String>() {
            @Override
            public void onSuccess(String result) {
                successType.setValue(type == 2 ? 4 : 3);
            }

            @Override
            public void onError(String msg) {
                error.setValue(msg);
            }

            @Override
            public void onCompleted() {
                loading.setValue(false);
            }
        });
    }

    @Override
    public SortingFloatingInfo getSortingFloating() {
        String floatingStr = SharePreferenceUtils.getString("floating_data");
        if (floatingStr != null) {
            return JsonUtils.jsonToObject(floatingStr, SortingFloatingInfo.class);
        }
        return null;
    }

    @Override
    public BigDecimal getWeightInfoList(String productUnitId) {
        BigDecimal matrixingMultiple = new BigDecimal(1);
        String value = SharePreferenceUtils.getString("weight_data");
        if (value != null) {
            List<WeightInfo> list = JsonUtils.jsonToList(value, WeightInfo.class);
            if (list == null || list.isEmpty()) {
                return matrixingMultiple;
            }
            for (WeightInfo info : list) {
                if (info.getProductUnitId().equals(productUnitId)) {
                    matrixingMultiple = new BigDecimal(info.getMatrixingMultiple());
                    break;
                }
            }
        }
        return matrixingMultiple;
    }

    @Override
    public void getPCPrintData() {
        boolean print = SharePreferenceUtils.getBoolean("sorting_pc_printed");
        if (print) {
            CustomerDetailModel.getInstance().getPrintDataPC(new BaseObserver<List<PrintPCLabelInfo>>() {
                @Override
                public void onSuccess(List<PrintPCLabelInfo> data) {
                    printPCList.setValue(data);
                }

                @Override
                public void onError(String msg) {
                    // Errors are not passed to the error holder; the failure shows only as a null
                    // list.
                    printPCList.setValue(null);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Builds one label parameter per product and publishes the whole list once through printLabel.
     * Product, customer, stored user and preference values are merged into each label.
     */
    protected void print(int sortingWay, CustomerSortingInfo customer, List<ProductsInfo> products) {
        List<PrintParam> printParamList = new ArrayList<>();
        for (ProductsInfo product : products) {
            PrintParam param = new PrintParam();
            param.setSortingProdId(product.getSortingProdId());
            param.setProductName(product.getProductName());
            param.setWeight(product.isWeigh());
            param.setProductAlias(product.getProductAlias());
            param.setSkuCode(product.getSkuCode());
            param.setSkuBarCode(product.getSkuBarCode());
            param.setSkuUnit(product.getProductUnit());
            param.setProducedDate(product.getProducedDate());
            param.setExpirationDate(product.getExpirationDate());
            param.setManufacturer(product.getManufacturer());
            // Like saveBatch, a completed quantity that is not above zero prints the planned
            // quantity instead.
            if (NumberUtils.isGtZero(product.getCompletedQuantity())) {
                param.setCompletedQuantity(product.getCompletedQuantity());
            } else {
                param.setCompletedQuantity(product.getPlannedQuantity());
            }
            param.setSellOrderProductId(product.getSellOrderProductId());
            param.setPlannedQuantity(product.getPlannedQuantity());
            param.setSortingUnit(product.getSortingUnit());
            param.setRemark(product.getRemark());
            param.setProductTraceabilityInfoId(product.getProductTraceabilityInfoId());
            param.setDeliveryBasket(product.getDeliveryBasket());
            if (!TextUtils.isEmpty(product.getDeliveryDate())) {
                param.setDeliveryDate(DateUtils.formatStringDate(product.getDeliveryDate(), "yyyy-MM-dd"));
            }
            // This consignee is the fallback; a sell order detail further down replaces it with
            // the order's consignee.
            param.setConsignee(product.getCustomerEmployeeName());
            param.setBasket(product.getBasket());
            // Planned and completed quantities are divided by the product's matrixing multiple to
            // give SKU counts. For example, planned 10 with multiple 5 gives order quantity 2. The
            // SKU completed value uses the raw completed quantity, not the planned fallback above.
            BigDecimal skuCount = new BigDecimal(product.getMatrixingMultiple());
            BigDecimal plannedQuantity = product.getPlannedQuantity();
            param.setOrderQuantity(NumberUtils.divide(2, plannedQuantity, skuCount));
            BigDecimal skuCompletedQuantity = NumberUtils.divide(2, product.getCompletedQuantity(), skuCount);
            param.setSkuCompletedQuantity(skuCompletedQuantity);
            param.setOrderRemark(product.getOrderRemark());
            param.setOrderAttributeName(product.getOrderAttributeName());
            param.setOrderAttributeRemark(product.getOrderAttributeRemark());
            param.setOpenPrintNumByOrderCount(false);
            param.setOpenSkuPrintNumByOrderCount(false);
            String productName = product.getCustomerProductName() != null && (!TextUtils.isEmpty(product.getCustomerProductName())) ?
                    product.getCustomerProductName() : product.getProductName();
            param.setCustomerProductName(productName);
            param.setCustomerId(customer.getCustomerId());
            param.setCustomerName(customer.getCustomerName());
            param.setShortName(customer.getShortName());
            param.setCustomerCode(customer.getCustomerCode());

            param.setCustomCurrentDate(product.getSkuBarCode());
            param.setCustomerGroupId(product.getCustomerGroupId());
            // The stored user is parsed again for every product. Without "user_key", the staff
            // name, tenant and company stay unset.
            String userStr = SharePreferenceUtils.getString("user_key");
            if (userStr != null) {
                UserInfo userInfo = JsonUtils.jsonToObject(userStr, UserInfo.class);
                param.setSortingStaffName(userInfo.getRealName());
                param.setTenantId(userInfo.getTenantId());
                param.setCompany(userInfo.getCompanyName());
                //特定租户的打印条件：生产日期取配送日期
                if ("1269837949734748160".equals(userInfo.getTenantId())
                        && !TextUtils.isEmpty(product.getDeliveryDate())) {
                    // This replaces the produced date set earlier with the part of the delivery
                    // date before the first space.
                    param.setProducedDate(product.getDeliveryDate().split(" ")[0]);
                }
            }
            //收货人、收货地址
            if (product.getSellOrderDetail() != null) {
                param.setConsignee(product.getSellOrderDetail().getConsignee());
                param.setAddress(product.getSellOrderDetail().getShippingAddress());
            }
            if (!TextUtils.isEmpty(product.getLineName())) {
                // Only the route name is checked, so the region part is appended as returned.
                param.setLineCustomerRegion(product.getLineName() + "-" + product.getCustomerRegionName());//运输线路
            }
            param.setSortingWay(sortingWay);
            param.setSortingComplete(customer.isSortingComplete());
            // The print count rules are checked in order, so the weight-SKU rule wins over the
            // order-count rule. In every branch a positive per-product print count overrides the
            // computed value.
            boolean isOrderNum = SharePreferenceUtils.getBoolean("order_num_print");
            boolean isWeightSku = SharePreferenceUtils.getBoolean("order_num_weight_sku_print");
            // For SKU type 2 the label count is the truncated order quantity. For example, 3.75
            // gives 3 labels, and a value below 1 gives 0 unless a print count is set.
            if (isWeightSku && 2 == product.getSkuTypeId()) {
                int printCount = 1;
                if (param.getOrderQuantity() != null) {
                    printCount = param.getOrderQuantity().intValue();
                }
                if (product.getPrintCount() > 0) {
                    printCount = product.getPrintCount();
                }
                param.setPrintCount(printCount);
            } else if (isOrderNum && !product.isWeigh()) {
                int printCount = 1;
                if (param.getCompletedQuantity().intValue() != 0) {
                    printCount = param.getCompletedQuantity().intValue();
                }
                if (product.getPrintCount() > 0) {
                    printCount = product.getPrintCount();
                }
                param.setPrintCount(printCount);
            } else {
                int printCount = 1;
                if (product.getPrintCount() > 0) {
                    printCount = product.getPrintCount();
                }
                param.setPrintCount(printCount);
            }
            printParamList.add(param);
        }
        printLabel.setValue(printParamList);
    }

    /**
     * Builds one box label per BoxInfo. Products are matched to a box by exact box name, and the
     * same bitmap list is shared by every label.
     */
    protected void printBox(String boxTitleStr, String productStrTitle, List<Bitmap> list, CustomerSortingInfo customer, List<BoxInfo> data, List<ProductsInfo> productList) {
        List<PrintBoxParam> printBoxParamList = new ArrayList<>();
        for (BoxInfo info : data) {
            List<ProductsInfo> collect = productList.stream().filter(items -> info.getBox().equals(items.getBox())).collect(Collectors.toList());
            PrintBoxParam printBoxParam = new PrintBoxParam();
            printBoxParam.setBoxCountStr(boxTitleStr);
            printBoxParam.setBoxName(info.getBox());
            printBoxParam.setCustomerName(customer.getCustomerName());
            printBoxParam.setShortName(customer.getShortName());
            printBoxParam.setShortNameBitmap(list);
            // A box with no matching products still gets a label, with a count of 0, an empty
            // product list and no delivery date.
            printBoxParam.setProductCountStr(productStrTitle + collect.size()); //实际产品个数
            List<PrintBoxParam.PrintBoxProduct> productListCount = new ArrayList<>();
            for (ProductsInfo itemData : collect) {
                PrintBoxParam.PrintBoxProduct printBoxProduct = new PrintBoxParam.PrintBoxProduct();
                // The box's delivery date is taken from the first product in the box that has a
                // date; later products do not change it.
                if (TextUtils.isEmpty(printBoxParam.getDeliveryDate())) {
                    printBoxParam.setDeliveryDate(DateUtils.formatStringDate(itemData.getDeliveryDate(), "yyyy-MM-dd"));
                }
                printBoxProduct.setProductName(itemData.getProductName());
                printBoxProduct.setCompletedQuantity(itemData.getCompletedQuantity());
                printBoxProduct.setSortingUnit(itemData.getSortingUnit());
                productListCount.add(printBoxProduct);
            }
            printBoxParam.setProductList(productListCount);
            printBoxParamList.add(printBoxParam);
        }
        // The whole box list is logged before it is published.
        LogUtil.objToString(printBoxParamList);
        printBox.setValue(printBoxParamList);
    }

    /**
     * A customer matches when the search text appears anywhere in its name, short name or code.
     * The match is case-sensitive, and an empty search text matches every customer.
     */
    protected List<CustomerSortingInfo> getSearchData(String edSearchTxt, List<CustomerSortingInfo> productsInfoList) {
        return productsInfoList.stream().filter(productsInfo -> productsInfo.getCustomerName().contains(edSearchTxt)
                || productsInfo.getShortName().contains(edSearchTxt)
                || productsInfo.getCustomerCode().contains(edSearchTxt))
                .collect(Collectors.toList());
    }

    /**
     * Keeps one real name per employee, in input order, including duplicates.
     */
    protected List<String> getSubCustomerList(List<CustomerEmployeeInfo> data) {
        return data.stream()
                .map(CustomerEmployeeInfo::getRealName)
                .collect(Collectors.toList());
    }

    /**
     * Sums product and completed counts over all customers into a "completed/total" string. For
     * example, customers at 3 of 5 and 2 of 4 give "5/9", and an empty list gives "0/0".
     */
    protected String getProgressAll(List<CustomerSortingInfo> data) {
        int prodCount = 0;
        int completedCount = 0;
        for (CustomerSortingInfo info : data) {
            prodCount += info.getProdCount();
            completedCount += info.getCompletedCount();
        }
        return completedCount + "/" + prodCount;
    }

    /**
     * Counts products whose choose flag is set.
     */
    protected int getChooseNum(List<ProductsInfo> products) {
        int sum = 0;
        for (ProductsInfo info : products) {
            if (info.isChoose()) {
                sum++;
            }
        }
        return sum;
    }

    /**
     * Filters selected products by type: 0 keeps status 0, 1 keeps status 1, 2 keeps unboxed
     * products of any status, 3 keeps all, and any other type yields an empty list. The status id
     * is read for every selected product, because the type-0 check evaluates it first.
     */
    protected List<ProductsInfo> getChooseProduct(int type, List<ProductsInfo> productsInfoList) {
        List<ProductsInfo> chooseData = new ArrayList<>();
        for (ProductsInfo info : productsInfoList) {
            if (info.isChoose()) {
                if (info.getStatusId().intValue() == 0 && type == 0) {
                    chooseData.add(info);
                } else if (type == 1 && info.getStatusId().intValue() == 1) {
                    chooseData.add(info);
                } else if (type == 2 && TextUtils.isEmpty(info.getBox())) {
                    //未装箱的商品（状态不限）
                    chooseData.add(info);
                } else if (type == 3) {
                    //状态不限
                    chooseData.add(info);
                }
            }
        }
        return chooseData;
    }

    protected List<BoxInfo> getProductBoxData(String title, List<ProductsInfo> productsInfoList) {
        List<BoxInfo> data = new ArrayList<>();

        // Only products that already have a box name are counted.
        List<ProductsInfo> products = productsInfoList.stream().filter(items -> !TextUtils.isEmpty(items.getBox())).collect(Collectors.toList());
        // With no boxed products, a single default box "1#" plus the title is returned, checked,
        // with id 1 and count 0.
        if (products.isEmpty()) {
            BoxInfo boxInfo = new BoxInfo();
            boxInfo.setBox("1#" + title);
            boxInfo.setId(1);
            boxInfo.setNum(0);
            boxInfo.setCheck(true);
            data.add(boxInfo);
            return data;
        }
        //获取不重复的箱,并统计数量
        for (ProductsInfo info : products) {
            // Boxes are grouped by exact name and counted. For example, products in "2#A", "1#A"
            // and "2#A" give "1#A" with 1 and "2#A" with 2 after sorting. Box names must start
            // with a number before '#', or parsing throws NumberFormatException.
            Optional<BoxInfo> first = data.stream().filter(items -> items.getBox().equals(info.getBox())).findFirst();
            if (first.isPresent()) {
                first.get().setNum(first.get().getNum() + 1);
            } else {
                BoxInfo boxInfo = new BoxInfo();
                boxInfo.setBox(info.getBox());
                int id = Integer.parseInt(info.getBox().split("#")[0]);
                boxInfo.setId(id);
                boxInfo.setNum(1);
                data.add(boxInfo);
            }
        }
        // Boxes built from products are sorted by the numeric id but are not marked checked,
        // unlike the default box.
        if (data.size() > 1) {
            //按照 id 升序排序
            data.sort(Comparator.comparing(BoxInfo::getId));
        }
        return data;
    }

    /**
     * Returns a new checked box using the smallest positive id not yet in the list, named id + "#"
     * + title. For example, ids {1, 2, 4} give 3. The box is not added to the list; the caller
     * must do that.
     */
    protected BoxInfo addBox(String title, List<BoxInfo> data) {
        int id = 1;
        boolean flag = true;

        //取最小的未被占用的箱号
        while (flag) {
            final int index = id;
            boolean isExisting = data.stream().anyMatch(items -> index == items.getId());
            if (isExisting) {
                id++;
            } else {
                flag = false;
            }
        }

        BoxInfo boxInfo = new BoxInfo();
        boxInfo.setBox(id + "#" + title);
        boxInfo.setId(id);
        boxInfo.setNum(0);
        boxInfo.setCheck(true);
        return boxInfo;
    }

    /**
     * Maps status codes to the strings the API uses: 1 and 3 both become "FINISHED", and any
     * unknown code yields an empty string.
     */
    protected String getSortingStatusStr(int status) {
        String statusStr = "";
        switch (status) {
            case 0:
                statusStr = "UNFINISHED";
                break;
            case 1:
            case 3:
                statusStr = "FINISHED";
                break;
            case 2:
                statusStr = "PARTLY_FINISHED";
                break;
            default:
        }
        return statusStr;
    }

    //获取选中的品类，并使用逗号分隔品类ID
    protected String getCheckCategoryId(List<SortingCategoryInfo> categoryList) {

        // Ids keep the category list order. If no category is checked, the result is an empty
        // string.
        List<String> productCategoryIds = categoryList.stream()
                .filter(SortingCategoryInfo::isCheck)
                .map(SortingCategoryInfo::getProductCategoryId)
                .collect(Collectors.toList());
        // 使用逗号分隔品类 ID
        return String.join(",", productCategoryIds);
    }
}
