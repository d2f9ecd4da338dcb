/*
 * Serves data binding lookups for this module, which has no layouts of its own, so binders come
 * back null and tags map to 0. Its dependency list hands lookups on to the base adapters and adsdk
 * mappers.
 */
package com.obvadex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the tag checks below fire only for ids
   * stored here with a positive value.
   */
  public static final SparseIntArray emptyIdArray = new SparseIntArray(0);

  public static final class LayoutIds {
    public static final HashMap<String, Integer> idsByName = new HashMap<>(0);
  }

  public static final class BrIdNames {
    public static final SparseArray<String> names = new SparseArray<>(1);
    static {
      names.put(0, "_all");
    }
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two library mappers resolve the layouts and variables that belong to those modules.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obvadex.adsdk.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if (emptyIdArray.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views  ==  null|| views.length  ==  0) {
      return null;
    }
    if (emptyIdArray.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag  ==  null) {
      return 0;
    }
    // A tag missing from the map also gives 0, the same as a null tag.
    Integer tmpVal = LayoutIds.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for a missing id, so 0 returns "_all" and 1 returns null.
    String id = BrIdNames.names.get(localId);
    return id;
  }
}
