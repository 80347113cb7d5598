// Stand-in for the GroMore ad SDK (not served): GDT network options of a request (none are read by the placeholder).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotGDTOption {
    public static class Builder {
        public GMAdSlotGDTOption build() {
            return new GMAdSlotGDTOption();
        }
    }
}
