// Replacement of the clean SDK, written for this project.
package com.qihoo.cleandroid.sdk;

/** Thrown when the SDK is not set up for a call. */
public class ClearSDKException extends Exception {
    public ClearSDKException(String message) {
        super(message);
    }
}
