package unnamed;

import com.alrimex.ch.tv.android.network.dto.vod.StoreDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodSeasonDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodSerieDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodTypedMiniContentResponse;

import java.util.List;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = {"\0b\n\u0002\u0018\u0002\n\u0002\u0010\0\n\0\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J&\u0010\b\u001a\b\u0012\u0004\u0012\u00020\n0\t2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\f\u001a\u00020\r2\u0006\u0010\u000e\u001a\u00020\rH'J$\u0010\u000f\u001a\b\u0012\u0004\u0012\u00020\u00100\t2\f\u0010\u0011\u001a\b\u0012\u0004\u0012\u00020\u00030\t2\u0006\u0010\u0012\u001a\u00020\u0003H'J4\u0010\u0013\u001a\b\u0012\u0004\u0012\u00020\u00140\t2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00030\t2\u0006\u0010\u0012\u001a\u00020\u0003H'J<\u0010\u0019\u001a\b\u0012\u0004\u0012\u00020\u00140\t2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\f\u0010\u0018\u001a\b\u0012\u0004\u0012\u00020\u00030\t2\u0006\u0010\u001a\u001a\u00020\u00032\u0006\u0010\u0012\u001a\u00020\u0003H'J.\u0010\u001b\u001a\b\u0012\u0004\u0012\u00020\u001c0\t2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\u001d\u001a\u00020\u0003H'J\u001e\u0010\u001e\u001a\b\u0012\u0004\u0012\u00020\u00100\t2\u0006\u0010\u001f\u001a\u00020\u00032\u0006\u0010\u000b\u001a\u00020\u0003H'J0\u0010 \u001a\n\u0012\u0006\u0012\u0004\u0018\u00010\u001c0\t2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\u0006\u0010!\u001a\u00020\u00032\u0006\u0010\u001d\u001a\u00020\u0003H'J\u0016\u0010\"\u001a\b\u0012\u0004\u0012\u00020#0\t2\u0006\u0010!\u001a\u00020\u0003H'J\u0010\u0010$\u001a\u00020%2\u0006\u0010&\u001a\u00020\u0003H'J$\u0010'\u001a\b\u0012\u0004\u0012\u00020(0\t2\f\u0010)\u001a\b\u0012\u0004\u0012\u00020\u00030\t2\u0006\u0010\u000b\u001a\u00020\u0003H'J0\u0010*\u001a\b\u0012\u0004\u0012\u00020\u00140\t2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u000b\u001a\u00020\u00032\b\u0010\u001d\u001a\u0004\u0018\u00010\u0003H'J\u000e\u0010+\u001a\b\u0012\u0004\u0012\u00020,0\tH'J\u001e\u0010-\u001a\b\u0012\u0004\u0012\u00020\u00030\t2\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\u001a\u001a\u00020\u0003H'J.\u0010.\u001a\b\u0012\u0004\u0012\u00020\u001c0\t2\u0006\u0010\u0015\u001a\u00020\u00162\u0006\u0010\u0017\u001a\u00020\u00162\u0006\u0010\u000b\u001a\u00020\u00032\u0006\u0010\u0012\u001a\u00020\u0003H'R\u0014\u0010\u0002\u001a\u00020\u00038VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0004\u0010\u0005R\u0014\u0010\u0006\u001a\u00020\u00038VX\u0096\u0004\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\u0005\u00a8\u0006/"}, d2 = {"Lcom/alrimex/ch/tv/android/network/service/provider/VodNetworkServiceProvider;", "", "bcdRequestFields", "", "getBcdRequestFields", "()Ljava/lang/String;", "miniContentRequestFields", "getMiniContentRequestFields", "getGenres", "", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodGenresDto;", "storeExternalId", "seriesOnly", "", "moviesOnly", "getMovie", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodContentDto;", "query", "fields", "getMovies", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodMiniContentDto;", "limit", "", "offset", "params", "getMoviesBySuggestion", "term", "getMyMovies", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodTypedMiniContentResponse;", "selectionId", "getSeasonEpisodes", "seasonId", "getSelectionContent", "storeId", "getSelections", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodSelectionDto;", "getSerieDetails", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodSerieDto;", "serieId", "getSerieSeasons", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodSeasonDto;", "seasonsIds", "getSeries", "getStores", "Lcom/alrimex/ch/tv/android/network/dto/vod/StoreDto;", "getSuggestions", "getWishListMovies", "app_tbwRelease"})
public interface VodNetworkServiceProvider {
    @NotNull
    String getBcdRequestFields();

    @NotNull
    String getMiniContentRequestFields();

    @NotNull
    List<VodTypedMiniContentResponse> getMyMovies(int limit, int offset, @NotNull String storeExternalId, @NotNull String selectionId) throws ApiException;

    @NotNull
    List<String> getSuggestions(@NotNull String storeExternalId, @NotNull String term) throws ApiException;

    @NotNull
    List<StoreDto> getStores() throws ApiException;

    @NotNull
    List<VodGenresDto> getGenres(@NotNull String storeExternalId, boolean seriesOnly, boolean moviesOnly) throws ApiException;

    @NotNull
    List<VodMiniContentDto> getMovies(int limit, int offset, @NotNull List<String> params, @NotNull String fields) throws ApiException;

    @NotNull
    List<VodTypedMiniContentResponse> getWishListMovies(int limit, int offset, @NotNull String storeExternalId, @NotNull String fields) throws ApiException;

    @NotNull
    List<VodTypedMiniContentResponse> getSelectionContent(int limit, int offset, @NotNull String storeId, @NotNull String selectionId) throws ApiException;

    @NotNull
    List<VodSelectionDto> getSelections(@NotNull String storeId) throws ApiException;

    @NotNull
    List<VodContentDto> getSeasonEpisodes(@NotNull String seasonId, @NotNull String storeExternalId) throws ApiException;

    @NotNull
    List<VodContentDto> getMovie(@NotNull List<String> query, @NotNull String fields) throws ApiException;

    @NotNull
    List<VodSeasonDto> getSerieSeasons(@NotNull List<String> seasonsIds, @NotNull String storeExternalId) throws ApiException;

    @NotNull
    List<VodMiniContentDto> getSeries(int limit, int offset, @NotNull String storeExternalId, @Nullable String selectionId) throws ApiException;

    @NotNull
    List<VodMiniContentDto> getMoviesBySuggestion(int limit, int offset, @NotNull List<String> params, @NotNull String term, @NotNull String fields) throws ApiException;

    @NotNull
    VodSerieDto getSerieDetails(@NotNull String serieId) throws ApiException;

    @Metadata(bv = {1, 0, 1}, k = 3, mv = {1, 1, 6})
    public static final class DefaultImpls {

        @NotNull
        public static String getMiniContentRequestFields(VodNetworkServiceProvider provider) {
            return "id,title,genres,imageAssets";
        }

        @NotNull
        public static String getBcdRequestFields(VodNetworkServiceProvider provider) {
            return "id,title,genres,imageAssets,productionCountries, releaseYear, synopsisLong, synopsisMedium, synopsisShort, videoAssets, contributions, pricePlans, ageRatings, bookmark";
        }
    }
}
