package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Builds a city's weather from its zone's monthly normals: each day's values vary from the normals
 * by a roll seeded with the city and the date, so one city gets the same weather for one day on
 * every request. Times are epoch seconds.
 */
final class Weather {

    private static final ZoneId ZONE = ZoneId.systemDefault();

    /** Days before today that the daily list starts with, and the number of days in it. */
    static final int DAYS_BEFORE = 1;
    static final int DAYS = 16;

    private final Data data;

    Weather(Data data) {
        this.data = data;
    }

    /** One day of one city (the rain probability in percent). */
    static final class Day {
        LocalDate date;
        double high, low, humidity, aqi, windSpeed, windDirection, rainProbability, precipitation;
        String skycon;
        boolean typhoon;
    }

    Day day(Data.City city, LocalDate date) {
        Data.Climate normal = data.climate(city.zone, date.getMonthValue());
        Random roll = new Random(city.sid * 100_003L + date.toEpochDay());
        Day d = new Day();
        d.date = date;
        d.high = round1(normal.high + roll.nextGaussian() * 2.5);
        d.low = round1(Math.min(d.high - 3, normal.low + roll.nextGaussian() * 2));
        d.humidity = clamp(normal.humidity + roll.nextGaussian() * 0.08, 0.1, 1);
        d.aqi = Math.round(normal.aqi * (0.6 + roll.nextDouble() * 0.9));
        d.windSpeed = round1(normal.windSpeed * (0.5 + roll.nextDouble()));
        d.windDirection = Math.round(roll.nextDouble() * 360);
        d.typhoon = underTyphoon(city);
        boolean rains = roll.nextDouble() < normal.rainChance || d.typhoon;
        double strength = d.typhoon ? 0.85 + roll.nextDouble() * 0.15 : roll.nextDouble();
        double cloud = roll.nextDouble();
        if (rains) {
            boolean snow = d.high <= 1;
            String kind = snow ? "SNOW" : "RAIN";
            String level = strength < 0.6 ? "LIGHT_" : strength < 0.85 ? "MODERATE_" : strength < 0.97 ? "HEAVY_" : "STORM_";
            d.skycon = level + kind;
            d.precipitation = round1(strength < 0.6 ? 2 + strength * 8 : strength < 0.85 ? 10 + strength * 10 : 25 + strength * 40);
            d.rainProbability = Math.round(60 + strength * 40);
        } else {
            d.skycon = d.aqi > 150 ? "LIGHT_HAZE" : cloud < 0.45 ? "CLEAR_DAY" : cloud < 0.8 ? "PARTLY_CLOUDY_DAY" : "CLOUDY";
            d.precipitation = 0;
            d.rainProbability = Math.round(normal.rainChance * cloud * 50);
        }
        return d;
    }

    /** The whole weather answer for [city] at [now]. */
    Map<String, Object> build(Data.City city, ZonedDateTime now) {
        LocalDate today = now.toLocalDate();
        Day todayWeather = day(city, today);
        Day tomorrow = day(city, today.plusDays(1));

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("timestamp", now.toEpochSecond());
        result.put("cur", current(city, todayWeather, now));
        result.put("minutely", minutely(todayWeather, now));
        result.put("hourly", hourly(city, now));

        List<Object> daily = new ArrayList<>();
        for (int i = -DAYS_BEFORE; i < DAYS - DAYS_BEFORE; i++) {
            daily.add(dailyEntry(city, day(city, today.plusDays(i))));
        }
        result.put("daily", daily);

        List<Object> alerts = alerts(todayWeather, today);
        result.put("alerts", alerts);
        result.put("channel", lifeIndexes(todayWeather));
        result.put("channel2", lifeIndexes(tomorrow));
        result.put("channel3", lifeIndexes(day(city, today.plusDays(2))));
        List<Object> warning = new ArrayList<>();
        for (Object alert : alerts) {
            String code = (String) ((Map<?, ?>) alert).get("code");
            warning.add(map("img", "http://img.example/warning/" + code + ".png", "action", "http://warning.example/" + code));
        }
        result.put("warning", warning);
        return result;
    }

