// Stand-in for the old ad SDK's request (the SDK is served by no registry): only what the app calls.
package com.google.ads;

public class AdRequest {
    public enum ErrorCode {
        INVALID_REQUEST, NO_FILL, NETWORK_ERROR, INTERNAL_ERROR
    }
}
