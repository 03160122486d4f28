package standin;

/*
 * Stand-in for the app's backend server (tests and local runs only). It answers the app's
 * form-posted "#action" requests on /api/query, /api/list, /api/data and /api/common (any path:
 * dispatch is on the form field "action"), keeping its state in memory per instance, seeded from
 * the class-path resource /standin/data.json. List actions answer a JSON array of objects whose
 * values are all strings; the other actions answer a bare text string.
 * Not rebuilt: the lock server (POST /lock only answers "ok" for a door device held in the data)
 * and Qiniu's cloud (POST /upload only keeps the bytes in memory after checking a token that
 * #getUploadToken handed out). Alipay order strings are built here but nothing is ever charged.
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final Map<String, List<Map<String, String>>> db = new HashMap<>();
    private final Map<String, Function<Map<String, String>, Object>> actions = new HashMap<>();
    private final Set<String> tokens = new HashSet<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int uploads;

    private StandInServer(int port) throws IOException {
        load();
        register();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Bytes stored by POST /upload under the given key, or null. */
    public synchronized byte[] uploaded(String key) {
        return files.get(key);
    }

    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", "8080"));
        StandInServer s = start(port);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port() + "/");
    }

    // ---- data ----

    private void load() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) throw new FileNotFoundException("/standin/data.json");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : root.entrySet()) add(e.getKey(), e.getValue(), null, null);
        }
    }

    /** Flattens nested seed data: child arrays/objects become rows of their own table with the parent's id ("regions" → regionid). */
    private void add(String table, JsonElement el, String fk, String fkValue) {
        if (el.isJsonArray()) {
            for (JsonElement x : el.getAsJsonArray()) add(table, x, fk, fkValue);
            return;
        }
        Map<String, String> row = new LinkedHashMap<>();
        if (fk != null) row.put(fk, fkValue);
        List<Map.Entry<String, JsonElement>> children = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonPrimitive()) row.put(e.getKey(), e.getValue().getAsString());
            else if (!e.getValue().isJsonNull()) children.add(e);
        }
        rows(table).add(row);
        for (Map.Entry<String, JsonElement> c : children) add(c.getKey(), c.getValue(), table.replaceAll("s$", "") + "id", row.get("id"));
    }

    private List<Map<String, String>> rows(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    /** Rows whose fields equal the given key/value pairs; a null value skips that filter. */
    private List<Map<String, String>> find(String table, String... kv) {
        List<Map<String, String>> out = new ArrayList<>();
        next:
        for (Map<String, String> r : rows(table)) {
            for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null && !kv[i + 1].equals(r.get(kv[i]))) continue next;
            out.add(r);
        }
        return out;
    }

    /** First row matching all pairs exactly (a null value matches nothing), or null. */
    private Map<String, String> one(String table, String... kv) {
        next:
        for (Map<String, String> r : rows(table)) {
            for (int i = 0; i < kv.length; i += 2) if (!Objects.equals(kv[i + 1], r.get(kv[i]))) continue next;
            return r;
        }
        return null;
    }

    private String nextId(String table, String key) {
        long max = 0;
        for (Map<String, String> r : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(field(r, key)));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    private Map<String, String> insert(String table, String... kv) {
        Map<String, String> r = row("id", nextId(table, "id"));
        r.putAll(row(kv));
        rows(table).add(r);
        return r;
    }

    private static Map<String, String> row(String... kv) {
        Map<String, String> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static String field(Map<String, String> r, String k) {
        String s = r == null ? null : r.get(k);
        return s == null ? "" : s;
    }

    private static List<Map<String, String>> copies(List<Map<String, String>> rows) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : rows) out.add(new LinkedHashMap<>(r));
        return out;
    }

    private static List<Map<String, String>> newestFirst(List<Map<String, String>> rows, String key) {
        rows.sort((a, b) -> Long.compare(num(field(b, key)), num(field(a, key))));
        return rows;
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean in(String commaList, String value) {
        if (commaList == null || commaList.trim().isEmpty()) return true;
        for (String s : commaList.split(",")) if (s.trim().equals(value)) return true;
        return false;
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- joins ----

    private Map<String, String> currentMember(String uid) {
        Map<String, String> m = one("members", "uid", uid, "enable", "1");
        List<Map<String, String>> all = find("members", "uid", uid);
        return m != null || all.isEmpty() || uid == null ? m : all.get(all.size() - 1);
    }

    /** The user row the app stores as userInfo: user + member + region fields. */
    private List<Map<String, String>> userRow(Map<String, String> u, Map<String, String> m) {
        if (u == null || m == null) return new ArrayList<>();
        Map<String, String> region = one("regions", "id", m.get("regionid"));
        return new ArrayList<>(Collections.singletonList(row("uid", field(u, "uid"), "regionid", field(m, "regionid"),
                "title", field(region, "title"), "linkway", field(region, "linkway"), "realname", field(u, "realname"),
                "mobile", field(u, "mobile"), "config", field(region, "config"), "status", field(m, "status"), "memberId", field(m, "id"))));
    }

    /** Binds the user to the region (new member row, first address as default) and makes that binding current. */
    private Map<String, String> bind(String uid, Map<String, String> region, Map<String, String> p) {
        String rid = region.get("id");
        Map<String, String> m = one("members", "uid", uid, "regionid", rid);
        if (m == null) {
            m = insert("members", "uid", uid, "regionid", rid, "status", "1".equals(region.get("config")) ? "0" : "1", "enable", "0");
            boolean parts = !(field(p, "area") + field(p, "build") + field(p, "unit") + field(p, "room")).isEmpty();
            if (parts && one("addresses", "uid", uid, "regionid", rid) == null) {
                insert("addresses", "uid", uid, "regionid", rid, "area", field(p, "area"), "build", field(p, "build"),
                        "unit", field(p, "unit"), "room", field(p, "room"), "enable", "1");
            }
        }
        for (Map<String, String> x : find("members", "uid", uid)) x.put("enable", x == m ? "1" : "0");
        return m;
    }

    private static String addressResult(Map<String, String> a) {
        String[][] parts = {{"area", "区"}, {"build", "栋"}, {"unit", "单元"}, {"room", "室"}};
        StringBuilder sb = new StringBuilder();
        for (String[] p : parts) if (!field(a, p[0]).isEmpty()) sb.append(a.get(p[0])).append(p[1]);
        return sb.toString();
    }

    private List<Map<String, String>> addresses(List<Map<String, String>> rows) {
        List<Map<String, String>> out = copies(rows);
        for (Map<String, String> a : out) a.put("address_result", addressResult(a));
        return out;
    }

    private List<Map<String, String>> activities(Map<String, String> p) {
        List<Map<String, String>> out = newestFirst(copies(find("activities", "regionid", p.get("regionid"))), "createtime");
        for (Map<String, String> a : out) {
            a.put("join", String.valueOf(joined(a.get("id"))));
            a.put("isJoin", one("registrations", "aid", a.get("id"), "uid", p.get("uid")) == null ? "0" : "1");
        }
        return out;
    }

    private int joined(String aid) {
        int n = 0;
        for (Map<String, String> r : find("registrations", "aid", aid)) n += (int) num(field(r, "num"));
        return n;
    }

    private List<Map<String, String>> cart(String uid, String regionid) {
        List<Map<String, String>> out = copies(find("carts", "uid", uid, "regionid", regionid));
        for (Map<String, String> c : out) {
            Map<String, String> g = one("goods", "gid", c.get("goodsid"));
            for (String k : new String[]{"title", "marketprice", "productprice", "thumb"}) c.put(k, field(g, k));
            c.put("price", field(g, "marketprice"));
        }
        return out;
    }

    private List<Map<String, String>> reports(List<Map<String, String>> rows) {
        List<Map<String, String>> out = newestFirst(copies(rows), "id");
        for (Map<String, String> r : out) {
            Map<String, String> u = one("users", "uid", r.get("uid"));
            r.put("name", field(one("categories", "id", r.get("cid")), "name"));
            r.put("realname", field(u, "realname"));
            r.put("mobile", field(u, "mobile"));
            r.put("address_result", addressResult(one("addresses", "id", r.get("addressid"))));
            String image = r.remove("image");
            if (image != null && !image.isEmpty()) r.put("imageSrc", image);
        }
        return out;
    }

    private String setStatus(String table, String id, String from, String to) {
        Map<String, String> r = one(table, "id", id);
        if (r == null || (from != null && !from.equals(r.get("status")))) return "no";
        r.put("status", to);
        return "ok";
    }

    private String remove(String table, String id) {
        return rows(table).remove(one(table, "id", id)) ? "ok" : "no";
    }

    // ---- actions ----

    private void on(String action, Function<Map<String, String>, Object> f) {
        actions.put(action, f);
    }

    private void register() {
        on("#getUserById", p -> userRow(one("users", "uid", p.get("uid")), currentMember(p.get("uid"))));
        on("#register", p -> {
            Map<String, String> region = one("regions", "id", p.get("regionid"));
            if (region == null || field(p, "mobile").isEmpty()) return new ArrayList<>();
            Map<String, String> u = one("users", "mobile", p.get("mobile"));
            if (u == null) {
                u = row("uid", nextId("users", "uid"), "realname", field(p, "realname"), "mobile", p.get("mobile"));
                rows("users").add(u);
            }
            return userRow(u, bind(u.get("uid"), region, p));
        });
        on("#insertMember", p -> {
            Map<String, String> u = one("users", "uid", p.get("uid"));
            Map<String, String> region = one("regions", "id", p.get("regionid"));
            return u == null || region == null ? new ArrayList<>() : userRow(u, bind(u.get("uid"), region, p));
        });
        on("#changeBindRegion", p -> {
            Map<String, String> m = one("members", "id", p.get("memberId"), "uid", p.get("uid"));
            if (m == null) return new ArrayList<>();
            for (Map<String, String> x : find("members", "uid", p.get("uid"))) x.put("enable", x == m ? "1" : "0");
            return userRow(one("users", "uid", p.get("uid")), m);
        });
        on("#addressConfig", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> c : find("addressConfig", "regionid", p.get("regionid"))) out.add(row("xqkey", c.get("xqkey"), "value", c.get("value")));
            return out;
        });
        on("#selectUserBind", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : find("members", "uid", p.get("uid"))) {
                out.add(row("memberId", m.get("id"), "regionid", m.get("regionid"), "title", field(one("regions", "id", m.get("regionid")), "title"),
                        "enable", field(m, "enable"), "status", field(m, "status")));
            }
            return out;
        });
        on("#selectRegionNotBind", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> r : rows("regions")) if (one("members", "uid", p.get("uid"), "regionid", r.get("id")) == null) out.add(new LinkedHashMap<>(r));
            return out;
        });
        on("#selectRegion", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> r : find("regions", "id", p.get("id"))) if (field(r, "title").contains(field(p, "name"))) out.add(new LinkedHashMap<>(r));
            return out;
        });
        on("#selectProperty", p -> copies(find("property", "regionid", p.get("regionid"))));
        on("#selectSlide", p -> copies(find("slides", "regionid", p.get("regionid"))));
        on("#selectAnnouncement", p -> newestFirst(copies(find("announcements", "regionid", p.get("regionid"))), "createtime"));
        on("#selectActivity", this::activities);
        on("#selectActivityFor2", p -> {
            List<Map<String, String>> all = activities(p);
            return new ArrayList<>(all.subList(0, Math.min(2, all.size())));
        });
        on("#insertRes", p -> {
            Map<String, String> a = one("activities", "id", p.get("aid"));
            int n = (int) num(field(p, "num"));
            if (a == null || one("users", "uid", p.get("uid")) == null || n < 1) return "no";
            if (num(now()) > num(field(a, "endtime"))) return "end";
            if (one("registrations", "aid", p.get("aid"), "uid", p.get("uid")) != null) return "no";
            if (joined(a.get("id")) + n > num(field(a, "number"))) return "beyond";
            insert("registrations", "aid", a.get("id"), "uid", p.get("uid"), "num", String.valueOf(n), "createtime", now());
            return "ok";
        });
        on("#selectHotGoods", p -> copies(find("goods", "regionid", p.get("regionid"), "hot", "1")));
        on("#selectGoods", p -> copies(find("goods", "regionid", p.get("regionid"), "pcate", p.get("pcate"))));
        on("#searchGoods", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> g : find("goods", "regionid", p.get("regionid"))) if (field(g, "title").contains(field(p, "keyword"))) out.add(new LinkedHashMap<>(g));
            return out;
        });
        on("#selectPhone", p -> copies(find("phones", "regionid", p.get("regionid"))));
        on("#selectAddress", p -> copies(find("websites", "regionid", p.get("regionid"))));
        on("#selectMemberCanOpen", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : find("members", "uid", p.get("uid"), "status", "1")) {
                out.add(row("id", m.get("regionid"), "title", field(one("regions", "id", m.get("regionid")), "title")));
            }
            return out;
        });
        on("#selectRegionDevice", p -> p.get("uid") != null && one("members", "uid", p.get("uid"), "regionid", p.get("regionid"), "status", "1") == null
                ? new ArrayList<>() : copies(find("devices", "regionid", p.get("regionid"))));
        on("#getUserAddress", p -> addresses(find("addresses", "uid", p.get("uid"), "regionid", p.get("regionid"))));
        on("#selectDefaultAddress", p -> addresses(find("addresses", "uid", p.get("uid"), "regionid", p.get("regionid"), "enable", "1")));
        on("#insertAddress", p -> {
            if (one("members", "uid", p.get("uid"), "regionid", p.get("regionid")) == null) return "no";
            insert("addresses", "uid", p.get("uid"), "regionid", p.get("regionid"), "area", field(p, "area"), "build", field(p, "build"),
                    "unit", field(p, "unit"), "room", field(p, "room"), "enable", "1".equals(p.get("enable")) ? "1" : "0");
            return "ok";
        });
        on("#setDefaultAddress", p -> {
            Map<String, String> a = one("addresses", "id", p.get("addressid"), "uid", p.get("uid"));
            if (a == null) return "no";
            for (Map<String, String> x : find("addresses", "uid", p.get("uid"), "regionid", a.get("regionid"))) x.put("enable", x == a ? "1" : "0");
            return "ok";
        });
        on("#selectCategory", p -> copies(find("categories", "type", p.get("type"), "parentId", p.get("parentId"))));
        on("#insertCart", p -> {
            Map<String, String> g = one("goods", "gid", p.get("goodsid"));
            int n = (int) num(field(p, "total"));
            if (g == null || n < 1 || (p.get("regionid") != null && !p.get("regionid").equals(g.get("regionid")))) return "no";
            Map<String, String> c = one("carts", "uid", p.get("uid"), "regionid", p.get("regionid"), "goodsid", g.get("gid"));
            if (c == null) insert("carts", "uid", p.get("uid"), "regionid", p.get("regionid"), "goodsid", g.get("gid"), "total", String.valueOf(n));
            else c.put("total", String.valueOf(num(c.get("total")) + n));
            return "ok";
        });
        on("#selectCartCount", p -> String.valueOf(find("carts", "uid", p.get("uid"), "regionid", p.get("regionid")).size()));
        on("#selectCart", p -> cart(p.get("uid"), p.get("regionid")));
        on("#updateCartNumber", p -> {
            Map<String, String> c = one("carts", "id", p.get("id"));
            long n = c == null ? 0 : num(c.get("total")) + ("+".equals(p.get("symbol")) ? 1 : "-".equals(p.get("symbol")) ? -1 : 0);
            if (c == null || n < 1 || n == num(c.get("total"))) return "";
            c.put("total", String.valueOf(n));
            return "ok";
        });
        on("#deleteCart", p -> remove("carts", p.get("id")));
        on("#submitCart", p -> {
            List<String> ids = Arrays.asList(field(p, "id").split(","));
            List<Map<String, String>> rows = new ArrayList<>();
            for (Map<String, String> c : cart(p.get("uid"), p.get("regionid"))) if (ids.contains(c.get("id"))) rows.add(c);
            if (rows.isEmpty()) return "";
            double sum = 0;
            List<Map<String, String>> detail = new ArrayList<>();
            for (Map<String, String> c : rows) {
                sum += Double.parseDouble(field(c, "marketprice").isEmpty() ? "0" : c.get("marketprice")) * num(c.get("total"));
                detail.add(row("goodsid", c.get("goodsid"), "title", c.get("title"), "marketprice", c.get("marketprice"), "total", c.get("total"), "thumb", c.get("thumb")));
                remove("carts", c.get("id"));
            }
            String id = nextId("orders", "id");
            insert("orders", "ordersn", "SN" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + id, "uid", p.get("uid"),
                    "regionid", p.get("regionid"), "addressid", field(p, "addressid"), "price", String.format(Locale.US, "%.2f", sum),
                    "status", "0", "detail", GSON.toJson(detail), "createtime", now());
            return id;
        });
        on("#updateOrderStatus", p -> setStatus("orders", p.get("orderId"), "0", "1"));
        on("#updateOrderEndStatus", p -> setStatus("orders", p.get("orderId"), "2", "3"));
        on("#orderAlipay", p -> {
            Map<String, String> o = one("orders", "id", p.get("id"));
            // The string holds only out_trade_no, total_amount and subject as a plain unsigned
            // query, whereas an Alipay app-pay order string also carries app_id, method,
            // biz_content and a sign.
            return o == null || !"0".equals(o.get("status")) ? ""
                    : "out_trade_no=" + enc(o.get("ordersn")) + "&total_amount=" + enc(field(o, "price")) + "&subject=" + enc("订单" + o.get("ordersn"));
        });
        on("#selectOrder", p -> {
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> o : find("orders", "uid", p.get("uid"), "regionid", p.get("regionid"))) if (in(p.get("status"), o.get("status"))) out.add(new LinkedHashMap<>(o));
            return newestFirst(out, "id");
        });
        on("#insertReport", p -> {
            if (one("users", "uid", p.get("uid")) == null || field(p, "regionid").isEmpty()) return "no";
            insert("reports", "type", field(p, "type"), "regionid", p.get("regionid"), "cid", field(p, "cid"), "uid", p.get("uid"),
                    "addressid", field(p, "addressid"), "content", field(p, "content"), "image", field(p, "image"), "status", "2", "createtime", now());
            return "ok";
        });
        on("#selectReport", p -> {
            List<Map<String, String>> rows = new ArrayList<>();
            String uid = "0".equals(p.get("self")) ? field(p, "uid") : null;
            for (Map<String, String> r : find("reports", "regionid", p.get("regionid"), "type", p.get("type"), "uid", uid)) if (in(p.get("status"), r.get("status"))) rows.add(r);
            return reports(rows);
        });
        on("#getUploadToken", p -> {
            if (!"lanniu".equals(p.get("project"))) return "";
            byte[] b = new byte[16];
            random.nextBytes(b);
            // Only this stub's /upload accepts this random value; a Qiniu upload token is instead
            // an access key, an HMAC-SHA1 signature and a Base64 upload policy joined by colons,
            // checked by Qiniu against the account.
            String token = "lanniu:" + hex(b);
            tokens.add(token);
            return token;
        });
        on("#insertHomemaking", p -> {
            if (one("users", "uid", p.get("uid")) == null || one("categories", "id", p.get("category"), "type", "1") == null) return "no";
            insert("homemaking", "regionid", field(p, "regionid"), "uid", p.get("uid"), "category", p.get("category"), "content", field(p, "content"),
                    "addressid", field(p, "addressid"), "servicetime", field(p, "servicetime"), "status", "0", "createtime", now());
            return "ok";
        });
        on("#selectHomemaking", p -> {
            List<Map<String, String>> out = newestFirst(copies(find("homemaking", "uid", p.get("uid"), "regionid", p.get("regionid"), "status", p.get("status"))), "id");
            for (Map<String, String> h : out) h.put("name", field(one("categories", "id", h.get("category")), "name"));
            return out;
        });
        on("#deleteHomemaking", p -> remove("homemaking", p.get("id")));
        on("#updateHomemakingStatus", p -> p.get("status") == null ? "no" : setStatus("homemaking", p.get("id"), null, p.get("status")));
        on("#selectList", p -> {
            Map<String, String> u = one("users", "uid", p.get("uid"));
            if (u == null || one("members", "uid", p.get("uid"), "regionid", p.get("regionid")) == null) return new ArrayList<>();
            List<Map<String, String>> out = copies(find("bills", "regionid", p.get("regionid"), "uid", u.get("uid")));
            for (Map<String, String> b : out) {
                b.put("uniacid", "1");
                b.put("username", field(u, "realname"));
            }
            return out;
        });
        on("#selectListDetail", p -> {
            Map<String, String> b = one("bills", "id", p.get("id"));
            if (b == null || (p.get("regionid") != null && !p.get("regionid").equals(b.get("regionid")))) return new ArrayList<>();
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> l : find("lines", "billid", b.get("id"))) out.add(row("name", l.get("name"), "value", l.get("value")));
            return out;
        });
        on("#costAlipay", p -> {
            Map<String, String> b = one("bills", "id", p.get("costId"));
            if (b == null || (p.get("regionid") != null && !p.get("regionid").equals(b.get("regionid"))) || "1".equals(b.get("status"))) return "";
            // Same unsigned form as #orderAlipay; the trade number is "BILL" plus the bill id, so
            // bill 7 gives out_trade_no=BILL7.
            return "out_trade_no=" + enc("BILL" + b.get("id")) + "&total_amount=" + enc(field(b, "total")) + "&subject=" + enc(field(b, "costtime") + "物业费");
        });
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String path = ex.getRequestURI().getPath();
            synchronized (this) {
                if (path.equals("/upload")) {
                    upload(ex, type, body);
                    return;
                }
                Map<String, String> p = params(ex.getRequestURI().getRawQuery(), type, body);
                if (path.equals("/lock")) {
                    boolean held = "open".equals(p.get("cmd")) && one("devices", "device_code", p.get("lockId")) != null;
                    send(ex, 200, "text/plain", held ? "ok" : "no");
                    return;
                }
                Function<Map<String, String>, Object> f = actions.get(p.get("action"));
                if (f == null) {
                    send(ex, 404, "text/plain", "unknown action: " + p.get("action"));
                    return;
                }
                Object r = f.apply(p);
                if (r instanceof String) send(ex, 200, "text/plain", (String) r);
                else send(ex, 200, "application/json", GSON.toJson(r));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> params(String query, String type, byte[] body) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(query, p);
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.contains("json") && !text.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive()) p.put(e.getKey(), e.getValue().getAsString());
            }
        } else {
            form(text, p);
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (pair.isEmpty()) continue;
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) {
            send(ex, 400, "application/json", "{\"error\":\"not multipart\"}");
            return;
        }
        Map<String, String> fields = new HashMap<>();
        byte[] data = null;
        String filename = "";
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h), content = part.substring(h + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = Pattern.compile("(?<![a-z])name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if ("file".equals(name.group(1))) {
                data = bytes;
                if (fn.find()) filename = new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            } else {
                fields.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
        // Any token handed out by #getUploadToken passes and never expires, whereas Qiniu's form
        // upload verifies the token's signature and the deadline in its upload policy.
        if (!tokens.contains(fields.get("token"))) {
            send(ex, 401, "application/json", "{\"error\":\"bad token\"}");
            return;
        }
        if (data == null) {
            send(ex, 400, "application/json", "{\"error\":\"no file\"}");
            return;
        }
        String key = fields.get("key");
        if (key == null || key.isEmpty()) {
            int dot = filename.lastIndexOf('.');
            // Without a key, Qiniu names the object by its content hash; this stub numbers uploads
            // instead and keeps the file name's extension, so "a.jpg" sent as the third keyless
            // upload is stored as upload/3.jpg.
            key = "upload/" + (++uploads) + (dot >= 0 ? filename.substring(dot) : "");
        }
        files.put(key, data);
        String hash;
        try {
            // Plain hex SHA-1, unlike the hash Qiniu returns, which is its own etag in URL-safe
            // Base64, so it differs from what Qiniu would report for the same bytes.
            hash = hex(MessageDigest.getInstance("SHA-1").digest(data));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        Map<String, String> r = row("key", key, "hash", hash);
        send(ex, 200, "application/json", GSON.toJson(r));
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        }
    }
}
