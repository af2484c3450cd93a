package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.network.endpoint.HomeEndpoint;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0004\b\u00c6\u0002\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u0006\u001a\u00020\u0007H\u0016J\u0010\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0017J\u0010\u0010\f\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0017J\b\u0010\r\u001a\u00020\tH\u0017J\u0011\u0010\u000e\u001a\u00020\u00002\u0006\u0010\u0004\u001a\u00020\u0005H\u0086\u0002R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u000f",
    d2 = {"Lcom/alrimex/ch/tv/android/network/service/HomeService;", "Lcom/alrimex/ch/tv/android/network/endpoint/HomeEndpoint;", "Lcom/alrimex/ch/tv/android/service/BaseCleanUpService;", "()V", "context", "Landroid/content/Context;", "cleanResources", "", "getWidgetsAvailable", "Lcom/alrimex/ch/tv/android/network/dto/HomeWidgetsResponse;", "tenantId", "", "getWidgetsDefault", "getWidgetsUser", "invoke", "app_tbwRelease"}
)
public final class HomeService extends BaseCleanUpService implements HomeEndpoint {
   public static HomeService instance;
   private static Context context;

   static {
      new HomeService();
   }

   private HomeService() {
      instance = this;
   }

   @NotNull
   public final HomeService invoke(@NotNull Context context) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      HomeService.context = context.getApplicationContext();
      return this;
   }

   @Override
   @NotNull
   public HomeWidgetsResponse getWidgetsAvailable(int tenantId) throws ApiException {
      return AuthenticatedRestClient.getInstance(context).getHomeEndpoint().getWidgetsAvailable(tenantId);
   }

   @Override
   @NotNull
   public HomeWidgetsResponse getWidgetsDefault(int tenantId) throws ApiException {
      return AuthenticatedRestClient.getInstance(context).getHomeEndpoint().getWidgetsDefault(tenantId);
   }

   @Override
   @NotNull
   public HomeWidgetsResponse getWidgetsUser() throws ApiException {
      return AuthenticatedRestClient.getInstance(context).getHomeEndpoint().getWidgetsUser();
   }

   @Override
   public void cleanResources() {
      context = (Context)null;
   }
}
