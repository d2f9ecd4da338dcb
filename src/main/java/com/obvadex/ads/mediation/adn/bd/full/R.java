package com.obvadex.ads.mediation.adn.bd.full;

public final class R {
    private R() {
    }

}
