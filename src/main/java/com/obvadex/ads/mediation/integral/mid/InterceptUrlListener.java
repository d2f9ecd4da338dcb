/*
 * Handles the JSON reply to a request and passes a download URL to the owning AdDialog. The URL is
 * download_url inside the package object. An empty or unparsable response, a missing package
 * object, a missing field or a network error all set an empty URL, so the dialog gets a value on
 * every path.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.text.TextUtils;

import org.json.JSONObject;

import app.common.runtime.support.helpers.text.StringHelpers;

public class InterceptUrlListener implements IntegralResponse.ResponseListener<String> {

  public final AdDialog owner;

  public InterceptUrlListener(AdDialog owner) {
    this.owner = owner;
  }

  @Override
  public void onSuccess(String response) {
    ConfigHolder.log(StringHelpers.concatStrings("get interceptUrl json success: ", response));

   if(!TextUtils.isEmpty(response)) {
     try {
        JSONObject resultJson = new JSONObject(response);
        JSONObject downData = resultJson.optJSONObject("package");
        if(downData == null){
          AdDialog.setDownloadUrl(owner, "");
          return;
        }
        // getString throws when a key is absent, which leads to the catch below and an empty URL.
        String packageName = downData.getString("package_name");
        String downloadUrl = downData.getString("download_url");

        ConfigHolder.log("realDownLoad: " + downloadUrl);
        AdDialog.setDownloadUrl(owner, downloadUrl);
      } catch (Exception e) {
        AdDialog.setDownloadUrl(owner, "");
      }
    }else{
      AdDialog.setDownloadUrl(owner, "");
    }
  }

  @Override
  public void onError(NetworkError error) {
    try {
      error.toString();
      String tag = ConfigHolder.logTag;
    } catch (Exception e) {
    }
    AdDialog.setDownloadUrl(owner, "");
  }
}
