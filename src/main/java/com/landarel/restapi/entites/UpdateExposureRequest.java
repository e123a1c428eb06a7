/*
 * Holds two ExposureOrder references, old and new, in one request object; both fields are
 * package-private and start null until set.
 */
package com.landarel.restapi.entites;

public class UpdateExposureRequest {
    ExposureOrder oldOrder;
    ExposureOrder newOrder;

    public ExposureOrder getOldOrder() {
        return oldOrder;
    }
    
    public void setOldOrder(ExposureOrder oldOrder) {
        this.oldOrder = oldOrder;
    }
    
    public ExposureOrder getNewOrder() {
        return newOrder;
    }
    
    public void setNewOrder(ExposureOrder newOrder) {
        this.newOrder = newOrder;
    }
}
