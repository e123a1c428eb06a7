/*
 * Two sort directions as plain constants with no numeric codes attached.
 */
package com.landarel.restapi.enums;

public enum SortDir {
    EARLIEST_TO_LATEST, LATEST_TO_EARLIEST;
}
