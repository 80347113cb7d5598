// Stand-in for the UMeng push SDK (its served AAR needs native code): acts on a tapped message by its
// "after_open": opens the app, the named activity or the URL.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler implements UHandler {

    @Override
    public void handleMessage(Context context, UMessage message) {
        if (UMessage.NOTIFICATION_GO_ACTIVITY.equals(message.after_open)) {
            openActivity(context, message);
        } else if (UMessage.NOTIFICATION_GO_URL.equals(message.after_open)) {
            openUrl(context, message);
        } else {
            launchApp(context, message);
        }
    }

    public void launchApp(Context context, UMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) return;
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openActivity(Context context, UMessage message) {
        if (message.activity == null || message.activity.isEmpty()) return;
        Intent intent = new Intent().setClassName(context, message.activity);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void openUrl(Context context, UMessage message) {
        if (message.url == null || message.url.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.url));
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
