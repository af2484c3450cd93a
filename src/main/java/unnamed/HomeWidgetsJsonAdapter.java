package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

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
    d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00030\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J&\u0010\u0005\u001a\b\u0012\u0004\u0012\u00020\u00030\u00022\u0006\u0010\u0006\u001a\u00020\u00072\u0006\u0010\b\u001a\u00020\t2\u0006\u0010\n\u001a\u00020\u000bH\u0016\u00a8\u0006\f",
    d2 = {"Lcom/alrimex/ch/tv/android/network/restclient/adapter/HomeWidgetsJsonAdapter;",
        "Lcom/google/gson/JsonDeserializer;", "", "Lcom/alrimex/ch/tv/android/network/dto/HomeWidgetDto;", "()V",
        "deserialize", "json", "Lcom/google/gson/JsonElement;", "typeOfT", "Ljava/lang/reflect/Type;", "context",
        "Lcom/google/gson/JsonDeserializationContext;", "app_tbwRelease"}
)
public final class HomeWidgetsJsonAdapter implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return (List)this.parseWidgets(json, typeOfT, context);
   }

   @NotNull
   public List<HomeWidgetDto> parseWidgets(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
      Intrinsics.checkParameterIsNotNull(context, "context");
      List<HomeWidgetDto> widgets = (List)(new ArrayList());
      WidgetFilterExtractor filterExtractor = new WidgetFilterExtractor(context);
      JsonArray widgetArray = WidgetArrayExtractor.instance.getJsonArray(json);
      if (GsonUtilsKt.isPresent((JsonElement)widgetArray)) {
         for (JsonElement widgetElement : widgetArray) {
            JsonObject obj = widgetElement.getAsJsonObject();
            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String id = "";
            JsonElement element = obj.get("id");
            if (GsonUtilsKt.isPresent(element)) {
               id = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String icon = "";
            element = obj.get("icon");
            if (GsonUtilsKt.isPresent(element)) {
               icon = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String link = "";
            element = obj.get("link");
            if (GsonUtilsKt.isPresent(element)) {
               link = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String textPattern = "";
            element = obj.get("textpattern");
            if (GsonUtilsKt.isPresent(element)) {
               textPattern = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            Boolean activeValue = Boolean.FALSE;
            element = obj.get("active");
            if (GsonUtilsKt.isPresent(element)) {
               activeValue = (Boolean)context.deserialize(element, Boolean.class);
            }

            boolean active = activeValue;
            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String dependsOnFeature = "";
            element = obj.get("dependsOnFeature");
            if (GsonUtilsKt.isPresent(element)) {
               dependsOnFeature = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String storeId = "";
            element = obj.get("storeId");
            if (GsonUtilsKt.isPresent(element)) {
               storeId = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            Integer positionValue = -1;
            element = obj.get("position");
            if (GsonUtilsKt.isPresent(element)) {
               positionValue = (Integer)context.deserialize(element, Integer.class);
            }

            int position = positionValue;
            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            String customName = "";
            element = obj.get("customName");
            if (GsonUtilsKt.isPresent(element)) {
               customName = (String)context.deserialize(element, String.class);
            }

            Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
            widgets.add(new HomeWidgetDto(id, icon, link, textPattern, active, filterExtractor.getFilter(obj), dependsOnFeature, storeId, position, customName));
         }
      }

      return widgets;
   }
}
