package unnamed;

import com.alrimex.ch.tv.android.model.Bookmark;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.jetbrains.annotations.NotNull;

@Metadata(
    k = 1,
    mv = {1, 1, 6},
    bv = {1, 0, 1},
    d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J \u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b",
    d2 = {"Lcom/alrimex/ch/tv/android/network/restclient/adapter/VodContentAdapter;",
        "Lcom/google/gson/JsonDeserializer;", "Lcom/alrimex/ch/tv/android/network/dto/vod/VodContentDto;", "()V",
        "deserialize", "json", "Lcom/google/gson/JsonElement;", "typeOfT", "Ljava/lang/reflect/Type;", "context",
        "Lcom/google/gson/JsonDeserializationContext;", "app_tbwRelease"}
)
public final class VodContentAdapter implements JsonDeserializer {
   @Override
   public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      return this.parseVodContent(json, typeOfT, context);
   }

   @NotNull
   public VodContentDto parseVodContent(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
      Intrinsics.checkParameterIsNotNull(json, "json");
      Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");
      Intrinsics.checkParameterIsNotNull(context, "context");
      JsonObject obj = json.getAsJsonObject();
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String title = "";
      JsonElement element = obj.get("title");
      if (GsonUtilsKt.isPresent(element)) {
         title = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String id = "";
      element = obj.get("id");
      if (GsonUtilsKt.isPresent(element)) {
         id = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object imageAssetArray = new ImageAssetDto[0];
      element = obj.get("imageAssets");
      if (GsonUtilsKt.isPresent(element)) {
         imageAssetArray = context.deserialize(element, ImageAssetDto[].class);
      }

      List imageAssets = ArrayConversions.asList((Object[])imageAssetArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object genreArray = new GenreDto[0];
      element = obj.get("genres");
      if (GsonUtilsKt.isPresent(element)) {
         genreArray = context.deserialize(element, GenreDto[].class);
      }

      List genres = ArrayConversions.asList((Object[])genreArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object countryArray = new String[0];
      element = obj.get("productionCountries");
      if (GsonUtilsKt.isPresent(element)) {
         countryArray = context.deserialize(element, String[].class);
      }

      List productionCountries = ArrayConversions.asList((Object[])countryArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object releaseYearValue = StringDefaultsKt.defaultValue(StringCompanionObject.INSTANCE);
      element = obj.get("releaseYear");
      if (GsonUtilsKt.isPresent(element)) {
         releaseYearValue = context.deserialize(element, String.class);
      }

      String releaseYear = (String)releaseYearValue;
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String synopsisLong = "";
      element = obj.get("synopsisLong");
      if (GsonUtilsKt.isPresent(element)) {
         synopsisLong = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String synopsisMedium = "";
      element = obj.get("synopsisMedium");
      if (GsonUtilsKt.isPresent(element)) {
         synopsisMedium = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      String synopsisShort = "";
      element = obj.get("synopsisShort");
      if (GsonUtilsKt.isPresent(element)) {
         synopsisShort = (String)context.deserialize(element, String.class);
      }

      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object videoAssetArray = new VodContentVideoAssetDto[0];
      element = obj.get("videoAssets");
      if (GsonUtilsKt.isPresent(element)) {
         videoAssetArray = context.deserialize(element, VodContentVideoAssetDto[].class);
      }

      List videoAssetList = ArrayConversions.asList((Object[])videoAssetArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object contributionArray = new ContributionDto[0];
      element = obj.get("contributions");
      if (GsonUtilsKt.isPresent(element)) {
         contributionArray = context.deserialize(element, ContributionDto[].class);
      }

      List contributions = ArrayConversions.asList((Object[])contributionArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object ageRatingArray = new AgeRatingDto[0];
      element = obj.get("ageRatings");
      if (GsonUtilsKt.isPresent(element)) {
         ageRatingArray = context.deserialize(element, AgeRatingDto[].class);
      }

      List ageRatings = ArrayConversions.asList((Object[])ageRatingArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object seriesArray = new SeriesDto[0];
      element = obj.get("series");
      if (GsonUtilsKt.isPresent(element)) {
         seriesArray = context.deserialize(element, SeriesDto[].class);
      }

      List series = ArrayConversions.asList((Object[])seriesArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Object pricePlanArray = new PricePlanDto[0];
      element = obj.get("pricePlans");
      if (GsonUtilsKt.isPresent(element)) {
         pricePlanArray = context.deserialize(element, PricePlanDto[].class);
      }

      List pricePlans = ArrayConversions.asList((Object[])pricePlanArray);
      Intrinsics.checkExpressionValueIsNotNull(obj, "obj");
      Bookmark bookmark = Bookmark.createBookmark();
      element = obj.get("bookmark");
      if (GsonUtilsKt.isPresent(element)) {
         bookmark = (Bookmark)context.deserialize(element, Bookmark.class);
      }

      List videoAssets = CollectionFilters.excludeNullItems((Iterable)videoAssetList);
      Intrinsics.checkExpressionValueIsNotNull(bookmark, "bookmark");
      return new VodContentDto(id, title, imageAssets, genres, productionCountries, releaseYear, synopsisLong, synopsisMedium, synopsisShort, videoAssets, ageRatings, contributions, series, pricePlans, bookmark);
   }
}
