/*
 * Lets stored models receive a local id and a typed external id.
 */
package com.alrimex.ch.tv.android.model;

public interface IdentificationSettable<T> {
    void setExternalId(T externalId);

    void setId(long id);
}
