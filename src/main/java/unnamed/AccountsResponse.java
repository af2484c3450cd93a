/*
 * Holds a tenant id and an array of account strings that Gson reads from the JSON keys tenantId
 * and accounts. Both fields start as null and stay null when a key is absent, and plain getters
 * and setters expose them.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.Nullable;

public final class AccountsResponse {
   private static final String KEY_TENANT_ID = "tenantId";
   private static final String KEY_ACCOUNTS = "accounts";
   /**
    * Companion has no members of its own; its public constructor takes a marker argument and only
    * passes control to the private no-argument constructor.
    */
   public static final AccountsResponse.Companion Companion = new AccountsResponse.Companion((DefaultConstructorMarker)null);
   @SerializedName("tenantId")
   @Nullable
   private String tenantId;
   @SerializedName("accounts")
   @Nullable
   private String[] accounts;

   @Nullable
   public final String getTenantId() {
      return this.tenantId;
   }

   public final void setTenantId(@Nullable String tenantId) {
      this.tenantId = tenantId;
   }

   public final void setAccounts(@Nullable String[] accounts) {
      this.accounts = accounts;
   }

   @Nullable
   public final String[] getAccounts() {
      return this.accounts;
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
