package com.obvadex.ads.mediation.ks;

public final class R {
}
