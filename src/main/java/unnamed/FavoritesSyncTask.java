/*
 * Replaces the local favorite lists with the user's lists downloaded from the server, without
 * showing progress. syncFavorites downloads first and remembers the currently selected list. It
 * then wipes and reinserts the local rows. Last, it points the stored selection at the reinserted
 * row with the same external id, or at -1 if none matches. Errors are stored in exception and
 * reported as false.
 */
package unnamed;

import android.app.Activity;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Favorite;

import java.sql.SQLException;
import java.util.List;

public class FavoritesSyncTask extends BaseActivityTask {
	private static final String TAG = TagLogger.makeTag(FavoritesSyncTask.class); 
	public static final String CLASS_NAME = FavoritesSyncTask.class.getName();
	
	public FavoritesSyncTask(String taskId, Activity activity, Void... params) {
		super(taskId, activity, params);
	}

	public FavoritesSyncTask(String taskId, String msg, Activity activity, Void... params) {
		super(taskId, msg, activity, params);
	}

	@Override
	protected boolean isSilent() {
		return true;
	}
	
	@Override
	protected Object runTask() {
		return syncFavorites(); 
	}

	protected Boolean syncFavorites() {
		try {
			// The download happens before any local change, so an API failure leaves the local
			// lists untouched.
			List<Favorite> list = TvEndpointImpl.getInstance(NetstreamApplication.getAppContext())
					.getUsersFavoritesList();
			FavoriteDao favoriteDao = DaoManager.getDao(Favorite.class);

			// Read before deleteAllFavorites because afterwards the row is gone, and its external
			// id is the only way to find the reinserted copy.
			Favorite favoriteListSelected = favoriteDao
					.queryForId(Preferences.getFavoriteListId());

			favoriteDao.deleteAllFavorites();

			favoriteDao.insertAll(list);

			if (favoriteListSelected != null) {
				Favorite f = favoriteDao.findByExternalId(favoriteListSelected
						.getExternalId());
				if (f != null) {
					Preferences.setLong("favorite.list.id", f.getId());
					return true;
				}
			}
			// Reached when nothing was selected or no reinserted list has the selected external
			// id; -1 means no favorite list.
			Preferences.setLong("favorite.list.id", -1L);
			
		} catch (ApiException ex) {
			String msg = ex.getMessage() != null ? "Error on userFavorites list download: "
					+ ex.getMessage() : ex.toString();
			TagLogger.error(TAG, msg);
			exception = ex;
			return false;
		} catch (SQLException ex) {
			TagLogger.error(TAG, "Can't instantiate broadcast dao.", ex);
			exception = ex;
			return false;
		}

		return true;
	}

}
