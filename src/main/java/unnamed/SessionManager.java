/*
 * A lazily created singleton that owns sign-in state through an AuthenticationService and tears
 * the session down. login adds the account. Resetting sets two flags and asks the auth service to
 * remove the account. onAccountRemoved, when called, stops services, jobs and caches, wipes
 * preferences, image caches, player and database, and opens the login screen when a login was
 * required or the app is running. Capability getters and tokens are read straight from the auth
 * service.
 */
package unnamed;

import android.support.annotation.VisibleForTesting;

import android.accounts.AccountAuthenticatorResponse;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.core.auth.AuthenticationService;
import com.alrimex.ch.tv.android.manager.SyncDataManager;
import com.alrimex.ch.tv.android.model.UserCapabilitiesInformation;
import com.alrimex.ch.tv.android.network.jobs.ChannelsFetcherJob;
import com.alrimex.ch.tv.android.network.jobs.EpgFetcherJob;
import com.alrimex.ch.tv.android.network.jobs.VodBookmarkSyncJob;
import com.alrimex.ch.tv.android.network.jobs.VodStoresNetworkImporterJob;
import com.alrimex.ch.tv.android.network.jobs.XmppInfoFetcherJob;
import com.alrimex.ch.tv.android.network.jobs.ZeusInfoFetcherJob;
import com.alrimex.ch.tv.android.service.BookmarkService;
import com.alrimex.ch.tv.android.service.PvrService;
import com.alrimex.ch.tv.android.service.StreamingService;
import com.alrimex.ch.tv.android.service.UserService;
import com.alrimex.ch.tv.android.ui.activity.StartupActivity;

public class SessionManager
{
    private static final String TAG = TagLogger.makeTag(SessionManager.class);
    private static SessionManager instance;
    private final AuthenticationService authService = new AuthenticationService();
    /**
     * Taken from the application when the singleton is built, so getInstance must not run before
     * the application context exists.
     */
    private final Context context = NetstreamApplication.getAppContext();
    /**
     * Set by applyResetFlags, and read and cleared by onAccountRemoved. loginRequired forces the
     * login screen even when the app is not running.
     */
    private boolean loginRequired;
    private boolean unauthorized;

    private void applyResetFlags(boolean isForceLogout, boolean isExplicitLogout)
    {
        this.loginRequired = isForceLogout;
        this.unauthorized = isExplicitLogout;
        // The flags are stored before the removal so they are in place if the removal leads
        // straight to onAccountRemoved.
        this.authService.removeAccount();
    }

    private void cancelJobs()
    {
        JobSchedulerService jobManager = new JobsService();
        jobManager.cancel(VodStoresNetworkImporterJob.class, VodStoresNetworkImporterJob.getTag());
        jobManager.cancel(ChannelsFetcherJob.class, ChannelsFetcherJob.TAG);
        jobManager.cancel(XmppInfoFetcherJob.class, XmppInfoFetcherJob.getTag());
        jobManager.cancel(ZeusInfoFetcherJob.class, ZeusInfoFetcherJob.getTag());
        jobManager.cancel(EpgFetcherJob.class, EpgFetcherJob.TAG);
        jobManager.cancel(VodBookmarkSyncJob.class, VodBookmarkSyncJob.TAG);
    }

