package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alrimex.ch.tv.android.network.dto.VodWishListDto;
import com.alrimex.ch.tv.android.network.endpoint.VodEndpoint;
import com.alrimex.ch.tv.android.network.request.vod.VodWishListJsonObject;
import com.alrimex.ch.tv.android.network.service.provider.WishListNetworkServiceProvider;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The wish-list calls of the signed-in session, on the VOD endpoint of the authenticated REST
 * client.
 */
public final class WishListServiceFactory implements WishListNetworkServiceProvider {

	@NotNull
	private final Context context;

	public WishListServiceFactory(@NotNull Context context) {
		this.context = context;
	}

	@NotNull
	private VodEndpoint endpoint() {
		return AuthenticatedRestClient.getInstance(context).getVodEndpoint();
	}

	@NotNull
	@Override
	public VodWishListDto addToWishList(@NotNull VodWishListJsonObject body) throws ApiException {
		return endpoint().addToWishList(body);
	}

	@Override
	public boolean removeFromWishList(@NotNull String wishListId) throws ApiException {
		return endpoint().removeFromWishList(wishListId);
	}

	@NotNull
	@Override
	public List<VodWishListDto> getWishListItems(@NotNull String storeExternalId, @NotNull String[] assetIds) throws ApiException {
		return endpoint().getWishListByContentIds(storeExternalId, TextUtils.join(",", assetIds));
	}
}
