package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of PUT /user/accounts/{email}: whether anything was changed.
 */
public class UpdateAccountResponse {
   @SerializedName("updated")
   private boolean updated;

   public boolean getUpdated() {
      return this.updated;
   }

   public void setUpdated(boolean updated) {
      this.updated = updated;
   }
}
