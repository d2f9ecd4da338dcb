/*
 * Models a web page as a title, a url and a params string of JSON text, from which the creative id
 * is parsed anew on each call.
 */
package com.kwad.components.core.webview.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.kwai.BaseJsonModel;

import org.json.JSONObject;

@KsJson
public final class WebPageInfo extends BaseJsonModel {
  public String params;
  public String title;
  public String url;

  // Reads "creativeId" from the params JSON; -1 when missing or unparsable.
  public final long getCreativeId() {
    long creativeId;
    try {
      creativeId = new JSONObject(this.params).optLong("creativeId", -1L);
    } catch (Exception e) {
      // Catching Exception turns any parse failure into -1, so callers only need to check for that
      // value.
      creativeId = -1L;
    }
    return creativeId;
  }
}
