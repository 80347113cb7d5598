// Stand-in for UMeng analytics in the UMeng common SDK (its served AAR fails Robolectric's bytecode
// checks). There is no analytics service here: events and page views are accepted and, when
// UMConfigure.setLogEnabled(true), written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onPageStart(String page) {
        if (UMConfigure.isDebugLog()) Log.d("MobclickAgent", "page start " + page);
    }

    public static void onPageEnd(String page) {
        if (UMConfigure.isDebugLog()) Log.d("MobclickAgent", "page end " + page);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        if (UMConfigure.isDebugLog()) Log.d("MobclickAgent", "event " + eventId + " " + attributes);
    }
}
