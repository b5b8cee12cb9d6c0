// Stand-in for the ad SDK's error (the ad SDK can't be had).
package com.xiaomi.ad.mediation;

public class MMAdError {
    public static final int ERROR_EMPTY_SLOT = 1001;
    public static final int ERROR_NO_ACTIVITY = 1002;
    public static final int ERROR_NO_CONTAINER = 1003;

    public int errorCode;
    public String errorMessage;
    public String externalErrorCode;

    public MMAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.externalErrorCode = String.valueOf(errorCode);
    }

    /** The error for a request without a slot id, or null when the slot id is given. */
    public static MMAdError forSlot(String slotId) {
        return slotId == null || slotId.isEmpty() ? new MMAdError(ERROR_EMPTY_SLOT, "empty slot id") : null;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + ", errorMessage=" + errorMessage + ", externalErrorCode=" + externalErrorCode + "}";
    }
}
