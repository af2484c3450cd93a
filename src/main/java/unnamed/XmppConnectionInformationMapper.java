/*
 * Reads XMPP connection settings from one cursor row into an XmppConnectionInformation.
 */
package unnamed;

import android.database.Cursor;

import com.alrimex.ch.tv.android.model.XmppConnectionInformation;

public final class XmppConnectionInformationMapper {

    private XmppConnectionInformationMapper() {
        super();
    }

    /**
     * All six columns are read without checking getColumnIndex for -1, so the query must select
     * every one of them. Each value is copied as a string, nulls included.
     */
    public static XmppConnectionInformation readXmppConnectionInformation(final Cursor cursor) {
        final XmppConnectionInformation connectionInformation = new XmppConnectionInformation();

        connectionInformation.setDeviceMac(cursor.getString(cursor.getColumnIndex("mac")));
        connectionInformation.setXmppDomain(cursor.getString(cursor.getColumnIndex("xmpp_domain")));
        connectionInformation.setXmppPassword(cursor.getString(cursor.getColumnIndex("xmpp_password")));
        connectionInformation.setXmppUser(cursor.getString(cursor.getColumnIndex("xmpp_username")));
        connectionInformation.setXmppHost(cursor.getString(cursor.getColumnIndex("xmpp_host")));
        connectionInformation.setBoshUrl(cursor.getString(cursor.getColumnIndex("bosh_url")));

        return connectionInformation;
    }
}
