/*
 * Application subclass that, in onCreate, records itself as the static instance and then runs the
 * startup steps in order. It starts Mint crash reporting, applies configuration defaults, creates
 * the navigation router and its Cicerone, installs a global RxJava error handler, builds the
 * Dagger AppComponent and initialises the image loader. Other code reaches it through the static
 * getInstance and getAppContext and reads feature switches that delegate to the static
 * dependencyFactory. It also hands out BcdComponent and FavoritesComponent, which are created
 * lazily from the AppComponent and can be dropped and rebuilt through their clear methods.
 */
package com.alrimex.ch.tv.android.config;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.functions.Consumer;
import android.support.multidex.MultiDex;
import io.reactivex.annotations.NonNull;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.exceptions.UndeliverableException;
import android.support.annotation.VisibleForTesting;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.splunk.mint.Mint;

import java.io.IOException;
import java.net.SocketException;

import unnamed.AppConfig;
import unnamed.DefaultAppConfig;
import unnamed.AppConfigDefaults;
import unnamed.ImageLoaderHolder;
import unnamed.AppComponent;
import unnamed.AppModule;
import unnamed.DaggerAppComponent;
import unnamed.BcdComponent;
import unnamed.FavoritesComponent;
import unnamed.FavoritesModule;
import unnamed.AppNavigationRouter;
import unnamed.ChannelLogoUrlFactory;
import unnamed.ChannelLogoUrlFactoryImpl;
import unnamed.AsyncTaskManager;
import unnamed.TagLogger;
import unnamed.DeviceUtils;
import unnamed.AndroidRxSchedulers;
import unnamed.AndroidRxSchedulersImpl;
import unnamed.DeviceInfoProvider;
import unnamed.DeviceInfo;
import unnamed.SessionManager;

import ru.terrakok.cicerone.Cicerone;
import ru.terrakok.cicerone.NavigatorHolder;

public class NetstreamApplication extends Application {

    /**
     * Created once when the class loads, so the static switch methods and Companion work even
     * before onCreate.
     */
    public static final AppConfig dependencyFactory = new DefaultAppConfig();

    private ChannelLogoUrlFactory settings;
    private AsyncTaskManager cache;
    private DeviceInfo deviceInfo;
    private BehaviorSubject<AppNavigationRouter> session;
    private Cicerone<AppNavigationRouter> cicerone;
    private static NetstreamApplication instance;

