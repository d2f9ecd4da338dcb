/*
 * Gives typed access to the numeric-entry detail row layout, exposing its EditText and the
 * CreatorDetailBean shown in it. The inflate and bind overloads differ only in what they fill in.
 * They supply the default binding component, and the one-argument inflate also passes no parent
 * and does not attach, before calling ViewDataBinding with this row's layout resource. A subclass
 * supplies setBean, which is the only path that stores a bean. getBean hands back that stored
 * reference, or null before any bean has been set.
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
import com.obvadex.chat.bean.CreatorDetailBean;

public abstract class CreatorDetailItemNumberEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextTv;

  @Bindable
  public CreatorDetailBean mBean;

  public CreatorDetailItemNumberEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTv = editTextTv;
  }

  public abstract void setBean(@Nullable CreatorDetailBean bean);

  @Nullable
  public CreatorDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static CreatorDetailItemNumberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDetailItemNumberEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemNumberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies the layout parameters for the inflated row but
    // does not receive it as a child.
    return ViewDataBinding.<CreatorDetailItemNumberEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_number_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemNumberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemNumberEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_number_edit, null, false, component);
  }

  public static CreatorDetailItemNumberEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDetailItemNumberEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from the numeric-entry row layout named by this id.
    return (CreatorDetailItemNumberEditBinding)bind(component, view, R.layout.creator_detail_item_number_edit);
  }
}
