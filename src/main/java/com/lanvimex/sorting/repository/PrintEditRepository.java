/*
 * Saves the default label preview layout and reads the default print settings, passing type, DPI,
 * host and port as string arrays.
 */
package com.lanvimex.sorting.repository;

import com.lanvimex.steelyard_library.bean.PrintLabelContentInfo;

import java.util.List;

public interface PrintEditRepository {

    /**
     * 保存默认打印预览配置
     */
    void addAutoLabel(boolean isWidth, List<PrintLabelContentInfo> contentList);


    /**
     * 获取默认打印配置
     */
    void getDefaultPrintData(String[] printType, String[] printDpi, String[] printHost, String[] printPort);
}
