package com.alrimex.ch.tv.android.model

/**
 * A VOD series as its details screen shows it: the series' own data and its seasons.
 */
data class VoVodSerieBcd(
    val externalId: String,
    val title: String,
    val coverImageId: String,
    val backDropImageId: String,
    val genre: List<VoVodGenre>,
    val productionYear: String,
    val countries: String,
    val seasons: List<VoVodSeason>,
    val currentlyEntitledWishable: Boolean)

/**
 * Ids of the seasons whose wish-list state is looked up: an entitled season only when its store
 * lets entitled contents be wished.
 */
fun List<VoVodSeason>.filterSeasonsByEntitlement(currentlyEntitledWishable: Boolean): List<String> =
    filter { it.currentlyEntitled != true || currentlyEntitledWishable }.map { it.externalId }
