package com.drareNix.tingche.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads the server's replies. A reply is {"status":1,"msg":"...","data":...}: status 1 is
 * success, any other status a refusal whose reason is msg; the payload is data (an object, an
 * array, or a text such as a count or a code). A paged data object {"list":[...]} is read through
 * its list.
 */
public class ResponseParser {

    private static final ResponseParser INSTANCE = new ResponseParser();
    private final Gson gson = new Gson();

    public static ResponseParser getInstance() {
        return INSTANCE;
    }

    private JsonObject envelope(String response) {
        if (response == null) return null;
        try {
            JsonElement e = JsonParser.parseString(response);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when the reply's status is 1. */
    public boolean isSuccess(String response) {
        JsonObject o = envelope(response);
        if (o == null || !o.has("status") || o.get("status").isJsonNull()) return false;
        try {
            return o.get("status").getAsInt() == 1;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The reply's msg; "" when absent, "数据解析失败" when the reply is not a JSON object. */
    public String getMessage(String response) {
        JsonObject o = envelope(response);
        if (o == null) return "数据解析失败";
        JsonElement m = o.get("msg");
        return m == null || m.isJsonNull() ? "" : m.getAsString();
    }

    public String getErrorMessage(String response) {
        return getMessage(response);
    }

    /** The data member of a reply; null when absent. */
    public JsonElement getData(String response) {
        JsonObject o = envelope(response);
        if (o == null) return null;
        JsonElement d = o.get("data");
        return d == null || d.isJsonNull() ? null : d;
    }

    private JsonElement listOf(String response) {
        JsonElement d = getData(response);
        if (d != null && d.isJsonObject() && d.getAsJsonObject().has("list")) d = d.getAsJsonObject().get("list");
        return d;
    }

    /** The reply's data array (or data.list) as a list; empty when there is none. */
    public <T> List<T> parseList(String response, Class<T[]> type) {
        JsonElement d = listOf(response);
        if (d == null || !d.isJsonArray()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(gson.fromJson(d, type)));
    }

    /** The array under data.key as a list; empty when there is none. */
    public <T> List<T> parseList(String response, Class<T[]> type, String key) {
        JsonElement d = getData(response);
        if (d != null && d.isJsonObject()) d = d.getAsJsonObject().get(key);
        if (d == null || !d.isJsonArray()) return new ArrayList<>();
        return new ArrayList<>(Arrays.asList(gson.fromJson(d, type)));
    }

    public <T> List<T> parseArray(String response, Class<T[]> type) {
        return parseList(response, type);
    }

    /** The reply's data object as the given type; null when there is none. */
    public Object parseObject(String response, Type type) {
        JsonElement d = getData(response);
        return d == null ? null : gson.fromJson(d, type);
    }

    public Object parse(String response, Type type) {
        return parseObject(response, type);
    }

    /**
     * JSON text as the given type. A reply envelope (an object with status and data) is read
     * through its data; any other text is read as a whole.
     */
    public Object fromJson(String json, Type type) {
        if (json == null) return null;
        JsonObject o = envelope(json);
        if (o != null && o.has("status") && o.has("data")) return parseObject(json, type);
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }

    public String serialize(Object object) {
        return toJson(object);
    }
}
