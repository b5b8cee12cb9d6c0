// Stand-in for the host ad SDK's error (the host can't be had).
package com.hn.union.ad.sdk.platform;

public class HNAdError {
    private final int code;
    private final String message;

    public HNAdError(String message) {
        this(-1, message);
    }

    public HNAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "HNAdError{code=" + code + ", message=" + message + "}";
    }
}
