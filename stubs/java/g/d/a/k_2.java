// Stand-in for the Rangers AppLog SDK under its obfuscated name (not served): its start settings
// (InitConfig: app id, channel, the three settings the app makes, and a logger).
package g.d.a;

public class k_2 {
    final String appId;
    final String channel;
    int uriConfig;
    boolean autoStart;
    f_2 logger;

    public k_2(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }

    public void U0(int uriConfig) {
        this.uriConfig = uriConfig;
    }

    public void m0(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void D0(f_2 logger) {
        this.logger = logger;
    }
}
