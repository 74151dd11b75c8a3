/*
 * Declares no fields, so Gson ignores every key and yields an empty object.
 */
package com.dramevik.aware.network.model;

import com.dramevik.aware.model.JsonModel;

public class CoverEntity implements JsonModel {
}
