// Stand-in for the GroMore ad SDK (not served): AdMob native options of a request (none are read by the placeholder).
package com.bytedance.msdk.api.v2.slot;

public class GMAdmobNativeAdOptions {
}
