package unnamed;

/**
 * Read-only access to app settings. List-like settings are single comma-separated strings, sizes
 * and counts are ints, and the request timeout is the only long.
 */
public interface AppConfig
{
  String getIdentityBrokerUrl();

  String getFileBrokerUrl();

  String getLoginMethods();

  String getWebUrl();

  String getWebUrlPlaceholder();

  String getAppName();

  int getWeekdayCount();

  int getHoursPerWeek();

  int getSearchLimit();

  int getStartPage();

  int getMaxDevices();

  int getRefreshIntervalSeconds();

  int getSyncIntervalSeconds();

  boolean isLiveEnabled();

  int getConfigVersion();

  String getCompanyName();

  String getStreetAddress();

  String getZipCode();

  String getCity();

  String getContactEmail();

  String getContactPhone();

  boolean isAnalyticsEnabled();

  String getLanguages();

  boolean isOfflineModeEnabled();

  int getPageCount();

  int getMenuCount();

  boolean isAutoRefreshEnabled();

  boolean isRecordingEnabled();

  boolean isPushEnabled();

  boolean isTrackingEnabled();

  String getLightTheme();

  /**
   * Derived from a platform list rather than stored as its own flag.
   */
  boolean isIptvPlatform();

  boolean isLegacyMode();

  long getRequestTimeoutMillis();

  String getDefaultTheme();

  int getMaxPlaylistItems();

  int getMaxFavorites();

  int getMaxProfiles();

  String getSecondaryTheme();

  String getDarkTheme();

  int getMaxHistory();

  int getHoursPerDay();

  int getTrailerCount();

  int getEpgWindowMinutes();

  int getPosterWidth();

  int getPosterHeight();

  int getRowHeight();

  int getChannelListHeight();

  String getBuildId();

  String getDefaultId();

  boolean isNoticeVisible();

  int getNoticeDelay();

  int getNoticeDuration();

  int getNoticeMarginPercent();

  int getNoticeWidthPercent();

  int getRetryCount();

  boolean isPrivacyMode();

  int getDefaultPageSize();

  boolean isSkipSplash();

  boolean isCacheEnabled();

  boolean isSecureStorageEnabled();

  boolean isCrashReportingEnabled();

  boolean isExperimentalEnabled();
}
