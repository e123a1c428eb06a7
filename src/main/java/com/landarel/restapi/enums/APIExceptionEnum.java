package com.landarel.restapi.enums;

/**
 * This is a list all of the string messages for the APIExceptions
 *
 */
public enum APIExceptionEnum {
    /**
     *  Invalid input data
     */
    INVALID_INPUT_DATA("Invalid input data", ""),
    /**
     * Invalid session information
     */
    INVALID_SESSION_INFORMATION("Invalid session information", ""),
    /**
     * Unexpected Error
     */
    UNEXPECTED_ERROR("Unexpected Error", ""),
    /**
     * Request limit for this action is exceeded
     */
    REQUEST_LIMIT_EXCEEDED("Request limit for this action is exceeded", ""),
    /**
     * Session is outdated
     */
    SESSION_OUTDATED("Session is outdated", ""),
    /**
     * No session id specified
     */
    NO_SESSION_ID_SPECIFIED("No session id specified", ""),
    /**
     * Wrong session id
     */
    WRONG_SESSION_ID("Wrong session id", ""),
    /**
     * Invalid app key
     */
    INVALID_APP_KEY("Invalid app key", ""),
    /**
     * Number of requests has exceeded
     */
    NUM_REQUESTS_EXCEEDED("Number of requests has exceeded", "");
    /**
     * Both fields have public setters. An enum constant is a single JVM-wide instance, so any set
     * changes the text for every later use of that constant.
     */
    private String message;
    private String errorCode;

    /**
     * Every constant passes the same error code, so only the message differs between them.
     */
    private APIExceptionEnum(String message, String errorCode) {
        setMessage(message);
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    } 
   
}
