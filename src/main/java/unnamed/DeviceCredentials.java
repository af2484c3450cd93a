/*
 * Holds a device's MAC address, auth token and pairing token, which Gson maps from the JSON keys
 * of the same names, with plain getters and setters.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeviceCredentials {
   private static final String KEY_MAC_ADDRESS = "macAddress";
   private static final String KEY_AUTH_TOKEN = "authToken";
   private static final String KEY_PAIRING_TOKEN = "pairingToken";
   @SerializedName("macAddress")
   private String macAddress;
   @SerializedName("authToken")
   private String authToken;
   @SerializedName("pairingToken")
   private String pairingToken;

   public String getMacAddress() {
      return this.macAddress;
   }

   public void setMacAddress(String macAddress) {
      this.macAddress = macAddress;
   }

   public String getAuthToken() {
      return this.authToken;
   }

   public void setAuthToken(String authToken) {
      this.authToken = authToken;
   }

   public String getPairingToken() {
      return this.pairingToken;
   }

   public void setPairingToken(String pairingToken) {
      this.pairingToken = pairingToken;
   }

   /**
    * Pairing needs both tokens to be non-null. The MAC address is not checked, and an empty token
    * string still counts as present.
    */
   public boolean isPaired() {
      return this.authToken != null && this.pairingToken != null;
   }
}
