package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GET /requestPairingToken/{mac}/{userId}/{tenantId}: the token a device pairs with.
 */
public class PairingToken {
   @SerializedName("token")
   private String token;

   public String getToken() {
      return this.token;
   }

   public void setToken(String token) {
      this.token = token;
   }
}
