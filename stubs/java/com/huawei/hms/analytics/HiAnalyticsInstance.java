// Stand-in for Huawei's HMS analytics (not served): the instance HiAnalytics.getInstance returns.
package com.huawei.hms.analytics;

public class HiAnalyticsInstance {
    static final HiAnalyticsInstance INSTANCE = new HiAnalyticsInstance();
}
