// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory state: named tables of JsonObject rows plus a token -> userid map, seeded from seed.json
 * ({"tables":{name:[rows]}, "tokens":{token:userid}}). Seed strings "now", "now-95m", "now+2h", "now-3d"
 * (units s m h d) become "yyyy-MM-dd HH:mm:ss" times at load. Rows are live: edit them in place.
 */
public class Store {
    public static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern REL = Pattern.compile("now(?:([+-])(\\d+)([smhd]))?");

    private final JsonObject seed;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();

    public Store(JsonObject seed) {
        this.seed = seed.deepCopy();
        reset();
    }

    /** Seed from -Dbackend.seed=<file>, else stubs/backend/data/seed.json under the working dir, else classpath backend/seed.json. */
    public static Store load() {
        try {
            String prop = System.getProperty("backend.seed");
            File f = new File(prop != null ? prop : "stubs/backend/data/seed.json");
            if (f.isFile()) {
                try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
                    return new Store(new com.google.gson.Gson().fromJson(r, JsonObject.class));
                }
            }
            if (prop != null) throw new IllegalStateException("backend.seed not found: " + f.getAbsolutePath());
            InputStream in = Store.class.getClassLoader().getResourceAsStream("backend/seed.json");
            if (in == null) throw new IllegalStateException("no seed: " + f.getAbsolutePath() + " nor classpath backend/seed.json");
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Store(new com.google.gson.Gson().fromJson(r, JsonObject.class));
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Drops all changes and goes back to the seed (relative times are re-evaluated against now). */
    public synchronized void reset() {
        tables.clear();
        tokens.clear();
        long now = System.currentTimeMillis();
        JsonObject t = seed.has("tables") ? seed.getAsJsonObject("tables") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : t.entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(resolve(row.deepCopy(), now).getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
        if (seed.has("tokens"))
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("tokens").entrySet()) tokens.put(e.getKey(), e.getValue().getAsString());
    }

    private static JsonElement resolve(JsonElement el, long now) {
        if (el.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) e.setValue(resolve(e.getValue(), now));
        } else if (el.isJsonArray()) {
            JsonArray a = el.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, resolve(a.get(i), now));
        } else if (el.isJsonPrimitive() && el.getAsJsonPrimitive().isString()) {
            Matcher m = REL.matcher(el.getAsString());
            if (m.matches()) {
                long ms = 0;
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(2));
                    long unit = "s".equals(m.group(3)) ? 1000L : "m".equals(m.group(3)) ? 60000L : "h".equals(m.group(3)) ? 3600000L : 86400000L;
                    ms = ("-".equals(m.group(1)) ? -1 : 1) * n * unit;
                }
                return new JsonPrimitive(fmt(now + ms));
            }
        }
        return el;
    }

    // ---- tables ----

    /** The live rows of a table (created empty when unknown). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) tables.put(name, rows = new ArrayList<>());
        return rows;
    }

    /** First row whose field's text equals value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) if (value != null && value.equals(text(row.get(field)))) return row;
        return null;
    }

    /** Rows whose field's text equals value (a copy of the list; rows are live). */
    public synchronized List<JsonObject> where(String table, String field, String value) {
        return filter(table, row -> value != null && value.equals(text(row.get(field))));
    }

    public synchronized List<JsonObject> filter(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) if (p.test(row)) out.add(row);
        return out;
    }

    public synchronized JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Removes matching rows; returns how many. */
    public synchronized int delete(String table, Predicate<JsonObject> p) {
        List<JsonObject> rows = table(table);
        int n = rows.size();
        rows.removeIf(p);
        return n - rows.size();
    }

    /** 1 + the largest numeric value of field in table (1 when empty). */
    public synchronized long nextId(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(text(row.get(field))));
            } catch (NumberFormatException | NullPointerException ignored) {
            }
        }
        return max + 1;
    }

    /** Paged list in the app's BaseEntity shape: {total, offset (= page number, 1-based), list, extData}. */
    public static JsonObject page(List<? extends JsonElement> rows, int page, int limit) {
        if (page < 1) page = 1;
        if (limit < 1) limit = 10;
        JsonArray list = new JsonArray();
        long from = (long) (page - 1) * limit;
        for (long i = from; i < rows.size() && i < from + limit; i++) list.add(rows.get((int) i));
        JsonObject o = new JsonObject();
        o.addProperty("total", rows.size());
        o.addProperty("offset", page);
        o.add("list", list);
        o.addProperty("extData", "");
        return o;
    }

    // ---- tokens ----

    /** New token for userid (used by a login call). */
    public synchronized String issueToken(String userid) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userid);
        return token;
    }

    public synchronized void putToken(String token, String userid) {
        tokens.put(token, userid);
    }

    public synchronized void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Some token currently issued to userid, or null. */
    public synchronized String tokenOf(String userid) {
        for (Map.Entry<String, String> e : tokens.entrySet()) if (e.getValue().equals(userid)) return e.getKey();
        return null;
    }

    public synchronized String userOrNull(Call c) {
        return c.token == null ? null : tokens.get(c.token.trim());
    }

    /** The userid behind the call's "token" header; Fail(99,"token expired") when missing or unknown. */
    public String userOf(Call c) {
        String u = userOrNull(c);
        if (u == null) throw new Fail(99, "token expired");
        return u;
    }

    // ---- small helpers ----

    /** Text of a JSON value: null for absent, JSON null or the text "null"; numbers without a trailing ".0". */
    public static String text(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        String s;
        if (p.isNumber()) {
            double d = p.getAsDouble();
            s = d == Math.rint(d) && Math.abs(d) < 1e15 ? Long.toString((long) d) : p.getAsString();
        } else s = p.getAsString();
        return "null".equals(s) ? null : s;
    }

    public static double num(JsonObject row, String field, double def) {
        String s = text(row.get(field));
        if (s == null) return def;
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean flag(JsonObject row, String field) {
        JsonElement e = row.get(field);
        if (e == null || e.isJsonNull()) return false;
        String s = text(e);
        return "true".equalsIgnoreCase(s) || "1".equals(s);
    }

    public static String fmt(long millis) {
        return new SimpleDateFormat(TIME).format(new Date(millis));
    }

    /** Parses "yyyy-MM-dd HH:mm:ss"; -1 when null or malformed. */
    public static long time(String s) {
        if (s == null) return -1;
        try {
            return new SimpleDateFormat(TIME).parse(s).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    /** Great-circle distance in metres. */
    public static double metres(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8, dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    /** Rounds money to 2 decimals. */
    public static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
