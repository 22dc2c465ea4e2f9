// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * HTTP stand-in for the app's backend, on 127.0.0.1 only. Every call is POST with a JSON body; replies are
 * {"status":1,"msg":"ok","data":...} or {"status":code,"msg":...,"data":null}. Requests run one at a time.
 */
public class BackendServer {
    /** Every app part's endpoints. Add new parts here. */
    public static final List<Endpoints> PARTS = Collections.unmodifiableList(Arrays.<Endpoints>asList(
            new ParkingEndpoints(),
            new ParkManagerEndpoints(),
            new UserEndpoints(),
            new PaymentEndpoints(),
            new InvoiceEndpoints(),
            new ShiminEndpoints(),
            new SubjoinEndpoints(),
            new OldEndpoints(),
            new OldPaymentEndpoints(),
            new OldUiEndpoints(),
            new BockingEndpoints(),
            new OldMapEndpoints(),
            new OldReportEndpoints(),
            new YijianEndpoints(),
            new OldInvoiceEndpoints(),
            new OldAccountEndpoints(),
            new OldOrderListEndpoints()
    ));

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Store store;
    private final Routes routes = new Routes();
    private final List<JsonObject> calls = Collections.synchronizedList(new ArrayList<JsonObject>());
    private HttpServer http;

    public BackendServer() {
        this(Store.load());
    }

    public BackendServer(Store store) {
        this.store = store;
        for (Endpoints e : PARTS) e.register(routes);
    }

    public Store store() {
        return store;
    }

    public Routes routes() {
        return routes;
    }

    /** Requests received so far, oldest first: {path, token, body}. */
    public List<JsonObject> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** Listens on 127.0.0.1:port (0 = any free port). Returns this. */
    public synchronized BackendServer start(int port) throws IOException {
        if (http != null) throw new IllegalStateException("already started");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        for (java.util.Map.Entry<String, Routes.RawHandler> e : routes.raws().entrySet())
            http.createContext(e.getKey(), ex -> serveRaw(ex, e.getValue()));
        http.start();
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    public synchronized int port() {
        if (http == null) throw new IllegalStateException("not started");
        return http.getAddress().getPort();
    }

    /** Base URL with trailing slash, e.g. http://127.0.0.1:8765/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject reply = new JsonObject();
        try {
            String path = Routes.normalise(ex.getRequestURI().getPath());
            String raw = read(ex.getRequestBody());
            String token = ex.getRequestHeaders().getFirst("token");
            JsonObject rec = new JsonObject();
            rec.addProperty("path", path);
            rec.addProperty("token", token);
            rec.addProperty("body", raw);
            calls.add(rec);
            Handler h = routes.find(path);
            if (!"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                code = 405;
                fail(reply, 405, "POST only");
            } else if (h == null) {
                code = 404;
                fail(reply, 404, "no such path: " + path);
            } else {
                JsonObject body;
                try {
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    JsonElement el = raw.trim().isEmpty() ? new JsonObject()
                            : type != null && type.startsWith("application/x-www-form-urlencoded") ? form(raw) : GSON.fromJson(raw, JsonElement.class);
                    body = el.isJsonObject() ? el.getAsJsonObject() : null;
                } catch (RuntimeException e) {
                    body = null;
                }
                if (body == null) {
                    code = 400;
                    fail(reply, 400, "body is not a JSON object");
                } else {
                    Object data;
                    synchronized (store) {
                        data = h.handle(new Call(path, body, token, store));
                    }
                    reply.addProperty("status", 1);
                    reply.addProperty("msg", "ok");
                    reply.add("data", data == null ? JsonNull.INSTANCE : data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                }
            }
        } catch (Fail f) {
            fail(reply, f.status, f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            code = 500;
            fail(reply, 500, String.valueOf(e));
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** A raw handler's request is recorded with its method and Range header as the body. */
    private void serveRaw(HttpExchange ex, Routes.RawHandler h) throws IOException {
        JsonObject rec = new JsonObject();
        rec.addProperty("path", Routes.normalise(ex.getRequestURI().getPath()));
        rec.addProperty("token", ex.getRequestHeaders().getFirst("token"));
        rec.addProperty("body", ex.getRequestMethod() + " range=" + ex.getRequestHeaders().getFirst("Range"));
        calls.add(rec);
        try {
            synchronized (store) {
                h.handle(ex, store);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static void fail(JsonObject reply, int status, String msg) {
        reply.addProperty("status", status);
        reply.addProperty("msg", msg);
        reply.add("data", JsonNull.INSTANCE);
    }

    /** A form body (name=value&...), as the older app posts it, read as a JSON object of texts. */
    static JsonObject form(String raw) throws IOException {
        JsonObject o = new JsonObject();
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            o.addProperty(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return o;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return new String(b.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Runs on args[0], else -Dbackend.port, else 8765, and blocks. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 8765);
        BackendServer s = new BackendServer().start(port);
        System.out.println("backend stand-in at " + s.url() + " paths " + s.routes().all().keySet());
        Thread.currentThread().join();
    }
}
