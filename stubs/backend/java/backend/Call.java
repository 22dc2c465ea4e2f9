// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One request: normalised path, parsed JSON body (never null), the "token" header (null if absent) and the shared store. */
public class Call {
    public final String path;
    public final JsonObject body;
    public final String token;
    public final Store store;

    public Call(String path, JsonObject body, String token, Store store) {
        this.path = path;
        this.body = body == null ? new JsonObject() : body;
        this.token = token;
        this.store = store;
    }

    /** Body field as text; null when absent, JSON null, or the text "null". */
    public String str(String name) {
        return Store.text(body.get(name));
    }

    public String str(String name, String def) {
        String s = str(name);
        return s == null || s.isEmpty() ? def : s;
    }

    /** Body field that must be present and non-empty, else Fail(199). */
    public String need(String name) {
        String s = str(name);
        if (s == null || s.isEmpty()) throw new Fail(199, name + " is required");
        return s;
    }

    /** Body field as int (number or numeric text); def when absent or not numeric. */
    public int num(String name, int def) {
        Double d = dbl(name);
        return d == null ? def : (int) Math.round(d);
    }

    /** Body field as double (number or numeric text); null when absent, "null" or not numeric. */
    public Double dbl(String name) {
        String s = str(name);
        if (s == null) return null;
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public JsonElement raw(String name) {
        return body.get(name);
    }

    /** The token's userid, or Fail(99,"token expired"). */
    public String user() {
        return store.userOf(this);
    }

    /** The token's userid, or null when the token is missing/unknown. */
    public String userOrNull() {
        return store.userOrNull(this);
    }
}
