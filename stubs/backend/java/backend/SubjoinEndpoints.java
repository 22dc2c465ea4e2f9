// Backend stand-in for tests (not the real server). Start: java -cp <classes>:gson-2.8.9.jar backend.BackendServer [port]
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calls of the tingche.subjoin part (SubjoinConstant / SubjoinApi): version check, APK download, city list, image
 * upload. Tables: appVersions (UpgradeBean rows; the newest code is the answer), cities ({city, pinyin, firstLetter}),
 * uploads ({id, field, title, size, src}).
 * <ul>
 * <li>The APK of a version is generated data: {@code size} bytes, byte i = {@link #apkByte}(name, i); its md5 is
 * computed into md5_val. GET {@code /download/<name>} serves it whole (200) or from a {@code Range: bytes=N-} or
 * {@code bytes=N-M} offset (206 with Content-Range); a range past the end gets 416.</li>
 * <li>Uploads are multipart POSTs to {@code /fdfs/uploadFile} (part "file") and {@code /fdfs/uploadFiles} (parts
 * "files"), answered in the upload host's own envelope {resultcode (1 = ok), message, data: {src, title}} (a list for
 * uploadFiles). The app addresses them at the placeholder upload host, which the app's RetrofitFactory sends here
 * while backend.url is set.</li>
 * </ul>
 */
public class SubjoinEndpoints implements Endpoints {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");
    private static final Pattern FIELD = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    @Override
    public void register(Routes r) {
        r.post("/app/getAppVersion", c -> {
            JsonObject newest = null;
            for (JsonObject v : c.store.table("appVersions"))
                if (newest == null || Store.num(v, "code", 0) > Store.num(newest, "code", 0)) newest = v;
            if (newest == null) throw new Fail(0, "暂无版本信息");
            JsonObject out = newest.deepCopy();
            out.addProperty("md5_val", md5(fileName(Model.str(newest, "url")), (long) Store.num(newest, "size", 0)));
            return out;
        });
        r.post("/app/getCityList", c -> {
            JsonObject o = new JsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject city : c.store.table("cities")) list.add(city.deepCopy());
            o.add("dataList", list);
            return BackendServer.GSON.toJson(o);
        });
        r.raw("/download", this::download);
        r.raw("/fdfs/uploadFile", (ex, store) -> upload(ex, store, false));
        r.raw("/fdfs/uploadFiles", (ex, store) -> upload(ex, store, true));
    }

    // ---- APK download ----

    /** Byte i of the generated APK called name. */
    public static byte apkByte(String name, long i) {
        return (byte) ((i * 31 + name.hashCode()) ^ (i >>> 8));
    }

    private static String fileName(String url) {
        return url == null ? "" : url.substring(url.lastIndexOf('/') + 1);
    }

    private static String md5(String name, long size) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            for (long i = 0; i < size; i++) md.update(apkByte(name, i));
            StringBuilder sb = new StringBuilder();
            for (byte b : md.digest()) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void download(HttpExchange ex, Store store) throws IOException {
        String name = fileName(ex.getRequestURI().getPath());
        JsonObject version = null;
        for (JsonObject v : store.table("appVersions")) if (name.equals(fileName(Model.str(v, "url")))) version = v;
        if (!"GET".equalsIgnoreCase(ex.getRequestMethod()) || version == null) {
            ex.sendResponseHeaders(version == null ? 404 : 405, -1);
            return;
        }
        long size = (long) Store.num(version, "size", 0), from = 0, to = size - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        boolean partial = m != null && m.matches();
        if (partial) {
            from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            if (from >= size || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long length = to - from + 1;
        ex.sendResponseHeaders(partial ? 206 : 200, length);
        byte[] buf = new byte[8192];
        try (OutputStream os = ex.getResponseBody()) {
            for (long i = from; i <= to; ) {
                int n = (int) Math.min(buf.length, to - i + 1);
                for (int k = 0; k < n; k++) buf[k] = apkByte(name, i + k);
                os.write(buf, 0, n);
                i += n;
            }
        } catch (IOException e) {
            // the app pausing a download closes the connection mid-body
        }
    }

    // ---- image upload ----

    private void upload(HttpExchange ex, Store store, boolean many) throws IOException {
        JsonObject reply = new JsonObject();
        List<JsonObject> saved = saveUploads(ex, store, many ? "files" : "file");
        if (saved.isEmpty()) {
            reply.addProperty("resultcode", 0);
            reply.addProperty("message", "no file");
            reply.add("data", null);
        } else {
            reply.addProperty("resultcode", 1);
            reply.addProperty("message", "success");
            JsonArray list = new JsonArray();
            for (JsonObject row : saved) {
                JsonObject d = new JsonObject();
                d.addProperty("src", Model.str(row, "src"));
                d.addProperty("title", Model.str(row, "title"));
                list.add(d);
            }
            reply.add("data", many ? list : list.get(0));
        }
        sendJson(ex, reply);
    }

    /** Stores each file part named field of a multipart POST in "uploads"; returns the stored rows. */
    static List<JsonObject> saveUploads(HttpExchange ex, Store store, String field) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int boundaryAt = type == null ? -1 : type.indexOf("boundary=");
        List<JsonObject> saved = new ArrayList<>();
        if ("POST".equalsIgnoreCase(ex.getRequestMethod()) && boundaryAt >= 0) {
            String boundary = type.substring(boundaryAt + 9).replace("\"", "").split(";")[0].trim();
            for (Part p : parts(read(ex.getRequestBody()), boundary)) {
                if (p.filename == null || !field.equals(p.field)) continue;
                long id = store.nextId("uploads", "id");
                JsonObject row = new JsonObject();
                row.addProperty("id", id);
                row.addProperty("field", p.field);
                row.addProperty("title", p.filename);
                row.addProperty("size", p.length);
                row.addProperty("src", "group1/M00/00/00/" + id + "_" + p.filename);
                store.insert("uploads", row);
                saved.add(row);
            }
        }
        return saved;
    }

    /** Sends reply as the JSON body of a 200 answer. */
    static void sendJson(HttpExchange ex, JsonObject reply) throws IOException {
        byte[] out = BackendServer.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static final class Part {
        String field, filename;
        int length;
    }

    /** The parts of a multipart body: each part's headers (name, filename) and content length. */
    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd > 0 && headerEnd < next) {
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                Part p = new Part();
                for (String line : headers.split("\r\n")) {
                    if (!line.toLowerCase().startsWith("content-disposition:")) continue;
                    Matcher f = FIELD.matcher(line), n = FILENAME.matcher(line);
                    if (f.find()) p.field = f.group(1);
                    if (n.find()) p.filename = n.group(1);
                }
                p.length = Math.max(0, next - 2 - (headerEnd + 4));
                out.add(p);
            }
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - what.length; i++) {
            for (int k = 0; k < what.length; k++) if (data[i + k] != what[k]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }
}
