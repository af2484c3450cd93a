package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST /user/accounts.
 */
public class CreateAccountResponse {
   @SerializedName("success")
   private boolean success;

   public boolean isSuccess() {
      return this.success;
   }

   public void setSuccess(boolean success) {
      this.success = success;
   }
}
