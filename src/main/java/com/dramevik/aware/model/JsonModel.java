package com.dramevik.aware.model;

/**
 * Marker of the models that the API client reads from JSON and the Store keeps as JSON.
 */
public interface JsonModel {

    /**
     * The payload of endpoints whose data carries nothing; callers only look at the envelope.
     */
    class Empty implements JsonModel {
    }
}
