// Stand-in for Huawei's HMS analytics (not served): the call is accepted; nothing is collected.
package com.huawei.hms.analytics;

import android.content.Context;

public class HiAnalytics {
    public static HiAnalyticsInstance getInstance(Context context) {
        return HiAnalyticsInstance.INSTANCE;
    }
}
