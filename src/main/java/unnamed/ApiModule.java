package unnamed;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the DAOs the presenters and loaders of the app component work on.
 */
@Module
public final class ApiModule {

    @Provides
    @Singleton
    public BroadcastDao provideBroadcastDao() {
        return new BroadcastDao2();
    }

    @Provides
    @Singleton
    public FavoriteDao provideFavoriteDao(Context context) {
        return new FavoriteStore(context);
    }

    @Provides
    @Singleton
    public ChannelRepository provideChannelRepository(Context context) {
        return new ChannelDaoImpl(context);
    }
}
