// Stand-in for the app's backend server (not available here): HTTP layer. Listens on 127.0.0.1,
// routes on the path only (any host, http or https URL rewritten by the app's blackcard.server
// setting), takes GET or POST with parameters from the query string, x-www-form-urlencoded or
// multipart/form-data bodies (parsed here: text parts as UTF-8, file parts as bytes), and answers
// the app's envelope {"re_st":"success"|"error","re_info":...} with HTTP 200. It also serves the
// plain GET/POST resources the app opens: the info/1..5 HTML pages, news and invitation pages,
// uploaded avatars (/uploads/...), banner/news pictures (/static/...) and the release "apk".
// The endpoints and the in-memory state are in Api.java; seed data is in Seed.java.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each request goes through exchange, which decodes and normalises the path (repeated slashes
 * collapsed, a trailing slash dropped, a literal plus kept), fills one Req with the query
 * parameters and then the form or multipart body parameters (a body value replaces a query value
 * with the same key), and passes it to Api.dispatch. A null result becomes a 404 error envelope, a
 * Raw is sent unchanged, a JsonObject that already has re_st is sent as it is, and any other
 * object is wrapped as the success re_info. An ApiError gives its message as an error envelope,
 * any other RuntimeException gives a fixed error text, and a failure outside dispatch gives a
 * plain 500; the exchange is closed in every case. Requests run on a cached pool of daemon
 * threads.
 */
public final class BackendServer {

    /** A file part of a multipart request. */
    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] data;

        Part(String fileName, String contentType, byte[] data) { this.fileName = fileName; this.contentType = contentType; this.data = data; }
    }

    /** One request: path, text parameters and file parts. */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, Part> files = new HashMap<>();

        Req(String method, String path) { this.method = method; this.path = path; }

        /** The trimmed value, or null when absent, empty or the text "null" (a Java null on the client). */
        String opt(String key) {
            String v = params.get(key);
            if (v == null) return null;
            v = v.trim();
            return v.isEmpty() || "null".equals(v) ? null : v;
        }

        String need(String key, String message) {
            String v = opt(key);
            if (v == null) throw new ApiError(message);
            return v;
        }
    }

    /** Thrown by an endpoint: answered as {"re_st":"error","re_info":message}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;

        ApiError(String message) { super(message); }
    }

    /** A raw (non-envelope) reply: HTML pages, images, the apk. */
    static final class Raw {
        final int status;
        final String contentType;
        final byte[] body;

        Raw(int status, String contentType, byte[] body) { this.status = status; this.contentType = contentType; this.body = body; }

        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final Api api;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        api = new Api("http://127.0.0.1:" + http.getAddress().getPort());
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-backend");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts the server on 127.0.0.1:port (0 = any free port). */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stand-in backend on port " + port, e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        BackendServer s = start(port);
        System.out.println("Stand-in backend listening on http://127.0.0.1:" + s.getPort());
        // The HttpServer dispatcher thread is not a daemon, so the JVM keeps running.
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (what the phone would show), or null. */
    public String lastSmsCode(String mobile) {
        return api.lastSmsCode(mobile);
    }

    /** Offers a new release from now on: type 1 optional, 2 forced (upgrad 1). */
    public void publishRelease(String vncode, int type) {
        api.publishRelease(vncode, type);
    }

    // ------------------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath();
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").replaceAll("/{2,}", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Req req = new Req(ex.getRequestMethod().toUpperCase(Locale.ROOT), path);
            parseUrlEncoded(ex.getRequestURI().getRawQuery(), req);
            byte[] body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && body.length > 0) {
                String lower = ct.toLowerCase(Locale.ROOT);
                if (lower.startsWith("multipart/")) {
                    parseMultipart(body, ct, req);
                } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                    parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req);
                }
            }
            Object result;
            try {
                result = api.dispatch(req);
            } catch (ApiError e) {
                result = envelope("error", new JsonPrimitive(e.getMessage()));
            } catch (RuntimeException e) {
                e.printStackTrace();
                result = envelope("error", new JsonPrimitive("服务器繁忙,请稍后重试"));
            }
            if (result == null) {
                send(ex, new Raw(404, "application/json; charset=utf-8",
                        GSON.toJson(envelope("error", new JsonPrimitive("接口不存在"))).getBytes(StandardCharsets.UTF_8)));
            } else if (result instanceof Raw) {
                send(ex, (Raw) result);
            } else {
                JsonObject env;
                if (result instanceof JsonObject && ((JsonObject) result).has("re_st")) {
                    env = (JsonObject) result;
                } else {
                    env = envelope("success", toJson(result));
                }
                send(ex, new Raw(200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, new Raw(500, "text/plain; charset=utf-8", "internal error".getBytes(StandardCharsets.UTF_8)));
        } finally {
            ex.close();
        }
    }

    private static JsonElement toJson(Object o) {
        if (o instanceof JsonElement) return (JsonElement) o;
        if (o instanceof String) return new JsonPrimitive((String) o);
        return GSON.toJsonTree(o);
    }

    private static JsonObject envelope(String status, JsonElement info) {
        JsonObject env = new JsonObject();
        env.addProperty("re_st", status);
        env.add("re_info", info);
        return env;
    }

    private static void send(HttpExchange ex, Raw raw) throws IOException {
        ex.getResponseHeaders().set("Content-Type", raw.contentType);
        ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        if (raw.body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(raw.body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void parseUrlEncoded(String s, Req req) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            req.params.put(k, v);
        }
    }

    /** Parses a multipart/form-data body: parts are separated by CRLF "--boundary". */
    static void parseMultipart(byte[] body, String contentType, Req req) {
        String boundary = headerParam(contentType, "boundary");
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipCrlf(body, start);
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int next = indexOf(body, delim, dataStart);
            if (next < 0) break;
            int dataEnd = next;
            if (dataEnd >= 2 && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
            String name = null, fileName = null, partType = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (h.equals("content-disposition")) {
                    name = headerParam(value, "name");
                    fileName = headerParam(value, "filename");
                } else if (h.equals("content-type")) {
                    partType = value;
                }
            }
            if (name != null) {
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                if (fileName != null) {
                    req.files.put(name, new Part(fileName, partType == null ? "application/octet-stream" : partType, data));
                } else {
                    req.params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    /** Reads key=value or key="value" from a header such as Content-Disposition. */
    static String headerParam(String header, String key) {
        Matcher m = Pattern.compile("(?i)(?:^|[;\\s])" + key + "=(?:\"([^\"]*)\"|([^;\\s]*))").matcher(header);
        return m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') return i + 2;
        if (i < b.length && b[i] == '\n') return i + 1;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
