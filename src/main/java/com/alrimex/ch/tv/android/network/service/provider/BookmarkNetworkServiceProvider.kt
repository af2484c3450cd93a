/*
 * Declares one Retrofit call that fetches bookmarks for an asset from /rs/bookmarks, passing user,
 * asset type, asset id and a limit (default 1) as query parameters.
 */
package com.alrimex.ch.tv.android.network.service.provider

import com.alrimex.ch.tv.android.model.Bookmark
import retrofit.http.GET
import retrofit.http.Query
import unnamed.ApiException

/**
 * Service provider for Bookmark related operations
 */
interface BookmarkNetworkServiceProvider {

    @GET("/rs/bookmarks")
    @Throws(ApiException::class)
    fun getBookmark(@Query("userRef") userRef: String? = null,
                    @Query("assetType") assetType: String,
                    @Query("assetId") assetId: String,
                    @Query("limit") limit: Int = 1): List<Bookmark>

}
