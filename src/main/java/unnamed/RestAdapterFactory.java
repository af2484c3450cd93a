package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.model.ZeusConnectionInformation;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * Builds the Retrofit RestAdapters of the REST clients: the app's Gson as converter, the
 * header interceptor and NetstreamErrorHandler, which turns failures into ApiException.
 */
public final class RestAdapterFactory {

    private RestAdapterFactory() {
    }

    /**
     * Fields marked with FieldMarker are local only (ids of the database, values the app
     * computes) and are neither read from nor written to JSON; Bookmark, for one, names two fields
     * "assetId", and only the one without the marker is the JSON field.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes field) {
                        return field.getAnnotation(FieldMarker.class) != null;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(ZeusConnectionInformation.class, new ZeusConnectionInformationAdapter())
                .registerTypeAdapter(VodContentVideoAssetDto.class, new VodContentVideoAssetAdapter())
                .create();
    }

    public static RestAdapter create(Context context, String baseUrl) {
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setConverter(new GsonConverter(createGson()))
                .setRequestInterceptor(new HeaderInterceptor(context))
                .setErrorHandler(new NetstreamErrorHandler())
                .build();
    }
}
