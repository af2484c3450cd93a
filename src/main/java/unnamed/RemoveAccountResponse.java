package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of DELETE /user/accounts/{email}.
 */
public class RemoveAccountResponse {
   @SerializedName("removed")
   private boolean removed;

   public boolean getRemoved() {
      return this.removed;
   }

   public void setRemoved(boolean removed) {
      this.removed = removed;
   }
}
