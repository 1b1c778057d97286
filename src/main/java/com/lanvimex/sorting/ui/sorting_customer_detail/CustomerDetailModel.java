/*
 * Singleton model for the sorting customer-detail screen that turns each screen request into one
 * call on a Retrofit-built Api and hands the resulting request with its observer to the base
 * class's addDisposable. The instance and the Api share static state: getInstance creates both
 * together, and detachModel clears both. Callers must therefore obtain the model through
 * getInstance before making requests, including after a detach.
 */
package com.lanvimex.sorting.ui.sorting_customer_detail;

import android.util.ArrayMap;

import com.lanvimex.base_ui.base.BaseModel;
import com.lanvimex.base_ui.base.BaseObserver;
import com.lanvimex.sorting.bean.CustomerSortingProductInfo;
import com.lanvimex.sorting.bean.PrintPCLabelInfo;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingOperationResultInfo;
import com.lanvimex.sorting.bean.SortingSaveResultInfo;
import com.lanvimex.sorting.repository.Api;

import java.util.List;

/**
 * 分拣-客户详情
 *
 */
public class CustomerDetailModel extends BaseModel {

    /**
     * Shared by every caller until detachModel resets it.
     */
    private static CustomerDetailModel instance;
    private static Api api;

    /**
     * 懒加载的单例模式
     */
    public synchronized static CustomerDetailModel getInstance() {
        if (instance == null) {
            instance = new CustomerDetailModel();
            // The Api is created only in the same branch that creates the instance, so both are
            // set together, on the first call or the first call after detachModel.
            api = retrofitService.createRs(Api.class);
        }
        return instance;
    }

    /**
     * 根据客户信息获取该客户对应的分拣的商品列表
     */
    public void getSortingProductList(ArrayMap<String, Object> map, BaseObserver<CustomerSortingProductInfo> observer){
        // The map is passed to the Api unchanged, so its keys must already match what the request
        // expects.
        addDisposable(api.getSortingCustomerProductList(map), observer);
    }

    /**
     * 根据品项SystemNos获取该商品的分拣中心配置的体积范围信息
     */
    public void getSortingRangePercentageListBySkus(String systemNos,BaseObserver<ArrayMap<String, ProductRangeInfo>> observer) {
        addDisposable(api.getSortingRangePercentageListBySkus(systemNos), observer);
    }

    /**
     * 获取分拣中心配置的分拣篮子的数据
     */
    public void getSortingBasketList(BaseObserver<List<SortingBasketInfo>> observer) {
        addDisposable(api.getSortingBasketList(), observer);
    }


    /**
     * 保存完成 批次
     */
    public void saveBatch (String sortingBatchNo ,BaseObserver<SortingSaveResultInfo> observer) {
        addDisposable(api.saveBatch(sortingBatchNo), observer);
    }

    /**
     * 保存品项逐个分拣时的数据
     */
    public void saveOperation (ArrayMap<String, Object> dataMap,BaseObserver<SortingOperationResultInfo> observer){
        addDisposable(api.saveSortingOperation(dataMap), observer);
    }

    /*
        重置
     */
    public void reset(String sortingBasketId, BaseObserver<String> observer){
        addDisposable(api.resetBatch(sortingBasketId), observer);
    }

    /*
        添加盒子
     */
    public void addBox(String sortingBasketId,String augmentSubBatch, BaseObserver<String> observer){
        addDisposable(api.addBox(sortingBasketId,augmentSubBatch), observer);
    }

    /**
     * 操作分拣篮子数据
     * @param operateType 操作类型(增-0 / 改-1 / 删-2)
     */
    public void operateSortingBasket(int operateType, String sortingBasketId,String sortingBasketName,String sortingBasketVolume,int volumeType, BaseObserver<String> observer) {
        // Only 0 (add), 1 (update) and 2 (delete) start a request; any other value sends nothing
        // and never reaches the observer.
        if (operateType == 0) {
            addDisposable(api.addSortingBasket(sortingBasketName,sortingBasketVolume,volumeType), observer);
        } else if (operateType == 1) {
            // Update sends a string map in which the volume fields travel under "weight" and
            // "weightType". For example, volumeType 1 becomes "1".
            ArrayMap<String, String> infoMap = new ArrayMap<>();
            infoMap.put("sortingBasketId", sortingBasketId);
            infoMap.put("name", sortingBasketName);
            infoMap.put("weight", sortingBasketVolume);
            infoMap.put("weightType", String.valueOf(volumeType));
            addDisposable(api.updateSortingBasket(infoMap), observer);
        } else if (operateType == 2) {
            // Delete uses only the basket id; the name, volume and type arguments are ignored.
            addDisposable(api.delSortingBasket(sortingBasketId), observer);
        }
    }

    /**
     * 分拣标签模板
     * @param observer 观察者
     */
    protected void getPrintDataPC(BaseObserver<List<PrintPCLabelInfo>> observer) {
        addDisposable(api.getSortingLabelTemplate(), observer);
    }

    /**
     * 查询：根据分拣ID查询相关品类
     * @param param 分拣ID
     */
    protected void getSortingProdCategory(String param, BaseObserver<List<SortingCategoryInfo>> observer) {
        // The single id string is wrapped under the key "sortingIds". For example, "12" becomes
        // {sortingIds=12}.
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        paramMap.put("sortingIds", param);
        addDisposable(api.getSortingCategoryList(paramMap), observer);
    }

    @Override
    public void detachModel() {
        super.detachModel();
        // Clearing both fields makes the next getInstance build a fresh model and Api.
        instance = null;
        api = null;
    }
}
