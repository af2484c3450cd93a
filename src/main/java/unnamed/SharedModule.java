package unnamed;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the TV service (channels and favourite lists on the backend).
 */
@Module
public final class SharedModule {

    @Provides
    @Singleton
    public TvEndpointImpl provideTvEndpoint(Context context) {
        return TvEndpointImpl.getInstance(context);
    }
}
