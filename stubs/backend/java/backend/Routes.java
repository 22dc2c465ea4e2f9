// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

/** Path -> handler registry. Paths are normalised: "/app/x/", "app/x" and "/app/x" are the same path. */
public class Routes {
    private final Map<String, Handler> post = new TreeMap<>();
    private final Map<String, RawHandler> raw = new TreeMap<>();

    /** Handles every request under a path prefix outside the JSON envelope (multipart upload, file download, GET). */
    public interface RawHandler {
        void handle(HttpExchange ex, Store store) throws IOException;
    }

    public static String normalise(String path) {
        String p = path == null ? "" : path.trim();
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return "/" + p;
    }

    /** Registers a POST handler; registering the same path twice is a programming error. */
    public Routes post(String path, Handler h) {
        String key = normalise(path);
        if (post.containsKey(key)) throw new IllegalStateException("path registered twice: " + key);
        post.put(key, h);
        return this;
    }

    /** Registers a raw handler for every path starting with this prefix. */
    public Routes raw(String prefix, RawHandler h) {
        String key = normalise(prefix);
        if (raw.containsKey(key)) throw new IllegalStateException("path registered twice: " + key);
        raw.put(key, h);
        return this;
    }

    public Map<String, RawHandler> raws() {
        return Collections.unmodifiableMap(raw);
    }

    public Handler find(String path) {
        return post.get(normalise(path));
    }

    public Map<String, Handler> all() {
        return Collections.unmodifiableMap(post);
    }
}
