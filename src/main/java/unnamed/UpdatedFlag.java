package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of an update call, e.g. POST /tv/replay/{channelIds}/{isAvailable}.
 */
public class UpdatedFlag {
   @SerializedName("updated")
   private boolean updated;

   public boolean isUpdated() {
      return this.updated;
   }

   public void setUpdated(boolean updated) {
      this.updated = updated;
   }
}
