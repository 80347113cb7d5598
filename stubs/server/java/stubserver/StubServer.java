package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import static stubserver.Weather.map;

/**
 * Stands in for the app's servers (weather, coin/config, ad and report hosts, which the app's
 * {@code api.base} setting points here). Every answer is {@code {"code","msg","data"}} computed from
 * the request, the data files and the state kept per device (the {@code device} parameter, else
 * {@code guid}).
 *
 * <p>Start: {@code java -cp <classes> stubserver.StubServer [port]} (default 18080), or
 * {@link #start(int)} in-process (port 0 = a free port).
 */
public final class StubServer {

    /** Entries of one page of the draw log, and of one page of news. */
    static final int LOG_PAGE_SIZE = 20;
    static final int NEWS_PAGE_SIZE = 10;

    private final HttpServer http;
    private final ExecutorService executor;
    private final Data data;
    private final Weather weather;

    private final Map<String, DeviceState> devices = new HashMap<>();
    /** Winners of every device, newest last. */
    private final List<Map<String, Object>> winners = new ArrayList<>();
    /** Highest version name reported per market. */
    private final Map<String, String> maxVersions = new HashMap<>();
    private final List<Map<String, String>> adReports = new ArrayList<>();
    private final Random drawRandom = new Random();

    /** What the server keeps for one device. */
    private static final class DeviceState {
        final Map<String, Object> push = new LinkedHashMap<>();
        final Map<String, String> tokens = new LinkedHashMap<>();
        final Map<String, String> equip = new LinkedHashMap<>();
        final List<String> actions = new ArrayList<>();
        /** Draws per prize id on [drawDay]. */
        final Map<Integer, Integer> drawsToday = new HashMap<>();
        LocalDate drawDay;
        final List<Map<String, Object>> drawLog = new ArrayList<>();
    }

