// Stand-in for the Pridatra Drive SDK (the maker's, not served): com.pridatra.DriveException.
package com.pridatra;

/**
 * An SDK error as handed to the ExceptionReceiver: a type such as "identFail", a numeric code and
 * a message.
 */
public class DriveException extends Exception {
    private final String exceptionType;
    private final int errorCode;

    public DriveException(String exceptionType, int errorCode, String message) {
        super(message);
        this.exceptionType = exceptionType;
        this.errorCode = errorCode;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
