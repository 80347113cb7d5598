// Stand-in for the UMeng push SDK (its served AAR needs native code): a push message, read from its JSON
// form ({"display_type", "body": {"title", "text", "after_open", "activity", "url"}, "extra"}).
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_URL = "go_url";

    private final JSONObject raw;
    public final String title;
    public final String text;
    public final String after_open;
    public final String activity;
    public final String url;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        if (body == null) body = new JSONObject();
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open", NOTIFICATION_GO_APP);
        activity = body.optString("activity");
        url = body.optString("url");
    }

    public JSONObject getRaw() {
        return raw;
    }
}
