/*
 * Base binding for a news entry with three pictures. It exposes three thumbnail images, a
 * LinearLayoutCompat container and the title, author and time texts. Static factories inflate
 * item_ttnews_pic3 or bind a view already inflated from it. The three-argument and one-argument
 * inflate forms fill in the default component and reach inflateInternal with this layout id. The
 * bind forms reach ViewDataBinding.bind the same way. The concrete subclass fills the seven fields
 * once in the constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tornebex.weather.live.R;

/**
 * Binding for item_ttnews_pic3: a news item with three pictures.
 */
public abstract class ItemTtnewsPic3Binding extends ViewDataBinding {

  /**
   * The three thumbnails share one type, so only the field name says which image position each one
   * is.
   */
  @NonNull
  public final AppCompatImageView ttnewsPic3IvThumbnail1;

  @NonNull
  public final AppCompatImageView ttnewsPic3IvThumbnail2;

  @NonNull
  public final AppCompatImageView ttnewsPic3IvThumbnail3;

  @NonNull
  public final LinearLayoutCompat ttnewsPic3LlMeta;

  @NonNull
  public final AppCompatTextView ttnewsPic3TvAuthor;

  @NonNull
  public final AppCompatTextView ttnewsPic3TvTime;

  @NonNull
  public final AppCompatTextView ttnewsPic3TvTitle;

  /**
   * Parameters come in the order thumbnails 1 to 3, meta, author, time, title. The subclass must
   * pass its mapped slots in exactly this order, because four of them are AppCompatTextView or
   * AppCompatImageView and a mix-up would not fail a cast.
   */
  public ItemTtnewsPic3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ttnewsPic3IvThumbnail1,
      AppCompatImageView ttnewsPic3IvThumbnail2,
      AppCompatImageView ttnewsPic3IvThumbnail3,
      LinearLayoutCompat ttnewsPic3LlMeta,
      AppCompatTextView ttnewsPic3TvAuthor,
      AppCompatTextView ttnewsPic3TvTime,
      AppCompatTextView ttnewsPic3TvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttnewsPic3IvThumbnail1 = ttnewsPic3IvThumbnail1;
    this.ttnewsPic3IvThumbnail2 = ttnewsPic3IvThumbnail2;
    this.ttnewsPic3IvThumbnail3 = ttnewsPic3IvThumbnail3;
    this.ttnewsPic3LlMeta = ttnewsPic3LlMeta;
    this.ttnewsPic3TvAuthor = ttnewsPic3TvAuthor;
    this.ttnewsPic3TvTime = ttnewsPic3TvTime;
    this.ttnewsPic3TvTitle = ttnewsPic3TvTitle;
  }

  @NonNull
  public static ItemTtnewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root is added to the given parent. With false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTtnewsPic3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTtnewsPic3Binding>inflateInternal(inflater, R.layout.item_ttnews_pic3, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsPic3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Deprecated path with a null parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<ItemTtnewsPic3Binding>inflateInternal(inflater, R.layout.item_ttnews_pic3, null, false, component);
  }

  public static ItemTtnewsPic3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtnewsPic3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from item_ttnews_pic3, whose layout id is passed along
    // here.
    return (ItemTtnewsPic3Binding) bind(component, view, R.layout.item_ttnews_pic3);
  }
}
