/*
 * Looks up the SDK's own messages by key in one of two in-memory tables. The Chinese table is used
 * only when the stored language is exactly "zh"; null or any other value, "zh-CN" included,
 * selects English.
 */
package com.welbelix.fusionsdk.resource;

import com.welbelix.fusionsdk.helper.UsLocalSaveHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's own strings, in Chinese when the stored language is Chinese, else in English.
 */
public final class StringResource {
    private static final Map<String, String> ZH = new HashMap<>();
    private static final Map<String, String> EN = new HashMap<>();

    static {
        ZH.put("fs_init_success", "初始化成功");
        EN.put("fs_init_success", "Init succeeded");
    }

    /**
     * A key missing from the chosen table returns null, and there is no fallback to the other
     * language.
     */
    public static String getString(String key) {
        boolean zh = "zh".equals(UsLocalSaveHelper.getInstance().getCurrentLanguage());
        return (zh ? ZH : EN).get(key);
    }
}
