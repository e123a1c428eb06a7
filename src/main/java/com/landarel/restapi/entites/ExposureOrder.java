package com.landarel.restapi.entites;

/**
 * Order whose exposure is to be computed.
 */
public class ExposureOrder extends Order {
}
