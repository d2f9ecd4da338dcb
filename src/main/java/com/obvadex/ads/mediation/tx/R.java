package com.obvadex.ads.mediation.tx;

public final class R {
}
