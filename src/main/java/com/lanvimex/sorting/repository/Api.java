/*
 * Declares the Retrofit endpoints of the sorting backend, covering login and password, warehouses,
 * settings, sorting tasks and records, pre-sorting, BOM splitting, baskets, batch saving and
 * boxing, delivery lines and customer groups. Each method returns an RxJava Observable of
 * BaseResponse that wraps the result type, so a request is sent only when that Observable is
 * subscribed. Fixed parameters use @Query or @Field, and open-ended ones pass an ArrayMap through
 * @QueryMap or @FieldMap. Every method with @Field or @FieldMap is marked @FormUrlEncoded, as
 * Retrofit requires for a form body.
 */
package com.lanvimex.sorting.repository;

import android.util.ArrayMap;

import com.lanvimex.net_library.bean.BaseResponse;
import com.lanvimex.sorting.bean.CustomerGroupInfo;
import com.lanvimex.sorting.bean.CustomerSortingInfo;
import com.lanvimex.sorting.bean.CustomerSortingProductInfo;
import com.lanvimex.sorting.bean.GroupSortingInfo;
import com.lanvimex.sorting.bean.LineInfo;
import com.lanvimex.sorting.bean.OrderAttributeInfo;
import com.lanvimex.sorting.bean.PageList;
import com.lanvimex.sorting.bean.PreSortingDataCombineInfo;
import com.lanvimex.sorting.bean.PreSortingProductsInfo;
import com.lanvimex.sorting.bean.PreSortingRecordInfo;
import com.lanvimex.sorting.bean.PrintPCLabelInfo;
import com.lanvimex.sorting.bean.ProductRangeInfo;
import com.lanvimex.sorting.bean.ProductSkuInfo;
import com.lanvimex.sorting.bean.SortingBasketInfo;
import com.lanvimex.sorting.bean.SortingCategoryInfo;
import com.lanvimex.sorting.bean.SortingFloatingInfo;
import com.lanvimex.sorting.bean.SortingOperationResultInfo;
import com.lanvimex.sorting.bean.SortingSaveResultInfo;
import com.lanvimex.sorting.bean.SortingTaskInfo;
import com.lanvimex.sorting.bean.SortingTaskProductDetailInfo;
import com.lanvimex.sorting.bean.SortingTaskProductInfo;
import com.lanvimex.sorting.bean.SortingWarehouseCountInfo;
import com.lanvimex.sorting.bean.SplitProductInfo;
import com.lanvimex.sorting.bean.UserInfo;
import com.lanvimex.sorting.bean.WarehouseInfo;
import com.lanvimex.sorting.bean.WeightInfo;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Every path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path the base URL carries. The POST methods updatePassword, changeWareHouse,
 * saveSortingOperation and resetBatch send their values as URL query parameters rather than a form
 * body, and logout sends none. The ArrayMap methods let callers choose which keys to send, so each
 * key in the map becomes one parameter, for example pageNum and pageSize for a paged list.
 */
public interface Api {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/tenant/t/guest/login")
    Observable<BaseResponse<UserInfo>> login(
            @Field("tenantCode") String tenantCode,
            @Field("employeeAccount") String account,
            @Field("passWord") String password,
            @Field("platformType") String platformType,
            @Field("deviceType") String deviceType,
            @Field("lang") String lang);

    /**
     * 退出登录
     */
    @POST("/tenant/t/user/logout")
    Observable<BaseResponse<String>> logout();

    /**
     * 修改密码
     */
    @POST("/tenant/t/employee/updatePassWord")
    Observable<BaseResponse<UserInfo>> updatePassword(
            @Query("oldPassWord") String oldPassWord,
            @Query("newPassWord") String newPassWord);

    /**
     * 获取重量单位列表
     */
    @GET("/tenant/t/product/unit/weightList")
    Observable<BaseResponse<List<WeightInfo>>> getWeightList();

    /**
     * 获取通用设置列表
     */
    @GET("/tenant/t/setting/group/commonList")
    Observable<BaseResponse<List<OrderAttributeInfo>>> geOrderAttributes(@Query("settingGroup") String orderSetting);

    /**
     * 获取用户所有仓库
     */
    @GET("/tenant/t/warehouse/currentEmployeeWarehouseList")
    Observable<BaseResponse<List<WarehouseInfo>>> getCurrentEmployeeWarehouseList();

