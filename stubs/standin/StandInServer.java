/*
 * A small working stand-in for the app's backend, written for this project's callers (the
 * addresses in utils.Urls, the API host and the shop host alike). It keeps users, SMS codes,
 * identity data and uploaded files, waybills and their messages, ledger entries, savings plans
 * and product clicks in memory, computes every answer from what it is sent and what it holds, and
 * serves the fixed content (products, news, banners, notices, icons, loan products) from
 * seed.json beside it. "{base}" in stored text stands for this server's address as the caller
 * reached it. It checks no signature. Start: main(port), or startOn(port) / stop() in a test.
 */
package standin;

import com.google.gson.*;
import fi.iki.elonen.NanoHTTPD;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.*;

public class StandInServer extends NanoHTTPD {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String[] ORDER = {"name", "phone", "addrfrom", "addrto", "sendtime", "chechang",
            "huowu", "huowutiji", "huowuzhongliang", "comments"};
    private static final String[] ENTRY = {"amount", "category", "moneytype", "day", "comments", "icon"};
    private static final List<String> IMGS = Arrays.asList("买买买", "去远方", "干大事", "享未来");

    private final JsonObject seed;
    private final File dir;
    private final Random rnd = new Random();
    private final Map<String, String> codes = new HashMap<>(), users = new HashMap<>();
    private final Map<String, JsonObject> infos = new HashMap<>();
    private final Map<String, LinkedList<String>> clicks = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>(), msgs = new ArrayList<>(),
            ledger = new ArrayList<>(), plans = new ArrayList<>();
    private int seq = 1000;
    // the request being answered (serve is synchronized)
    private Map<String, List<String>> prm;
    private Map<String, String> files;

