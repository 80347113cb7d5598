// Stand-in for the AMap location SDK (a served jar exists, but it needs AMap's network service): reports
// the last known fix of Android's LocationManager, from the GPS or the network provider (GPS first when the
// option says so, or in Device_Sensors mode only GPS), or an error code when there is none. When the option
// asks for the address and the api.base system property is set, a worker thread first asks the stub server
// there (city/nearest) for the names of the place nearest to the fix; without an answer they stay empty.
// Results come on the main thread, once or every interval until stopped.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            AMapLocation location = currentLocation();
            String base = System.getProperty("api.base");
            if (base == null || base.isBlank() || !option.isNeedAddress()
                    || location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                deliver(location);
                return;
            }
            new Thread(() -> {
                lookUpAddress(location, base);
                handler.post(() -> deliver(location));
            }, "AMapLocation-address").start();
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) this.listener = null;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Hands the result to the listener unless stopped meanwhile, and plans the next report. */
    private void deliver(AMapLocation location) {
        if (!started) return;
        if (option.isOnceLocation()) started = false;
        else handler.postDelayed(report, option.getInterval());
        if (listener != null) listener.onLocationChanged(location);
    }

    /** Fills the place's names from the stub server's city nearest to the fix; left empty when it can't answer. */
    private void lookUpAddress(AMapLocation location, String base) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(base.replaceAll("/+$", "")
                    + "/city/nearest?latitude=" + location.getLatitude() + "&longitude=" + location.getLongitude())
                    .openConnection();
            connection.setConnectTimeout((int) option.getHttpTimeOut());
            connection.setReadTimeout((int) option.getHttpTimeOut());
            try (InputStream in = connection.getInputStream()) {
                JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONObject("data");
                location.province = data.optString("province");
                location.city = data.optString("city");
                location.district = data.optString("district");
                location.country = data.optString("country");
                location.adCode = data.optString("adCode");
            }
        } catch (IOException | JSONException e) {
            // no answer: the names stay empty
        }
    }

    private AMapLocation currentLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String[] providers;
        if (option.getLocationMode() == AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            providers = new String[]{LocationManager.GPS_PROVIDER};
        } else if (option.isGpsFirst()) {
            providers = new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        } else {
            providers = new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        }
        try {
            for (String provider : providers) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null) return new AMapLocation(fix);
            }
        } catch (SecurityException e) {
            return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
        }
        return new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES, "no location fix");
    }
}
