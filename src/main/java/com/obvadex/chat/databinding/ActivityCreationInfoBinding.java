/*
 * Declares the binding for the activity_creation_info layout. It holds public final references to
 * the layout's views and to three included text_hint_layout bindings. It also holds four bindable
 * variables: an answer string, two ItemsBeanX beans and a CreationInfoViewModel. Instances come
 * from the static inflate and bind methods, which end in inflateInternal or bind with that layout,
 * using the default component when none is given. The getters read the public m-fields directly,
 * while the setters have no body here.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;
import com.obvadex.chat.bean.ItemsBeanX;
import com.obvadex.chat.viewmodel.CreationInfoViewModel;

public abstract class ActivityCreationInfoBinding extends ViewDataBinding {

  @NonNull
  public final View barView;

  @NonNull
  public final ConstraintLayout clCreation;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final EditText editContentTextTv;

  @NonNull
  public final EditText editTextTv;

  /**
   * Each include is its own binding of the shared text_hint_layout, so the three can be configured
   * independently.
   */
  @NonNull
  public final TextHintLayoutBinding keyContentInclude;

  @NonNull
  public final TextHintLayoutBinding keyResultInclude;

  @NonNull
  public final TextHintLayoutBinding keyTvInclude;

  @NonNull
  public final Group resultGroup;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final Button submitBut;

  @NonNull
  public final BaseTitleBar titleBar;

  @Bindable
  public String mAnswer;

  @Bindable
  public ItemsBeanX mBean;

  @Bindable
  public ItemsBeanX mBean1;

  @Bindable
  public CreationInfoViewModel mViewModel;

  /**
   * Copies the passed views into the final fields; the views are found before this constructor
   * runs, since they arrive as arguments.
   */
  public ActivityCreationInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View barView, ConstraintLayout clCreation, TextView copyTv,
      EditText editContentTextTv, EditText editTextTv, TextHintLayoutBinding keyContentInclude,
      TextHintLayoutBinding keyResultInclude, TextHintLayoutBinding keyTvInclude,
      Group resultGroup, TextView resultTv, Button submitBut, BaseTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.clCreation = clCreation;
    this.copyTv = copyTv;
    this.editContentTextTv = editContentTextTv;
    this.editTextTv = editTextTv;
    this.keyContentInclude = keyContentInclude;
    this.keyResultInclude = keyResultInclude;
    this.keyTvInclude = keyTvInclude;
    this.resultGroup = resultGroup;
    this.resultTv = resultTv;
    this.submitBut = submitBut;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityCreationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCreationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityCreationInfoBinding)inflateInternal(inflater, R.layout.activity_creation_info, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityCreationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches to root only when attachToRoot is true; a null root leaves the view standalone.
    return (ActivityCreationInfoBinding)inflateInternal(inflater, R.layout.activity_creation_info, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_creation_info instead of inflating a new one.
   */
  public static ActivityCreationInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreationInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (ActivityCreationInfoBinding)bind(bindingComponent, view, R.layout.activity_creation_info);
  }

  @Nullable
  public String getAnswer() {
    // Returns the stored value as is, or null if it was never set.
    return mAnswer;
  }

  @Nullable
  public ItemsBeanX getBean() {
    return mBean;
  }

  @Nullable
  public ItemsBeanX getBean1() {
    return mBean1;
  }

  @Nullable
  public CreationInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * These setters carry no body here, so a subclass must supply how each value is stored and
   * shown.
   */
  public abstract void setAnswer(@Nullable String answer);

  public abstract void setBean(@Nullable ItemsBeanX bean);

  public abstract void setBean1(@Nullable ItemsBeanX bean1);

  public abstract void setViewModel(@Nullable CreationInfoViewModel viewModel);
}
