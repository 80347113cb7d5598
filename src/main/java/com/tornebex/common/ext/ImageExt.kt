/*
 * Glide helpers set up through small builder blocks. loadImage fills an ImageOptions and turns it
 * into one request into an ImageView. loadBitmap and asDrawable fill callback holders and deliver
 * results only through those callbacks, because their CustomTarget does nothing with the resource.
 * Every load picks its RequestManager through requestManager, which falls back to the application
 * context for a detached fragment or a destroyed activity.
 */
package com.tornebex.common.ext

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.welsalix.fly.http.utils.FlyHttpUtils

/** Options of [loadImage]. */
class ImageOptions {
    /**
     * Set only through listener; while it stays null, loadImage attaches no RequestListener at
     * all.
     */
    internal var onReady: ((Drawable?, Any?, Target<Drawable>?, DataSource?, Boolean) -> Unit)? = null
    internal val transforms = ImageTransform()
    /**
     * Stays null unless placeholder is called, and then loadImage adds no placeholder to the
     * request.
     */
    internal var placeholder: Drawable? = null

    /** Called when the image is ready: (resource, model, target, dataSource, isFirstResource). */
    fun listener(requestListener: (Drawable?, Any?, Target<Drawable>?, DataSource?, Boolean) -> Unit) {
        onReady = requestListener
    }

    /**
     * Repeated transform blocks write to the same ImageTransform, so centerCrop stays on once set
     * and the last radius wins.
     */
    fun transform(block: ImageTransform.() -> Unit) {
        transforms.block()
    }

    /**
     * Runs the block on this same object, so it acts exactly like writing its calls directly in
     * the loadImage block.
     */
    fun imageConfig(block: ImageOptions.() -> Unit) {
        block()
    }

    /** The drawable shown while the image loads. */
    fun placeholder(drawable: Drawable?) {
        placeholder = drawable
    }
}

/**
 * Transform flags read by loadImage. By default neither crop nor rounding applies.
 */
class ImageTransform {
    internal var centerCrop = false
    /**
     * A radius of 0 means no rounding; loadImage applies RoundedCorners only above 0, so a
     * negative radius is ignored too.
     */
    internal var radius = 0

    fun centerCrop() {
        centerCrop = true
    }

    fun roundedCorners(radiusPx: Int) {
        radius = radiusPx
    }
}

/**
 * Loads [action] (a drawable id, URL, file, Uri, Bitmap or Drawable) into this view; a URL of the app's
 * hosts goes where the app's other requests go ([FlyHttpUtils.resolveUrl]).
 */
