/*
 * Loads every favorite list from the favorites content provider and passes them to a
 * FavoritesFiller that attaches channels. runTask calls getFavorites, which reads the favorite
 * rows into a LongSparseArray keyed by id. The filler then changes that map, and its values are
 * copied into a list in ascending id order. Three fillers are offered. One adds nothing, one adds
 * an all-channels entry with id -1 and queries channels for each favorite, and one reads all
 * favorite-channel rows in a single query.
 */
package unnamed;

import android.support.v4.util.LongSparseArray;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.Favorite;

import java.util.ArrayList;
import java.util.List;

public class FavoritesLoadTask extends BaseActivityTask {
	
	private final FavoritesFiller filler;
	
	public FavoritesLoadTask(String taskId, FavoritesFiller filler, Void... params) {
		super(taskId, taskId, null, params);
		this.filler = filler;
	}

	@Override
	protected Object runTask() {
		return getFavorites();
	}
	
	protected List<Favorite> getFavorites() {
		Context context = NetstreamApplication.getAppContext();
		ContentResolver resolver = context.getContentResolver();
		return queryFavorites(resolver);
	}

	private List<Favorite> queryFavorites(ContentResolver contentResolver) {
		List<Favorite> favoriteList = new ArrayList<>();
		LongSparseArray<Favorite> favoriteMap = readFavoriteMap(contentResolver);
		
		// A null cursor gives a null map; the task then returns an empty list without calling the
		// filler.
		if (favoriteMap != null) {
			filler.fill(favoriteMap);
			// LongSparseArray keeps its keys sorted, so values come out by ascending id, and the
			// -1 entry from AllFavoritesFiller comes first.
			for (int i = 0, c = favoriteMap.size(); i < c; ++i) {
				favoriteList.add(favoriteMap.valueAt(i));
			}
		}
		return favoriteList;
	}

	private LongSparseArray<Favorite> readFavoriteMap(ContentResolver contentResolver) {
		LongSparseArray<Favorite> res = null;
		final String[] columns = new String[] { 
				"_id", 
				"externalId", 
				"name", 
				"list_type",
				"channel_type" 
		};

		Cursor c = contentResolver.query(ContentContract.FavoritesColumns.CONTENT_URI,
				columns, null, null, null);
		if (c != null) {
			// Sized from the row count so the array does not have to grow while rows are read.
			res = new LongSparseArray<>(c.getCount());
			try {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					Favorite favorite = FavoriteCursorMapper.readFavorite(c);
					// append is cheapest when ids arrive in increasing order; otherwise it behaves
					// like put.
					res.append(favorite.getId(), favorite);
					c.moveToNext();
				}
			} finally {
				DbHelper.closeQuietly(c);
			}
		}
		return res;
	}
	
	public static class NoOpFiller implements FavoritesFiller {

		@Override
		public void fill(LongSparseArray<Favorite> favorites) {}
	}
	
	public static class AllFavoritesFiller implements FavoritesFiller {

		@Override
		public void fill(LongSparseArray<Favorite> favorites) {
			ContentResolver contentResolver = NetstreamApplication.getAppContext().getContentResolver();
			
			{// create "all channels"
				Favorite favorite = new Favorite();
				// Id -1 marks the added entry. The loop below recognises it by that id and loads
				// every channel for it.
				favorite.setId(-1);
				favorite.setName(NetstreamApplication.getAppContext().getString(R.string.tv_guide_all));
				favorites.put(-1L, favorite);
			}
			
			final String[] columns = new String[] {
					"channel_id",
					"channel_external_id",
					"tablet_available"
					};
			String[] favoriteArgs = new String[1];
			Cursor c = null;
			// The loop runs after the -1 entry is put, so cc counts it and that entry gets its
			// channels too.
			for (int i = 0, cc = favorites.size(); i < cc; ++i) {
				Favorite favorite = favorites.valueAt(i);
				// The single argument array is reused for every query, but it is read only when
				// the id is not negative.
				favoriteArgs[0] = Long.toString(favorite.getId());
				// Real lists read their channels through the join, ordered by favorite_ordering.
				// The -1 entry reads the whole channel table, ordered by sort_order.
				if (favorite.getId() > -1) {
					c = contentResolver.query(ContentContract.ChannelsInFavoriteColumns.CONTENT_URI,
							columns,
							"favorite_id=?",
							favoriteArgs, 
							"favorite_ordering ASC");									
				}
				else {
					c = contentResolver.query(ContentContract.ChannelColumns.CONTENT_URI, new String[] {"_id", "externalId", "tablet_available"}, null, null,  "sort_order ASC");
				}
				if (c!= null) {
					try {
						c.moveToFirst();
						while (!c.isAfterLast()) {
							Channel channel = ChannelCursorMapper.readChannel(c);
							favorite.getChannels().add(channel);
							c.moveToNext();
						}
					} finally {
						DbHelper.closeQuietly(c);
					}
				}
			}				
		}		
	}
	
	public static class JoinedFavoritesFiller implements FavoritesFiller {
		
		@Override
		public void fill(LongSparseArray<Favorite> favorites) {
			ContentResolver contentResolver = NetstreamApplication.getAppContext().getContentResolver();
			
			final String[] joinedColumns = new String[] {
					"favorite_id",
					"channel_id",
					"name",
					"channel_external_id"
					};
			// One query covers all lists. It is sorted by favorite_ordering, so each list gets its
			// channels in that order even though rows of different lists are interleaved.
			Cursor c = contentResolver.query(ContentContract.ChannelsInFavoriteColumns.CONTENT_URI,
					joinedColumns,
					null, null, 
					"favorite_ordering");
			if (c!= null) {
				try {
					c.moveToFirst();
					while (!c.isAfterLast()) {
						long favoriteId = c.getLong(c.getColumnIndex("favorite_id"));
						Favorite favorite = favorites.get(favoriteId);
						// Each joined row must belong to a favorite read earlier; a row with an
						// unknown id stops the fill with an IllegalStateException.
						if (favorite == null) {
							throw new IllegalStateException("No favorite id in our db! Very strange!");
						}
						Channel channel = ChannelCursorMapper.readChannel(c);
						favorite.getChannels().add(channel);
						c.moveToNext();
					}
				} 
				finally {
					DbHelper.closeQuietly(c);
				}
			}
		}
		
	}
}
