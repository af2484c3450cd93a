/*
 * Loads the stored XMPP connection information from the local database in the background and
 * returns it as the loader result.
 */
package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.XmppConnectionInformation;

import java.sql.SQLException;

public class XmppConnectionInfoLoader extends BaseAsyncLoader {

	private static final String TAG7 = TagLogger.makeTag(XmppConnectionInfoLoader.class);
	
	@Override
	protected Object doLoadInBackground() throws SQLException, ApiException,
			Exception {
		return loadConnectionInfo();
	}
	
	public XmppConnectionInfoLoader(Context context) {
		super(context);
	}

	protected XmppConnectionInformation loadConnectionInfo() throws SQLException, ApiException {
		XmppConnectionInformationDao dao = DaoManager.getDao(XmppConnectionInformation.class);
		// Queries the DAO with a null id and returns its answer unchanged.
		return dao.queryForId(null);
	}
}
