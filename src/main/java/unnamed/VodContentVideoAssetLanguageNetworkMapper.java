/*
 * Lists the display language names for a video's language codes. Null codes and duplicate codes
 * are dropped first, keeping first-seen order, and each remaining code is then named through
 * Locale in the default locale.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;

public final class VodContentVideoAssetLanguageNetworkMapper {

    @NotNull
    public final List<String> convertDto(@NotNull VodContentVideoAssetDto videoAsset) {
        List<String> languages = new ArrayList<>();

        for (String languageCode : CollectionsKt.distinct(CollectionsKt.filterNotNull(videoAsset.getLanguageCodes()))) {
            Locale loc = new Locale(languageCode);
            String displayLanguage = loc.getDisplayLanguage();
            languages.add(displayLanguage);
        }

        return languages;
    }

}
