/*
 * Carries an error code and a message that Gson reads from the errorCode and errorMessage keys.
 * The no-argument constructor leaves both null for Gson to fill, while the two-argument
 * constructor builds a response directly in code.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
   private static final String KEY_ERROR_CODE = "errorCode";
   private static final String KEY_ERROR_MESSAGE = "errorMessage";
   @SerializedName("errorCode")
   private ErrorCode errorCode;
   @SerializedName("errorMessage")
   private String errorMessage;

   public ErrorResponse() {
   }

   public ErrorResponse(ErrorCode errorCode, String errorMessage) {
      this.errorCode = errorCode;
      this.errorMessage = errorMessage;
   }

   public ErrorCode getErrorCode() {
      return this.errorCode;
   }

   public void setErrorCode(ErrorCode errorCode) {
      this.errorCode = errorCode;
   }

   public String getErrorMessage() {
      return this.errorMessage;
   }

   public void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
   }
}
