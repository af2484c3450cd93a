package com.alrimex.ch.tv.android.network.service.provider;

import com.alrimex.ch.tv.android.network.dto.VodWishListDto;
import com.alrimex.ch.tv.android.network.request.vod.VodWishListJsonObject;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.ApiException;

/**
 * The wish list requests of a VOD store: add a content, remove an entry by its wish-list id, and
 * the entries that hold the given contents.
 */
public interface WishListNetworkServiceProvider {

    @NotNull
    VodWishListDto addToWishList(@NotNull VodWishListJsonObject body) throws ApiException;

    boolean removeFromWishList(@NotNull String wishListId) throws ApiException;

    @NotNull
    List<VodWishListDto> getWishListItems(@NotNull String storeExternalId, @NotNull String[] assetIds) throws ApiException;
}
