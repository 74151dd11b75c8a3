/*
 * Callback through which a resolved LocationEntity is handed back to the requester.
 */
package com.dramevik.aware.service.location;

public interface LocationListener {
    void onLocationChanged(LocationEntity locationEntity);
}
