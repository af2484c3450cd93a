package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 3,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = "\0\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\u0006\u0010\u0002\u001a\u00020\u0003H\n\u00a2\u0006\u0002\b\u0004",
    d2 = {"getJsonArray",
        "Lcom/google/gson/JsonArray;", "element", "Lcom/google/gson/JsonElement;", "invoke"}
)
final class WidgetArrayExtractor extends Lambda implements Function1 {
   public static final WidgetArrayExtractor instance;

   static {
      instance = new WidgetArrayExtractor();
   }

   WidgetArrayExtractor() {
      super(1);
   }

   @Override
   public Object invoke(Object element) {
      return this.getJsonArray((JsonElement)element);
   }

   // Accepts the widget list as a JSON string, as an object holding "widgets", or as a plain array.
   @NotNull
   public final JsonArray getJsonArray(@NotNull JsonElement element) {
      Intrinsics.checkParameterIsNotNull(element, "element");
      JsonArray widgets;
      if (element.isJsonPrimitive()) {
         WidgetArrayExtractor extractor = this;
         JsonElement parsed = new JsonParser().parse(element.getAsString());
         Intrinsics.checkExpressionValueIsNotNull(parsed, "JsonParser().parse(element.asString)");
         widgets = extractor.getJsonArray(parsed);
      } else {
         if (element.isJsonObject()) {
            widgets = element.getAsJsonObject().get("widgets").getAsJsonArray();
         } else {
            widgets = element.getAsJsonArray();
         }

         Intrinsics.checkExpressionValueIsNotNull(widgets, "if (element.isJsonObject\u2026 else element.asJsonArray");
      }

      return widgets;
   }
}
