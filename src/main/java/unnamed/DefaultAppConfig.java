/*
 * Implements AppConfig by reading AppConfigDefaults' static fields on every call, so nothing is
 * cached and a changed field shows on the next call. The identity broker, file broker and web
 * addresses pass through withBackendHost, which lets the backend.url system property swap their
 * scheme and host. Several getters are aliases over one field. isRecordingFeatureActive also
 * consults the SessionManager session, so its answer depends on the signed-in account's recording
 * quota.
 */
package unnamed;

public class DefaultAppConfig implements AppConfig
{
  @Override
  public String getIdentityBrokerUrl() { return withBackendHost(AppConfigDefaults.identityBrokerUrl); }

  /**
   * The file broker default carries its own http scheme and a path after the host. With
   * backend.url set, that path is kept under the new host.
   */
  @Override
  public String getFileBrokerUrl() { return withBackendHost(AppConfigDefaults.fileBrokerUrl); }

  @Override
  public String getLoginMethods() { return AppConfigDefaults.loginMethods; }

  /**
   * The web URL default has a scheme but no path after the host, so with backend.url set the
   * result is the property value alone, minus its trailing slash.
   */
  @Override
  public String getWebUrl() { return withBackendHost(AppConfigDefaults.webUrl); }

  /**
   * Returned as written and never passed through withBackendHost.
   */
  @Override
  public String getWebUrlPlaceholder() { return AppConfigDefaults.webUrlPlaceholder; }

  @Override
  public String getAppName() { return AppConfigDefaults.appName; }

  @Override
  public int getWeekdayCount() { return AppConfigDefaults.weekdayCount; }

  @Override
  public int getHoursPerWeek() { return AppConfigDefaults.hoursPerWeek; }

  @Override
  public int getSearchLimit() { return AppConfigDefaults.searchLimit; }

  @Override
  public int getStartPage() { return AppConfigDefaults.startPage; }

  @Override
  public int getMaxDevices() { return AppConfigDefaults.maxDevices; }

  @Override
  public int getRefreshIntervalSeconds() { return AppConfigDefaults.refreshIntervalSeconds; }

  @Override
  public int getSyncIntervalSeconds() { return AppConfigDefaults.syncIntervalSeconds; }

  @Override
  public boolean isLiveEnabled() { return AppConfigDefaults.liveEnabled; }

  @Override
  public int getConfigVersion() { return AppConfigDefaults.configVersion; }

  @Override
  public String getCompanyName() { return AppConfigDefaults.companyName; }

  @Override
  public String getStreetAddress() { return AppConfigDefaults.streetAddress; }

  @Override
  public String getZipCode() { return AppConfigDefaults.zipCode; }

  @Override
  public String getCity() { return AppConfigDefaults.city; }

  @Override
  public String getContactEmail() { return AppConfigDefaults.contactEmail; }

  @Override
  public String getContactPhone() { return AppConfigDefaults.contactPhone; }

  @Override
  public boolean isAnalyticsEnabled() { return AppConfigDefaults.analyticsEnabled; }

  @Override
  public String getLanguages() { return AppConfigDefaults.languages; }

  @Override
  public boolean isOfflineModeEnabled() { return AppConfigDefaults.offlineModeEnabled; }

  @Override
  public int getPageCount() { return AppConfigDefaults.pageCount; }

  @Override
  public int getMenuCount() { return AppConfigDefaults.menuCount; }

  @Override
  public boolean isAutoRefreshEnabled() { return AppConfigDefaults.autoRefreshEnabled; }

  @Override
  public boolean isRecordingEnabled() { return AppConfigDefaults.recordingEnabled; }

  @Override
  public boolean isPushEnabled() { return AppConfigDefaults.pushEnabled; }

  @Override
  public boolean isTrackingEnabled() { return AppConfigDefaults.trackingEnabled; }

  @Override
  public String getLightTheme() { return AppConfigDefaults.lightTheme; }

  /**
   * A substring test on the comma list, not a split. With the default list, which has an iptv
   * entry, this is true, and any entry containing iptv would also count.
   */
  @Override
  public boolean isIptvPlatform() { return AppConfigDefaults.platforms.contains("iptv"); }

  @Override
  public boolean isLegacyMode() { return AppConfigDefaults.legacyMode; }

  @Override
  public long getRequestTimeoutMillis() { return AppConfigDefaults.requestTimeoutMillis; }

  @Override
  public String getDefaultTheme() { return AppConfigDefaults.defaultTheme; }

  @Override
  public int getMaxPlaylistItems() { return AppConfigDefaults.maxPlaylistItems; }

  @Override
  public int getMaxFavorites() { return AppConfigDefaults.maxFavorites; }

  @Override
  public int getMaxProfiles() { return AppConfigDefaults.maxProfiles; }

