/*
 * Operations behind the home screen: logout, print configuration, warehouse listing and switching,
 * the BOM split setting, sorting tasks with their stats, and task polling. Every method returns
 * nothing.
 */
package com.lanvimex.sorting.repository;

import java.util.List;

public interface HomeRepository {

    void logout();

    /**
     * 获取打印配置
     */
    void getPrintConfig(String[] printType, String[] printHost, String[] printPort, String[] printDpi);

    /**
     * 获取用户所有仓库
     */
    void getEmployeeWarehouseList();

    /**
     * 获取当前登入默认仓库
     */
    void getCurrentWarehouse();

    /**
     * 切换仓库
     */
    void changeWareHouse(String warehouseId);

    void isOpenProductSplit();

    void getSortingTask(List<String> sortingIds);

    void getSortingWarehouseStats(String sortingIds);

    /**
     * 分拣Tab轮询数据更新
     */
    void sortingTaskPolling();
}
