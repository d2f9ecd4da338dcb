package com.obvadex.network.exception

/**
 * The failure handed to SimpleCallBack.onError: the server's code and msg, or a local failure
 * (cause) with a code.
 */
class ApiException(throwable: Throwable?, val code: Int) : Exception(throwable) {

    var msg: String? = throwable?.message

    constructor(code: Int, msg: String?) : this(null, code) {
        this.msg = msg
    }

    override val message: String?
        get() = msg
}