  @Override
  public String getSecondaryTheme() { return AppConfigDefaults.secondaryTheme; }

  @Override
  public String getDarkTheme() { return AppConfigDefaults.darkTheme; }

  @Override
  public int getMaxHistory() { return AppConfigDefaults.maxHistory; }

  @Override
  public int getHoursPerDay() { return AppConfigDefaults.hoursPerDay; }

  @Override
  public int getTrailerCount() { return AppConfigDefaults.trailerCount; }

  @Override
  public int getEpgWindowMinutes() { return AppConfigDefaults.epgWindowMinutes; }

  @Override
  public int getPosterWidth() { return AppConfigDefaults.posterWidth; }

  @Override
  public int getPosterHeight() { return AppConfigDefaults.posterHeight; }

  @Override
  public int getRowHeight() { return AppConfigDefaults.rowHeight; }

  @Override
  public int getChannelListHeight() { return AppConfigDefaults.channelListHeight; }

  @Override
  public String getBuildId() { return AppConfigDefaults.buildId; }

  @Override
  public String getDefaultId() { return AppConfigDefaults.defaultId; }

  @Override
  public boolean isNoticeVisible() { return AppConfigDefaults.noticeVisible; }

  @Override
  public int getNoticeDelay() { return AppConfigDefaults.noticeDelay; }

  @Override
  public int getNoticeDuration() { return AppConfigDefaults.noticeDuration; }

  @Override
  public int getNoticeMarginPercent() { return AppConfigDefaults.noticeMarginPercent; }

  @Override
  public int getNoticeWidthPercent() { return AppConfigDefaults.noticeWidthPercent; }

  @Override
  public int getRetryCount() { return AppConfigDefaults.retryCount; }

  @Override
  public boolean isPrivacyMode() { return AppConfigDefaults.privacyMode; }

  @Override
  public int getDefaultPageSize() { return AppConfigDefaults.defaultPageSize; }

  @Override
  public boolean isSkipSplash() { return AppConfigDefaults.skipSplash; }

  @Override
  public boolean isCacheEnabled() { return AppConfigDefaults.cacheEnabled; }

  @Override
  public boolean isSecureStorageEnabled() { return AppConfigDefaults.secureStorageEnabled; }

  @Override
  public boolean isCrashReportingEnabled() { return AppConfigDefaults.crashReportingEnabled; }

  @Override
  public boolean isExperimentalEnabled() { return AppConfigDefaults.experimentalEnabled; }

  /**
   * The identity broker address, given https:// when it is written without a scheme.
   */
  @Override
  public String getBaseUrl() {
    String url = getIdentityBrokerUrl();
    return url.contains("://") ? url : "https://" + url;
  }

  /**
   * The portal name is the appName field, so changing the app name changes the name filled into
   * reset mails.
   */
  @Override
  public String getPortalName() { return AppConfigDefaults.appName; }

  /**
   * The portal id is the configVersion field (1 by default), and getUserComponent gives the same
   * number as the text "1".
   */
  @Override
  public int getPortalId() { return AppConfigDefaults.configVersion; }

  @Override
  public String getUserComponent() { return String.valueOf(AppConfigDefaults.configVersion); }

  @Override
  public String getLoginType() { return AppConfigDefaults.loginMethods; }

  @Override
  public String getAvailableLanguages() { return AppConfigDefaults.languages; }

  /**
   * Name of the system property that points the app at another backend, e.g.
   * -Dbackend.url=http://127.0.0.1:8080 for the stand-in server on this machine.
   */
  public static final String BACKEND_URL_PROPERTY = "backend.url";

  /**
   * When the system property backend.url is set, its scheme and host replace those of the given
   * address and the address's path is kept; otherwise the address is returned as it is. Read on
   * every call, like the defaults.
   */
  static String withBackendHost(String url) {
    // Read fresh on each call, so setting the property at run time redirects later calls. A null
    // or blank value leaves the address untouched.
    String backendUrl = System.getProperty(BACKEND_URL_PROPERTY);
    if (backendUrl == null || backendUrl.trim().isEmpty()) {
      return url;
    }
    backendUrl = backendUrl.trim();
    // Removing one trailing slash keeps the joined result from doubling it, since the kept path
    // always starts with a slash.
    if (backendUrl.endsWith("/")) {
      backendUrl = backendUrl.substring(0, backendUrl.length() - 1);
    }
    // For an address without ://, schemeEnd is -1 and the path search starts at index 0, so a
    // host:port/path address still splits at its first slash.
    int schemeEnd = url.indexOf("://");
    int pathStart = url.indexOf('/', schemeEnd < 0 ? 0 : schemeEnd + 3);
    return pathStart < 0 ? backendUrl : backendUrl + url.substring(pathStart);
  }

