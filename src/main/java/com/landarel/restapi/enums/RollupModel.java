/*
 * Four rollup model constants in a plain enum without codes or methods.
 */
package com.landarel.restapi.enums;

public enum RollupModel {
    STAKE, PAYOUT, MANAGED_LIABILITY, NONE;
}
