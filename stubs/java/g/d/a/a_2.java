// Stand-in for the Rangers AppLog SDK under its obfuscated name (not served): AppLog.init. There is no
// AppLog service here: the call is accepted and told to the app's logger.
package g.d.a;

import android.content.Context;

public class a_2 {
    public static void G(Context context, k_2 config) {
        if (config.logger != null) {
            config.logger.log("AppLog stand-in: init for app " + config.appId + " on channel " + config.channel, null);
        }
    }
}