    /** The city list's summary of a city: today's sky, low/high and the current temperature. */
    Map<String, Object> summary(Data.City city, ZonedDateTime now) {
        Day d = day(city, now.toLocalDate());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sid", city.sid);
        m.put("skycon", skyconAt(d.skycon, now.getHour(), city));
        m.put("minTemp", d.low);
        m.put("maxTemp", d.high);
        m.put("temp", temperatureAt(d, now.getHour()));
        m.put("adCode", city.adCode);
        m.put("latitude", city.latitude);
        m.put("longitude", city.longitude);
        return m;
    }

    private Map<String, Object> current(Data.City city, Day d, ZonedDateTime now) {
        Map<String, Object> cur = new LinkedHashMap<>();
        int hour = now.getHour();
        boolean raining = d.precipitation > 0;
        cur.put("skycon", skyconAt(d.skycon, hour, city));
        cur.put("temperature", temperatureAt(d, hour));
        cur.put("humidity", round2(d.humidity));
        cur.put("desc", raining ? "未来两小时有降水，出门记得带伞" : "未来两小时不会下雨，放心出门吧");
        cur.put("windDirection", d.windDirection);
        cur.put("windSpeed", d.windSpeed);
        cur.put("cloudrate", round2(d.skycon.startsWith("CLEAR") ? 0.1 : d.skycon.startsWith("PARTLY") ? 0.5 : 0.9));
        cur.put("pres", 101325 - Math.round((d.high - 15) * 80));
        cur.put("visibility", round1(d.skycon.contains("HAZE") ? 4 : raining ? 8 : 20));
        cur.put("aqi", d.aqi);
        cur.put("pm25", round1(d.aqi * 0.7));
        cur.put("pm10", round1(d.aqi * 1.1));
        cur.put("so2", round1(d.aqi * 0.08));
        cur.put("no2", round1(d.aqi * 0.3));
        cur.put("o3", round1(d.aqi * 0.9));
        cur.put("co", round2(d.aqi * 0.01));
        return cur;
    }

    /**
     * Precipitation intensity of the next 120 minutes, on the app's chart scale (0.25 中, 0.5 大): rain on a rainy
     * day, rising and falling around the day's amount (a 60 mm storm about 0.3), none otherwise.
     */
    private List<Object> minutely(Day d, ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        double phase = new Random(d.date.toEpochDay() * 31 + now.getHour()).nextDouble() * 2 * Math.PI;
        for (int i = 0; i < 120; i++) {
            list.add(d.precipitation > 0 ? round2(d.precipitation / 160 * (0.85 + 0.25 * Math.sin(i / 12.0 + phase))) : 0.0);
        }
        return list;
    }

    private Map<String, Object> hourly(Data.City city, ZonedDateTime now) {
        List<Object> list = new ArrayList<>();
        ZonedDateTime hour = now.truncatedTo(ChronoUnit.HOURS);
        for (int i = 0; i < 24; i++) {
            ZonedDateTime t = hour.plusHours(i);
            Day d = day(city, t.toLocalDate());
            list.add(map(
                "time", t.toEpochSecond(),
                "skycon", skyconAt(d.skycon, t.getHour(), city),
                "temperature", temperatureAt(d, t.getHour()),
                "forecast", d.rainProbability));
        }
        double[] sun = sunTimes(city, now.toLocalDate());
        return map("sunup", hhmm(sun[0]), "sundown", hhmm(sun[1]), "list", list);
    }

    private Map<String, Object> dailyEntry(Data.City city, Day d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("time", d.date.atStartOfDay(ZONE).toEpochSecond());
        m.put("skycon", d.skycon);
        m.put("uppic", d.skycon);
        m.put("downpic", nightSkycon(d.skycon));
        m.put("htemp", d.high);
        m.put("ltemp", d.low);
        m.put("aqi", d.aqi);
        m.put("precipitation", d.precipitation);
        m.put("forecast", d.rainProbability);
        m.put("windDirection", d.windDirection);
        m.put("windSpeed", d.windSpeed);
        m.put("pres", 101325 - Math.round((d.high - 15) * 80));
        m.put("visibility", round1(d.skycon.contains("HAZE") ? 4 : d.precipitation > 0 ? 8 : 20));
        return m;
    }

