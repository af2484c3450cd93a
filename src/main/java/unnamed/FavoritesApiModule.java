package unnamed;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the Rx schedulers the presenters subscribe and observe on.
 */
@Module
public final class FavoritesApiModule {

    @Provides
    @Singleton
    public AndroidRxSchedulers provideSchedulers() {
        return new AndroidRxSchedulersImpl();
    }
}
