package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * Result of reading a file as text.
 */
public interface DnReadFileListener {

    void success(String content);

    void fail(String errMsg);
}
