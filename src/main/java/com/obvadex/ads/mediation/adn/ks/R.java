package com.obvadex.ads.mediation.adn.ks;

public final class R {
    private R() {
    }

}
