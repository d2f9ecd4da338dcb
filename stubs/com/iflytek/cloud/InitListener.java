package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK (com.iflytek.cloud): told the outcome of creating a recognizer. */
public interface InitListener {
    void onInit(int code);
}
