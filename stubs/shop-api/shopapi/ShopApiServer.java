/*
 * Builds a table from route name to handler. handle() merges query and body parameters, where a
 * body value overwrites a query value with the same key. It runs the handler inside
 * synchronized(this) and always replies with HTTP status 200; an error shows only in the
 * envelope's "code". Handlers read the one parsed JsonObject, and saving a share appends to or
 * edits it. list() also adds any missing array to that object. The /apk context serves the file
 * named by app.apk_file, and app/latest-version points clients at it through the bound port.
 */
package shopapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in for the shopping guide's backend: a small HTTP server that answers the app's routes
 * from a JSON data file, in the app's envelope {"code", "msg", "data"}. Every request goes to /api
 * and names its route in the parameter "r" (query string or form body). What is posted is kept in
 * memory for the server's life. The data file's shape is in the README.
 */
public class ShopApiServer {

    static final int OK = 0;
    static final int UNKNOWN_USER = 401;
    static final int UNKNOWN_GOODS = 404;
    static final int UNKNOWN_ROUTE = 400;

    private final HttpServer server;
    private final JsonObject data;
    private final File dataDir;
    private final Map<String, Function<Map<String, String>, JsonObject>> routes = new HashMap<>();

    private ShopApiServer(JsonObject data, File dataDir, int port) throws IOException {
        this.data = data;
        this.dataDir = dataDir;
        routes.put("share/link", this::shareLink);
        routes.put("share/statistics", this::shareStatistics);
        routes.put("share/history", this::shareHistory);
        routes.put("details/save-goods-share-img", this::saveShare);
        routes.put("goods/comments", p -> goodsTalk(p, "comments"));
        routes.put("goods/questions", p -> goodsTalk(p, "questions"));
        routes.put("home/config", p -> ok(data.has("home") ? data.get("home") : new JsonObject()));
        routes.put("user/sign-state", p -> userField(p, "signed", new com.google.gson.JsonPrimitive(false)));
        routes.put("user/msg-state", p -> userField(p, "unread_msg", new com.google.gson.JsonPrimitive(0)));
        routes.put("home/pick", p -> ok(page(goodsWhere("pick", "true", null), p)));
        routes.put("user/center", p -> {
            JsonObject user = find("users", p.getOrDefault("user_id", ""));
            return user == null ? error(UNKNOWN_USER, "unknown user") : ok(user);
        });
        routes.put("personal/config", p -> ok(data.has("personal") ? data.get("personal") : new JsonObject()));
        routes.put("mine/top-user", p -> userField(p, "top_user", com.google.gson.JsonNull.INSTANCE));
        routes.put("mine/earnings", p -> userField(p, "earnings", com.google.gson.JsonNull.INSTANCE));
        routes.put("mine/config", p -> ok(data.has("mine") ? data.get("mine") : new JsonObject()));
        routes.put("mine/banner", this::banners);
        routes.put("app/latest-version", p -> {
            JsonObject app = data.has("app") ? data.getAsJsonObject("app").deepCopy() : new JsonObject();
            app.addProperty("apk_download", "http://127.0.0.1:" + port() + "/apk");
            return ok(app);
        });
        routes.put("tools/action", p -> find("users", p.getOrDefault("user_id", "")) == null ? error(UNKNOWN_USER, "unknown user")
                : ok(new com.google.gson.JsonPrimitive("账号" + p.getOrDefault("account_code", "") + "已提交")));
        routes.put("things/goods", p -> ok(page(goodsWhere("things_cid", p.getOrDefault("cid", ""), null), p)));
        routes.put("nine/config", p -> ok(data.has("nine") ? data.get("nine") : new JsonObject()));
        routes.put("nine/goods", p -> ok(page(goodsTagged(p.getOrDefault("tag", "")), p)));
        routes.put("home/category-goods", p -> ok(page(goodsWhere("cid", p.getOrDefault("cid", ""), p.get("sort")), p)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::handle);
        server.createContext("/apk", this::apk);
        server.start();
    }

    public static ShopApiServer start(File dataJson, int port) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataJson.toPath(), StandardCharsets.UTF_8)) {
            return new ShopApiServer(new JsonParser().parse(reader).getAsJsonObject(), dataJson.getAbsoluteFile().getParentFile(), port);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ShopApiServer s = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println("shop-api listening on http://127.0.0.1:" + s.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        JsonObject answer;
        synchronized (this) {
            Function<Map<String, String>, JsonObject> route = routes.get(params.get("r"));
            answer = route == null ? error(UNKNOWN_ROUTE, "unknown route") : route.apply(params);
        }
        byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- envelope and data helpers ----

    static JsonObject ok(JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("msg", "ok");
        o.add("data", payload);
        return o;
    }

    static JsonObject error(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    JsonObject find(String listName, String id) {
        for (JsonElement e : list(listName)) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonArray ownedBy(String listName, String userId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(listName)) {
            if (str(e.getAsJsonObject(), "user_id").equals(userId)) {
                out.add(e);
            }
        }
        return out;
    }

    static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** One page of items: {"total", "page_no", "page_size", "list"}. */
    static JsonObject page(JsonArray items, Map<String, String> p) {
        int pageNo = Math.max(1, intParam(p, "pageNo", 1));
        int pageSize = Math.max(1, intParam(p, "pageSize", 10));
        JsonArray slice = new JsonArray();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(items.size(), pageNo * pageSize); i++) {
            slice.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total", items.size());
        page.addProperty("page_no", pageNo);
        page.addProperty("page_size", pageSize);
        page.add("list", slice);
        return page;
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }

    // ---- share routes ----

    private JsonObject shareLink(Map<String, String> p) {
        JsonObject user = find("users", p.getOrDefault("user_id", ""));
        if (user == null) {
            return error(UNKNOWN_USER, "unknown user");
        }
        return ok(new com.google.gson.JsonPrimitive(str(data, "share_link_base") + str(user, "invite_code")));
    }

    private JsonObject shareStatistics(Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        if (find("users", userId) == null) {
            return error(UNKNOWN_USER, "unknown user");
        }
        JsonArray records = ownedBy("share_records", userId);
        double estimate = 0;
        double settled = 0;
        for (JsonElement e : records) {
            JsonObject r = e.getAsJsonObject();
            double amount = Double.parseDouble(str(r, "amount"));
            String status = str(r, "status");
            if (!"已失效".equals(status)) {
                estimate += amount;
            }
            if ("已结算".equals(status) || "已到账".equals(status)) {
                settled += amount;
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("share_num", ownedBy("shares", userId).size());
        stats.addProperty("order_num", records.size());
        stats.addProperty("estimate_income", money(estimate));
        stats.addProperty("settled_income", money(settled));
        return ok(stats);
    }

    private JsonObject shareHistory(Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        if (find("users", userId) == null) {
            return error(UNKNOWN_USER, "unknown user");
        }
        String status = p.getOrDefault("status", "");
        String date = p.getOrDefault("date", "");
        boolean anyStatus = status.isEmpty() || "全部状态".equals(status);
        JsonArray matching = new JsonArray();
        for (JsonElement e : ownedBy("share_records", userId)) {
            JsonObject r = e.getAsJsonObject();
            if ((anyStatus || status.equals(str(r, "status"))) && str(r, "date").startsWith(date)) {
                matching.add(r);
            }
        }
        return ok(page(matching, p));
    }

    private JsonObject saveShare(Map<String, String> p) {
        String userId = p.getOrDefault("user_id", "");
        if (find("users", userId) == null) {
            return error(UNKNOWN_USER, "unknown user");
        }
        String goodsId = p.getOrDefault("goodsid", "");
        if (find("goods", goodsId) == null) {
            return error(UNKNOWN_GOODS, "unknown goods");
        }
        JsonObject share = find("shares", p.getOrDefault("id", ""));
        if (share == null || !str(share, "user_id").equals(userId)) {
            share = new JsonObject();
            share.addProperty("id", "s" + (list("shares").size() + 1));
            share.addProperty("user_id", userId);
            list("shares").add(share);
        }
        share.addProperty("goods_id", goodsId);
        share.addProperty("imgs", p.getOrDefault("imgs", ""));
        share.addProperty("type", p.getOrDefault("type", ""));
        share.addProperty("has_quan", p.getOrDefault("has_quan", ""));
        return ok(share);
    }

    // ---- goods comments and questions ----

    private JsonObject findBy(String listName, String key, String value) {
        for (JsonElement e : list(listName)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The goods' comments or questions (by tb_id), with keywords counted from their tags, most used first. */
    private JsonObject goodsTalk(Map<String, String> p, String listName) {
        String tbId = p.getOrDefault("tbId", "");
        if (findBy("goods", "tb_id", tbId) == null) {
            return error(UNKNOWN_GOODS, "unknown goods");
        }
        JsonArray items = new JsonArray();
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonElement e : list(listName)) {
            JsonObject item = e.getAsJsonObject();
            if (str(item, "tb_id").equals(tbId)) {
                items.add(item);
                if (item.has("tags")) {
                    for (JsonElement tag : item.getAsJsonArray("tags")) {
                        counts.merge(tag.getAsString(), 1, Integer::sum);
                    }
                }
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JsonArray keywords = new JsonArray();
        for (Map.Entry<String, Integer> entry : sorted) {
            JsonObject keyword = new JsonObject();
            keyword.addProperty("word", entry.getKey());
            keyword.addProperty("count", entry.getValue());
            keywords.add(keyword);
        }
        JsonObject answer = new JsonObject();
        answer.add("keywords", keywords);
        answer.add("comments", items);
        return ok(answer);
    }

    // ---- home ----

    private JsonObject userField(Map<String, String> p, String field, JsonElement fallback) {
        JsonObject user = find("users", p.getOrDefault("user_id", ""));
        if (user == null) {
            return error(UNKNOWN_USER, "unknown user");
        }
        return ok(user.has(field) ? user.get(field) : fallback);
    }

    /** The goods whose field has the value, ordered by sort: sales (most first), price (lowest first) or as listed. */
    JsonArray goodsWhere(String field, String value, String sort) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : list("goods")) {
            if (str(e.getAsJsonObject(), field).equals(value)) {
                found.add(e.getAsJsonObject());
            }
        }
        if ("sales".equals(sort)) {
            found.sort((a, b) -> Integer.compare(b.get("sales").getAsInt(), a.get("sales").getAsInt()));
        } else if ("price".equals(sort)) {
            found.sort((a, b) -> Double.compare(a.get("price").getAsDouble(), b.get("price").getAsDouble()));
        }
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /** The goods whose nine_tags hold the tag. */
    JsonArray goodsTagged(String tag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list("goods")) {
            JsonObject goods = e.getAsJsonObject();
            if (goods.has("nine_tags") && goods.getAsJsonArray("nine_tags").contains(new com.google.gson.JsonPrimitive(tag))) {
                out.add(goods);
            }
        }
        return out;
    }

    // ---- mine ----

    /** Banners of the kind ("top", or "proxy" for the given proxy flag), in their own envelope. */
    private JsonObject banners(Map<String, String> p) {
        JsonArray found = new JsonArray();
        for (JsonElement e : list("mine_banners")) {
            JsonObject banner = e.getAsJsonObject();
            boolean proxy = "proxy".equals(p.get("kind"));
            if (str(banner, "kind").equals(p.get("kind")) && (!proxy || str(banner, "proxy").equals(p.get("proxy")))) {
                found.add(banner);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("code", OK);
        answer.add("data", found);
        return answer;
    }

    /** The update APK: the file named by app.apk_file, beside the data file. */
    private void apk(HttpExchange exchange) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI());
        byte[] body = Files.readAllBytes(new File(dataDir, str(data.getAsJsonObject("app"), "apk_file")).toPath());
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
