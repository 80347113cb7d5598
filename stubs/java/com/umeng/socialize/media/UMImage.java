// Stand-in for the UMeng share SDK (not served): an image to share, from a URL, a drawable resource, a
// file or a bitmap. ShareAction turns it into a content Uri for Android's ACTION_SEND.
package com.umeng.socialize.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class UMImage {
    public enum CompressStyle { SCALE, QUALITY }

    private final Context context;
    private String url;
    private int resId;
    private File file;
    private Bitmap bitmap;
    private UMImage thumb;
    private CompressStyle compressStyle = CompressStyle.SCALE;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    public UMImage(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }

    public UMImage(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.context = context;
        this.bitmap = bitmap;
    }

    public CompressStyle getCompressStyle() {
        return compressStyle;
    }

    public void setCompressStyle(CompressStyle compressStyle) {
        this.compressStyle = compressStyle;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public void setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumb() {
        return thumb;
    }

    /** The remote address, when the image is one; else null. */
    public String getUrl() {
        return url;
    }

    /** The image as a local file: a bitmap is written to the cache folder first. Null for a URL or a resource. */
    public File asFile() throws IOException {
        if (file != null) return file;
        if (bitmap == null) return null;
        File out = new File(context.getCacheDir(), "share_" + System.currentTimeMillis() + "." + extension());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(compressFormat, compressStyle == CompressStyle.QUALITY ? 80 : 100, stream);
        }
        file = out;
        return out;
    }

    /** A drawable resource as an android.resource Uri; null for the other kinds. */
    public Uri resourceUri() {
        if (resId == 0) return null;
        return new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(context.getPackageName()).path(String.valueOf(resId)).build();
    }

    private String extension() {
        switch (compressFormat) {
            case PNG: return "png";
            case JPEG: return "jpg";
            default: return "webp";
        }
    }
}
