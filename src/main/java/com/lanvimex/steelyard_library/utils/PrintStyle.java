package com.lanvimex.steelyard_library.utils;

/**
 * Print layout options.
 */
public class PrintStyle {

    /**
     * 对齐方式，对应模板中的 _L / _C / _R
     */
    public enum ALIGN_STYLE {
        ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
    }
}
