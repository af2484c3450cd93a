/*
 * DAO for the XMPP connection record, using Void as its key type.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.XmppConnectionInformation;

public interface XmppConnectionInformationDao extends LegacyDao<XmppConnectionInformation, Void> {
}
