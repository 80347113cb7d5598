// Stand-in for the UMeng push SDK (its served AAR needs native code): shows a received message as a
// notification built by getNotification; a tap opens the app's UmengNotifyClickActivity (declared in its
// manifest) with the message's JSON as the "body" extra, as the vendor channels deliver it.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler implements UHandler {
    private static final String CHANNEL_ID = "upush_default";

    /**
     * Every message is shown here as a notification, whatever its display_type; the UMeng SDK
     * instead hands custom messages to dealWithCustomMessage without displaying them.
     */
    @Override
    public void handleMessage(Context context, UMessage message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Notification notification = getNotification(context, message);
        if (notification == null) return;
        int id = (int) System.currentTimeMillis();
        String clickActivity = clickActivity(context);
        if (notification.contentIntent == null && clickActivity != null) {
            Intent intent = new Intent().setClassName(context, clickActivity)
                    .putExtra("body", message.getRaw().toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notification.contentIntent = PendingIntent.getActivity(context, id, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
        manager.notify(id, notification);
    }

    private static String clickActivity(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        if (activities == null) return null;
        for (ActivityInfo activity : activities) {
            try {
                Class<?> cls = Class.forName(activity.name, false, context.getClassLoader());
                if (UmengNotifyClickActivity.class.isAssignableFrom(cls)) return activity.name;
            } catch (ClassNotFoundException ignored) {
            }
        }
        return null;
    }

    public Notification getNotification(Context context, UMessage message) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(message.title)
                .setContentText(message.text)
                .setAutoCancel(true)
                .build();
    }
}
