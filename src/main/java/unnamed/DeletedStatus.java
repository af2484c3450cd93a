/*
 * Gson stores the deleted key as text, and isDeleted is true only for case-insensitive "true", so
 * null or any other text means false.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class DeletedStatus {
   private static final String KEY_DELETED = "deleted";
   @SerializedName("deleted")
   private String deleted;

   public boolean isDeleted() {
      return Boolean.parseBoolean(this.deleted);
   }

   public void setDeleted(String deleted) {
      this.deleted = deleted;
   }
}
