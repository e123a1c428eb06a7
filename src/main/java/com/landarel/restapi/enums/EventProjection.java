package com.landarel.restapi.enums;

/**
 * An enumeration. The level of detail about events to be returned.
 */
public enum EventProjection {
   /**
    * A full description of the event.
    */
   FULL,
   /**
    * Only the score and status of the event.
    */
   SCORE_AND_STATUS;
}
