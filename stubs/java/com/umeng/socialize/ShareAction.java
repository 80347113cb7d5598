// Stand-in for the UMeng share SDK (not served): hands the link or the image on to Android's ACTION_SEND
// chooser and reports to the listener: onStart, then onResult once the chooser is shown, or onError when
// it could not be.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Context context;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Context context) {
        this.context = context;
    }

    /**
     * The platform is only stored so it can be passed back to the listener; the chooser lets the
     * user pick any app, whereas UMeng's ShareAction sends straight to the named platform, such as
     * WeChat.
     */
    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        if (listener != null) listener.onStart(platform);
        try {
            Intent chooser = Intent.createChooser(sendIntent(), null);
            if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        } catch (Exception e) {
            if (listener != null) listener.onError(platform, e);
            return;
        }
        if (listener != null) listener.onResult(platform);
    }

    private Intent sendIntent() throws Exception {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            List<String> lines = new ArrayList<>();
            if (!TextUtils.isEmpty(web.getTitle())) lines.add(web.getTitle());
            if (!TextUtils.isEmpty(web.getDescription())) lines.add(web.getDescription());
            lines.add(web.getUrl());
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, TextUtils.join("\n", lines));
            return send;
        }
        if (image == null) throw new IllegalStateException("nothing to share: withMedia was not called");
        if (image.getUrl() != null) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, image.getUrl());
            return send;
        }
        Uri uri = image.resourceUri();
        if (uri == null) uri = fileUri(image.asFile());
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return send;
    }

    private Uri fileUri(File file) {
        if (PlatformConfig.fileProviderAuthority == null) return Uri.fromFile(file);
        return FileProvider.getUriForFile(context, PlatformConfig.fileProviderAuthority, file);
    }
}