    /**
     * 获取当前登入默认仓库
     */
    @GET("/tenant/t/warehouse/getCurrentWarehouse")
    Observable<BaseResponse<WarehouseInfo>> getCurrentWarehouse();

    /**
     * 切换仓库
     */
    @POST("/tenant/t/warehouse/change")
    Observable<BaseResponse<String>> changeWareHouse(@Query("warehouseId") String warehouseId);

    /**
     * 按配送日期获取分拣任务
     */
    @GET("/tenant/t/w/sorting/getIfNotExistCreateByDeliveryDateBatch")
    Observable<BaseResponse<List<SortingTaskInfo>>> getDeliverySortingList(@Query("deliveryDates") String deliveryDates);

    /**
     * 判断是否开启使用pc分拣标签配置
     */
    @GET("/tenant/t/setting/getUsePCSortingLabelSetting")
    Observable<BaseResponse<Boolean>> getUsePCSortingLabelSetting();

    /**
     * 获取分拣标签模板列表
     */
    @GET("/tenant/t/w/sortingLabelTemplate/list")
    Observable<BaseResponse<List<PrintPCLabelInfo>>> getSortingLabelTemplate();

    /**
     * 按SKU获取分拣范围
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/prodSetting/listBySkus")
    Observable<BaseResponse<ArrayMap<String, ProductRangeInfo>>> getSortingRangePercentageListBySkus(@Field("productSkuIds") String productSkuIds);

    /**
     * 分拣概要
     */
    @GET("/tenant/t/w/sortingProd/getWarehouseSortingProductStats")
    Observable<BaseResponse<SortingWarehouseCountInfo>> getSortingWarehouseStats(@Query("sortingId") String sortingId);

    /**
     * 分拣记录
     */
    @GET("/tenant/t/w/sortingData/prepareList")
    Observable<BaseResponse<PageList<PreSortingRecordInfo>>> getPreSortingRecordList(@QueryMap ArrayMap<String, String> params);

    /**
     * 分拣记录拆分产品
     */
    @GET("/tenant/t/w/sortingData/splitList")
    Observable<BaseResponse<PageList<PreSortingRecordInfo>>> getSplitRecordList(@QueryMap ArrayMap<String, String> params);

    /**
     * 判断是否开启BOM拆分
     */
    @GET("/tenant/t/app/isProductSplit")
    Observable<BaseResponse<Boolean>> isOpenProductSplit();

    /**
     * 拆分产品列表
     */
    @GET("/tenant/t/w/sortingData/splitBomlist")
    Observable<BaseResponse<List<SplitProductInfo>>> getSplitProductList(@QueryMap ArrayMap<String, String> params);

    /**
     * 提交拆分产品
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingData/saveSplit")
    Observable<BaseResponse<List<String>>> postSplitProduct(
            @Field("bomMaterialId") String bomMaterialId,
            @Field("actualQuantity") String actualQuantity);


    /**
     * 预分拣产品列表
     */
    @GET("/tenant/t/w/preSorting/preSortingList")
    Observable<BaseResponse<List<PreSortingProductsInfo>>> getPreSortingList(@QueryMap ArrayMap<String, String> params);

    /**
     * 预分拣产品SKU列表
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingProd/listProductSkuSortingInfo")
    Observable<BaseResponse<List<ProductSkuInfo>>> getProductSkuIdsList(@Field("productSkuIds") String productSkuIds);

    /**
     * 获取预分拣详情
     */
    @GET("/tenant/t/w/sortingData/prepareListCombine")
    Observable<BaseResponse<PreSortingDataCombineInfo>> getPrepareListDetail(@QueryMap ArrayMap<String, String> params);

    /**
     * 保存预分拣
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingData/savePrepare")
    Observable<BaseResponse<List<String>>> addPreSorting(
            @Field("productSkuId") String productSkuId,
            @Field("actualQuantity") String actualQuantity,
            @Field("count") int count);


    /**
     * 作废预产品分拣
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingData/invalid")
    Observable<BaseResponse<String>> delPreSortingInvalid(@Field("sortingDataId") String sortingDataId);

    /**
     * 获取筐列表
     */
    @GET("/tenant/t/w/sortingBasket/list")
    Observable<BaseResponse<List<SortingBasketInfo>>> getSortingBasketList();

