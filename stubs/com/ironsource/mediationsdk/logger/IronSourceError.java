/* Stand-in for IronSource/LevelPlay's IronSourceError. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final int errorCode;
    private final String errorMessage;

    /**
     * The code is stored but, unlike IronSource's getErrorCode, cannot be read.
     */
    public IronSourceError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