    public StandInServer(int port) {
        super("127.0.0.1", port);
        try (Reader r = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(r).getAsJsonObject();
            dir = Files.createTempDirectory("standin-files").toFile();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static StandInServer startOn(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.start(SOCKET_READ_TIMEOUT, false);
        return s;
    }

    public static void main(String[] args) throws Exception {
        StandInServer s = startOn(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on " + s.url());
        Thread.currentThread().join();
    }

    /** The address to give the app as -Dserver / -Dshop. */
    public String url() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /** The last SMS code made for that phone, or null. */
    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }

    @Override
    public synchronized Response serve(IHTTPSession s) {
        Map<String, String> h = s.getHeaders();
        String ct = h.get("content-type");
        if (ct != null && !ct.toLowerCase().contains("charset")) h.put("content-type", ct + "; charset=UTF-8");
        files = new HashMap<>();
        String host = h.get("host");
        String base = "http://" + (host != null ? host : "127.0.0.1:" + getListeningPort()) + "/";
        String path = s.getUri().replaceAll("^/+", "");
        try {
            if (s.getMethod() == Method.POST || s.getMethod() == Method.PUT) s.parseBody(files);
            prm = s.getParameters();
            String name = path.substring(path.indexOf('/') + 1);
            boolean plain = name.matches("[\\w.-]+") && !name.contains("..");
            if (plain && path.startsWith("files/") && new File(dir, name).isFile()) {
                File f = new File(dir, name);
                return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(name), new FileInputStream(f), f.length());
            }
            if (plain && path.startsWith("img/")) {
                byte[] png = png(name);
                return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png), png.length);
            }
            if (plain && path.startsWith("page/"))
                return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8",
                        "<html><head><meta charset=\"utf-8\"></head><body><h2>" + name + "</h2></body></html>");
            JsonObject out = handle(path);
            if (out != null) return json(Response.Status.OK, out, base);
            return json(Response.Status.NOT_FOUND, answer(404, "no such address: " + path, JsonNull.INSTANCE), base);
        } catch (Exception e) {
            return json(Response.Status.BAD_REQUEST, answer(400, "bad request: " + e, JsonNull.INSTANCE), base);
        }
    }

    private JsonObject handle(String path) throws IOException {
        String uid, id = p("id");
        JsonObject o;
        JsonArray a = new JsonArray();
        switch (path) {
            case "api/user/sendsms.html":
            case "api/user/sms.html": {
                String phone = p("phone");
                if (phone.isEmpty()) return fail("请输入手机号");
                int min = (int) Math.pow(10, 3 + rnd.nextInt(3));
                String code = String.valueOf(min + rnd.nextInt(9 * min));
                codes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok("验证码已发送", JsonNull.INSTANCE);
            }
            case "api/user/login.html": {
                String phone = p("phone");
                if (phone.isEmpty() || !p("code").equals(codes.get(phone))) return fail("验证码错误");
                uid = users.get(phone);
                if (uid == null) users.put(phone, uid = next());
                o = new JsonObject();
                o.addProperty("uid", uid);
                o.addProperty("phone", phone);
                return ok("登录成功", o);
            }
            case "api/info/edit.html": {
                uid = p("userid");
                if (!users.containsValue(uid)) return fail("请先登录");
                o = infos.computeIfAbsent(uid, k -> new JsonObject());
                String ca = upload("idcardA"), cb = upload("idcardB"), zz = upload("zhizhao");
                if (has("realname") || has("idcardNo") || ca != null || cb != null) {
                    if (p("realname").isEmpty() || p("idcardNo").isEmpty() || ca == null || cb == null)
                        return fail("请填写姓名、身份证号并上传身份证正反面");
                    o.addProperty("realname", p("realname"));
                    o.addProperty("idcardNo", p("idcardNo"));
                    o.addProperty("idcardA", ca);
                    o.addProperty("idcardB", cb);
                }
                if (zz != null || has("orgname")) {
                    if (!o.has("idcardA")) return fail("请先完成身份认证");
                    if (zz == null || p("orgname").isEmpty() || p("address").isEmpty()) return fail("请上传营业执照并填写公司信息");
                    for (String k : new String[]{"orgname", "address", "province", "city", "qu"}) o.addProperty(k, p(k));
                    o.addProperty("zhizhao", zz);
                }
                JsonObject d = pick(o, "idcardA", "idcardB", "zhizhao", "realname", "orgname");
                d.addProperty("renzhengstatus", o.has("zhizhao") ? "1" : "0");
                return ok("成功", d);
            }
            case "api/order/add.html": {
                uid = p("userid");
                if (!users.containsValue(uid)) return fail("请先登录");
                for (String k : new String[]{"name", "phone", "addrfrom", "addrto", "sendtime"})
                    if (p(k).isEmpty()) return fail("请填写完整的发货信息");
                o = new JsonObject();
                o.addProperty("id", id = next());
                o.addProperty("userid", uid);
                o.addProperty("number", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
                for (String k : ORDER) o.addProperty(k, p(k));
                o.addProperty("status", "0");
                o.addProperty("createon", now());
                orders.add(0, o);
                JsonObject m = new JsonObject();
                m.addProperty("userid", uid);
                m.addProperty("title", "发货成功");
                m.addProperty("content", "您的运单" + s(o, "number") + "（" + p("addrfrom") + " → " + p("addrto") + "）已提交");
                m.addProperty("createon", now());
                m.addProperty("read", false);
                msgs.add(0, m);
                return ok("发货成功", pick(o, "id", "number"));
            }
            case "api/order/list.html":
                for (JsonObject w : orders)
                    if (s(w, "userid").equals(p("userid")) && (p("status").isEmpty() || s(w, "status").equals(p("status"))))
                        a.add(pick(w, "id", "number", "addrfrom", "addrto", "sendtime", "status"));
                return ok("成功", a);
            case "api/order/detail.html":
            case "api/order/edit.html":
                if ((o = find(orders, id)) == null) return fail("运单不存在");
                if (path.contains("detail")) {
                    JsonObject d = pick(o, ORDER);
                    for (String k : new String[]{"id", "number", "status", "createon"}) d.add(k, o.get(k));
                    return ok("成功", d);
                }
                if (p("status").isEmpty()) return fail("缺少状态");
                o.addProperty("status", p("status"));
                return ok("修改成功", pick(o, "id", "status"));
            case "api/msg/index.html":
                for (JsonObject m : msgs)
                    if (s(m, "userid").equals(p("userid"))) {
                        m.addProperty("read", true);
                        a.add(pick(m, "title", "content", "createon"));
                    }
                return ok("成功", a);
            case "api/msg/red.html": {
                boolean red = false;
                for (JsonObject m : msgs) red |= s(m, "userid").equals(p("userid")) && !m.get("read").getAsBoolean();
                o = new JsonObject();
                o.addProperty("red", red ? "1" : "0");
                return ok("成功", o);
            }
            case "api/msg/del.html":
                msgs.removeIf(m -> s(m, "userid").equals(p("userid")));
                return ok("已清空", JsonNull.INSTANCE);
            case "api/huajianji/icons.html":
                return ok("成功", seed.get("icons"));
            case "api/huajianji/add.html": {
                if (p("hjjuid").isEmpty()) return fail("请先登录");
                o = new JsonObject();
                o.addProperty("id", next());
                o.addProperty("hjjuid", p("hjjuid"));
                String err = fill(o);
                if (err != null) return fail(err);
                ledger.add(o);
                return ok("记账成功", pick(o, "id"));
            }
            case "api/huajianji/detail.html":
            case "api/huajianji/edit.html":
            case "api/huajianji/delete.html": {
                if ((o = find(ledger, id)) == null) return fail("记录不存在");
                if (path.contains("detail")) return ok("成功", pick(o, "id", "hjjuid", "moneytype", "amount", "category", "day", "comments", "icon"));
                if (path.contains("delete")) {
                    ledger.remove(o);
                    return ok("删除成功", JsonNull.INSTANCE);
                }
                JsonObject c = o.deepCopy();
                String err = fill(c);
                if (err != null) return fail(err);
                for (Map.Entry<String, JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue());
                return ok("修改成功", pick(o, "id"));
            }
            case "api/huajianji/home.html": {
                o = new JsonObject();
                o.add("banner", seed.get("banners"));
                JsonArray prods = products();
                for (int i = 1; i <= 3; i++) {
                    JsonArray line = new JsonArray();
                    for (JsonElement e : prods) if (s(e.getAsJsonObject(), "home").equals("" + i)) line.add(e);
                    o.add("line" + i, line);
                }
                String month = YearMonth.now().toString();
                TreeMap<String, List<JsonObject>> days = new TreeMap<>(Collections.reverseOrder());
                for (JsonObject e : mine(month)) days.computeIfAbsent(s(e, "day"), k -> new ArrayList<>()).add(0, e);
                BigDecimal in = BigDecimal.ZERO, out = BigDecimal.ZERO;
                for (Map.Entry<String, List<JsonObject>> d : days.entrySet()) {
                    BigDecimal[] sum = sum(d.getValue());
                    in = in.add(sum[0]);
                    out = out.add(sum[1]);
                    JsonObject row = new JsonObject(), head = new JsonObject();
                    LocalDate day = LocalDate.parse(d.getKey());
                    row.addProperty("daytext", String.format("%02d月%02d日 星期%s", day.getMonthValue(), day.getDayOfMonth(),
                            "一二三四五六日".charAt(day.getDayOfWeek().getValue() - 1)));
                    row.addProperty("shouru", fmt(sum[0]));
                    row.addProperty("zhichu", fmt(sum[1]));
                    JsonArray l = new JsonArray();
                    for (JsonObject e : d.getValue()) l.add(pick(e, "day", "id", "icon", "hjjuid", "amount", "moneytype", "category", "comments"));
                    row.add("list", l);
                    a.add(row);
                }
                o.add("list", a);
                o.addProperty("shouru", fmt(in));
                o.addProperty("zhichu", fmt(out));
                return ok("成功", o);
            }
            case "api/huajianji/zhandan.html": {
                TreeMap<String, List<JsonObject>> months = new TreeMap<>(Collections.reverseOrder());
                for (JsonObject e : mine("")) months.computeIfAbsent(s(e, "day").substring(0, 7), k -> new ArrayList<>()).add(e);
                for (Map.Entry<String, List<JsonObject>> m : months.entrySet()) {
                    BigDecimal[] sum = sum(m.getValue());
                    JsonObject row = new JsonObject();
                    row.addProperty("title", m.getKey().replace("-", "年") + "月");
                    row.addProperty("shouru", fmt(sum[0]));
                    row.addProperty("zhuchu", fmt(sum[1]));
                    row.addProperty("cha", fmt(sum[0].subtract(sum[1])));
                    row.addProperty("current", m.getKey().equals(YearMonth.now().toString()) ? "1" : "0");
                    a.add(row);
                }
                return ok("成功", a);
            }
            case "api/cun/list":
                for (JsonObject c : plans)
                    if (s(c, "cunuserid").equals(p("cunuserid")))
                        a.add(pick(c, "id", "name", "img", "amount", "amountcun", "status", "createon", "tixingdate"));
                o = new JsonObject();
                o.add("list", a);
                return ok("成功", o);
            case "api/cun/add": {
                if (p("cunuserid").isEmpty()) return fail("请先登录");
                String img = p("img").isEmpty() ? IMGS.get(0) : p("img");
                if (!IMGS.contains(img)) return fail("请选择图片");
                o = new JsonObject();
                o.addProperty("id", next());
                o.addProperty("cunuserid", p("cunuserid"));
                o.addProperty("img", img);
                o.addProperty("amountcun", "0");
                o.addProperty("createon", now());
                o.addProperty("tixingdate", p("tixingdate"));
                o.add("item", new JsonArray());
                String err = plan(o, true);
                if (err != null) return fail(err);
                plans.add(0, o);
                return ok("创建成功", pick(o, "id"));
            }
            case "api/cun/additem":
            case "api/cun/detail":
            case "api/cun/edit":
            case "api/cun/delete": {
                if ((o = find(plans, id)) == null) return fail("计划不存在");
                if (path.endsWith("detail")) return ok("成功", pick(o, "id", "name", "img", "amount", "amountcun", "amountonce",
                        "zhouqi", "createon", "tixingdate", "status", "item"));
                if (path.endsWith("delete")) {
                    plans.remove(o);
                    return ok("删除成功", JsonNull.INSTANCE);
                }
                if (path.endsWith("edit")) {
                    JsonObject c = o.deepCopy();
                    String err = plan(c, false);
                    if (err != null) return fail(err);
                    for (Map.Entry<String, JsonElement> e : c.entrySet()) o.add(e.getKey(), e.getValue());
                    return ok("修改成功", pick(o, "id", "status"));
                }
                BigDecimal n = num(p("amount"));
                if (n == null) return fail("请输入正确的金额");
                JsonObject item = new JsonObject();
                item.addProperty("createon", now());
                item.addProperty("amount", fmt(n));
                item.addProperty("comments", p("comments"));
                o.getAsJsonArray("item").asList().add(0, item); // newest first
                o.addProperty("amountcun", fmt(num0(s(o, "amountcun")).add(n)));
                status(o);
                return ok("存入成功", pick(o, "id", "amountcun", "status"));
            }
            case "api/product/list.html":
                return ok("成功", products());
            case "api/product/click.html": {
                if (p("uid").isEmpty()) return fail("请先登录");
                if (id.isEmpty()) return fail("缺少产品");
                LinkedList<String> l = clicks.computeIfAbsent(p("uid"), k -> new LinkedList<>());
                l.remove(id);
                l.addFirst(id);
                return ok("已记录", JsonNull.INSTANCE);
            }
            case "api/product/mylist.html":
                for (String c : clicks.getOrDefault(p("uid"), new LinkedList<>())) {
                    JsonObject pr = find(products().asList(), c);
                    if (pr != null) a.add(pr);
                }
                return ok("成功", a);
            case "api/news/list.html":
                return ok("成功", seed.get("news"));
            case "ShopV2/Product/getProductList.html": {
                List<JsonObject> l = new ArrayList<>();
                List<String> ids = Arrays.asList(p("product_ids").split(","));
                BigDecimal amount = num(p("amount"));
                for (JsonElement e : seed.getAsJsonArray("loans")) {
                    JsonObject x = e.getAsJsonObject();
                    int max = Integer.parseInt(s(x, "max"));
                    String m = p("money");
                    if (m.equals("1") && max > 5000 || m.equals("2") && (max <= 5000 || max > 20000) || m.equals("3") && max <= 20000
                            || !p("product_ids").isEmpty() && !ids.contains(s(x, "id")) || s(x, "id").equals(p("now_id"))
                            || amount != null && amount.compareTo(new BigDecimal(max)) > 0) continue;
                    l.add(x);
                }
                boolean odds = p("order").equals("odds");
                l.sort((x, y) -> odds ? Integer.parseInt(s(y, "odds")) - Integer.parseInt(s(x, "odds")) : s(y, "created").compareTo(s(x, "created")));
                int limit = p("limit").matches("\\d+") ? Integer.parseInt(p("limit")) : 0;
                for (JsonObject x : l) if (limit == 0 || a.size() < limit) a.add(pick(x, "id", "title", "img_url", "redirect_url"));
                o = new JsonObject();
                o.add("data", a);
                return ok("成功", o);
            }
            case "ShopV2/Config/getIndexConfv2.html":
                o = new JsonObject();
                o.add("gonggao", seed.get("gonggao"));
                o.add("banner", seed.get("shopBanners"));
                return ok("成功", o);
            default:
                return null;
        }
    }

    /** Copies the sent entry fields into o and checks the result; an error message or null. */
    private String fill(JsonObject o) {
        for (String k : ENTRY) if (has(k) || !o.has(k)) o.addProperty(k, p(k));
        if (s(o, "day").isEmpty()) o.addProperty("day", LocalDate.now().toString());
        BigDecimal n = num(s(o, "amount"));
        if (n == null) return "请输入正确的金额";
        o.addProperty("amount", fmt(n));
        if (!s(o, "moneytype").matches("[12]")) return "请选择收入或支出";
        if (s(o, "category").isEmpty()) return "请选择类别";
        try {
            LocalDate.parse(s(o, "day"));
        } catch (Exception e) {
            return "日期格式应为yyyy-MM-dd";
        }
        return null;
    }

    /** Copies the sent plan fields into o and checks the result; an error message or null. */
    private String plan(JsonObject o, boolean add) {
        for (String k : new String[]{"name", "amount", "amountonce", "zhouqi"}) if (add || has(k)) o.addProperty(k, p(k));
        if (s(o, "name").isEmpty()) return "请填写计划名称";
        BigDecimal n = num(s(o, "amount"));
        if (n == null) return "请输入正确的目标金额";
        o.addProperty("amount", fmt(n));
        if (!s(o, "amountonce").isEmpty() && num(s(o, "amountonce")) == null) return "请输入正确的每期金额";
        status(o);
        return null;
    }

    private void status(JsonObject o) {
        o.addProperty("status", num0(s(o, "amountcun")).compareTo(num0(s(o, "amount"))) >= 0 ? "1" : "0");
    }

    /** The ledger entries of the sent hjjuid whose day starts with prefix. */
    private List<JsonObject> mine(String prefix) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject e : ledger)
            if (!p("hjjuid").isEmpty() && s(e, "hjjuid").equals(p("hjjuid")) && s(e, "day").startsWith(prefix)) l.add(e);
        return l;
    }

    private static BigDecimal[] sum(List<JsonObject> l) {
        BigDecimal[] r = {BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject e : l) {
            int i = s(e, "moneytype").equals("1") ? 0 : 1;
            r[i] = r[i].add(num0(s(e, "amount")));
        }
        return r;
    }

    private JsonArray products() {
        List<JsonElement> l = new ArrayList<>(seed.getAsJsonArray("products").asList());
        l.sort(Comparator.comparingInt(e -> Integer.parseInt(s(e.getAsJsonObject(), "sort"))));
        JsonArray a = new JsonArray();
        for (JsonElement e : l) a.add(e);
        return a;
    }

    /** Keeps the uploaded file sent as k and gives back its address; a text value is kept as sent. */
    private String upload(String k) throws IOException {
        String tmp = null, v = p(k);
        for (String f : files.keySet()) // NanoHTTPD 2.3.1 names the 2nd, 3rd... file part k1, k2...
            if (f.matches(k + "\\d*")) v = p(tmp = f);
        if (tmp == null) return v.isEmpty() ? null : v;
        tmp = files.get(tmp);
        String ext = v.matches(".*\\.\\w{1,5}") ? v.substring(v.lastIndexOf('.')) : "";
        String name = next() + ext;
        Files.copy(new File(tmp).toPath(), new File(dir, name).toPath());
        return "{base}files/" + name;
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int c = name.hashCode() | 0x808080;
        for (int y = 0; y < 48; y++) for (int x = 0; x < 48; x++) img.setRGB(x, y, c);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private String p(String k) {
        List<String> v = prm == null ? null : prm.get(k);
        return v == null || v.isEmpty() || v.get(0) == null ? "" : v.get(0).trim();
    }

    private boolean has(String k) {
        return prm != null && prm.containsKey(k);
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject r = new JsonObject();
        for (String k : keys) r.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE);
        return r;
    }

    private static JsonObject find(List<? extends JsonElement> l, String id) {
        for (JsonElement e : l) if (s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** A positive number, or null. */
    private static BigDecimal num(String v) {
        try {
            BigDecimal n = new BigDecimal(v);
            return n.signum() > 0 ? n : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static BigDecimal num0(String v) {
        BigDecimal n = num(v);
        return n == null ? BigDecimal.ZERO : n;
    }

    private static String fmt(BigDecimal n) {
        return n.signum() == 0 ? "0" : n.stripTrailingZeros().toPlainString();
    }

    private String next() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static JsonObject answer(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static JsonObject ok(String msg, JsonElement data) {
        return answer(200, msg, data);
    }

    private static JsonObject fail(String msg) {
        return answer(400, msg, JsonNull.INSTANCE);
    }

    private static Response json(Response.Status st, JsonObject o, String base) {
        return newFixedLengthResponse(st, "application/json; charset=utf-8", GSON.toJson(o).replace("{base}", base));
    }
}
