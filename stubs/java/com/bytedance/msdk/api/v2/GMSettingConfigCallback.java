// Stand-in for the GroMore ad SDK (not served): told once the SDK's configuration has loaded.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
