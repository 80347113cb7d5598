// Stand-in for the GroMore ad SDK (not served): Baidu network options of a request (none are read by the placeholder).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotBaiduOption {
    public static class Builder {
        public GMAdSlotBaiduOption build() {
            return new GMAdSlotBaiduOption();
        }
    }
}