    private void cleanResources()
    {
        Context appContext = NetstreamApplication.getAppContext();
        // Glide requires clearMemory on the main thread and clearDiskCache off it, hence the post
        // to the main looper and the separate thread. Both may run after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                com.bumptech.glide.Glide.get(appContext).clearMemory();
            }
        });
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                com.bumptech.glide.Glide.get(appContext).clearDiskCache();
            }
        }).start();
        PlayerManager playerManager = PlayerManager.getInstance();
        playerManager.destroy();
        TagLogger.warn(TAG, "cleanResources#: player data = " + playerManager.getPlayerData().toString());
        TagLogger.debug("TAG", "stopSyncServices!!!");
        SyncDataManager.getInstance(this.context).stopAllSyncServices(this.context);
    }

    private void clearLocalState()
    {
        clearPreferences();
        cleanResources();
    }

    private void clearPreferences()
    {
        Preferences.getPrefs().edit().clear().apply();
    }

    private void clearSession()
    {
        // Order matters: managers, services, the two REST clients and jobs are told to stop before
        // preferences, caches and the database are wiped.
        stopServices();
        clearLocalState();
        deleteDatabase();
    }

    private void deleteDatabase()
    {
        TagLogger.debug("TAG", "deleteDb!!!");
        // With no selection, the provider is asked to delete every row under CONTENT_URI.
        this.context.getContentResolver().delete(ContentContract.CONTENT_URI, null, null);
    }

    private void releaseManagers()
    {
        NetstreamApplication.getInstance().getCache().cancelAll();
        GuideNodesSyncManager.getInstance().shutDownGuideNodePoll();
    }

    private void releaseServices()
    {
        BookmarkService.getInstance(this.context).release();
        EpgEndpointImpl.getInstance(this.context).release();
        TvEndpointImpl.getInstance(this.context).release();
        PvrService.getInstance(this.context).release();
        RemoteEndpointImpl.getInstance(this.context).release();
        StreamingService.getInstance(this.context).release();
        UserService.getInstance(this.context).release();
    }

    private void resetCaches()
    {
        AuthenticatedRestClient.reset();
        ZeusRestClient.reset();
    }

    private void startLoginActivity(boolean unauthorized)
    {
        Intent intent = new Intent(this.context, StartupActivity.class);
        intent.addFlags(32768);
        intent.addFlags(268435456);
        // StartupActivity receives the unauthorized value as the boolean extra "unauthorized".
        intent.putExtra("unauthorized", unauthorized);
        this.context.startActivity(intent);
    }

    private void stopServices()
    {
        releaseManagers();
        releaseServices();
        resetCaches();
        cancelJobs();
    }

    @VisibleForTesting
    public static void setInstance(SessionManager sessionManager)
    {
        instance = sessionManager;
    }

    /**
     * Created on first call. setInstance can replace it, for example with a test double.
     */
    public static SessionManager getInstance()
    {
        if (instance == null)
            instance = new SessionManager();
        return instance;
    }

    private SessionManager()
    {
    }

    /**
     * Lighter than clearSession: caches, player, sync services and preferences are cleared, but
     * services, jobs, the account and the database stay.
     */
    public void clearCachedResources()
    {
        cleanResources();
        clearPreferences();
    }

    public int getMaxChannels()
    {
        return this.authService.getCatchupRetentionTimeMinutes();
    }

    public int getMaxEpgDays()
    {
        return this.authService.getNpvrArchiveLimit();
    }

    public int getMaxProfiles()
    {
        return this.authService.getPairingLimit();
    }

    /**
     * Returns authService.getNpvrQuotaMinutes, and DefaultAppConfig.isRecordingFeatureActive
     * treats any nonzero value as recording allowed.
     */
    public int getMaxRecordings()
    {
        return this.authService.getNpvrQuotaMinutes();
    }

    public int getMaxStreams()
    {
        return this.authService.getNpvrRetentionTimeMinutes();
    }

    public String getUserId()
    {
        return this.authService.getEmail();
    }

    public boolean hasCredentials()
    {
        // Both the pairing token (getAccessToken) and the auth token (getRefreshToken) must be
        // non-null, and an empty string still counts.
        return getAccessToken() != null && getRefreshToken() != null;
    }

    public void login(String username, String password, AccountAuthenticatorResponse response)
    {
        this.authService.addAccount2(username, password, response);
        // The app component is built only after the account is added, and it is torn down again in
        // onAccountRemoved.
        NetstreamApplication.getInstance().initAppComponent();
    }

    public void logout()
    {
        this.authService.syncAccount();
    }

    public void onAccountRemoved()
    {
        TagLogger.debug("TAG", "accountRemoved# calling cleanUp!!!");
        clearSession();
        NetstreamApplication.getInstance().clearAppComponent();
        // For example, resetSession(true) sets loginRequired to true, so login opens with
        // unauthorized true. reset() leaves both false, so login opens only if the app is running.
        if ((this.loginRequired) || (DeviceUtils2.isAppRunning(this.context)))
        {
            TagLogger.debug("TAG", "startLoginActivity#");
            startLoginActivity(this.unauthorized);
        }
        this.unauthorized = false;
        this.loginRequired = false;
    }

    public void reset()
    {
        applyResetFlags(false, false);
    }

    public void resetAndShowLogin()
    {
        // The same teardown as clearSession, minus the database delete and without removing the
        // account. Login opens with unauthorized false.
        stopServices();
        clearLocalState();
        startLoginActivity(false);
    }

    public void resetSession(boolean unauthorized)
    {
        applyResetFlags(true, unauthorized);
    }

    public void resetSilently()
    {
        // Still sets loginRequired, so onAccountRemoved opens the login screen.
        resetSession(false);
    }

    /**
     * Stored via authService.setEmail, and getUserId reads it through authService.getEmail.
     */
    public void setSessionToken(String token)
    {
        this.authService.setEmail(token);
    }

    public void setCapabilities(UserCapabilitiesInformation userCapabilitiesInformation)
    {
        this.authService.setCapabilities(userCapabilitiesInformation);
    }

    public String getAccessToken()
    {
        return this.authService.getPairingToken();
    }

    public String getRefreshToken()
    {
        return this.authService.getAuthToken2();
    }
}