    private StubServer(int port) throws IOException {
        data = new Data();
        weather = new Weather(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
    }

    /** Starts a server on the loopback [port] (0 = a free one). */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's {@code api.base} setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The ad reports received so far, oldest first. */
    public synchronized List<Map<String, String>> adReports() {
        return new ArrayList<>(adReports);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        StubServer server = start(port);
        System.out.println("stub server on " + server.baseUrl());
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Map<String, String> params = params(exchange);
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".png")) {
                image(exchange, path);
                return;
            }
            switch (path) {
                case "/html/newprivate":
                    html(exchange, data.privacyHtml);
                    return;
                case "/html/server":
                    html(exchange, data.agreementHtml);
                    return;
                default:
            }
            Object[] answer;
            synchronized (this) {
                answer = route(path, params);
            }
            if (answer == null) {
                send(exchange, 404, "application/json", Json.write(map("code", -1, "msg", "no such path: " + path, "data", null)));
            } else {
                send(exchange, 200, "application/json", Json.write(map("code", answer[0], "msg", answer[1], "data", answer[2])));
            }
        } catch (Exception e) {
            send(exchange, 500, "application/json", Json.write(map("code", -1, "msg", String.valueOf(e), "data", null)));
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{0, "ok", data};
    }

    private static Object[] fail(int code, String msg) {
        return new Object[]{code, msg, null};
    }

    /** {code, msg, data} for [path], or null for a path the app's servers don't have. */
    private Object[] route(String path, Map<String, String> p) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.systemDefault());
        switch (path) {
            case "/version/check": return versionCheck(p);
            case "/version": return adSwitch(p);
            case "/app/config": return ok(appConfig());
            case "/report/maxver": return reportMaxVer(p);
            case "/version/max": return ok(map("max_version", data.intProp("release.versionCode")));
            case "/app/update": return appUpdate(p);
            case "/weather/data":
            case "/weather/component": return ok(weather.build(locate(p), now));
            case "/task/coin": return taskCoin();
            case "/taifu/get": return ok(map("url", data.prop("taifu.url"), "img", data.prop("taifu.img")));
            case "/city/get": return cityGet(p, now);
            case "/city/get-hot": return cityHot(now);
            case "/city/search": return citySearch(p);
            case "/city/nearest": return ok(address(locate(p)));
            case "/thermometer/list": return thermometers(now);
            case "/push/set": return pushSet(p);
            case "/token/report": return tokenReport(p);
            case "/data/user": return ok(user(p));
            case "/toutiao/news": return news(p, now);
            case "/toutiao/tags": return newsTags();
            case "/calendar/cats": return calendarCats();
            case "/luckdraw/getinfo": return drawInfo(p, now);
            case "/luckdraw/draw": return draw(p, now);
            case "/luckdraw/drawlog": return drawLog(p);
            case "/luckdraw/rule": return drawRule();
            case "/data/rl_adtasklist/get": return taskList();
            case "/upload/equip": return uploadEquip(p);
            case "/key/action": return keyAction(p);
            case "/report": return adReport(p);
            default: return null;
        }
    }

    // ---- version, config, ads ----

    /** A client newer than the released version is a build under review: code -1. */
    private Object[] versionCheck(Map<String, String> p) {
        String released = data.prop("release.versionName");
        String client = p.getOrDefault("ver", "");
        if (compareVersions(client, released) > 0) {
            return new Object[]{-1, "reviewing", map("version", released)};
        }
        return ok(map("version", released));
    }

    /** Ads are shown unless switched off, off for the client's channel, or the client is under review. */
    private Object[] adSwitch(Map<String, String> p) {
        boolean show = "1".equals(data.prop("ad.show"));
        String channel = p.getOrDefault("channel", "");
        for (String off : data.prop("ad.offChannels").split(",")) {
            if (!off.isBlank() && off.trim().equalsIgnoreCase(channel)) show = false;
        }
        if (compareVersions(p.getOrDefault("ver", ""), data.prop("release.versionName")) > 0) show = false;
        return ok(map("show", show ? 1 : 0, "channel", channel));
    }

    private Map<String, Object> appConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        for (String key : data.app.stringPropertyNames()) {
            if (key.startsWith("config.")) config.put(key.substring(7), data.intProp(key));
        }
        return config;
    }

    private Object[] reportMaxVer(Map<String, String> p) {
        String store = p.getOrDefault("store", "");
        String version = p.getOrDefault("max_ver", "");
        if (store.isEmpty() || version.isEmpty()) return fail(1, "store and max_ver required");
        String known = maxVersions.get(store);
        if (known == null || compareVersions(version, known) > 0) maxVersions.put(store, version);
        return ok(map("store", store, "max_ver", maxVersions.get(store)));
    }

    /** The released version; forced ({@code isupload} 1) for clients older than the minimum. */
    private Object[] appUpdate(Map<String, String> p) {
        String client = p.getOrDefault("ver", "");
        boolean forced = compareVersions(client, data.prop("release.minVersionName")) < 0;
        return ok(map(
            "version", data.intProp("release.versionCode"),
            "version_str", data.prop("release.versionName"),
            "downurl", data.prop("release.downurl"),
            "remark", data.prop("release.remark").replace("\\n", "\n"),
            "isupload", forced ? 1 : 0,
            "flag", 0));
    }

    /** Compares dotted version names number by number; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int m = i < x.length ? leadingNumber(x[i]) : 0;
            int n = i < y.length ? leadingNumber(y[i]) : 0;
            if (m != n) return Integer.compare(m, n);
        }
        return 0;
    }

    private static int leadingNumber(String s) {
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) end++;
        return end == 0 ? 0 : Integer.parseInt(s.substring(0, Math.min(end, 9)));
    }

    /** The tasks offered on the main page, in the data file's order. */
    private Object[] taskCoin() {
        return ok(map("main_tip", taskList()[2]));
    }

    private Object[] taskList() {
        List<Object> list = new ArrayList<>();
        for (String[] t : data.tasks) list.add(map("task_id", Integer.parseInt(t[0]), "icon", t[1], "href", t[2]));
        return ok(list);
    }

    // ---- cities ----

    /** The city for the request's location: the one of its {@code sid}, else the nearest to its coordinates. */
    private Data.City locate(Map<String, String> p) {
        Data.City bySid = data.city(intParam(p, "sid", -1));
        if (bySid != null) return bySid;
        return data.nearest(doubleParam(p, "latitude"), doubleParam(p, "longitude"));
    }

    /**
     * Weather summaries of the cities in {@code cities} (a JSON array of {sid, latitude, longitude}),
     * each under the sid it was asked with: a listed sid gets its city's, another (a located place)
     * the nearest city's weather at its own coordinates; without the parameter, of every city.
     */
    private Object[] cityGet(Map<String, String> p, ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        String cities = p.get("cities");
        if (cities == null || cities.isBlank()) {
            for (Data.City c : data.cities) list.add(weather.summary(c, now));
            return ok(list);
        }
        for (Object o : (List<?>) Json.parse(cities)) {
            Map<?, ?> asked = (Map<?, ?>) o;
            int sid = number(asked.get("sid")).intValue();
            Data.City city = data.city(sid);
            Map<String, Object> summary;
            if (city != null) {
                summary = weather.summary(city, now);
            } else {
                double latitude = number(asked.get("latitude")).doubleValue();
                double longitude = number(asked.get("longitude")).doubleValue();
                summary = weather.summary(data.nearest(latitude, longitude), now);
                summary.put("latitude", latitude);
                summary.put("longitude", longitude);
            }
            summary.put("sid", sid);
            list.add(summary);
        }
        return ok(list);
    }

    private Object[] cityHot(ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        for (Data.City c : data.cities) {
            if (!c.hot) continue;
            Map<String, Object> m = cityFields(c);
            m.putAll(weather.summary(c, now));
            list.add(m);
        }
        return ok(list);
    }

    /** Cities whose name, district or province contains the text; data null when none does. */
    private Object[] citySearch(Map<String, String> p) {
        String text = p.getOrDefault("city", "").trim();
        if (text.isEmpty()) return fail(1, "请输入城市名");
        List<Object> list = new ArrayList<>();
        for (Data.City c : data.cities) {
            if (c.city.contains(text) || c.district.contains(text) || c.province.contains(text)
                || text.contains(c.city.replace("市", ""))) {
                list.add(cityFields(c));
            }
        }
        return ok(list.isEmpty() ? null : list);
    }

    private static Map<String, Object> cityFields(Data.City c) {
        return map("sid", c.sid, "city", c.city, "subLocality", c.district, "state", c.province,
            "country", c.country, "latitude", c.latitude, "longitude", c.longitude, "zt", c.zone);
    }

    /** For the AMap location stand-in's address lookup: the names of the city for the request's location. */
    private static Map<String, Object> address(Data.City c) {
        return map("city", c.city, "district", c.district, "province", c.province, "country", c.country,
            "adCode", c.adCode);
    }

    private Object[] thermometers(ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        for (Data.City c : data.cities) {
            Map<String, Object> s = weather.summary(c, now);
            list.add(map("sid", c.sid, "city", c.city, "temp", s.get("temp")));
        }
        return ok(list);
    }

    // ---- push and user ----

    /** Stores the device's push schedule (fields not sent keep their stored value) and returns it. */
    private Object[] pushSet(Map<String, String> p) {
        DeviceState device = device(p);
        if (p.containsKey("cities")) device.push.put("cities", Json.parse(p.get("cities")));
        for (String key : new String[]{"am_time", "pm_time"}) {
            if (p.containsKey(key)) device.push.put(key, p.get(key));
        }
        for (String key : new String[]{"am_open", "pm_open"}) {
            if (p.containsKey(key)) device.push.put(key, intParam(p, key, 0));
        }
        return ok(device.push);
    }

    /** Stores the device's push token of the given type (1 = weather, 2 = coin service). */
    private Object[] tokenReport(Map<String, String> p) {
        String token = p.getOrDefault("token", "");
        if (token.isEmpty()) return fail(1, "token required");
        DeviceState device = device(p);
        device.tokens.put(p.getOrDefault("type", "1"), token);
        return ok(device.tokens);
    }

    private Map<String, Object> user(Map<String, String> p) {
        DeviceState device = device(p);
        return map("device", deviceId(p), "nickname", nickname(deviceId(p)), "push", device.push,
            "tokens", device.tokens, "draws", device.drawLog.size());
    }

    private Object[] uploadEquip(Map<String, String> p) {
        DeviceState device = device(p);
        device.equip.putAll(p);
        return ok(map("device", deviceId(p), "fields", device.equip.size()));
    }

    private Object[] keyAction(Map<String, String> p) {
        String action = p.getOrDefault("action", "");
        if (action.isEmpty()) return fail(1, "action required");
        DeviceState device = device(p);
        device.actions.add(action);
        return ok(map("action", action, "count", device.actions.size()));
    }

    private Object[] adReport(Map<String, String> p) {
        if (!p.containsKey("action")) return fail(1, "action required");
        adReports.add(new LinkedHashMap<>(p));
        return ok(map("reports", adReports.size()));
    }

    // ---- news and calendar ----

    /** News of one type, newest first, {@link #NEWS_PAGE_SIZE} a page (page 0 first). */
    private Object[] news(Map<String, String> p, ZonedDateTime now) {
        String type = p.getOrDefault("type", "");
        int page = Math.max(0, intParam(p, "page", 0));
        List<Data.News> ofType = new ArrayList<>();
        for (Data.News n : data.news) {
            if (n.type.equals(type)) ofType.add(n);
        }
        ofType.sort((a, b) -> Integer.compare(a.hoursAgo, b.hoursAgo));
        List<Object> list = new ArrayList<>();
        for (int i = page * NEWS_PAGE_SIZE; i < Math.min(ofType.size(), (page + 1) * NEWS_PAGE_SIZE); i++) {
            Data.News n = ofType.get(i);
            list.add(map(
                "authorName", n.author,
                "title", n.title,
                "date", now.minusHours(n.hoursAgo).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                "url", n.url,
                "thumbnailPicS", n.pictures[0],
                "thumbnailPicS2", n.pictures.length > 1 ? n.pictures[1] : "",
                "thumbnailPicS3", n.pictures.length > 2 ? n.pictures[2] : ""));
        }
        return ok(list);
    }

    private Object[] newsTags() {
        List<Object> list = new ArrayList<>();
        for (String[] t : data.newsTags) list.add(map("type", t[0], "name", t[1]));
        return ok(list);
    }

    private Object[] calendarCats() {
        List<Object> list = new ArrayList<>();
        for (String[] c : data.calendarCats) list.add(map("title", c[0], "icon", c[1], "url", c[2]));
        return ok(list);
    }

    // ---- lucky draw ----

    /**
     * Prizes on the shelf (drawable today, 00:00 to 23:59:59) and off it (from tomorrow), with the
     * device's draws today, and the latest winners.
     */
    private Object[] drawInfo(Map<String, String> p, ZonedDateTime now) {
        DeviceState device = device(p);
        resetDrawDay(device, now.toLocalDate());
        long dayStart = now.toLocalDate().atStartOfDay(now.getZone()).toEpochSecond();
        List<Object> inShelve = new ArrayList<>();
        List<Object> noInShelve = new ArrayList<>();
        for (Data.Prize prize : data.prizes) {
            long start = prize.onShelf ? dayStart : dayStart + 86_400;
            Map<String, Object> m = map("id", prize.id, "title", prize.title, "value", prize.value,
                "icon", prize.icon, "draw_type", prize.drawType, "limit", prize.dailyLimit,
                "today_times", device.drawsToday.getOrDefault(prize.id, 0),
                "start_time", start, "end_time", start + 86_399);
            (prize.onShelf ? inShelve : noInShelve).add(m);
        }
        List<Object> luckUsers = new ArrayList<>();
        for (int i = winners.size() - 1; i >= 0 && luckUsers.size() < 10; i--) luckUsers.add(winners.get(i));
        return ok(map("system_time", now.toEpochSecond(), "luck_user", luckUsers,
            "in_shelve", inShelve, "no_in_shelve", noInShelve));
    }

    /**
     * One draw on the prize {@code draw_id}: refused off the shelf or past the prize's daily limit;
     * else won by the prize's weight in 100, appended to the device's draw log and, when won, to
     * the winners.
     */
    private Object[] draw(Map<String, String> p, ZonedDateTime now) {
        int id = intParam(p, "draw_id", -1);
        Data.Prize prize = null;
        for (Data.Prize candidate : data.prizes) {
            if (candidate.id == id) prize = candidate;
        }
        if (prize == null || !prize.onShelf) return fail(1, "该奖品不在抽奖时间内");
        DeviceState device = device(p);
        resetDrawDay(device, now.toLocalDate());
        int times = device.drawsToday.getOrDefault(id, 0);
        if (times >= prize.dailyLimit) return fail(2, "今日参与次数已用完");
        device.drawsToday.put(id, times + 1);

        boolean won = drawRandom.nextInt(100) < prize.weight;
        device.drawLog.add(map("title", won ? prize.title : prize.title + "（未中奖）", "draw_time", now.toEpochSecond(),
            "draw_id", id, "won", won));
        if (won) {
            winners.add(map("name", nickname(deviceId(p)), "win_prize", prize.title, "timestamp", now.toEpochSecond()));
        }
        return ok(map("draw_id", id, "today_times", times + 1, "won", won));
    }

    private static void resetDrawDay(DeviceState device, LocalDate today) {
        if (!today.equals(device.drawDay)) {
            device.drawDay = today;
            device.drawsToday.clear();
        }
    }

    /**
     * The device's draw log, newest first, {@link #LOG_PAGE_SIZE} a page (page 0 first); with an
     * {@code id} of 0 or more, only the draws on that prize.
     */
    private Object[] drawLog(Map<String, String> p) {
        int id = intParam(p, "id", -1);
        List<Map<String, Object>> log = new ArrayList<>();
        for (Map<String, Object> entry : device(p).drawLog) {
            if (id < 0 || Integer.valueOf(id).equals(entry.get("draw_id"))) log.add(entry);
        }
        int page = Math.max(0, intParam(p, "page", 0));
        List<Object> list = new ArrayList<>();
        for (int i = log.size() - 1 - page * LOG_PAGE_SIZE; i >= 0 && list.size() < LOG_PAGE_SIZE; i--) {
            list.add(log.get(i));
        }
        return ok(list);
    }

    /** The rules file, with the prizes' daily limit filled in. */
    private Object[] drawRule() {
        int limit = 0;
        for (Data.Prize prize : data.prizes) if (prize.onShelf) limit = Math.max(limit, prize.dailyLimit);
        Map<String, Object> activity = map("title", "", "Infos", new ArrayList<>());
        Map<String, Object> prize = map("title", "", "Infos", new ArrayList<>());
        for (String[] r : data.rules) {
            Map<String, Object> section = "activity".equals(r[0]) ? activity : prize;
            @SuppressWarnings("unchecked") List<Object> infos = (List<Object>) section.get("Infos");
            if (r[2].isEmpty()) {
                section.put("title", r[1]);
            } else if (section == activity) {
                infos.add(r[2].replace("{limit}", String.valueOf(limit)));
            } else {
                infos.add(map("title", r[1], "content", r[2]));
            }
        }
        return ok(map("activity_rule", activity, "prize_grant_rule", prize));
    }

    // ---- helpers ----

    private static String deviceId(Map<String, String> p) {
        String id = p.get("device");
        if (id == null || id.isEmpty()) id = p.get("guid");
        return id == null || id.isEmpty() ? "anonymous" : id;
    }

    private static String nickname(String deviceId) {
        return "用户" + (deviceId.length() > 4 ? deviceId.substring(deviceId.length() - 4) : deviceId);
    }

    private DeviceState device(Map<String, String> p) {
        return devices.computeIfAbsent(deviceId(p), k -> new DeviceState());
    }

    private static Number number(Object o) {
        if (o instanceof Number) return (Number) o;
        try {
            return Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return (int) Double.parseDouble(p.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return fallback;
        }
    }

    private static double doubleParam(Map<String, String> p, String key) {
        try {
            return Double.parseDouble(p.get(key));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    /** Query parameters, then the body's: a form, or a JSON object's top-level fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        String text = body.toString(StandardCharsets.UTF_8);
        if (!text.isBlank()) {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("json")) {
                Object json = Json.parse(text);
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        Object v = e.getValue();
                        params.put(String.valueOf(e.getKey()), v instanceof String ? (String) v : Json.write(v));
                    }
                }
            } else {
                parseForm(text, params);
            }
        }
        return params;
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(key, value);
        }
    }

    private static void html(HttpExchange exchange, String page) throws IOException {
        send(exchange, 200, "text/html; charset=utf-8", page);
    }

    /**
     * An image the data names ({@code img.example}): its file under {@code img/} where there is one, else a
     * square of one colour taken from the path, so that each image differs.
     */
    private static void image(HttpExchange exchange, String path) throws IOException {
        byte[] png;
        try (InputStream in = StubServer.class.getResourceAsStream("img" + path)) {
            if (in != null) {
                png = in.readAllBytes();
            } else {
                BufferedImage square = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
                int color = Color.HSBtoRGB((path.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
                for (int i = 0; i < 96 * 96; i++) square.setRGB(i % 96, i / 96, color);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(square, "png", out);
                png = out.toByteArray();
            }
        }
        send(exchange, 200, "image/png", png);
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        send(exchange, status, type.contains("charset") ? type : type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
