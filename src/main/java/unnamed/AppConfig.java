package unnamed;

/**
 * Read-only access to app settings. List-like settings are single comma-separated strings, sizes
 * and counts are ints, and the request timeout and the restart delay are the only longs.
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

  /**
   * Base URL of the backend's REST interface, with its scheme: the identity broker address.
   * NetstreamErrorHandler tells backend answers from others by this prefix.
   */
  String getBaseUrl();

  /**
   * The portal's name, filled into the password-reset mail. Same value as getAppName().
   */
  String getPortalName();

  /**
   * The tenant (portal) id sent with sign-in and password-reset requests.
   */
  int getPortalId();

  /**
   * The tenant id as text, as the sign-in form passes it on. Same value as getPortalId().
   */
  String getUserComponent();

  /**
   * Same value as getLoginMethods().
   */
  String getLoginType();

  /**
   * Same value as getLanguages().
   */
  String getAvailableLanguages();

  /**
   * Whether the user may record: the capabilities give a recording quota (npvrQuotaMinutes not 0),
   * or the recording switch is on, as Channel.isRecordable decides.
   */
  boolean isRecordingFeatureActive();

  /**
   * Length limits of a favourite list's name.
   */
  int getFavoriteNameMinLength();

  /**
   * The shortest password the user screens accept for an account (create and edit).
   */
  int getPasswordMinLength();

  int getFavoriteNameMaxLength();

  /**
   * How far the guide reaches ahead of and behind now, in hours. getFutureHours() and
   * getPastHours() give the same values.
   */
  int getGuideFutureHours();

  int getGuidePastHours();

  int getFutureHours();

  int getPastHours();

  /**
   * EPG loading of the guide view: hours loaded first, hours added per step, and the most hours
   * held at once.
   */
  int getLoadHours();

  int getStepHours();

  int getMaxLoadHours();

  /**
   * The guide loads the next slice when the shown time comes this many hours near a loaded bound.
   */
  int getTriggerHours();

  /**
   * ThemeOption names of the channel logos in lists and in selections; same values as
   * getDefaultTheme() and getSecondaryTheme().
   */
  String getLogoThemeName();

  String getSelectionLogoThemeName();

  /**
   * Feature switches of replay and of playing on the set-top box; the box is supported on an
   * IPTV platform (isIptvPlatform()).
   */
  boolean isReplayEnabled();

  boolean isStbSupported();

  boolean isStbPlayEnabled();

  /**
   * Playing on the TV (the set-top box); same switch as isStbPlayEnabled().
   */
  boolean isPlayToTvEnabled();

  /**
   * The service privileges as a comma separated list; same value as getLoginMethods().
   */
  String getServicePrivileges();

  /**
   * Play-next countdowns in seconds: the general one, the one at the start of a lead-out and the
   * one before the end.
   */
  int getCountdownSeconds();

  int getLeadOutCountdownSeconds();

  int getEndCountdownSeconds();

  /**
   * Hours after which the streaming bars hide on a live stream.
   */
  int getLiveWindowHours();

  /**
   * Minutes a recording or replay starts before its broadcast (lead-in) and goes on after it
   * (lead-out).
   */
  int getLeadInMinutes();

  int getLeadOutMinutes();

  /**
   * Feature switch of the XMPP remote control.
   */
  boolean isXmppEnabled();

  /**
   * Whether streaming over mobile data is allowed; the no-network dialog then offers to allow it.
   */
  boolean isDataAllowed();

  /**
   * Percent of a broadcast or asset after which its bookmark counts as watched.
   */
  int getConfiguredWatchedPercent();

  /**
   * Shows the player's debug information.
   */
  boolean isDebugModeEnabled();

  /**
   * Seconds the restart-from-bookmark button stays shown.
   */
  long restartViewDelaySeconds();

  /**
   * Recordings: the window in minutes in which a plan's latest recording is looked for, the
   * offset in minutes before now that counts as its end, and the hours recorded broadcasts are
   * kept.
   */
  int getRecentWindowMinutes();

  int getLatestRecordingOffsetMinutes();

  int getRetentionHours();

  /**
   * The HockeyApp app id for update checks; empty when none is configured.
   */
  String getHockeyAppId();

  /**
   * Feature switches of the filter drawer: the favourites and the language filters.
   */
  boolean isFavoritesEnabled();

  boolean isLanguageFilterEnabled();

  /**
   * Days ahead that the sport center's list of all events reaches.
   */
  int sportCenterDaysAhead();
}
