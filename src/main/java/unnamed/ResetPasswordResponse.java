package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of POST /accounts/resetPassword: true when the reset mail was sent.
 */
public class ResetPasswordResponse {
   @SerializedName("result")
   private Boolean result;

   public Boolean getResult() {
      return this.result != null && this.result;
   }

   public void setResult(Boolean result) {
      this.result = result;
   }
}
