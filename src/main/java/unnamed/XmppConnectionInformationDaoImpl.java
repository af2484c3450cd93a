/*
 * Writes and reads the device's XMPP connection details through the device content URI. insert
 * maps the model to ContentValues and returns the new row id. queryForId ignores its Void argument
 * and maps the first row returned. Both return 0 or null when the application context is null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.XmppConnectionInformation;

import unnamed.ContentContract.DeviceColumns;

public class XmppConnectionInformationDaoImpl extends BaseLegacyDaoImpl<XmppConnectionInformation, Void> implements XmppConnectionInformationDao {

	@Override
	public long insert(XmppConnectionInformation data) {

		long id = 0;
		final Context context = NetstreamApplication.getAppContext();

		if (context == null) {
			return id;
		}

		Uri uri = context.getContentResolver().insert(DeviceColumns.CONTENT_URI,
				toContentValues(data));

		id = ContentUris.parseId(uri);
		return id;
	}

	@Override
	public XmppConnectionInformation queryForId(Void aVoid) {

		final Context context = NetstreamApplication.getAppContext();
		XmppConnectionInformation cursorBookmark = null;

		if (context != null) {
			final ContentResolver resolver = context.getContentResolver();
			final String[] dbColumns = new String[]{
					"mac",
					"xmpp_domain",
					"xmpp_password",
					"xmpp_username",
					"xmpp_host",
					"bosh_url"
			};

			final Cursor userCursor = resolver.query(DeviceColumns.CONTENT_URI, dbColumns,
					null, null, null);


			// A null cursor or a cursor with no rows gives null, and the cursor is closed first.
			if (userCursor == null || !userCursor.moveToFirst()) {
				DbHelper.closeQuietly(userCursor);
				return cursorBookmark;
			}

			// The finally block closes the cursor even if the mapper throws.
			try {
				cursorBookmark = XmppConnectionInformationMapper.readXmppConnectionInformation(userCursor);
			} finally {
				DbHelper.closeQuietly(userCursor);
			}
		}

		return cursorBookmark;
	}

	private ContentValues toContentValues(XmppConnectionInformation data) {

		final ContentValues xmppCV = new ContentValues();

		// The MAC is written both as mac and as name, and type is always "STB". queryForId does
		// not read name, type or xmpp_port back.
		xmppCV.put("mac", data.getDeviceMac());
		xmppCV.put("name", data.getDeviceMac());
		xmppCV.put("type", "STB");
		xmppCV.put("xmpp_host", data.getXmppHost());
		xmppCV.put("xmpp_username", data.getXmppUser());
		xmppCV.put("xmpp_password", data.getXmppPassword());
		xmppCV.put("xmpp_domain", data.getXmppDomain());
		xmppCV.put("xmpp_port", data.getXmppPort());
		xmppCV.put("bosh_url", data.getBoshUrl());

		return xmppCV;
	}
}