  @Override
  public boolean isRecordingFeatureActive() {
    // A nonzero quota from SessionManager.getMaxRecordings decides on its own. Otherwise the
    // recordingEnabled default, false, makes the result false. SessionManager must be usable, and
    // it reads the application context.
    return SessionManager.getInstance().getMaxRecordings() != 0 || AppConfigDefaults.recordingEnabled;
  }

  @Override
  public int getFavoriteNameMinLength() { return AppConfigDefaults.favoriteNameMinLength; }

  @Override
  public int getPasswordMinLength() { return AppConfigDefaults.passwordMinLength; }

  @Override
  public int getFavoriteNameMaxLength() { return AppConfigDefaults.favoriteNameMaxLength; }

  /**
   * The guide therefore reaches 168 hours ahead and 48 back by default, 216 hours in all.
   */
  @Override
  public int getGuideFutureHours() { return AppConfigDefaults.hoursPerWeek; }

  @Override
  public int getGuidePastHours() { return AppConfigDefaults.maxHistory; }

  @Override
  public int getFutureHours() { return AppConfigDefaults.hoursPerWeek; }

  @Override
  public int getPastHours() { return AppConfigDefaults.maxHistory; }

  @Override
  public int getLoadHours() { return AppConfigDefaults.epgLoadHours; }

  @Override
  public int getStepHours() { return AppConfigDefaults.epgStepHours; }

  @Override
  public int getMaxLoadHours() { return AppConfigDefaults.epgMaxLoadHours; }

  @Override
  public int getTriggerHours() { return AppConfigDefaults.epgTriggerHours; }

  /**
   * Logo themes come from the defaultTheme and secondaryTheme fields, both "dark" by default, not
   * from the darkTheme/lightTheme pair.
   */
  @Override
  public String getLogoThemeName() { return AppConfigDefaults.defaultTheme; }

  @Override
  public String getSelectionLogoThemeName() { return AppConfigDefaults.secondaryTheme; }

  @Override
  public boolean isReplayEnabled() { return AppConfigDefaults.replayEnabled; }

  /**
   * Derived from the platforms list rather than a field of its own, so it follows isIptvPlatform's
   * substring test.
   */
  @Override
  public boolean isStbSupported() { return isIptvPlatform(); }

  @Override
  public boolean isStbPlayEnabled() { return AppConfigDefaults.stbPlayEnabled; }

  @Override
  public boolean isPlayToTvEnabled() { return AppConfigDefaults.stbPlayEnabled; }

  /**
   * getLoginMethods, getLoginType and this all return loginMethods, PAIRING,WEBLOGIN by default.
   */
  @Override
  public String getServicePrivileges() { return AppConfigDefaults.loginMethods; }

  @Override
  public int getCountdownSeconds() { return AppConfigDefaults.countdownSeconds; }

  @Override
  public int getLeadOutCountdownSeconds() { return AppConfigDefaults.leadOutCountdownSeconds; }

  @Override
  public int getEndCountdownSeconds() { return AppConfigDefaults.endCountdownSeconds; }

  @Override
  public int getLiveWindowHours() { return AppConfigDefaults.liveWindowHours; }

  @Override
  public int getLeadInMinutes() { return AppConfigDefaults.leadInMinutes; }

  @Override
  public int getLeadOutMinutes() { return AppConfigDefaults.leadOutMinutes; }

  @Override
  public boolean isXmppEnabled() { return AppConfigDefaults.xmppEnabled; }

  @Override
  public boolean isDataAllowed() { return AppConfigDefaults.dataAllowed; }

  /**
   * Default 90: for a 100-minute asset, the bookmark counts as watched past minute 90.
   */
  @Override
  public int getConfiguredWatchedPercent() { return AppConfigDefaults.watchedPercent; }

  @Override
  public boolean isDebugModeEnabled() { return AppConfigDefaults.debugModeEnabled; }

  /**
   * A long, like getRequestTimeoutMillis, unlike the other counts.
   */
  @Override
  public long restartViewDelaySeconds() { return AppConfigDefaults.restartViewDelaySeconds; }

  @Override
  public int getRecentWindowMinutes() { return AppConfigDefaults.recentWindowMinutes; }

  @Override
  public int getLatestRecordingOffsetMinutes() { return AppConfigDefaults.latestRecordingOffsetMinutes; }

  @Override
  public int getRetentionHours() { return AppConfigDefaults.retentionHours; }

  @Override
  public String getHockeyAppId() { return AppConfigDefaults.hockeyAppId; }

  @Override
  public boolean isFavoritesEnabled() { return AppConfigDefaults.favoritesEnabled; }

  @Override
  public boolean isLanguageFilterEnabled() { return AppConfigDefaults.languageFilterEnabled; }

  @Override
  public int sportCenterDaysAhead() { return AppConfigDefaults.sportCenterDaysAhead; }
}
