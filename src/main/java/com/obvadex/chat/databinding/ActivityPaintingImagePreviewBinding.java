/*
 * Exposes the painting image preview screen's views as typed fields, along with one bindable
 * string, and provides static factories that inflate or bind
 * R.layout.activity_painting_image_preview. The overloads that take no component forward to the
 * ones that take DataBindingUtil.getDefaultComponent(). The library's inflateInternal and bind
 * then produce the concrete binding for that layout id. Subclasses supply setWidthStr so that a
 * new value also schedules a rebind.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

/**
 * Binding for activity_painting_image_preview: the image grid and the loading mark, with the size label variable widthStr.
 */
public abstract class ActivityPaintingImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imageGridView;

  @NonNull
  public final ImageView loading;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Read by getWidthStr and written only through the subclass's setWidthStr, which also flags the
   * change for the next binding pass.
   */
  @Bindable
  protected String mWidthStr;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * the views already cast from its mapped array.
   */
  protected ActivityPaintingImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imageGridView,
      ImageView loading,
      BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGridView = imageGridView;
    this.loading = loading;
    this.titleBar = titleBar;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mWidthStr directly would
   * not update the view.
   */
  public abstract void setWidthStr(@Nullable String widthStr);

  @Nullable
  public String getWidthStr() {
    return mWidthStr;
  }

  @NonNull
  public static ActivityPaintingImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so any binding adapters are resolved the same way as for the
    // other overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintingImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityPaintingImagePreviewBinding>inflateInternal(inflater, R.layout.activity_painting_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPaintingImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPaintingImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityPaintingImagePreviewBinding>inflateInternal(inflater, R.layout.activity_painting_image_preview, null, false, component);
  }

  public static ActivityPaintingImagePreviewBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPaintingImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPaintingImagePreviewBinding)bind(component, view, R.layout.activity_painting_image_preview);
  }
}
