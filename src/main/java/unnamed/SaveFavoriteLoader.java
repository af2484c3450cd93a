/*
 * Saves an edited favorite list and returns the favorite. Depending on a flag, it first sends the
 * list's name and channels to the server, then updates the local row. Invalid data ends the load
 * with a null result and no writes.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.sql.SQLException;
import java.util.List;

public class SaveFavoriteLoader extends BaseAsyncLoader {

	private static final String TAG9 = TagLogger.makeTag(SaveFavoriteLoader.class);
	
	private final boolean mIsLocale;
	private Favorite mSavedFavorite;
	
	
	@Override
	protected Object doLoadInBackground() throws SQLException, ApiException,
			Exception {
		return saveFavorite();
	}
	
	public SaveFavoriteLoader(Context context, Favorite savedFavorite, boolean isLocal) {
		super(context);
		mSavedFavorite = savedFavorite;
		mIsLocale = !isLocal;
	}

	protected Favorite saveFavorite() throws SQLException, ApiException {
		if(!mSavedFavorite.isAllFavoriteDataValid()) {
			return null;
		}
		
		TagLogger.debug(TAG9, "loadInBackground# mIsLocale = " + mIsLocale);
			
		// When mIsLocale is false the server copy is changed first. An ApiException there
		// propagates and leaves the local row as it was.
		if(!mIsLocale) {
			TvEndpointImpl.getInstance(getContext()).modifyFavoriteList(
					mSavedFavorite.getExternalId(), 
					mSavedFavorite.getName(), 
					buildChannelIdList(mSavedFavorite.getChannels()));
		} 
				
		FavoriteDao dao = DaoManager.getDao(Favorite.class);
		dao.update(mSavedFavorite);
		
		return mSavedFavorite;
	}
	
	private String buildChannelIdList(List<Channel> savedChannels) {
		String sb = "";
		
		if(!savedChannels.isEmpty()) {
			StringBuilder sbTmp = new StringBuilder();
			for(Channel channel: savedChannels) {
				sbTmp.append(channel.getExternalId()).append(",");
			}
			
			// Drops the trailing comma, so channels with external ids 10 and 20 give "10,20". An
			// empty list skips this and returns an empty string.
			sb = sbTmp.substring(0, sbTmp.length() - 1);
		}
		
		return sb;
	}
}
