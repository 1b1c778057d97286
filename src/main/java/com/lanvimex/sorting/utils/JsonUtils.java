package com.lanvimex.sorting.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvimex.base_ui.utils.LogUtil;

import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;

public class JsonUtils {

    /**
     * Gson instances are thread-safe, so one shared instance serves all calls.
     */
    private static final Gson gson = new Gson();

    /**
     * 将对象转换为 JSON 字符串。
     *
     * @param object 要转换的对象
     * @return JSON 字符串
     */
    public static <T> String objectToJson(T object) {
        return gson.toJson(object);
    }

    /**
     * 将 JSON 字符串转换为对象。
     *
     * @param json     JSON 字符串
     * @param objClass 目标对象的类类型
     * @return 转换后的对象
     */
    public static <T> T jsonToObject(String json, Class<T> objClass) {
        return gson.fromJson(json, objClass);
    }

    /**
     * 将 JSON 字符串转换为 List。
     *
     * @param json     JSON 字符串
     * @param objClass 列表元素的类类型
     * @return List
     */
    public static <T> List<T> jsonToList(String json, Class<T> objClass) {
        // Passing the element type at runtime lets Gson build T elements instead of generic
        // LinkedTreeMap maps.
        Type listType = TypeToken.getParameterized(List.class, objClass).getType();
        return gson.fromJson(json, listType);
    }

    /**
     * 将 JSON 字符串转换为 HashMap。
     *
     * @param json JSON 字符串
     * @return 转换后的 HashMap
     */
    public static <T> HashMap<String, T> jsonToMap(String json) {

        // Values are read as Object regardless of T, so JSON numbers come back as Double and
        // nested objects as maps.
        Type type = TypeToken.getParameterized(HashMap.class,String.class, Object.class).getType();
        return gson.fromJson(json, type);
    }

    /**
     * 判断 List 是否都相同
     * @param list
     * @return
     */
    public static  boolean areAllValuesEqual(List<?> list) {
        // Throws on an empty list. A null element after the first throws NullPointerException.
        Object first = list.get(0);
        return list.size() == 1 || list.subList(1, list.size()).stream().allMatch(o -> o.equals(first));
    }

    /**
     * 全角转半角的方法 扫码统一转半角方便处理
     */
    public static String toDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Ideographic space becomes an ASCII space. Fullwidth U+FF01 to U+FF5E shift down by
            // 65248 (0xFEE0) to U+0021 to U+007E, e.g. U+FF21 becomes 'A'.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        String returnString = new String(c);

        return returnString;
    }

    /**
     * md5编码
     */
    public static String getMD5(String val) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(val.getBytes());
            byte[] m = md5.digest();
            StringBuilder sb = new StringBuilder();
            for (byte s : m) {
                // Masking with 0xff keeps negative bytes from printing as "ffffff..". Padding
                // keeps two chars per byte, so the result is always 32 hex chars.
                StringBuilder hex = new StringBuilder(Integer.toHexString(s & 0xff));
                //不足位数，前面用0补齐
                while (hex.length() < 2) {
                    hex.insert(0, "0");
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            LogUtil.exception(e);
        }
        return "";

    }
}
