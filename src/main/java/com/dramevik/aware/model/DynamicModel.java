package com.dramevik.aware.model;

/**
 * Base of list entries whose concrete class is chosen at run time from their "type" field (see
 * DynamicModelRuntimeTypeAdapterFactory).
 */
public interface DynamicModel extends JsonModel {
}
