package com.alrimex.ch.tv.android.model;

/**
 * Answer of GET /user/configuration: the bookmark (Zeus) host and its user, the DRM host, the
 * Agama analytics configuration and the statistics ids. Read by ZeusConnectionInformationAdapter,
 * stored in the preferences by ZeusInfoManager.
 */
public class ZeusConnectionInformation {
    private String zeusUsername;
    private String zeusPassword;
    private String zeusEndpointURL;
    private String zeusDrmEndpointURL;
    private String agamaEndpointURL;
    private String tenantId;
    private String customerReference;

    public String getZeusUsername() {
        return zeusUsername;
    }

    public void setZeusUsername(String zeusUsername) {
        this.zeusUsername = zeusUsername;
    }

    public String getZeusPassword() {
        return zeusPassword;
    }

    public void setZeusPassword(String zeusPassword) {
        this.zeusPassword = zeusPassword;
    }

    public String getZeusEndpointURL() {
        return zeusEndpointURL;
    }

    public void setZeusEndpointURL(String zeusEndpointURL) {
        this.zeusEndpointURL = zeusEndpointURL;
    }

    public String getZeusDrmEndpointURL() {
        return zeusDrmEndpointURL;
    }

    public void setZeusDrmEndpointURL(String zeusDrmEndpointURL) {
        this.zeusDrmEndpointURL = zeusDrmEndpointURL;
    }

    public String getAgamaEndpointURL() {
        return agamaEndpointURL;
    }

    public void setAgamaEndpointURL(String agamaEndpointURL) {
        this.agamaEndpointURL = agamaEndpointURL;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getCustomerReference() {
        return customerReference;
    }

    public void setCustomerReference(String customerReference) {
        this.customerReference = customerReference;
    }
}
