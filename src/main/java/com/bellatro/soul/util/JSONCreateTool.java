/*
 * Builds a JSONObject request body. The constructor seeds "token" and "app_v" from strings stored
 * in SPUtils. Callers add keys and values through separate lists with putKey, putValue and
 * putPage, or add nested objects and arrays directly. getJson pairs the keys with the values by
 * index and writes them into the object, so values must be added in the same order as their keys.
 */
package com.bellatro.soul.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 用于快速构建一个JSONObject
 */


public class JSONCreateTool {
    private Context context;

    private JSONObject jsonObject;
    /**
     * keys and values are parallel lists, and index i of each forms one entry.
     */
    private ArrayList<Object> keys = new ArrayList<>();
    private ArrayList<Object> values = new ArrayList<>();

    public JSONCreateTool() {
        keys.add("token");
        values.add(SPUtils.getInstance().getString("token"));
        keys.add("app_v");
        values.add(SPUtils.getInstance().getString("versionName"));


        jsonObject = new JSONObject();
    }

    public JSONCreateTool putKey(Object... keys) {
        Collections.addAll(this.keys, keys);
        return this;
    }

    public JSONCreateTool putValue(Object... values) {
        Collections.addAll(this.values, values);
        return this;
    }

    public JSONCreateTool putJsonObject(String key, JSONObject jsonObject) {

        try {
            this.jsonObject.put(key, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public JSONCreateTool putJsonArray(String key, JSONArray value) {

        try {
            this.jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }

    public JSONObject getJson() {
        // The loop is bounded by the key count, so a key with no matching value throws
        // IndexOutOfBoundsException, and extra values are ignored; for example,
        // putKey("a","b").putValue(1) fails at "b".
        for (int i = 0; i < keys.size(); i++) {
            try {
                // put replaces an existing name, so a later duplicate key wins, even over a nested
                // object put earlier under that name; a null value removes the name, so a missing
                // stored token omits "token".
                jsonObject.put(keys.get(i).toString(), values.get(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Every call rewrites all pairs into the same object and returns that same instance.
        return jsonObject;
    }

    public JSONCreateTool putPage(int page) {
        keys.add("page");
        values.add(page);
        return this;
    }

    @Override
    public String toString() {
        // Pairs added through putKey and putValue appear here only after getJson has written them.
        return jsonObject.toString();
    }
}
