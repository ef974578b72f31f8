package galsabex.showdo.common.tool;

import com.alibaba.fastjson.JSONObject;

/**
 * Reads a value of a JSON object, giving an empty string, zero or false where the object or the
 * key is absent or the value is null.
 */
public class FastJsonWithNull {
    public String getString(JSONObject obj, String key) {
        String value = obj == null ? null : obj.getString(key);
        return value == null ? "" : value;
    }

    public int getIntValue(JSONObject obj, String key) {
        return obj == null ? 0 : obj.getIntValue(key);
    }

    public long getLong(JSONObject obj, String key) {
        return obj == null ? 0 : obj.getLongValue(key);
    }

    public double getDouble(JSONObject obj, String key) {
        return obj == null ? 0 : obj.getDoubleValue(key);
    }

    public float getFloat(JSONObject obj, String key) {
        return obj == null ? 0 : obj.getFloatValue(key);
    }

    public boolean getBoolean(JSONObject obj, String key) {
        return obj == null ? false : obj.getBooleanValue(key);
    }
}
