/*
 * Converts filter-drawer settings between an Android Bundle and the VoFilterDrawerBundle model.
 * Both directions use the same eight string keys, so a bundle written by convertFromDomain reads
 * back through convertToDomain to the same field values.
 */
package unnamed;

import android.os.Bundle;

import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;

import org.jetbrains.annotations.NotNull;

public final class FilterDrawerBundleMapper {
    @NotNull
    public final VoFilterDrawerBundle convertToDomain(@NotNull Bundle displayModel) {
        // Missing keys fall back to defaults: false for each boolean flag, an empty country code
        // when the key is absent or holds null, and -1 for the favorite id.
        return new VoFilterDrawerBundle(displayModel.getBoolean("high_resolution"), displayModel.getBoolean("web_channel"), displayModel.getBoolean("replay_channel"), displayModel.getBoolean("abc_order"), displayModel.getString("country_code", ""), displayModel.getBoolean("upcoming_recording"), displayModel.getBoolean("not_watched_recording"), displayModel.getLong("favorite_id", -1L));
    }// convertToDomain(Bundle)
    
    @NotNull
    public final Bundle convertFromDomain(@NotNull VoFilterDrawerBundle domainModel) {
        // Each key written below must match the key convertToDomain reads; renaming one side alone
        // makes that field come back as its default.
        Bundle bundle = new Bundle();
        bundle.putBoolean("high_resolution",domainModel.getHighResolution());
        bundle.putBoolean("web_channel",domainModel.getMobileChannel());
        bundle.putBoolean("replay_channel",domainModel.getReplayChannel());
        bundle.putBoolean("abc_order",domainModel.getAbcOrder());
        bundle.putString("country_code",domainModel.getCountryCode());
        bundle.putBoolean("upcoming_recording",domainModel.getUpcoming());
        bundle.putBoolean("not_watched_recording",domainModel.getUnwatched());
        bundle.putLong("favorite_id",domainModel.getFavoriteId());
        return bundle;
    }// convertFromDomain(VoFilterDrawerBundle)
    
}