    /**
     * 分拣筐管理-创建筐
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingBasket/save")
    Observable<BaseResponse<String>> addSortingBasket(
            @Field("name") String name,
            @Field("weight") String weight,
            @Field("weightType") int weightType);


    /**
     * 分拣筐管理-修改筐
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingBasket/update")
    Observable<BaseResponse<String>> updateSortingBasket(@FieldMap ArrayMap<String, String> params);

    /**
     * 分拣筐管理-删除筐
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingBasket/delete")
    Observable<BaseResponse<String>> delSortingBasket(@Field("sortingBasketId") String sortingBasketId);

    /**
     * 根据配送日期查询全部订单ID
     */
    @GET("/tenant/t/order/searchSellOrderIds")
    Observable<BaseResponse<List<String>>> searchSellOrderIds(@Query("deliveryStartBeginTime") String deliveryStartBeginTime, @Query("deliveryStartEndTime") String deliveryStartEndTime);

    /**
     * 获取自定义分拣显示字段
     */
    @GET("/tenant/t/setting/sorting/getCustomSortingField")
    Observable<BaseResponse<String>> getCustomSortingField();

    /**
     * 获取组合分拣配置
     */
    @GET("/tenant/t/w/skuGroup/list")
    Observable<BaseResponse<List<GroupSortingInfo>>> getSortingGroupList();

    /**
     * 获取分拣悬浮数据
     */
    @GET("/tenant/t/setting/sorting/getSortingSetting")
    Observable<BaseResponse<SortingFloatingInfo>> getSortingFloating();

    /**
     * 设置自定义分拣显示字段
     */
    @FormUrlEncoded
    @POST("/tenant/t/setting/sorting/setCustomSortingField")
    Observable<BaseResponse<String>> setCustomSortingField(@Field("json") String json);

    /**
     * 按产品获取分拣数据
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingProd/infoByProduct")
    Observable<BaseResponse<List<SortingTaskProductDetailInfo>>> getSortingProductList(@FieldMap ArrayMap<String, Object> params);

    /**
     * 按客户生成列表
     */
    @GET("/tenant/t/w/sortingProd/listByMyCustomerGroup")
    Observable<BaseResponse<PageList<CustomerSortingInfo>>> getSortingCustomerList(@QueryMap ArrayMap<String, Object> params);

    /**
     * 保存分拣数据
     */
    @POST("/tenant/t/w/sortingData/save")
    Observable<BaseResponse<SortingOperationResultInfo>> saveSortingOperation(@QueryMap ArrayMap<String, Object> params);

    /**
     * 分拣产品分类列表
     */
    @GET("/tenant/t/w/sortingProd/listSortingProdFullCategorys")
    Observable<BaseResponse<List<SortingCategoryInfo>>> getSortingCategoryList(@QueryMap ArrayMap<String, Object> params);

    /**
     * 分拣任务列表数据
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingProd/infoByProductToApp")
    Observable<BaseResponse<List<SortingTaskProductDetailInfo>>> getSortingTaskProductList(@FieldMap ArrayMap<String, Object> params);

    /**
     * 获取线路列表
     */
    @GET("/tenant/t/delivery/line/list")
    Observable<BaseResponse<PageList<LineInfo>>> getLine(@QueryMap ArrayMap<String, String> params);

    /**
     * 分拣任务产品列表
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingProd/infoByProductListToApp ")
    Observable<BaseResponse<List<SortingTaskProductInfo>>> getSortingTaskList(@FieldMap ArrayMap<String, Object> params);

    /**
     * 批量分拣
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingData/saveBatch")
    Observable<BaseResponse<SortingSaveResultInfo>> saveBatch(@Field("dataJson") String sortingData);


    /**
     * 重置已选择品的批次状态
     */
    @POST("/tenant/t/w/sortingProd/resetBatch")
    Observable<BaseResponse<String>> resetBatch(@Query("sortingProdIds") String sortingProdIds);

    /**
     * 装箱
     */
    @FormUrlEncoded
    @POST("/tenant/t/w/sortingProd/enchase")
    Observable<BaseResponse<String>> addBox(@Field("sortingProdIds") String sortingProdIds,@Field("box") String box);


    /**
     * 按客户生成列表产品查询
     */
    @GET("/tenant/t/w/sortingProd/infoByCustomerToApp")
    Observable<BaseResponse<CustomerSortingProductInfo>> getSortingCustomerProductList(@QueryMap ArrayMap<String, Object> params);


    /**
     * 获取客户分组列表
     */
    @GET("/tenant/t/customer/group/list")
    Observable<BaseResponse<PageList<CustomerGroupInfo>>> getCustomerGroup(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

}
