package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.network.dto.vod.StoreDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodGenresDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodSeasonDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodSerieDto;
import com.alrimex.ch.tv.android.network.dto.vod.VodTypedMiniContentResponse;
import com.alrimex.ch.tv.android.network.endpoint.VodEndpoint;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The VOD calls of the signed-in session, on the VOD endpoint of the authenticated REST client.
 */
public final class VodNetworkServiceProviderImpl implements VodNetworkServiceProvider {

	@NotNull
	private final Context context;

	public VodNetworkServiceProviderImpl(@NotNull Context context) {
		this.context = context;
	}

	@NotNull
	private VodEndpoint endpoint() {
		return AuthenticatedRestClient.getInstance(context).getVodEndpoint();
	}

	@NotNull
	@Override
	public String getBcdRequestFields() {
		return VodNetworkServiceProvider.DefaultImpls.getBcdRequestFields(this);
	}

	@NotNull
	@Override
	public String getMiniContentRequestFields() {
		return VodNetworkServiceProvider.DefaultImpls.getMiniContentRequestFields(this);
	}

	@NotNull
	@Override
	public List<VodTypedMiniContentResponse> getMyMovies(int limit, int offset, @NotNull String storeExternalId, @NotNull String selectionId) throws ApiException {
		return endpoint().getMyMovies(limit, offset, storeExternalId, selectionId);
	}

	@NotNull
	@Override
	public List<String> getSuggestions(@NotNull String storeExternalId, @NotNull String term) throws ApiException {
		return endpoint().getSuggestions(storeExternalId, term);
	}

	@NotNull
	@Override
	public List<StoreDto> getStores() throws ApiException {
		return endpoint().getStores();
	}

	@NotNull
	@Override
	public List<VodGenresDto> getGenres(@NotNull String storeExternalId, boolean seriesOnly, boolean moviesOnly) throws ApiException {
		return endpoint().getGenres(storeExternalId, seriesOnly, moviesOnly);
	}

	@NotNull
	@Override
	public List<VodMiniContentDto> getMovies(int limit, int offset, @NotNull List<String> params, @NotNull String fields) throws ApiException {
		return endpoint().getMovies(limit, offset, params, fields);
	}

	@NotNull
	@Override
	public List<VodTypedMiniContentResponse> getWishListMovies(int limit, int offset, @NotNull String storeExternalId, @NotNull String fields) throws ApiException {
		return endpoint().getWishListMovies(limit, offset, storeExternalId, fields);
	}

	/**
	 * The server may send empty entries in the list; they are left out.
	 */
	@NotNull
	@Override
	public List<VodTypedMiniContentResponse> getSelectionContent(int limit, int offset, @NotNull String storeId, @NotNull String selectionId) throws ApiException {
		List<VodTypedMiniContentResponse> result = new ArrayList<>();
		for (VodTypedMiniContentResponse content : endpoint().getSelectionContent(limit, offset, storeId, selectionId)) {
			if (content != null) {
				result.add(content);
			}
		}
		return result;
	}

	/**
	 * Only the top selections of the store (topChild=true).
	 */
	@NotNull
	@Override
	public List<VodSelectionDto> getSelections(@NotNull String storeId) throws ApiException {
		return endpoint().getSelections(storeId, true);
	}

	@NotNull
	@Override
	public List<VodContentDto> getSeasonEpisodes(@NotNull String seasonId, @NotNull String storeExternalId) throws ApiException {
		return endpoint().getSeasonEpisodes(seasonId, storeExternalId);
	}

	/**
	 * Any content, available to the user or not (availablesOnly=false).
	 */
	@NotNull
	@Override
	public List<VodContentDto> getMovie(@NotNull List<String> query, @NotNull String fields) throws ApiException {
		return endpoint().getMovie(query, fields, false);
	}

	/**
	 * The season ids go to the server as one comma separated seasonIds parameter.
	 */
	@NotNull
	@Override
	public List<VodSeasonDto> getSerieSeasons(@NotNull List<String> seasonsIds, @NotNull String storeExternalId) throws ApiException {
		return endpoint().getSerieSeasons(TextUtils.join(",", seasonsIds), storeExternalId);
	}

	@NotNull
	@Override
	public List<VodMiniContentDto> getSeries(int limit, int offset, @NotNull String storeExternalId, @Nullable String selectionId) throws ApiException {
		return endpoint().getSeries(limit, offset, storeExternalId, selectionId);
	}

	@NotNull
	@Override
	public List<VodMiniContentDto> getMoviesBySuggestion(int limit, int offset, @NotNull List<String> params, @NotNull String term, @NotNull String fields) throws ApiException {
		return endpoint().getMoviesBySuggestion(limit, offset, params, term, fields);
	}

	@NotNull
	@Override
	public VodSerieDto getSerieDetails(@NotNull String serieId) throws ApiException {
		return endpoint().getSerieDetails(serieId);
	}
}