fun ImageView.loadImage(action: Any?, block: ImageOptions.() -> Unit = {}) {
    val options = ImageOptions().apply(block)
    // Only a String passes through resolveUrl first; every other source, null included, goes to
    // Glide unchanged.
    var request = requestManager(this).load(if (action is String) FlyHttpUtils.resolveUrl(action) else action)
    options.placeholder?.let { request = request.placeholder(it) }
    val transform = options.transforms
    // Both transforms are given in one call so they apply together: the image is cropped first and
    // its corners are rounded second.
    if (transform.centerCrop && transform.radius > 0) {
        request = request.transform(CenterCrop(), RoundedCorners(transform.radius))
    } else if (transform.centerCrop) {
        request = request.transform(CenterCrop())
    } else if (transform.radius > 0) {
        request = request.transform(RoundedCorners(transform.radius))
    }
    options.onReady?.let { onReady ->
        request = request.listener(object : RequestListener<Drawable> {
            // Returning false leaves failure handling to Glide; onReady is never told of a
            // failure.
            override fun onLoadFailed(
                e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean = false

            override fun onResourceReady(
                resource: Drawable, model: Any, target: Target<Drawable>?,
                dataSource: DataSource, isFirstResource: Boolean
            ): Boolean {
                // Glide calls this before setting the drawable on the view, and returning false
                // lets it still set the drawable as usual.
                onReady(resource, model, target, dataSource, isFirstResource)
                return false
            }
        })
    }
    request.into(this)
}

/**
 * Same as loadImage with no options.
 */
fun ImageView.loadImageRes(res: Int) = loadImage(res)

/**
 * Handlers of an asynchronous bitmap or drawable load. The six-argument forms ([onResult],
 * [requestListener], [listener], [onRequestCompleted]) run on success and on failure
 * (resource, error, model, target, dataSource, isFirstResource); [onResourceReady] only on
 * success (resource, model, target, dataSource, isFirstResource).
 */
class ResourceCallbacks<R> {
    // All of onResult, requestListener and listener write here, so only the last one set takes
    // effect.
    internal var completed: ((R?, GlideException?, Any?, Target<R>?, DataSource?, Boolean) -> Unit)? = null
    // Success-only handler; loadBitmap calls it after completed.
    internal var ready: ((R?, Any?, Target<R>?, DataSource?, Boolean) -> Unit)? = null

    fun onResult(block: (R?, GlideException?, Any?, Target<R>?, DataSource?, Boolean) -> Unit) {
        completed = block
    }

    fun requestListener(block: (R?, GlideException?, Any?, Target<R>?, DataSource?, Boolean) -> Unit) =
        onResult(block)

    fun listener(block: (R?, GlideException?, Any?, Target<R>?, DataSource?, Boolean) -> Unit) =
        onResult(block)

    fun onResourceReady(block: (R?, Any?, Target<R>?, DataSource?, Boolean) -> Unit) {
        ready = block
    }
}

/** [ResourceCallbacks] for a drawable, whose completion handler gets the non-null drawable. */
class DrawableCallbacks {
    /**
     * asDrawable calls this only on success, which is why the drawable can be non-null; a failed
     * load reaches no handler.
     */
    internal var completed: ((Drawable, GlideException?, Any?, Target<Drawable>?, DataSource?, Boolean) -> Unit)? = null

    fun onRequestCompleted(
        block: (Drawable, GlideException?, Any?, Target<Drawable>?, DataSource?, Boolean) -> Unit
    ) {
        completed = block
    }
}

/**
 * Loads this drawable id as a bitmap of [width] x [height] px (or its own size when 0) through
 * the loader of [ctx] (a page, view or context, or its image-loader wrapper).
 */
fun Int.loadBitmap(ctx: Any?, width: Int = 0, height: Int = 0, block: ResourceCallbacks<Bitmap>.() -> Unit) {
    val callbacks = ResourceCallbacks<Bitmap>().apply(block)
    var request: RequestBuilder<Bitmap> = requestManager(ctx).asBitmap().load(this)
    // Both sizes must be positive to override. Otherwise the CustomTarget asks for the original
    // size, so width 100 with height 0 ignores both.
    if (width > 0 && height > 0) request = request.override(width, height)
    request.listener(object : RequestListener<Bitmap> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean
        ): Boolean {
            // On failure the handler gets a null bitmap, the exception and a null dataSource, and
            // ready is not called.
            callbacks.completed?.invoke(null, e, model, target, null, isFirstResource)
            return false
        }

        override fun onResourceReady(
            resource: Bitmap, model: Any, target: Target<Bitmap>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            // On success completed runs first and ready second, both with the same bitmap.
            callbacks.completed?.invoke(resource, null, model, target, dataSource, isFirstResource)
            callbacks.ready?.invoke(resource, model, target, dataSource, isFirstResource)
            return false
        }
    }).into(object : CustomTarget<Bitmap>() {
        // The target ignores the bitmap, so callers get it only through the callbacks.
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

fun Int.loadImageAsBitmap(ctx: Any?, width: Int, height: Int, block: ResourceCallbacks<Bitmap>.() -> Unit) =
    loadBitmap(ctx, width, height, block)

/**
 * Loads at the drawable's own size, the same as loadBitmap with 0 by 0.
 */
fun Int.asBitmap(ctx: Any?, block: ResourceCallbacks<Bitmap>.() -> Unit) = loadBitmap(ctx, 0, 0, block)

/** Turns this bitmap into a drawable through the loader of [ctx]. */
fun Bitmap.asDrawable(ctx: Any?, block: DrawableCallbacks.() -> Unit) {
    val callbacks = DrawableCallbacks().apply(block)
    val manager = requestManager(ctx)
    // Loading a Bitmap through a drawable request is what gives the bitmap back wrapped as a
    // Drawable.
    manager.load(this).listener(object : RequestListener<Drawable> {
        // A failure calls no handler, so the caller of asDrawable hears nothing when the load
        // fails.
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean = false

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?,
            dataSource: DataSource, isFirstResource: Boolean
        ): Boolean {
            callbacks.completed?.invoke(resource, null, model, target, dataSource, isFirstResource)
            return false
        }
    }).into(object : CustomTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        }

        override fun onLoadCleared(placeholder: Drawable?) {
        }
    })
}

/**
 * Checks on Activity come before the Context check, because every activity is also a Context, so a
 * destroyed activity is not passed to Glide, which rejects one. A fragment that is not added, a
 * destroyed activity, null and any other unknown value all load through the application context.
 * Such loads are tied to no page's lifecycle, so they are not paused or cleared with it.
 */
private fun requestManager(ctx: Any?): RequestManager = when (ctx) {
    is RequestManager -> ctx
    is Fragment -> if (ctx.isAdded) Glide.with(ctx) else Glide.with(Utils.getApp())
    is FragmentActivity -> if (ctx.isDestroyed) Glide.with(Utils.getApp()) else Glide.with(ctx)
    is Activity -> if (ctx.isDestroyed) Glide.with(Utils.getApp()) else Glide.with(ctx)
    is View -> Glide.with(ctx)
    is Context -> Glide.with(ctx)
    else -> Glide.with(Utils.getApp())
}

