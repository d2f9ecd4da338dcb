/*
 * Gives typed access to the mine_activity_back_door views, with no bindable variables. The fields
 * come in seven named groups, each a RelativeLayout rl field with matching tv…Name and tv…Value
 * TextViews, plus a title bar. The inflate methods build the tree from
 * R.layout.mine_activity_back_door and the bind methods wrap an existing one. Both end in a
 * subclass that sets all twenty-two fields once through the constructor; nothing here writes to
 * the views, so the holder sets any values itself.
 */
package com.obvadex.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obvadex.base.view.BaseTitleBar;
import com.obvadex.chat.R;

/**
 * Binding for mine_activity_back_door: one row (name and value) per debug value.
 */
public abstract class MineActivityBackDoorBinding extends ViewDataBinding {
  /**
   * The row views are typed as RelativeLayout, so a whole group can be shown or hidden through
   * these fields.
   */
  @NonNull
  public final RelativeLayout rlChannelCode;

  @NonNull
  public final RelativeLayout rlPack;

  @NonNull
  public final RelativeLayout rlSurroundings;

  @NonNull
  public final RelativeLayout rlSuuid;

  @NonNull
  public final RelativeLayout rlUserId;

  @NonNull
  public final RelativeLayout rlVersion;

  @NonNull
  public final RelativeLayout rlVersionCode;

  @NonNull
  public final BaseTitleBar titleBar;

  /**
   * Each name and value TextView shares its prefix with its row field; this binding sets none of
   * them.
   */
  @NonNull
  public final TextView tvChannelCodeName;

  @NonNull
  public final TextView tvChannelCodeValue;

  @NonNull
  public final TextView tvPackName;

  @NonNull
  public final TextView tvPackValue;

  @NonNull
  public final TextView tvSurroundingsName;

  @NonNull
  public final TextView tvSurroundingsValue;

  @NonNull
  public final TextView tvSuuidName;

  @NonNull
  public final TextView tvSuuidValue;

  @NonNull
  public final TextView tvUserIdName;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvVersionCodeName;

  @NonNull
  public final TextView tvVersionCodeValue;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionValue;

  /**
   * Arguments arrive in the order of the field declarations, which is alphabetical by id. The
   * subclass passes slots 1 to 22 in that same order, so adding a view means changing both lists
   * together.
   */
  protected MineActivityBackDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlChannelCode,
      RelativeLayout rlPack,
      RelativeLayout rlSurroundings,
      RelativeLayout rlSuuid,
      RelativeLayout rlUserId,
      RelativeLayout rlVersion,
      RelativeLayout rlVersionCode,
      BaseTitleBar titleBar,
      TextView tvChannelCodeName,
      TextView tvChannelCodeValue,
      TextView tvPackName,
      TextView tvPackValue,
      TextView tvSurroundingsName,
      TextView tvSurroundingsValue,
      TextView tvSuuidName,
      TextView tvSuuidValue,
      TextView tvUserIdName,
      TextView tvUserIdValue,
      TextView tvVersionCodeName,
      TextView tvVersionCodeValue,
      TextView tvVersionName,
      TextView tvVersionValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlChannelCode = rlChannelCode;
    this.rlPack = rlPack;
    this.rlSurroundings = rlSurroundings;
    this.rlSuuid = rlSuuid;
    this.rlUserId = rlUserId;
    this.rlVersion = rlVersion;
    this.rlVersionCode = rlVersionCode;
    this.titleBar = titleBar;
    this.tvChannelCodeName = tvChannelCodeName;
    this.tvChannelCodeValue = tvChannelCodeValue;
    this.tvPackName = tvPackName;
    this.tvPackValue = tvPackValue;
    this.tvSurroundingsName = tvSurroundingsName;
    this.tvSurroundingsValue = tvSurroundingsValue;
    this.tvSuuidName = tvSuuidName;
    this.tvSuuidValue = tvSuuidValue;
    this.tvUserIdName = tvUserIdName;
    this.tvUserIdValue = tvUserIdValue;
    this.tvVersionCodeName = tvVersionCodeName;
    this.tvVersionCodeValue = tvVersionCodeValue;
    this.tvVersionName = tvVersionName;
    this.tvVersionValue = tvVersionValue;
  }

  /**
   * Delegates with the default binding component; root supplies layout parameters and becomes the
   * parent only when attachToRoot is true.
   */
  @NonNull
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path reaches inflateInternal with R.layout.mine_activity_back_door, either here
   * or in the two-argument twin.
   */
  @NonNull
  @Deprecated
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MineActivityBackDoorBinding>inflateInternal(inflater, R.layout.mine_activity_back_door, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent layout parameters.
   */
  @NonNull
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MineActivityBackDoorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MineActivityBackDoorBinding>inflateInternal(inflater, R.layout.mine_activity_back_door, null, false, component);
  }

  /**
   * Wraps a view already inflated from mine_activity_back_door; the cast expects that layout.
   */
  public static MineActivityBackDoorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the result is cast from the library's general bind.
   */
  @Deprecated
  public static MineActivityBackDoorBinding bind(@NonNull View view, @Nullable Object component) {
    return (MineActivityBackDoorBinding)bind(component, view, R.layout.mine_activity_back_door);
  }
}
