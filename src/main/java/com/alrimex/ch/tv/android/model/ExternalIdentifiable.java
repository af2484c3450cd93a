/*
 * Adds an externalId column-name constant to Android's BaseColumns constants.
 */
package com.alrimex.ch.tv.android.model;

import android.provider.BaseColumns;

public interface ExternalIdentifiable extends BaseColumns {
    String EXTERNAL_ID = "externalId";
}
