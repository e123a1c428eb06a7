package com.landarel.restapi.entites;

/**
 * Reports whether a user's credentials are valid.
 */
public class UserValidationReport extends ExecutionReport {
}
