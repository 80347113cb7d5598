package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/** The server's data files (resources under stubserver/), read once at start. */
final class Data {

    static final class City {
        int sid;
        String city, district, province, country, adCode, zone;
        double latitude, longitude;
        boolean hot;
    }

    /** Monthly normals of one climate zone. */
    static final class Climate {
        double high, low, rainChance, humidity, aqi, windSpeed;
    }

    static final class News {
        String type, author, title, url;
        int hoursAgo;
        String[] pictures;
    }

    static final class Prize {
        int id, drawType, dailyLimit;
        /** Chance in 100 that one draw wins the prize. */
        int weight;
        String title, icon;
        double value;
        boolean onShelf;
    }

    final List<City> cities = new ArrayList<>();
    final Map<String, Climate> climate = new HashMap<>();
    final List<News> news = new ArrayList<>();
    final List<String[]> newsTags = new ArrayList<>();
    final List<Prize> prizes = new ArrayList<>();
    final List<String[]> tasks = new ArrayList<>();
    final List<String[]> calendarCats = new ArrayList<>();
    final List<String[]> rules = new ArrayList<>();
    final Properties app = new Properties();
    final String privacyHtml;
    final String agreementHtml;

    Data() throws IOException {
        for (String[] r : rows("cities.tsv")) {
            City c = new City();
            c.sid = Integer.parseInt(r[0]);
            c.city = r[1];
            c.district = r[2];
            c.province = r[3];
            c.country = r[4];
            c.latitude = Double.parseDouble(r[5]);
            c.longitude = Double.parseDouble(r[6]);
            c.adCode = r[7];
            c.zone = r[8];
            c.hot = "1".equals(r[9]);
            cities.add(c);
        }
        for (String[] r : rows("climate.tsv")) {
            Climate m = new Climate();
            m.high = Double.parseDouble(r[2]);
            m.low = Double.parseDouble(r[3]);
            m.rainChance = Double.parseDouble(r[4]) / 100;
            m.humidity = Double.parseDouble(r[5]) / 100;
            m.aqi = Double.parseDouble(r[6]);
            m.windSpeed = Double.parseDouble(r[7]);
            climate.put(r[0] + "-" + r[1], m);
        }
        for (String[] r : rows("news.tsv")) {
            News n = new News();
            n.type = r[0];
            n.author = r[1];
            n.title = r[2];
            n.hoursAgo = Integer.parseInt(r[3]);
            n.pictures = r[4].split(",");
            n.url = r[5];
            news.add(n);
        }
        newsTags.addAll(rows("news_tags.tsv"));
        for (String[] r : rows("prizes.tsv")) {
            Prize p = new Prize();
            p.id = Integer.parseInt(r[0]);
            p.title = r[1];
            p.value = Double.parseDouble(r[2]);
            p.icon = r[3];
            p.drawType = Integer.parseInt(r[4]);
            p.dailyLimit = Integer.parseInt(r[5]);
            p.weight = Integer.parseInt(r[6]);
            p.onShelf = "1".equals(r[7]);
            prizes.add(p);
        }
        tasks.addAll(rows("tasks.tsv"));
        calendarCats.addAll(rows("calendar_cats.tsv"));
        rules.addAll(rows("rules.tsv"));
        app.load(new StringReader(text("app.properties")));
        privacyHtml = text("privacy.html");
        agreementHtml = text("agreement.html");
    }

    Climate climate(String zone, int month) {
        return climate.get(zone + "-" + month);
    }

    City city(int sid) {
        for (City c : cities) {
            if (c.sid == sid) return c;
        }
        return null;
    }

    /** The city of the list nearest to the point (great-circle distance). */
    City nearest(double latitude, double longitude) {
        City best = null;
        double bestDistance = Double.MAX_VALUE;
        for (City c : cities) {
            double d = distanceKm(latitude, longitude, c.latitude, c.longitude);
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    String prop(String key) {
        return app.getProperty(key, "");
    }

    int intProp(String key) {
        try {
            return Integer.parseInt(prop(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Tab-separated rows of a data file, without blank and '#' lines; short rows padded with "". */
    private static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<>();
        int width = 0;
        for (String line : text(name).split("\n")) {
            if (line.isBlank() || line.startsWith("#")) {
                if (line.startsWith("#")) width = line.split("\t", -1).length;
                continue;
            }
            String[] cells = line.split("\t", -1);
            if (cells.length < width) {
                String[] padded = new String[width];
                for (int i = 0; i < width; i++) padded[i] = i < cells.length ? cells[i] : "";
                cells = padded;
            }
            rows.add(cells);
        }
        return rows;
    }

    private static String text(String name) throws IOException {
        try (InputStream in = Data.class.getResourceAsStream(name)) {
            if (in == null) throw new IOException("missing data file stubserver/" + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
