package unnamed;

import android.content.Context;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides the application context to the app component.
 */
@Module
public final class AppModule {
    private final NetstreamApplication application;

    public AppModule(NetstreamApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return this.application;
    }
}
