/*
 * Three time granularity constants, declared without values or methods.
 */
package com.landarel.restapi.enums;

public enum TimeGranularity {
    DAYS, HOURS, MINUTES;
}
