/*
 * Declares the VOD backend API as a Retrofit interface. Each method maps to one HTTP call: @Path
 * arguments fill the placeholders in the path, and @Query arguments become URL query parameters.
 * Each method returns the decoded body directly, with no callback or wrapper. Most calls are
 * scoped by a store id string, and the rest address selections, series, seasons, searches, the
 * wishlist or purchased content by their own ids. The @Throws declarations only matter to Java
 * callers, which must then handle ApiException.
 */
package com.alrimex.ch.tv.android.network.endpoint

import com.alrimex.ch.tv.android.network.dto.VodWishListDto
import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto
import com.alrimex.ch.tv.android.network.dto.vod.StoreDto
import unnamed.VodContentDto
import unnamed.VodMiniContentDto
import com.alrimex.ch.tv.android.network.dto.vod.VodSeasonDto
import unnamed.VodSelectionDto
import com.alrimex.ch.tv.android.network.dto.vod.VodSerieDto
import com.alrimex.ch.tv.android.network.dto.vod.VodTypedMiniContentResponse
import com.alrimex.ch.tv.android.network.request.vod.VodWishListJsonObject
import retrofit.http.Body
import retrofit.http.DELETE
import retrofit.http.GET
import retrofit.http.POST
import retrofit.http.Path
import retrofit.http.Query
import unnamed.ApiException

/**
 * VOD service endpoints
 */
interface VodEndpoint {

    /** Retrieves the stores information. */
    @Throws(ApiException::class)
    @GET("/vod/stores")
    fun getStores(): List<StoreDto>

    /**
     * When a caller omits topChild, Kotlin fills it with true, so the request carries
     * topChild=true unless false is passed.
     */
    @Throws(ApiException::class)
    @GET("/vod/stores/{storeId}/selections")
    fun getSelections(
        @Path("storeId") storeId: String,
        @Query("topChild") topChild: Boolean = true
    ): List<VodSelectionDto>

    /**
     * Pages through one selection with limit and offset. For example, limit 20 and offset 40 ask
     * for the third page of twenty. List elements may be null, so callers must skip them.
     */
    @Throws(ApiException::class)
    @GET("/vod/stores/{storeId}/selections/{selectionId}/contents")
    fun getSelectionContent(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Path("storeId") storeId: String,
        @Path("selectionId") selectionId: String
    ): List<VodTypedMiniContentResponse?>

    /**
     * The selectionId argument is sent as the genres query parameter. When it is null, Retrofit
     * leaves the parameter out of the URL.
     */
    @Throws(ApiException::class)
    @GET("/vod/series")
    fun getSeries(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("storeId") storeExternalId: String,
        @Query("genres") selectionId: String?
    ): List<VodMiniContentDto>

    /**
     * Unlike most methods here, this one declares no ApiException, so Java callers are not forced
     * to catch one.
     */
    @GET("/vod/suggest/{term}")
    fun getSuggestions(
        @Query("stores") storeExternalId: String,
        @Path("term") term: String
    ): List<String>

    @Throws(ApiException::class)
    @GET("/vod/series/{serieId}")
    fun getSerieDetails(@Path("serieId") serieId: String): VodSerieDto

    /**
     * All season ids travel in a single seasonIds string, so one request can return several
     * seasons.
     */
    @GET("/vod/seasons")
    fun getSerieSeasons(
        @Query("seasonIds") seasonsIds: String,
        @Query("storeId") storeExternalId: String
    ): List<VodSeasonDto>

    @GET("/vod/seasons/{seasonId}/episodes")
    fun getSeasonEpisodes(
        @Path("seasonId") seasonId: String,
        @Query("storeId") storeExternalId: String
    ): List<VodContentDto>

    @GET("/vod/search")
    fun getMoviesBySuggestion(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterQuery") params: List<String>,
        @Query("searchTerm") term: String,
        @Query("fields") fields: String
    ): List<VodMiniContentDto>

    /**
     * Uses the same /vod/select path as getMovies, but sends no paging values. It adds
     * availablesOnly, which is false when omitted.
     */
    @Throws(ApiException::class)
    @GET("/vod/select")
    fun getMovie(
        @Query("filterQuery") query: List<String>,
        @Query("fields") fields: String,
        @Query("availablesOnly") availablesOnly: Boolean = false
    ): List<VodContentDto>

    /**
     * Each entry of params is sent as its own filterQuery parameter, and fields is passed through
     * unchanged.
     */
    @Throws(ApiException::class)
    @GET("/vod/select")
    fun getMovies(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("filterQuery") params: List<String>,
        @Query("fields") fields: String
    ): List<VodMiniContentDto>

    @GET("/vod/wishlist/content")
    @Throws(ApiException::class)
    fun getWishListMovies(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("storeId") storeExternalId: String,
        @Query("fields") fields: String
    ): List<VodTypedMiniContentResponse>

    /**
     * contentIds is one string, so a single request can fetch wishlist entries for several
     * contents in the store.
     */
    @GET("/vod/wishlist")
    @Throws(ApiException::class)
    fun getWishListByContentIds(
        @Query("storeId") storeExternalId: String,
        @Query("contentIds") contentIds: String
    ): List<VodWishListDto>

    @Throws(ApiException::class)
    @POST("/vod/wishlist")
    fun addToWishList(@Body body: VodWishListJsonObject): VodWishListDto

    /**
     * Returns the backend's Boolean answer for deleting the wishlist entry named by wishListId.
     */
    @Throws(ApiException::class)
    @DELETE("/vod/wishlist/{wishId}")
    fun removeFromWishList(@Path("wishId") wishListId: String): Boolean

    /**
     * The store argument is sent as storeIds. seriesOnly and moviesOnly are both required and sent
     * exactly as given.
     */
    @Throws(ApiException::class)
    @GET("/vod/genres")
    fun getGenres(
        @Query("storeIds") storeExternalId: String,
        @Query("seriesOnly") seriesOnly: Boolean,
        @Query("moviesOnly") moviesOnly: Boolean
    ): List<VodGenresDto>

    /**
     * The selectionId argument is sent as purchaseType, and limit and offset page through the
     * purchased content.
     */
    @Throws(ApiException::class)
    @GET("/vod/myvod")
    fun getMyMovies(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("storeId") storeExternalId: String,
        @Query("purchaseType") selectionId: String
    ): List<VodTypedMiniContentResponse>
}
