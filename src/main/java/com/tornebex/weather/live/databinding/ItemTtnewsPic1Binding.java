/*
 * Base binding for a news entry with one picture. It exposes the title, author and time texts, a
 * LinearLayoutCompat container and the thumbnail image. Static factories inflate item_ttnews_pic1
 * or bind a view already inflated from it. Every factory ends in ViewDataBinding.inflateInternal
 * or bind with this layout id, and uses the default component when none is given. The concrete
 * subclass fills the five fields from its mapped view array.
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
 * Binding for item_ttnews_pic1: a news item with one picture.
 */
public abstract class ItemTtnewsPic1Binding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ttnewsPic1IvThumbnail;

  /**
   * Exposed as LinearLayoutCompat, so the view at this id in item_ttnews_pic1 must be that class
   * for the subclass cast to succeed.
   */
  @NonNull
  public final LinearLayoutCompat ttnewsPic1LlMeta;

  @NonNull
  public final AppCompatTextView ttnewsPic1TvAuthor;

  @NonNull
  public final AppCompatTextView ttnewsPic1TvTime;

  @NonNull
  public final AppCompatTextView ttnewsPic1TvTitle;

  /**
   * The parameter order here is thumbnail, meta, author, time, title. That differs from the
   * subclass slot order, so adding a view means updating both lists together.
   */
  public ItemTtnewsPic1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ttnewsPic1IvThumbnail,
      LinearLayoutCompat ttnewsPic1LlMeta,
      AppCompatTextView ttnewsPic1TvAuthor,
      AppCompatTextView ttnewsPic1TvTime,
      AppCompatTextView ttnewsPic1TvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ttnewsPic1IvThumbnail = ttnewsPic1IvThumbnail;
    this.ttnewsPic1LlMeta = ttnewsPic1LlMeta;
    this.ttnewsPic1TvAuthor = ttnewsPic1TvAuthor;
    this.ttnewsPic1TvTime = ttnewsPic1TvTime;
    this.ttnewsPic1TvTitle = ttnewsPic1TvTitle;
  }

  @NonNull
  public static ItemTtnewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, so a caller that never sets one gets the same result as
    // the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTtnewsPic1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has unresolved layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTtnewsPic1Binding>inflateInternal(inflater, R.layout.item_ttnews_pic1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemTtnewsPic1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTtnewsPic1Binding>inflateInternal(inflater, R.layout.item_ttnews_pic1, null, false, component);
  }

  public static ItemTtnewsPic1Binding bind(@NonNull View view) {
    // Suited to a view already inflated from item_ttnews_pic1, such as a recycled list row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTtnewsPic1Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTtnewsPic1Binding) bind(component, view, R.layout.item_ttnews_pic1);
  }
}
