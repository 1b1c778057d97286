/*
 * Shared constants for the scale and printer code: device targets and connection types, printer
 * font names, unit conversion factors, storage keys, label print types and scale display unit
 * codes.
 */
package com.lanvimex.steelyard_library;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public interface Constant {
    /**
     * Device targets sit in the 10000s and transport types in the 2000s, so the two sets of codes
     * never collide.
     */
    int CONNECT_STEELYARD = 10000;
    int CONNECT_PRINT = 10001;

    // 连接方式：蓝牙、串口、USB
    int CONNECT_TYPE_USB = 2000;
    int CONNECT_TYPE_SERIAL_PORT = 2001;
    int CONNECT_TYPE_USB_SERIAL = 2002;
    int CONNECT_TYPE_BLE = 2003;

    String UNKNOWN_DEVICE = "Unknown device";
    String UNKNOWN_SERVICE = "Unknown Service";
    String UNKNOWN_CHARACTERISTICS = "Unknown Characteristics";
    String UNKNOWN_DESCRIPTOR = "Unknown Descriptor";
    // 打印机指令集
    String CHINA_SIMPLIFIED = "TSS24.BF2"; // 简体中文
    String CHINA_F = "TST24.BF2"; // 繁体中文


    /**
     * OZ_VALUE and BANG_VALUE equal the kilogram weight of one avoirdupois ounce and pound, so 2
     * pounds is 2 × 0.45359237 = 0.90718474 kg.
     */
    BigDecimal OZ_VALUE = new BigDecimal("0.028349523125");
    BigDecimal SMJ_VALUE = new BigDecimal("0.60479");
    BigDecimal BANG_VALUE = new BigDecimal("0.45359237");

    String PRINT_ID_SPLIT_CHAR = "_"; // 多个id之间的分隔

    // 打印成功
    String PRINT_SUCCESS = "print_success";
    String STEELYARD_CONNECT_ADDRESS = "steelyard_address";
    String PRINT_CONNECT_ADDRESS = "print_address";
    String ID_SPLIT_CHAR = "0#"; // 详情单标签项，分割线
    String FILTER_NULL_FLAG = "filterNullFlag";
    String FILTER_MAC_FLAG = "filterMacFlag";
    String FILTER_MAC_VALUE = "filterMacValue";
    String FILTER_RSSI_FLAG = "filterRssiFlag";
    String FILTER_RSSI_VALUE = "filterRssiValue";
    String LABEL_SETTING_JSON = "labelSettingJson";
    String LABEL_SHOW_JSON = "labelShowJson"; // 标签模板展示

    String STEELYARD_DATA = "steelyard";
    String STEELYARD_STATUS = "STEELYARD_STATUS";

    /**
     * 标签打印类型
     */
    String PRINT_TXT = "TXT";
    String PRINT_BITMAP = "BITMAP";
    String PRINT_BARCODE = "BARCODE";
    String PRINT_QRCODE = "QRCODE";

    int[] PRINT_SIZE = new int[]{60, 40};

    /**
     * This annotation is source-only: lint checks that an annotated String holds one of the four
     * PRINT_ constants, and it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({PRINT_TXT, PRINT_BITMAP, PRINT_BARCODE, PRINT_QRCODE})
    @interface PrintType {

    }

    int STEELYARD_SHOW_UNIT_JIN = 0; //斤
    int STEELYARD_SHOW_UNIT_KG = 1; //千克
    int STEELYARD_SHOW_UNIT_SMJ = 2;
    int STEELYARD_SHOW_UNIT_BANG = 3; //磅

}
