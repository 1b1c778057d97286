/*
 * Base for parsers that turn text lines into printer command bytes through the abstract format
 * method. Its helpers split a line such as "^{B}Hello" into an upper-cased attribute and the
 * remaining content. They also pull bracketed parameters and a QR-code logo written as "<name>"
 * out of a string.
 */
package com.lanvimex.steelyard_library.usb;

import android.text.TextUtils;

import java.util.List;

/**
 * 格式解析
 */
public abstract class BaseFormatParse {

    protected static final String TAG = "PrintTag";

    /**
     * 格式化指令
     */
    public abstract byte[] format(List<String> content);

    /**
     * 属性前缀标识
     */
    protected String getAttribute(String content){
        String attribute = "";
        // Matches only when the line starts with "^{"; the first "}" anywhere closes it. For
        // example "^{qr}x" gives "QR".
        int startIndex = content.indexOf("^{");
        int endIndex = content.indexOf("}");
        if(startIndex == 0 && endIndex > startIndex){
            attribute = content.substring(startIndex+2, endIndex).toUpperCase();
        }
        return attribute;
    }

    /**
     * 去除属性，获取真正的内容
     */
    protected String getContent(String content){
        int startIndex = content.indexOf("^{");
        int endIndex = content.indexOf("}");
        if(startIndex == 0 && endIndex > startIndex){
            // "^{B}Hello" becomes "Hello"; lines without a leading prefix are returned unchanged.
            content = content.substring(endIndex + 1);
        }
        return content;
    }

    /**
     * 属性参数
     */
    protected String getParams(String content){
        String params = "";
        int startIndex = content.indexOf("[");
        int endIndex = content.indexOf("]");
        // Uses the first "[" and first "]", so "QR[8]" gives "8". A missing or reversed pair gives
        // "".
        if(startIndex >= 0 && endIndex > startIndex){
            params = content.substring(startIndex+1, endIndex);
        }
        return params;
    }

    //二维码LOGO
    protected String getQRCodeCenterLogo(String content){
        String params = "";
        int startIndex = content.indexOf("<");
        int endIndex = content.indexOf(">");
        if(startIndex >= 0 && endIndex > startIndex){
            params = content.substring(startIndex+1, endIndex);
        }
        return params;
    }

    protected String getQRCodeContent(String content){
        String logo = getQRCodeCenterLogo(content);
        if(!TextUtils.isEmpty(logo)){
            // Removes every "<logo>" occurrence, so "abc<L1>" gives "abc".
            return content.replace("<" +logo + ">", "");
        }
        return content;
    }
}
