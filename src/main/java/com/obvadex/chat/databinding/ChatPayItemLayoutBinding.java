/*
 * Declares the binding for one price option in the pay list: the layoutView child plus six
 * bindable variables held in public fields, each with an abstract setter and a getter that returns
 * the stored field. The subclass decides which setters mark the binding dirty and refresh views.
 * The static bind and inflate overloads get the concrete binding through ViewDataBinding with
 * R.layout.chat_pay_item_layout and cast it. They use DataBindingUtil's default component unless a
 * component is passed in.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.chat.R;
import com.obvadex.chat.bean.PriceTagsBean;

public abstract class ChatPayItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutView;

  /**
   * Drives most of the item's views, and the concrete setter also registers it for change
   * notifications.
   */
  @Bindable
  public PriceTagsBean mBean;

  /**
   * The variables are boxed types, so each getter can return null when nothing was set.
   */
  @Bindable
  public Long mCountDown;

  @Bindable
  public Integer mIndex;

  @Bindable
  public Boolean mIsSelected;

  @Bindable
  public Boolean mIsShowMark;

  @Bindable
  public String mTime;

  /**
   * The concrete subclass passes 1 as _localFieldCount, the one observed slot that the bean uses.
   */
  public ChatPayItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutView = layoutView;
  }

  /**
   * Setters are abstract so the concrete binding can choose which dirty bit to set and whether to
   * request a rebind.
   */
  public abstract void setBean(@Nullable PriceTagsBean bean);

  @Nullable
  public PriceTagsBean getBean() {
    return mBean;
  }

  public abstract void setCountDown(@Nullable Long countDown);

  @Nullable
  public Long getCountDown() {
    return mCountDown;
  }

  public abstract void setIndex(@Nullable Integer index);

  @Nullable
  public Integer getIndex() {
    return mIndex;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setIsShowMark(@Nullable Boolean isShowMark);

  @Nullable
  public Boolean getIsShowMark() {
    return mIsShowMark;
  }

  public abstract void setTime(@Nullable String time);

  @Nullable
  public String getTime() {
    return mTime;
  }

  public static ChatPayItemLayoutBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatPayItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatPayItemLayoutBinding)bind(component, view, R.layout.chat_pay_item_layout);
  }

  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout params and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal builds the concrete binding for this layout id; the cast narrows it to this
    // type.
    return (ChatPayItemLayoutBinding)inflateInternal(inflater, R.layout.chat_pay_item_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatPayItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root.
    return (ChatPayItemLayoutBinding)inflateInternal(inflater, R.layout.chat_pay_item_layout, null, false, component);
  }
}
