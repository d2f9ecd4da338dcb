/*
 * Provides the typed binding for the creation_item_novel_layout layout. It exposes the layout's
 * EditText and its included hint binding, holds four bindable values, and leaves their setters to
 * a concrete subclass. The static inflate and bind methods pass the data-binding default
 * component, or a caller-given one, to inflateInternal or to the base bind, always with
 * R.layout.creation_item_novel_layout. The caller gets back an instance of this type for that
 * layout.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.ItemsBeanX;

public abstract class CreationItemNovelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextTv;

  /**
   * Child binding for the included hint layout; the subclass pushes the bean's title into it
   * during each binding pass.
   */
  @NonNull
  public final TextHintLayoutBinding keyTvInclude;

  /**
   * Held only through its getter and setter; the subclass sets the shown line count from mBean
   * rather than from this field.
   */
  @Bindable
  public Integer mNumbLine;

  @Bindable
  public ItemsBeanX mBean;

  @Bindable
  public String mPlaceholder;

  @Bindable
  public String mKeyName;

  /**
   * _localFieldCount sizes the base class's table of observed objects; the subclass passes 2, one
   * slot for the include and one for the bean.
   */
  public CreationItemNovelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextTv, TextHintLayoutBinding keyTvInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTv = editTextTv;
    this.keyTvInclude = keyTvInclude;
  }

  public abstract void setNumbLine(@Nullable Integer numbLine);

  @Nullable
  public Integer getNumbLine() {
    return mNumbLine;
  }

  public abstract void setBean(@Nullable ItemsBeanX bean);

  @Nullable
  public ItemsBeanX getBean() {
    return mBean;
  }

  public abstract void setPlaceholder(@Nullable String placeholder);

  @Nullable
  public String getPlaceholder() {
    return mPlaceholder;
  }

  public abstract void setKeyName(@Nullable String keyName);

  @Nullable
  public String getKeyName() {
    return mKeyName;
  }

  /**
   * Delegates with the default component; when attachToRoot is false, root only supplies layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static CreationItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the returned root view has no parent and no
   * parent-derived layout parameters.
   */
  @NonNull
  public static CreationItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreationItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CreationItemNovelLayoutBinding)ViewDataBinding.<CreationItemNovelLayoutBinding>inflateInternal(inflater, R.layout.creation_item_novel_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreationItemNovelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CreationItemNovelLayoutBinding)ViewDataBinding.<CreationItemNovelLayoutBinding>inflateInternal(inflater, R.layout.creation_item_novel_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated; the base bind is given this layout id, so the view is
   * expected to come from creation_item_novel_layout.
   */
  public static CreationItemNovelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreationItemNovelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (CreationItemNovelLayoutBinding)bind(component, view, R.layout.creation_item_novel_layout);
  }
}
