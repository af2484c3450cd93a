/*
 * Singleton that forwards bookmark reads and writes to a Zeus endpoint obtained from the shared
 * ZeusRestClient. The first getInstance call builds the service from its Context, and every
 * request then asks the client for an endpoint and delegates to it. A missing endpoint is handled
 * differently per call: sending throws IllegalStateException, while reading logs and returns an
 * empty list. release clears the static instance and the client reference together, so the next
 * getInstance call builds a new service.
 */
package com.alrimex.ch.tv.android.service;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Bookmark;
import com.alrimex.ch.tv.android.network.endpoint.ZeusEndpoint;

import java.util.Collections;
import java.util.List;

import retrofit.http.Body;
import retrofit.http.Query;

import unnamed.ApiException;
import unnamed.EndpointBase;
import unnamed.TagLogger;
import unnamed.ZeusRestClient;

/**
 * Reference to implementation of {@link Bookmark}. It is implemented as singleton which can send bookmark.
 */
public class BookmarkService extends EndpointBase implements ZeusEndpoint {

    private static final String TAG = TagLogger.makeTag(BookmarkService.class);

    /**
     * Null until the first getInstance call, and null again after release.
     */
    private static BookmarkService instance;

    private ZeusRestClient manager;

    /**
     * Static method which return instance of current singleton.
     * @param context of current application.
     * @return instance of {@link BookmarkService}
     */
    public synchronized static BookmarkService getInstance(Context context){
        // The Context is used only when the instance is built, so later calls ignore their
        // argument; synchronized keeps two threads from building two instances.
        if(instance == null){
            instance = new BookmarkService(context);
        }
        return instance;
    }

    private BookmarkService(Context context) {
        this.manager = ZeusRestClient.getInstance(context);
    }

    @Override
    public Bookmark sendBookmark(@Body Bookmark bookmark) throws ApiException, IllegalStateException {
        // The endpoint is fetched on every call rather than cached, so the null check runs per
        // request.
        ZeusEndpoint endpoint = manager.createAdapterBuilder();
        if(endpoint != null)
            return endpoint.sendBookmark(bookmark);
        else{
            TagLogger.error(TAG,"Zeus endpoint is null when we want to send bookmarks!");
            // Sending has no fallback result, so a missing endpoint reaches the caller as an
            // exception after the error is logged.
            throw new IllegalStateException("Zeus endpoint is null!");
        }
    }

    @Override
    public List<Bookmark> getBookmark(@Query("assetType") String assetType,@Query("assetId") String assetId,
                                      @Query("limit") int limit) throws ApiException, IllegalStateException {
        ZeusEndpoint endpoint = manager.createAdapterBuilder();
        if(endpoint != null)
            return endpoint.getBookmark(assetType,assetId,limit);
        else{
            TagLogger.error(TAG,"Zeus endpoint is null when we want to get bookmarks!");
            // Callers get an immutable empty list rather than null, so they can iterate it without
            // a check but cannot add to it.
            return Collections.emptyList();
        }
    }

    @Override
    public void release() {
        // Once manager is null this object cannot serve requests, so callers must obtain a new
        // service through getInstance.
        instance = null;
        manager = null;
    }
}
