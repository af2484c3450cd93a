package unnamed;

import java.lang.reflect.Type;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J \u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b",
    d2 = {"Lcom/alrimex/ch/tv/android/network/restclient/adapter/VodSelectionAdapter;",
        "Lcom/google/gson/JsonDeserializer;", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodSelectionDto;", "()V",
        "deserialize", "json", "Lcom/google/gson/JsonElement;", "typeOfT", "Ljava/lang/reflect/Type;", "context",
        "Lcom/google/gson/JsonDeserializationContext;", "app_tbwRelease"}
)
public final class VodSelectionAdapter implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return this.parseVodSelection(json, typeOfT, context);
   }

   @NotNull
   public VodSelectionDto parseVodSelection(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
      Intrinsics.checkParameterIsNotNull(context, "context");
      JsonObject obj = json.getAsJsonObject();
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String name = "";
      JsonElement element = obj.get("name");
      if (GsonUtilsKt.isPresent(element)) {
         name = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String id = "";
      element = obj.get("id");
      if (GsonUtilsKt.isPresent(element)) {
         id = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String language = "";
      element = obj.get("language");
      if (GsonUtilsKt.isPresent(element)) {
         language = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String selectionType = "";
      element = obj.get("selectionType");
      if (GsonUtilsKt.isPresent(element)) {
         selectionType = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String storeId = "";
      element = obj.get("storeId");
      if (GsonUtilsKt.isPresent(element)) {
         storeId = (String)context.deserialize(element, String.class);
      }

      JsonArray contents = obj.getAsJsonArray("contents");
      boolean hasContents = GsonUtilsKt.isPresent((JsonElement)contents) && contents.size() > 0;
      return new VodSelectionDto(id, name, language, selectionType, storeId, hasContents);
   }
}
