package com.obvadex.adsdk;

public final class R {}
