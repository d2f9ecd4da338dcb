/*
 * Holds the fixed endpoint URLs; each one is the base URL followed by a service path, joined once
 * when the class loads.
 */
package com.obvadex.ads.mediation.integral.mid;

public final class ApiUrls {
  public static final String baseUrl = "https://api.example/";
  public static final String wallTaskUrl;
  public static final String wallReportUrl;

  static {
    wallTaskUrl = baseUrl + "twirp/mediation.ad.Control/getWallTask";
    wallReportUrl = baseUrl + "twirp/mediation.report.Report/wallReport";
  }
}
