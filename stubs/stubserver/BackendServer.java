/*
 * Stand-in for the app's own backend server, which cannot be had. A small HTTP server on loopback
 * (JDK com.sun.net.httpserver) with a record store (Store) and the action rules (Actions).
 *
 * Start: BackendServer.start(seedFileOrNull) returns the base URL, e.g. "http://127.0.0.1:41234/",
 * and sets it in the system property "app.backend"; stop() ends it. The port is free-chosen, or
 * taken from the system property "app.backend.port"; a later start() reuses the last port. A null
 * seed file falls back to the file named by the system property "app.backend.seed", else empty.
 * Standalone: java -cp <classes>:gson.jar stubserver.BackendServer [seed.json]
 *
 * One setting points every base URL of the app here: each is app.backend + a prefix.
 *   HTTP_URL        app.backend + "dg/"     legacy "?Action=Name" calls (GET query, POST form or JSON);
 *                                           a path under it (HTTP_URL + "vip/Copywriting") is a new-API call
 *   GetH5Pay_URL    app.backend + "h5pay/"  same as dg/
 *   HTTP_URLs       app.backend + "api/"    new API "controller/Action" paths
 *   HTTP_usdt       app.backend + "usdt/"   same as api/
 *   HTTP_URLs1      app.backend + "room/"   room backend {Tag,Message,Data}; also the jcroom Retrofit base
 *                                           and https://api.service.example/ (DataDict/..., User/...)
 *   HTTP_URLs2      app.backend + "im/"     IM / face-check endpoints, same envelope as room/
 *   Zone            app.backend + "zone"    GET answers the seed entry "Zone" as it is (object or array), else the
 *                                           games' zone lists the legacy GameZoneServerList reads (one collection)
 *   pay pages       app.backend + "paypage/<OrderNo>"  the page GetPayInfo gives for H5/bank payment (unpaid)
 *   OSS endpoint    app.backend + "oss"     any PUT stores the bytes under its path; GET serves them back
 *   pictures        app.backend + "img/"    the seed's pictures (named http://img.example/NAME, kept as app.backend +
 *                                           "img/NAME"): a placeholder picture each, unless one was PUT there
 *   hero site       app.backend + "hero/"   the hero page HerosActivity reads (Constants.HERO_SITE), from DotaHero
 * The other fixed backend addresses (share-service J/api.ashx, orders.example api/activity/switchApp1)
 * go to app.backend + "api/" + their path. Paths are normalised (spaces, doubled/leading/trailing slashes).
 *
 * Seed file (the tester's input): a JSON object, collection name -> array of records, or -> one
 * object (a document answered as it is). See seed.json next to this file and Actions for the rules.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {
    public static final String PROPERTY = "app.backend";
    public static final String PORT_PROPERTY = "app.backend.port";
    public static final String SEED_PROPERTY = "app.backend.seed";

    private static final Store STORE = new Store();
    private static final Actions ACTIONS = new Actions(STORE);
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final List<String> LOG = Collections.synchronizedList(new ArrayList<>());
    private static HttpServer server;
    private static ExecutorService pool;
    private static int lastPort;

    private BackendServer() {
    }

    /** Loads the seed (store emptied first) and starts the server if it is not running; returns the base URL. */
    public static synchronized String start(File seedFileOrNull) throws IOException {
        File seed = seedFileOrNull;
        if (seed == null && System.getProperty(SEED_PROPERTY) != null) seed = new File(System.getProperty(SEED_PROPERTY));
        if (server == null) {
            Integer fixed = Integer.getInteger(PORT_PROPERTY);
            int port = fixed != null ? fixed : lastPort;
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
            } catch (BindException e) {
                if (fixed != null || port == 0) throw e;
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
            }
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            });
            server.setExecutor(pool);
            server.createContext("/", BackendServer::handle);
            server.start();
            lastPort = server.getAddress().getPort();
        }
        STORE.load(seed, baseUrl() + "img/");
        LOG.clear();
        System.setProperty(PROPERTY, baseUrl());
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
        pool = null;
    }

    public static synchronized String baseUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Copies of the records of a collection (what the app wrote, or the seed's). */
    public static List<JsonObject> records(String collection) {
        return STORE.copy(collection);
    }

    /** Adds records (a JSON array) or a document (a JSON object) to a collection, as the seed would. */
    public static void put(String collection, String json) {
        STORE.put(collection, JsonParser.parseString(json));
    }

    /** The requests received since start, as "FAMILY action". */
    public static List<String> requests() {
        synchronized (LOG) {
            return new ArrayList<>(LOG);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? new File(args[0]) : null));
    }

    // ---------------------------------------------------------------- HTTP

    private static void handle(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            String path = normalise(ex.getRequestURI().getRawPath());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("PUT")) {
                STORE.putBlob(path, body, type);
                LOG.add("PUT " + path);
                ex.getResponseHeaders().set("ETag", "\"" + Actions.md5(new String(body, StandardCharsets.ISO_8859_1),
                        StandardCharsets.ISO_8859_1).toUpperCase(Locale.ROOT) + "\"");
                ex.getResponseHeaders().set("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 200, new byte[0], null);
                return;
            }
            byte[] blob = STORE.blob(path);
            if (blob != null) {
                send(ex, 200, blob, STORE.blobType(path));
                return;
            }
            if (path.startsWith("img/")) {
                send(ex, 200, placeholder(), "image/png");
                return;
            }
            int slash = path.indexOf('/');
            String prefix = slash < 0 ? path : path.substring(0, slash);
            String rest = slash < 0 ? "" : path.substring(slash + 1);
            Map<String, JsonElement> params = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            parseBody(body, type, params);
            JsonElement out;
            switch (prefix) {
                case "dg":
                case "h5pay":
                    String action = Actions.param(params, "Action");
                    if (!rest.isEmpty()) out = call(Actions.Fam.API, rest, params);
                    else if (action != null && !action.trim().isEmpty()) out = call(Actions.Fam.DG, action.trim(), params);
                    else out = Actions.fail(Actions.Fam.DG, -1, "缺少Action");
                    break;
                case "api":
                case "usdt":
                    out = call(Actions.Fam.API, rest, params);
                    break;
                case "room":
                case "im":
                    out = call(Actions.Fam.ROOM, rest, params);
                    break;
                case "zone":
                    LOG.add("GET zone");
                    out = STORE.doc("Zone") != null ? STORE.doc("Zone")
                            : STORE.isGiven("Zone") ? GSON.toJsonTree(STORE.copy("Zone"))
                            : STORE.isGiven("GameZoneServerList") ? GSON.toJsonTree(STORE.copy("GameZoneServerList")) : null;
                    break;
                case "paypage":
                    LOG.add("GET paypage/" + rest);
                    out = payPage(rest);
                    break;
                case "hero":
                    LOG.add("GET hero");
                    out = rest.isEmpty() ? heroPage() : null;
                    break;
                default:
                    out = null;
            }
            if (out == null) send(ex, 404, "{\"error\":\"not found\"}".getBytes(StandardCharsets.UTF_8), "application/json");
            else if (out.isJsonPrimitive())
                send(ex, 200, out.getAsString().getBytes(StandardCharsets.UTF_8), (prefix.equals("paypage") || prefix.equals("hero") ? "text/html" : "text/plain") + ";charset=utf-8");
            else send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                send(ex, 500, String.valueOf(t).getBytes(StandardCharsets.UTF_8), "text/plain;charset=utf-8");
            } catch (IOException ignored) {
                // the client has gone
            }
        } finally {
            ex.close();
        }
    }

    /** The pay page of a kept pay order (GetPayInfo with TradeType H5APP or bank): its number, amount and state. */
    private static JsonElement payPage(String orderNo) {
        for (JsonObject o : STORE.copy("PayOrder"))
            if (orderNo.equals(o.get("OrderNo").getAsString()))
                return new JsonPrimitive("<html><body><h3>订单 " + orderNo + "</h3><p>金额 " + o.get("Amount").getAsString()
                        + "</p><p>" + ("1".equals(o.get("Status").getAsString()) ? "已支付" : "未支付") + "</p></body></html>");
        return null;
    }

    /** The hero site's page (HerosActivity reads it through HttpClientService.getHeros, "/hero/" at Constants.HERO_SITE):
     *  the heroes of DotaHero in three sections by Attr (力量, 敏捷, 智力), each hero an image (its address as kept, absolute)
     *  and its name. */
    private static JsonElement heroPage() {
        StringBuilder page = new StringBuilder("<html><body>");
        for (String attr : new String[]{"力量", "敏捷", "智力"}) {
            page.append("<h3>").append(attr).append("英雄</h3><ul>");
            for (JsonObject h : STORE.copy("DotaHero"))
                if (attr.equals(h.get("Attr").getAsString()))
                    page.append("<li><img src=\"").append(h.get("Img").getAsString()).append("\" alt=\"").append(h.get("Name").getAsString()).append("\"></li>");
            page.append("</ul>");
        }
        return new JsonPrimitive(page.append("</body></html>").toString());
    }

    private static byte[] placeholder;

    /** A picture the seed names (img/NAME) and nobody uploaded: a plain placeholder, one solid shape (a grey disc on white). */
    private static synchronized byte[] placeholder() throws IOException {
        if (placeholder == null) {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 240; y++)
                for (int x = 0; x < 240; x++) img.setRGB(x, y, (x - 120) * (x - 120) + (y - 120) * (y - 120) <= 90 * 90 ? 0xBDBDBD : 0xFFFFFF);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    private static JsonElement call(Actions.Fam fam, String action, Map<String, JsonElement> params) {
        if (action.isEmpty()) return Actions.fail(fam, -1, "缺少接口名");
        LOG.add(fam + " " + action);
        return ACTIONS.dispatch(fam, action, params);
    }

    private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        ex.sendResponseHeaders(code, data.length == 0 || head ? -1 : data.length);
        if (data.length > 0 && !head) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
    }

    /** Decoded path without leading/trailing/doubled slashes or blanks around the parts. */
    static String normalise(String raw) {
        StringBuilder sb = new StringBuilder();
        for (String part : (raw == null ? "" : raw).split("/")) {
            String s = dec(part.replace("+", "%2B")).trim();
            if (s.isEmpty()) continue;
            if (sb.length() > 0) sb.append('/');
            sb.append(s);
        }
        return sb.toString();
    }

    private static void parseForm(String raw, Map<String, JsonElement> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = dec(eq < 0 ? pair : pair.substring(0, eq)).trim();
            String v = eq < 0 ? "" : dec(pair.substring(eq + 1));
            if (!k.isEmpty()) into.put(k, new JsonPrimitive(v));
        }
    }

    private static void parseBody(byte[] body, String type, Map<String, JsonElement> into) {
        if (body.length == 0) return;
        String t = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (t.startsWith("multipart/")) {
            parseMultipart(body, type, into);
            return;
        }
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            JsonObject o = JsonParser.parseString(text).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) into.put(e.getKey(), e.getValue());
        } else if (!text.startsWith("[")) {
            parseForm(text, into);
        }
    }

    /** Text parts become parameters; file parts are kept as blobs and their parameter is the blob's URL. */
    private static void parseMultipart(byte[] body, String type, Map<String, JsonElement> into) {
        int b = type.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name");
            if (name == null) continue;
            String file = attr(head, "filename");
            if (file == null) {
                into.put(name, new JsonPrimitive(new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            } else {
                String path = "files/" + (STORE.blobCount() + 1) + "/" + normalise(file).replace('/', '_');
                STORE.putBlob(path, data.getBytes(StandardCharsets.ISO_8859_1), null);
                into.put(name, new JsonPrimitive(baseUrl() + path));
            }
        }
    }

    private static String attr(String head, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (java.io.UnsupportedEncodingException e) { throw new IllegalStateException(e); }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
