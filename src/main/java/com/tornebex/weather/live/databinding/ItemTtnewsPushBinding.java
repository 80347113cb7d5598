/*
 * Base binding for the pushed news entry. It exposes an inner ConstraintLayout, the thumbnail
 * image, a LinearLayoutCompat container and the title, author and time texts. Static factories
 * inflate item_ttnews_push or bind a view already inflated from it. Each factory adds the default
 * component when none is given and ends in inflateInternal or bind with this layout id. The
 * concrete subclass fills the six fields.
 */
package com.tornebex.weather.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for item_ttnews_push: the pushed news item.
 */
public abstract class ItemTtnewsPushBinding extends ViewDataBinding {

  /**
   * This is an inner container held as its own field, separate from the layout root.
   */
  @NonNull
  public final ConstraintLayout ttnewsPushCl;

  @NonNull
  public final AppCompatImageView ttnewsPushIvThumbnail;

  @NonNull
  public final LinearLayoutCompat ttnewsPushLlMeta;

  @NonNull
  public final AppCompatTextView ttnewsPushTvAuthor;

  @NonNull
  public final AppCompatTextView ttnewsPushTvTime;

  @NonNull
  public final AppCompatTextView ttnewsPushTvTitle;

  /**
   * Parameters come in the order container, thumbnail, meta, author, time, title. The subclass
   * passes its mapped slots in this order, which differs from layout order.
   */
  public ItemTtnewsPushBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout ttnewsPushCl,
      AppCompatImageView ttnewsPushIvThumbnail,
      LinearLayoutCompat ttnewsPushLlMeta,
      AppCompatTextView ttnewsPushTvAuthor,
      AppCompatTextView ttnewsPushTvTime,
      AppCompatTextView ttnewsPushTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttnewsPushCl = ttnewsPushCl;
    this.ttnewsPushIvThumbnail = ttnewsPushIvThumbnail;
    this.ttnewsPushLlMeta = ttnewsPushLlMeta;
    this.ttnewsPushTvAuthor = ttnewsPushTvAuthor;
    this.ttnewsPushTvTime = ttnewsPushTvTime;
    this.ttnewsPushTvTitle = ttnewsPushTvTitle;
  }

  @NonNull
  public static ItemTtnewsPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTtnewsPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and its layout params are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTtnewsPushBinding>inflateInternal(inflater, R.layout.item_ttnews_push, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsPushBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTtnewsPushBinding>inflateInternal(inflater, R.layout.item_ttnews_push, null, false, component);
  }

  public static ItemTtnewsPushBinding bind(@NonNull View view) {
    // Use on a view inflated from item_ttnews_push to get its binding without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtnewsPushBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from item_ttnews_push.
    return (ItemTtnewsPushBinding) bind(component, view, R.layout.item_ttnews_push);
  }
}
