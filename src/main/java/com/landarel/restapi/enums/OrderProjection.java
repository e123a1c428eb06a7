/*
 * Three order projection constants in a plain enum without codes.
 */
package com.landarel.restapi.enums;

public enum OrderProjection {
    ALL, PREPLAY_ACTIVE, INPLAY_ALL;
}