    private BcdComponent userComponent;
    private AppComponent appComponent;
    private FavoritesComponent viewComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getInstance and getAppContext already work for code run by the steps below.
        instance = this;
        initAnalytics();
        initDependencies();
        // Must run before getRouter, getNavigatorHolder, getSessionProvider or getUserSession,
        // which dereference cicerone or session without a null check.
        initSession();
        initErrorHandler();
        // Built after the steps above, so the AppModule receives an application whose session,
        // error handler and config defaults are already set up.
        initAppComponent();
        initServices();
    }

    /**
     * Replaces the static instance; getAppContext then calls getApplicationContext on the
     * replacement.
     */
    @VisibleForTesting
    public static void setInstance(NetstreamApplication mockInstance) {
        instance = mockInstance;
    }

    public BcdComponent getUserComponent() {
        // The subcomponent is created on first call and reused; clearUserComponent makes the next
        // call build a fresh one. Without an AppComponent, that is before initAppComponent or
        // after clearAppComponent, this throws even if a subcomponent is still cached.
        if (appComponent != null) {
            if (userComponent == null) userComponent = appComponent.plusBcdComponent();
        } else {
            throw new IllegalStateException("App component should be initialized first...");
        }
        return userComponent;
    }

    public void clearUserComponent() {
        userComponent = null;
    }

    public FavoritesComponent getViewComponent() {
        if (appComponent != null) {
            // Same lazy rule as getUserComponent, with a new FavoritesModule for each creation.
            if (viewComponent == null) viewComponent = appComponent.plusFavoritesComponent(new FavoritesModule());
        } else {
            throw new IllegalStateException("App component should be initialized first...");
        }
        return viewComponent;
    }

    public void clearViewComponent() {
        viewComponent = null;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Below Lollipop (API 21) the runtime loads only the primary dex file, so MultiDex must
        // install the secondary ones before other app classes load; from API 21 the runtime
        // handles them itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            MultiDex.install(base);
        }
    }

    public static NetstreamApplication getInstance() {
        return instance;
    }

    public static NetstreamApplication getAppContext() {
        // Throws NullPointerException if called before onCreate has set instance, unless
        // setInstance was used.
        return (NetstreamApplication) instance.getApplicationContext();
    }

    public static DeviceInfo getDeviceInfo() {
        // Null unless initDeviceInfo has assigned deviceInfo.
        return getInstance().deviceInfo;
    }

    /**
     * The navigator holder of the app's router: screens set their navigator in onResume and
     * remove it in onPause.
     */
    public NavigatorHolder getSessionProvider() {
        return cicerone.getNavigatorHolder();
    }

    public AppNavigationRouter getUserSession() {
        // Returns the router created in initSession; this class pushes no other value into
        // session, so it is the same object getRouter returns.
        return session.getValue();
    }

    public AppNavigationRouter getRouter() {
        return cicerone.getRouter();
    }

    public NavigatorHolder getNavigatorHolder() {
        return cicerone.getNavigatorHolder();
    }

    /**
     * Null until initAppComponent has run, and again after clearAppComponent.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public AndroidRxSchedulers rxSchedulers() {
        // Builds a new schedulers object on every call rather than reusing one.
        return new AndroidRxSchedulersImpl();
    }

    /**
     * The web portal's address; AppConstants.SHOP_URL is built from it.
     */
    public String getWebBaseUrl() {
        return dependencyFactory.getWebUrl();
    }

    /**
     * True while a signed-in account holds both of its tokens.
     */
    public static boolean isLoggedIn() {
        return SessionManager.getInstance().hasCredentials();
    }

    public static int getLeadInMinutes() {
        return dependencyFactory.getLeadInMinutes();
    }

    public static int getLeadOutMinutes() {
        return dependencyFactory.getLeadOutMinutes();
    }

    public static boolean isXmppEnabled() {
        return dependencyFactory.isXmppEnabled();
    }

    public static boolean isReplayEnabled() {
        return dependencyFactory.isReplayEnabled();
    }

    public static boolean isRecordingEnabled() {
        return dependencyFactory.isRecordingEnabled();
    }

    public static boolean isFavoritesEnabled() {
        return dependencyFactory.isFavoritesEnabled();
    }

    public static boolean isDataAllowed() {
        return dependencyFactory.isDataAllowed();
    }

    /**
     * The shortest password the create- and edit-user screens accept.
     */
    public static int passwordMinLength() {
        return dependencyFactory.getPasswordMinLength();
    }

    public AsyncTaskManager getCache() {
        // Created on first call and kept for the life of the application object.
        if (cache == null) cache = new AsyncTaskManager();
        return cache;
    }

    @Deprecated
    public AndroidRxSchedulers createTracker() {
        return new AndroidRxSchedulersImpl();
    }

    public void initDependencies() {
        // The object is discarded at once, so whatever it does happens in its constructor.
        new AppConfigDefaults();
    }

    public ChannelLogoUrlFactory getSettings() {
        if (settings == null) setSettings(ChannelLogoUrlFactoryImpl.create());
        return settings;
    }

    public void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }

    public void clearAppComponent() {
        // Leaves userComponent and viewComponent cached; see getUserComponent.
        appComponent = null;
    }

    private void setSettings(ChannelLogoUrlFactory settings) {
        this.settings = settings;
    }

    private void initDeviceInfo() {
        // When shouldSkip returns true, deviceInfo stays null and getDeviceInfo returns null.
        if (!DeviceInfoProvider.shouldSkip((Context) this)) {
            deviceInfo = DeviceInfoProvider.create(this);
        }
    }

    private void initSession() {
        session = BehaviorSubject.createDefault(new AppNavigationRouter());
        // Cicerone wraps the same router instance that the subject holds as its initial value.
        cicerone = Cicerone.create(session.getValue());
    }

    private void initAnalytics() {
        // Mint debug mode is switched on only for debuggable builds; the session then starts
        // tagged with the configured build id.
        if (DeviceUtils.isDebuggable(this)) {
            Mint.enableDebug();
        }
        String buildId = dependencyFactory.getBuildId();
        Mint.initAndStartSession(this, buildId);
    }

    /**
     * Receives errors Rx could not deliver and unwraps one UndeliverableException level. Network and
     * interrupt errors are dropped. NullPointerException, IllegalArgumentException and
     * IllegalStateException go to the current thread's uncaught handler. Anything else is only
     * logged.
     */
    private void initErrorHandler() {
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable exception) throws Exception {
                Throwable cause = exception;
                // Only one level is unwrapped; an UndeliverableException without a cause leaves
                // cause null, which matches no instanceof branch and is logged.
                if (cause instanceof UndeliverableException) {
                    cause = cause.getCause();
                }
                if (cause instanceof IOException
                        || cause instanceof SocketException
                        || cause instanceof InterruptedException) {
                    // network failures and interruptions are ignored
                } else if (cause instanceof NullPointerException
                        || cause instanceof IllegalArgumentException) {
                    Thread thread = Thread.currentThread();
                    // The thread's handler, or its thread group when none is set, receives the
                    // error as if it had been thrown uncaught, which on Android normally ends the
                    // process.
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
                } else if (cause instanceof IllegalStateException) {
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, cause);
                } else {
                    TagLogger.warn("APPLICATION", "Undeliverable exception received, not sure what to do", cause);
                }
            }
        });
    }

    private void initServices() {
        // Passes the application context so the loader keeps no shorter-lived context.
        ImageLoaderHolder.getInstance().initialize(getApplicationContext());
    }

    /**
     * The player switches the streaming code reads, as NetstreamApplication.Companion.
     */
    public static final Companion Companion = new Companion();

    /**
     * Stateless holder for the player switches; each method reads dependencyFactory on every call.
     */
    public static final class Companion {
        /**
         * Agama analytics on: each player gets an EMP client (TelviNexAnalyticsExportFactory).
         */
        public boolean isAnalyticsEnabled() {
            return dependencyFactory.isAnalyticsEnabled();
        }

        /**
         * AgamaAnalyticsExport attaches only to the Agama player, so that player goes with the
         * analytics switch.
         */
        public boolean isAgamaPlayerEnabled() {
            return isAnalyticsEnabled();
        }

        /**
         * The progress (percent) from which a content counts as watched: its bookmark no longer
         * resumes.
         */
        public int getMaxProgressValue() {
            return dependencyFactory.getConfiguredWatchedPercent();
        }
    }
}
