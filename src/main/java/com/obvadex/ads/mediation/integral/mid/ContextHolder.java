/*
 * Keeps an Android Context behind the ContextProvider interface; the nested callback type adds no
 * members of its own.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.content.Context;

public class ContextHolder implements ContextProvider {
  public Context context;

  public ContextHolder(Context context) {
    this.context = context;
  }

  public static class ContextHolderCallback implements ContextProvider.ContextProviderCallback {
  }
}
