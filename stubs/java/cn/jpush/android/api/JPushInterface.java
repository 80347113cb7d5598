// Stand-in for the JPush SDK (not served): there is no JPush service here, so no registration id is ever
// given out (the SDK's answer before registering is an empty string).
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
