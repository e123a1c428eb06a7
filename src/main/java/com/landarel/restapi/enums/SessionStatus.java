/*
 * Four session status constants in a plain enum without codes or methods.
 */
package com.landarel.restapi.enums;

public enum SessionStatus {
    NO_SESSION_ID_SPECIFIED, WRONG_SESSION_ID, OUTDATED, OK;
}
