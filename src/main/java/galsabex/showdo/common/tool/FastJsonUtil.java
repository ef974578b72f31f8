package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSON;

import java.util.List;

/**
 * Binds JSON text to beans by property name.
 */
public class FastJsonUtil {
    public static <T> T getBean(String json, Class<T> cls) {
        return JSON.parseObject(json, cls);
    }

    public static <T> List<T> getBeans(String json, Class<T> cls) {
        return JSON.parseArray(json, cls);
    }
}
