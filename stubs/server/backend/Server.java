// Stand-in for the app's REST backend (every HttpApi path under api/), written from the app's calls.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

/** HTTP plumbing: envelope, routing, log, served files and pages. State lives in Store. */
public class Server {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, Function<Call, Object>> ROUTES = new HashMap<>();
    static final Map<String, byte[]> UPLOADS = new java.util.concurrent.ConcurrentHashMap<>();
    static String base;
    private static boolean started;
    private static PrintStream logFile;

    public static void main(String[] args) {
        ensureStarted();
    }

    /** Starts the server once per classloader; a port already taken counts as a running instance. */
    public static synchronized void ensureStarted() {
        if (started) return;
        int port = Integer.getInteger("server.port", 8090);
        base = "http://127.0.0.1:" + port;
        Store.load();
        Accounts.routes(ROUTES);
        Content.routes(ROUTES);
        Consults.routes(ROUTES);
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 50);
            http.createContext("/", Server::handle);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            http.start();
            log("backend listening on " + base + "/api/ (seed " + Store.dir + ")");
        } catch (BindException e) {
            log("port " + port + " already bound: using the instance running there");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        started = true;
    }

    static synchronized void log(String line) {
        String s = new SimpleDateFormat("HH:mm:ss.SSS").format(new Date()) + " " + line;
        System.out.println(s);
        try {
            if (logFile == null) {
                new File("target").mkdirs();
                logFile = new PrintStream(new FileOutputStream("target/backend.log", true), true, "UTF-8");
            }
            logFile.println(s);
        } catch (IOException ignored) {
        }
    }

    static String time(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }

    static String url(String path) {
        return path == null || !path.startsWith("/") ? path : base + path;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] in = readAll(ex.getRequestBody());
        if (path.startsWith("/files/")) {
            String name = path.substring(7);
            byte[] b = UPLOADS.get(name);
            File f = new File(Store.dir, "files/" + name);
            if (b == null && !name.contains("..") && f.isFile()) b = Files.readAllBytes(f.toPath());
            send(ex, b == null ? 404 : 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg"
                    : "application/octet-stream", b == null ? new byte[0] : b);
            return;
        }
        if (path.startsWith("/page/")) {
            String html = Content.page(path.substring(6));
            send(ex, html == null ? 404 : 200, "text/html; charset=utf-8", (html == null ? "" : html).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = ex.getRequestMethod() + " " + path.substring(1);
        String id = key.substring(key.lastIndexOf('/') + 1);
        Function<Call, Object> route = ROUTES.get(key);
        if (route == null) route = ROUTES.get(key.substring(0, key.lastIndexOf('/') + 1) + "{}");
        Call call = new Call(ex.getRequestHeaders().getFirst("token"), id, in, ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, Object> env = m("code", "000000", "msg", "成功", "data", null);
        if (route == null) {
            env.putAll(m("code", "000001", "msg", "未知接口: " + key));
        } else {
            synchronized (Store.class) {
                try {
                    env.put("data", route.apply(call));
                } catch (Fail f) {
                    env.putAll(m("code", f.code, "msg", f.getMessage()));
                } catch (RuntimeException e) {
                    env.putAll(m("code", "000001", "msg", "请求有误: " + e));
                }
            }
        }
        log(key + " -> " + env.get("code") + ("000000".equals(env.get("code")) ? "" : " " + env.get("msg")));
        send(ex, route == null ? 404 : 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Multipart parts that carry a file name: [name, bytes] pairs in body order. */
    static List<Object[]> fileParts(Call c) {
        List<Object[]> parts = new ArrayList<>();
        int b = c.contentType.indexOf("boundary=");
        String boundary = c.contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(c.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            int fn = headers.indexOf("filename=\"");
            if (fn < 0) continue;
            String name = headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            String data = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            parts.add(new Object[]{new String(name.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8),
                    data.getBytes(StandardCharsets.ISO_8859_1)});
        }
        return parts;
    }

    /** Business error answered inside the envelope. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }

        static Fail of(String msg) {
            return new Fail("000001", msg);
        }
    }

    /** One API request: header token, path id and JSON body. */
    static class Call {
        final String token, id, contentType;
        final byte[] raw;
        final JsonObject body;

        Call(String token, String id, byte[] raw, String contentType) {
            this.token = token == null || token.isEmpty() ? null : token;
            this.id = id;
            this.raw = raw;
            this.contentType = contentType;
            JsonObject o = null;
            if (contentType == null || !contentType.startsWith("multipart")) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) o = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                }
            }
            body = o == null ? new JsonObject() : o;
        }

        Store.User optUser() {
            Store.Session s = token == null ? null : Store.sessions.get(token);
            return s == null ? null : Store.users.get(s.userId);
        }

        Store.User user() {
            Store.User u = optUser();
            if (u == null) throw new Fail("000002", "请先登录");
            return u;
        }

        boolean has(String k) {
            return body.has(k) && !body.get(k).isJsonNull();
        }

        String str(String k) {
            return has(k) ? body.get(k).getAsString() : null;
        }

        String need(String k, String label) {
            String v = str(k);
            if (v == null || v.trim().isEmpty()) throw Fail.of(label + "不能为空");
            return v.trim();
        }

        long num(String k) {
            String v = str(k);
            return v == null || v.isEmpty() ? 0 : (long) Double.parseDouble(v);
        }

        long pathId() {
            return Long.parseLong(id);
        }

        List<String> strs(String k) {
            List<String> list = new ArrayList<>();
            if (has(k) && body.get(k).isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray(k)) if (!e.isJsonNull()) list.add(e.getAsString());
            }
            return list;
        }

        List<Long> ids(String k) {
            List<Long> list = new ArrayList<>();
            for (String s : strs(k)) list.add((long) Double.parseDouble(s));
            return list;
        }

        /** {content, totalPages} for 0-based page and size from the body. */
        <T> Map<String, Object> page(List<T> all, Function<T, Object> f) {
            int size = (int) num("size");
            if (size <= 0) size = 10;
            int from = (int) Math.max(0, num("page")) * size;
            List<Object> content = new ArrayList<>();
            for (int i = from; i < Math.min(all.size(), from + size); i++) content.add(f.apply(all.get(i)));
            return m("content", content, "totalPages", (all.size() + size - 1) / size);
        }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }
}
