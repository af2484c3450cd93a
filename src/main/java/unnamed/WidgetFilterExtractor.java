package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
    k = 3,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u0004\u0018\u00010\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
    d2 = {"getFilter",
        "Lcom/alrimex/ch/tv/android/network/dto/FilterDto;", "obj", "Lcom/google/gson/JsonObject;", "invoke"}
)
final class WidgetFilterExtractor extends Lambda implements Function1 {
   final JsonDeserializationContext context;

   WidgetFilterExtractor(JsonDeserializationContext context) {
      super(1);
      this.context = context;
   }

   @Override
   public Object invoke(Object obj) {
      return this.getFilter((JsonObject)obj);
   }

   @Nullable
   public final HomeWidgetFilterDto getFilter(@NotNull JsonObject obj) {
      Intrinsics.checkParameterIsNotNull(obj, "obj");
      HomeWidgetFilterDto filter = (HomeWidgetFilterDto)null;
      JsonElement filterElement = obj.get("filter");
      if (filterElement != null && filterElement.isJsonObject()) {
         JsonDeserializationContext deserializationContext = this.context;
         JsonElement element = obj.get("filter");
         if (GsonUtilsKt.isPresent(element)) {
            filter = (HomeWidgetFilterDto)deserializationContext.deserialize(element, HomeWidgetFilterDto.class);
         } else {
            filter = null;
         }
      }

      return filter;
   }
}
