// Stand-in for the outside ad SDK com.baidu.mobads.sdk: it serves no ads.
package com.baidu.mobads.sdk.internal;

public class c {

    private static final c INSTANCE = new c();

    public static c a() {
        return INSTANCE;
    }

    public b a(String source) {
        return new b();
    }

    public static class b {

        public Object a() {
            return null;
        }
    }
}