    /** Alerts the day's weather calls for: code = two type digits + two level digits. */
    private List<Object> alerts(Day d, LocalDate today) {
        List<Object> list = new ArrayList<>();
        long published = today.atTime(6, 0).atZone(ZONE).toEpochSecond();
        if (d.typhoon) {
            list.add(alert("0103", "台风预警", "台风将于今天登陆或影响本地，请注意防范。", published));
        }
        if (d.skycon.startsWith("HEAVY_RAIN") || d.skycon.startsWith("STORM_RAIN")) {
            list.add(alert(d.skycon.startsWith("STORM") ? "0203" : "0202", "暴雨预警", "预计今天有强降雨，累计雨量可达 " + d.precipitation + " 毫米，请注意防范。", published));
        }
        if (d.skycon.startsWith("HEAVY_SNOW") || d.skycon.startsWith("STORM_SNOW")) {
            list.add(alert("0302", "暴雪预警", "预计今天有大到暴雪，请注意交通安全。", published));
        }
        if (d.high >= 35) {
            list.add(alert("0702", "高温预警", "今天最高气温将达 " + d.high + "℃，请注意防暑降温。", published));
        }
        if (d.windSpeed >= 28) {
            list.add(alert("0501", "大风预警", "今天有 6 级以上大风，请注意防范。", published));
        }
        return list;
    }

    /** Whether [city] is among the cities under the typhoon ({@code taifu.sids}). */
    private boolean underTyphoon(Data.City city) {
        for (String sid : data.prop("taifu.sids").split(",")) {
            if (sid.trim().equals(String.valueOf(city.sid))) return true;
        }
        return false;
    }

    private static Map<String, Object> alert(String code, String title, String description, long published) {
        return map("code", code, "title", title, "description", description, "pubtimestamp", published);
    }

    /** Life indexes of one day; "UV index" is the one the pages look up by name. */
    private List<Object> lifeIndexes(Day d) {
        List<Object> list = new ArrayList<>();
        boolean rain = d.precipitation > 0;
        boolean sunny = d.skycon.startsWith("CLEAR");
        list.add(channel("UV index", sunny ? (d.high > 25 ? "强，涂擦防晒霜并戴遮阳帽" : "中等，外出可涂擦防晒霜") : "弱，无需特别防护"));
        String dress = d.high >= 28 ? "炎热，宜穿短袖短裤" : d.high >= 20 ? "舒适，宜穿单衣或薄外套"
            : d.high >= 10 ? "较冷，宜穿夹克或毛衣" : "寒冷，宜穿羽绒服等冬装";
        list.add(channel("穿衣", dress));
        list.add(channel("洗车", rain ? "不宜，有降水" : "适宜，未来无降水"));
        list.add(channel("运动", rain || d.aqi > 150 ? "较不宜，建议室内运动" : "适宜，天气较好"));
        list.add(channel("感冒", d.high - d.low > 10 || d.high < 5 ? "易发，昼夜温差大注意增减衣物" : "少发，天气舒适"));
        return list;
    }

    private static Map<String, Object> channel(String name, String tip) {
        return map("type", 1, "name", name, "tip", tip);
    }

    /** The temperature at [hour]: lowest around 5 o'clock, highest around 14 o'clock. */
    static double temperatureAt(Day d, int hour) {
        double phase = Math.cos((hour - 14) / 24.0 * 2 * Math.PI);
        return round1(d.low + (d.high - d.low) * (phase + 1) / 2);
    }

    private String skyconAt(String skycon, int hour, Data.City city) {
        return hour < 6 || hour >= 18 ? nightSkycon(skycon) : skycon;
    }

    private static String nightSkycon(String skycon) {
        return skycon.replace("_DAY", "_NIGHT");
    }

    /** Sunrise and sunset in local hours for the city's place and the date. */
    private double[] sunTimes(Data.City city, LocalDate date) {
        double declination = Math.toRadians(-23.44 * Math.cos(Math.toRadians(360.0 / 365 * (date.getDayOfYear() + 10))));
        double latitude = Math.toRadians(city.latitude);
        double cosOmega = Math.max(-1, Math.min(1, -Math.tan(latitude) * Math.tan(declination)));
        double halfDay = Math.toDegrees(Math.acos(cosOmega)) / 15;
        double offset = ZONE.getRules().getOffset(date.atStartOfDay(ZONE).toInstant()).getTotalSeconds() / 3600.0;
        double noon = 12 + offset - city.longitude / 15;
        return new double[]{noon - halfDay, noon + halfDay};
    }

    private static String hhmm(double hours) {
        int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60);
        return String.format("%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }
}
