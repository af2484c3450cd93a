package unnamed;

import com.alrimex.ch.tv.android.model.ZeusConnectionInformation;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J \u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0017\u00a8\u0006\u000b",
    d2 = {"Lcom/alrimex/ch/tv/android/network/restclient/adapter/ZeusConnectionInformationAdapter;",
        "Lcom/google/gson/JsonDeserializer;", "Lcom/alrimex/ch/tv/android/model/ZeusConnectionInformation;", "()V",
        "deserialize", "json", "Lcom/google/gson/JsonElement;", "typeOfT", "Ljava/lang/reflect/Type;", "context",
        "Lcom/google/gson/JsonDeserializationContext;", "app_tbwRelease"}
)
public final class ZeusConnectionInformationAdapter implements JsonDeserializer {
   @NotNull
   public ZeusConnectionInformation parseZeusConnection(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) throws JsonParseException {
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
      Intrinsics.checkParameterIsNotNull(context, "context");
      ZeusConnectionInformation information = new ZeusConnectionInformation();
      JsonObject obj = json.getAsJsonObject();
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String value = "";
      JsonElement element = obj.get("zeusPassword");
      if (GsonUtilsKt.isPresent(element)) {
         value = (String)context.deserialize(element, String.class);
      }

      information.setZeusPassword(value);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      value = "";
      element = obj.get("zeusUsername");
      if (GsonUtilsKt.isPresent(element)) {
         value = (String)context.deserialize(element, String.class);
      }

      information.setZeusUsername(value);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      value = "";
      element = obj.get("zeusEndpointURL");
      if (GsonUtilsKt.isPresent(element)) {
         value = (String)context.deserialize(element, String.class);
      }

      information.setZeusEndpointURL(value);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      value = "";
      element = obj.get("drmEndpointURLDefault");
      if (GsonUtilsKt.isPresent(element)) {
         value = (String)context.deserialize(element, String.class);
      }

      information.setZeusDrmEndpointURL(value);
      JsonElement agamaConfiguration = obj.get("agamaConfiguration");
      if (GsonUtilsKt.isPresent(agamaConfiguration) && agamaConfiguration.isJsonObject()) {
         JsonObject agamaObject = agamaConfiguration.getAsJsonObject();
         Intrinsics.checkExpressionValueIsNotNull(agamaObject, "e.asJsonObject");
         JsonElement mobileConfiguration = agamaObject.get("mobileConfiguration");
         information.setAgamaEndpointURL((String)(GsonUtilsKt.isPresent(mobileConfiguration) ? context.deserialize(mobileConfiguration, String.class) : ""));
      }

      JsonElement statisticsConfiguration = obj.get("statisticsConfiguration");
      if (GsonUtilsKt.isPresent(statisticsConfiguration) && statisticsConfiguration.isJsonObject()) {
         JsonObject statisticsObject = statisticsConfiguration.getAsJsonObject();
         Intrinsics.checkExpressionValueIsNotNull(statisticsObject, "e.asJsonObject");
         JsonElement tenantId = statisticsObject.get("tenantId");
         information.setTenantId((String)(GsonUtilsKt.isPresent(tenantId) ? context.deserialize(tenantId, String.class) : ""));
         JsonObject referenceObject = statisticsConfiguration.getAsJsonObject();
         Intrinsics.checkExpressionValueIsNotNull(referenceObject, "e.asJsonObject");
         JsonElement customerReference = referenceObject.get("customerReference");
         information.setCustomerReference((String)(GsonUtilsKt.isPresent(customerReference) ? context.deserialize(customerReference, String.class) : ""));
      }

      return information;
   }

   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return this.parseZeusConnection(json, typeOfT, context);
   }
}
