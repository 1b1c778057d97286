/*
 * Drives the product-split screen: it loads splittable products, split records and sorting
 * baskets, posts splits and basket changes, and reads decimal places and unit weights from shared
 * preferences. Network calls go through the ProductSplitModel singleton, and failures are reported
 * through error. Most calls set loading before the request and clear it in onCompleted. Successful
 * writes are told apart by successType: 1 for a split, 2 for deleting a split as invalid, 3 for
 * adding or editing a basket and 4 for deleting one. Products go to data, records to recordList
 * and baskets to basketList.
 */
package com.lanvimex.sorting.ui.product_split;

import android.util.ArrayMap;

import androidx.lifecycle.MutableLiveData;

import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.base_ui.base.BaseViewModel;
import com.lanvimex.net_library.utils.SharePreferenceUtils;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SplitProductInfo;
import com.lanvimex.sorting.bean.WeightInfo;
import com.lanvimex.sorting.constant.Constant;
import com.lanvimex.sorting.repository.ProductSplitRepository;
import com.lanvimex.sorting.utils.JsonUtils;

import java.math.BigDecimal;
import java.util.List;

public class ProductSplitViewModel extends BaseViewModel<List<SplitProductInfo>> implements ProductSplitRepository {

    /**
     * Split records for one product; only the first page returned by getSplitRecordList is held.
     */
    protected MutableLiveData<List<PreSortingRecordInfo>> recordList = new MutableLiveData<>();
    /**
     * Baskets from the server, with an extra entry with a null id at index 0.
     */
    protected MutableLiveData<List<SortingBasketInfo>> basketList = new MutableLiveData<>();

    @Override
    public void getSplitProductList(String beginDate, String endDate, String skuDistinguish) {
        loading.setValue(true);
        ProductSplitModel.getInstance().getSplitProductList(beginDate, endDate, skuDistinguish, new BaseObserver<List<SplitProductInfo>>() {
            @Override
            public void onSuccess(List<SplitProductInfo> SplitProductInfo) {
                data.setValue(SplitProductInfo);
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
    public void getSplitRecordList(String beginDate, String endDate, String productSkuId, String sortingProductSkuId) {
        loading.setValue(true);
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("sortingProductSkuId", sortingProductSkuId);
        map.put("productSkuId", productSkuId);
        map.put("beginDate", beginDate);
        map.put("endDate", endDate);
        // Only page 1 is requested, with Constant.MAX_SIZE rows, so records beyond that count are
        // never fetched.
        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(Constant.MAX_SIZE));
        ProductSplitModel.getInstance().getSplitRecordList(map, new BaseObserver<PageList<PreSortingRecordInfo>>() {
            @Override
            public void onSuccess(PageList<PreSortingRecordInfo> pageList) {
                recordList.setValue(pageList.getResultList());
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
    public void postSplitProduct(String sortingProductSkuId, String productSkuIdList) {
        loading.setValue(true);
        ProductSplitModel.getInstance().postSplitProduct(sortingProductSkuId, productSkuIdList, new BaseObserver<List<String>>() {
            @Override
            public void onSuccess(List<String> s) {
                // A null result sets no success signal, although loading is still cleared in
                // onCompleted.
                if (s != null) {
                    successType.setValue(1);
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
    public void delProductSplitInvalid(String sortingProductSkuId) {
        loading.setValue(true);
        ProductSplitModel.getInstance().delProductSplitInvalid(sortingProductSkuId, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                successType.setValue(2);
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
    public void getSortingBasketList(String newStr) {
        // Unlike the other network calls here, this one never sets loading.
        ProductSplitModel.getInstance().getSortingBasketList(new BaseObserver<List<SortingBasketInfo>>() {
            @Override
            public void onSuccess(List<SortingBasketInfo> list) {
                // The prepended entry has newStr as its name and a null id, which sets it apart
                // from real baskets. For example, server baskets [A, B] with newStr "New" become
                // [New, A, B]. The server list must be mutable for add(0, ...) to work.
                SortingBasketInfo info = new SortingBasketInfo();
                info.setName(newStr);
                info.setSortingBasketId(null);
                list.add(0, info);
                basketList.setValue(list);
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
    public void operateSortingBasket(int optType, String sortingBasketInfo, String name, String weight, int weightType) {
        loading.setValue(true);
        // sortingBasketInfo is the basket id and is passed on as sortingBasketId; adding ignores
        // it.
        ProductSplitModel.getInstance().operateSortingBasket(optType, sortingBasketInfo, name, weight, weightType, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // 4 after a delete, 3 after an add or edit
                successType.setValue(optType == 2 ? 4 : 3);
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
    public int getSortingFloatingPlace() {
        // The stored floating_data setting gives the number of decimal places kept for weighed SKU
        // amounts.
        String sortingFloatingJson = SharePreferenceUtils.getString("floating_data");
        if (sortingFloatingJson != null) {
            SortingFloatingInfo info = JsonUtils.jsonToObject(sortingFloatingJson, SortingFloatingInfo.class);
            if (info.getSortingWeighSkuDecimalPlace() != null) {
                return info.getSortingWeighSkuDecimalPlace();
            }
        }
        //获取数据为null默认保留两位
        return 2;
    }

    @Override
    public BigDecimal getWeightInfoList(String productUnitId) {
        String weightListStr = SharePreferenceUtils.getString("weight_data");
        // Starts at 1, so a unit with no stored entry converts unchanged. For example, stored
        // [{productUnitId "u1", matrixingMultiple 0.5}] returns 0.5 for "u1" and 1 for any other
        // id.
        BigDecimal weighted = new BigDecimal(1);
        if (weightListStr != null) {
            List<WeightInfo> weightList = JsonUtils.jsonToList(weightListStr, WeightInfo.class);
            if (weightList != null && !weightList.isEmpty()) {
                for (WeightInfo weightInfo : weightList) {
                    // The first matching entry wins; each scanned entry's productUnitId must be
                    // non-null because equals is called on it.
                    if (weightInfo.getProductUnitId().equals(productUnitId)) {
                        weighted = new BigDecimal(weightInfo.getMatrixingMultiple());
                        break;
                    }
                }
            }
        }
        return weighted;
    }

    @Override
    public void detachView() {
        ProductSplitModel.getInstance().detachModel();
    }
}
