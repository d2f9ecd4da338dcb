/*
 * Holds two display strings, a hint and a label, as a JSON-mapped model for a web page.
 */
package com.kwad.components.core.webview.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.kwai.BaseJsonModel;

@KsJson
public class WebPageExtra extends BaseJsonModel {
  public String hintText;
  public String labelText;
}
