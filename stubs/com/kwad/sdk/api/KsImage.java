// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): serves no ads; loads report "no ad" on the main looper.
package com.kwad.sdk.api;

public interface KsImage {
    String getImageUrl();
}
