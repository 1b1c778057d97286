/*
 * Collects app-wide constants in one interface: base URLs, tenant identifiers, a page size and an
 * upper size, string keys for stored session and settings values, a source-only annotation and
 * fixed option lists. Interface fields are implicitly public static final, so the primitive and
 * string values are compile-time constants copied into the code that reads them.
 */
package com.lanvimex.sorting.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 相关常量
 */
public interface Constant {

    //接口 base_url
    String BASE_URL = "https://tenant-api.example";
    String TRACEABILITY_URL = "https://erp.example/tracing";

    String TENANT_ID_ENX = "YOUR_TENANT_ID_ENX";
    String TENANT_ID_JC = "YOUR_TENANT_ID_JC";

    int PAGE_SIZE = 24;
    int MAX_SIZE = 9999;
    //存放相关数据
    String TOKEN = "app_token";
    String USER_ID = "user_id";
    String USER_NAME = "user_name";
    String USER_KEY = "user_key";
    String LANG_COUNTRY = "LANG_COUNTRY";
    //设置相关存放值
    String FLOATING_DATA = "floating_data";
    String PRODUCT_SHOW_TOTAL = "product_show_total";
    String WEIGHT_DATA = "weight_data";
    String WAREHOUSE_DATA = "warehouse_data";
    String SORTING_PC_PRINTED = "sorting_pc_printed";
    String SORTING_NUM_BASKET = "sorting_num_basket";
    String SORTING_SHOW_BASKET = "sorting_show_basket";
    String SORTING_OPEN_BOX = "sorting_open_box";
    String SORTING_DATE_START = "sorting_date_start";
    String SORTING_DATE_END = "sorting_date_end";
    String SORTING_DATE_IDS = "sorting_date_ids";
    String SORTING_PRINTED_IDS = "sorting_printed_ids";
    String SORTING_SORT_TYPE = "sorting_sort_type";
    String SORTING_SHOW_IMG = "sorting_show_img";
    String SORTING_OPEN_IMG = "sorting_open_img";
    String SORTING_LINE_DATA = "sorting_line_data";
    String HIDE_BATCH_RESET = "hide_batch_reset";
    String CUSTOMER_SHOW_NAME = "customer_show_name";
    String CUSTOMER_SHOW_CODE = "customer_show_code";
    String SORTING_TASK_SPEECH = "sorting_task_speech";
    String SORTING_ORDER_ATTRIBUTE = "sorting_order_attribute";
    String ORDER_NUM_PRINT = "order_num_print";
    String ORDER_NUM_WEIGHT_SKU_PRINT = "order_num_weight_sku_print";
    String STEELYARD_UNIT_SHOW = "steelyard_unit_show";
    String STEELYARD_UNIT_TYPE = "steelyard_unit_type";

    /**
     * SOURCE retention means the compiler drops this annotation, so nothing is left to read by
     * reflection at run time; it declares no elements and carries no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ProductSkuType {
    }


    /**
     * Only the array reference is final; entries keep index order, so index 0 is 斤 and index 3 is
     * 磅.
     */
    String[] WEIGHT_UNIT = {"斤", "公斤(千克)", "司马斤", "磅"};
    /**
     * Index 0 is the 全部 entry covering every status; the four specific statuses sit at indexes 1
     * to 4.
     */
    String[] SORTING_STATUS = {"全部","未分拣", "已分拣", "部分分拣", "缺货"};
    String[] PRINT_SIZE = {"30", "40", "50", "60", "70", "80", "90"};
    /**
     * Five strings from 0 to 32 in steps of 8, so a caller must parse them before any arithmetic.
     */
    String[] DEVIATION_SIZE = {"0","8", "16", "24", "32"};

}
