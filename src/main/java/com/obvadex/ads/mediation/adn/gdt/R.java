package com.obvadex.ads.mediation.adn.gdt;

/**
 * 资源引用类
 */
public final class R {
    public static final class drawable {
        public static final int dn_gdt_ad_logo = 0x7f0700e3;

        private drawable() {}
    }

    private R() {}
}
