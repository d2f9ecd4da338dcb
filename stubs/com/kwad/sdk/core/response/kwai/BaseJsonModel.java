// Stand-in for the Kuaishou ad SDK's JSON model base class (com.kwad.sdk.core.response.kwai).
package com.kwad.sdk.core.response.kwai;

public abstract class BaseJsonModel {
}
