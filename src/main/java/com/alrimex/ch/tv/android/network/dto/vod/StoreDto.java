package com.alrimex.ch.tv.android.network.dto.vod;

import com.google.gson.annotations.SerializedName;

/**
 * A VOD store as GET /vod/stores returns it. VodStoresNetworkMapper turns it into a VoVodStore.
 */
public class StoreDto {
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("logo")
    private String logo;
    @SerializedName("images")
    private Images images;
    @SerializedName("settings")
    private Settings settings;

    public String getStoreId() {
        return storeId;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The image id of the store's logo.
     */
    public String getLogo() {
        return logo;
    }

    public Images getImages() {
        return images;
    }

    public Settings getSettings() {
        return settings;
    }

    /**
     * Image ids of the store's landscape and portrait pictures.
     */
    public static class Images {
        @SerializedName("landscape")
        private String landscape;
        @SerializedName("portrait")
        private String portrait;

        public String getLandscape() {
            return landscape;
        }

        public String getPortrait() {
            return portrait;
        }
    }

    /**
     * What the store offers: renting, buying, a wish list and series, and whether wishing is
     * open to currently entitled content.
     */
    public static class Settings {
        @SerializedName("rentable")
        private boolean rentable;
        @SerializedName("purchasable")
        private boolean purchasable;
        @SerializedName("wishable")
        private boolean wishable;
        @SerializedName("seriesActive")
        private boolean seriesActive;
        @SerializedName("currentlyEntitledWishable")
        private boolean currentlyEntitledWishable;

        public boolean getRentable() {
            return rentable;
        }

        public boolean getPurchasable() {
            return purchasable;
        }

        public boolean getWishable() {
            return wishable;
        }

        public boolean getSeriesActive() {
            return seriesActive;
        }

        public boolean getCurrentlyEntitledWishable() {
            return currentlyEntitledWishable;
        }
    }
}
