package com.alrimex.ch.tv.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ClassReference;
import unnamed.XmppConnectionInformationDaoImpl;

/**
 * Answer of GET /remote/connectionInfo: how the remote control reaches the customer's set-top box
 * over XMPP (the box's MAC, the XMPP account and domain, and the BOSH URL the remote page talks
 * to). Stored in the device table by XmppConnectionInformationDaoImpl.
 */
@ClassReference(type = XmppConnectionInformationDaoImpl.class)
public class XmppConnectionInformation implements Parcelable {
    private String deviceMac;
    private String xmppDomain;
    private String xmppUser;
    private String xmppPassword;
    private String xmppHost;
    private int xmppPort;
    private String boshUrl;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public String getXmppDomain() {
        return xmppDomain;
    }

    public void setXmppDomain(String xmppDomain) {
        this.xmppDomain = xmppDomain;
    }

    public String getXmppUser() {
        return xmppUser;
    }

    public void setXmppUser(String xmppUser) {
        this.xmppUser = xmppUser;
    }

    public String getXmppPassword() {
        return xmppPassword;
    }

    public void setXmppPassword(String xmppPassword) {
        this.xmppPassword = xmppPassword;
    }

    public String getXmppHost() {
        return xmppHost;
    }

    public void setXmppHost(String xmppHost) {
        this.xmppHost = xmppHost;
    }

    public int getXmppPort() {
        return xmppPort;
    }

    public void setXmppPort(int xmppPort) {
        this.xmppPort = xmppPort;
    }

    public String getBoshUrl() {
        return boshUrl;
    }

    public void setBoshUrl(String boshUrl) {
        this.boshUrl = boshUrl;
    }

    public XmppConnectionInformation() {
    }

    /**
     * Kept across recreation of the remote screen (RemoteFragment saves it in its state).
     */
    protected XmppConnectionInformation(Parcel in) {
        deviceMac = in.readString();
        xmppDomain = in.readString();
        xmppUser = in.readString();
        xmppPassword = in.readString();
        xmppHost = in.readString();
        xmppPort = in.readInt();
        boshUrl = in.readString();
    }

    public static final Creator<XmppConnectionInformation> CREATOR = new Creator<XmppConnectionInformation>() {
        @Override
        public XmppConnectionInformation createFromParcel(Parcel in) {
            return new XmppConnectionInformation(in);
        }

        @Override
        public XmppConnectionInformation[] newArray(int size) {
            return new XmppConnectionInformation[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceMac);
        dest.writeString(xmppDomain);
        dest.writeString(xmppUser);
        dest.writeString(xmppPassword);
        dest.writeString(xmppHost);
        dest.writeInt(xmppPort);
        dest.writeString(boshUrl);
    }

    @Override
    public String toString() {
        return "XmppConnectionInformation{deviceMac='" + deviceMac + "', xmppDomain='" + xmppDomain
                + "', xmppUser='" + xmppUser + "', xmppHost='" + xmppHost + "', xmppPort=" + xmppPort
                + ", boshUrl='" + boshUrl + "'}";
    }
}
