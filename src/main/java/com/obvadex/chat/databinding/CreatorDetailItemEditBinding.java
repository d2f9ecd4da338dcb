/*
 * Gives typed access to the editable detail row layout: the row's EditText and the
 * CreatorDetailBean the row displays. Every inflate and bind overload ends in a ViewDataBinding
 * call with the same layout resource. The shorter overloads fill in the default binding component,
 * and the one-argument inflate also passes no parent and no attaching. The bean goes in only
 * through the abstract setBean, which a subclass must implement. getBean reads back whatever that
 * setter stored in mBean, and that is null until a bean has been set.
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

public abstract class CreatorDetailItemEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText editTextTv;

  @Bindable
  public CreatorDetailBean mBean;

  public CreatorDetailItemEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editTextTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextTv = editTextTv;
  }

  public abstract void setBean(@Nullable CreatorDetailBean bean);

  @Nullable
  public CreatorDetailBean getBean() {
    return mBean;
  }

  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot keep their usual LayoutInflater meaning: with attachToRoot false, root
    // only supplies the layout parameters and the new row is not added to it.
    return ViewDataBinding.<CreatorDetailItemEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static CreatorDetailItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CreatorDetailItemEditBinding>inflateInternal(inflater, R.layout.creator_detail_item_edit, null, false, component);
  }

  public static CreatorDetailItemEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreatorDetailItemEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here ties the cast to the editable row layout, so only a view from that
    // layout should be handed in.
    return (CreatorDetailItemEditBinding)bind(component, view, R.layout.creator_detail_item_edit);
  }
}
