/*
 * Maps each bindable property name to a fixed int id, numbered from 0 in name order after _all;
 * bindings compare these ids in setVariable and pass them to notifyPropertyChanged, as
 * ActivityChatBindingImpl does with placeholder (14).
 */
package com.obvadex.chat;

public class BR {
  /**
   * _all (0) stands for every property at once; the chat binding's change handlers react only to
   * this id.
   */
  public static final int _all = 0;
  public static final int answer = 1;
  public static final int bean = 2;
  public static final int bean1 = 3;
  public static final int countDown = 4;
  public static final int headerPath = 5;
  public static final int hint = 6;
  public static final int hintText = 7;
  public static final int index = 8;
  public static final int isSelected = 9;
  public static final int isShowMark = 10;
  public static final int isShowSelectedClick = 11;
  public static final int money = 12;
  public static final int path = 13;
  public static final int placeholder = 14;
  public static final int selectedAll = 15;
  public static final int time = 16;
  public static final int timeInt = 17;
  public static final int tips = 18;
  public static final int title = 19;
  public static final int titleName = 20;
  public static final int userInfoBean = 21;
  public static final int userNameStr = 22;
  public static final int viewModel = 23;
  public static final int vm = 24;
  public static final int widthStr = 25;
}
