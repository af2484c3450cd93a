/*
 * Holds the built-in settings as protected static, non-final fields. DefaultAppConfig reads them
 * on every call, so code in this package or a subclass that assigns one changes what the app
 * config returns from then on. The values cover addresses, lists kept as comma strings, counts,
 * sizes and switches. The notice texts are still in @...@ form, and their getters return them
 * unchanged.
 */
package unnamed;

public class AppConfigDefaults
{
  protected static String appName = "SampleTV";
  protected static String webUrl = "https://web.sampletv.example";
  protected static String webUrlPlaceholder = "@general.webURL@";
  /**
   * Doubles as the portal id through getPortalId and getUserComponent, so changing it changes the
   * tenant sent at sign-in.
   */
  protected static int configVersion = 1;
  protected static String identityBrokerUrl = "broker.sampletv.example:8080/IdentityBroker/";
  protected static String fileBrokerUrl = "http://203.0.113.8/GinTonicFileBroker/";
  protected static String defaultTheme = "dark";
  /**
   * Also returned by getLoginType and getServicePrivileges.
   */
  protected static String loginMethods = "PAIRING,WEBLOGIN";
  protected static int retryCount = 5;
  /**
   * isIptvPlatform tests this for the substring iptv, which this list contains, so isStbSupported
   * is true.
   */
  protected static String platforms = "admin,android,ios,iptv,webapp";
  protected static String languages = "en,de,fr";
  protected static boolean analyticsEnabled = true;
  protected static boolean offlineModeEnabled = false;
  /**
   * Milliseconds: 5000 is five seconds.
   */
  protected static long requestTimeoutMillis = 5000L;
  protected static int menuCount = 13;
  protected static int pageCount = 7;
  /**
   * Same value as defaultTheme and darkTheme. Selection logos use this one, and list logos use
   * defaultTheme.
   */
  protected static String secondaryTheme = "dark";
  protected static int channelListHeight = 200;
  protected static int rowHeight = 25;
  protected static int posterWidth = 100;
  protected static int posterHeight = 100;
  protected static int epgWindowMinutes = 240;
  protected static int trailerCount = 12;
  protected static int hoursPerDay = 24;
  /**
   * Past guide reach in hours. With hoursPerWeek's 168 hours ahead (7 days × 24 hours), the guide
   * spans 216 hours.
   */
  protected static int maxHistory = 48;
  protected static int weekdayCount = 7;
  protected static boolean autoRefreshEnabled = true;
  protected static int hoursPerWeek = 168;
  protected static boolean liveEnabled = false;
  protected static int searchLimit = 5;
  protected static int startPage = 1;
  protected static int maxDevices = 6;
  protected static int refreshIntervalSeconds = 60;
  protected static int syncIntervalSeconds = 60;
  /**
   * False, so isRecordingFeatureActive leaves the choice to the session's recording quota.
   */
  protected static boolean recordingEnabled = false;
  protected static boolean trackingEnabled = false;
  protected static String darkTheme = "dark";
  protected static String lightTheme = "light";
  protected static int maxPlaylistItems = 5;
  protected static int maxFavorites = 20;
  protected static int maxProfiles = 3;
  protected static String databaseName = "absintheCustomerAtv.db";
  protected static String buildId = "4f6d0be6";
  protected static String defaultId = "0";
  protected static String companyName = "@global.tenantNotice.companyName@";
  protected static String streetAddress = "@global.tenantNotice.street@";
  protected static String zipCode = "@global.tenantNotice.zip@";
  protected static String city = "@global.tenantNotice.city@";
  protected static String contactEmail = "@global.tenantNotice.email@";
  protected static String contactPhone = "@global.tenantNotice.phone@";
  protected static boolean noticeVisible = true;
  protected static int noticeDelay = 60;
  protected static int noticeDuration = 60;
  /**
   * A margin of 5 plus a width of 95 makes 100 percent.
   */
  protected static int noticeMarginPercent = 5;
  protected static int noticeWidthPercent = 95;
  protected static boolean legacyMode = false;
  protected static boolean privacyMode = false;
  protected static int defaultPageSize = 7;
  protected static boolean skipSplash = false;
  protected static boolean cacheEnabled = true;
  protected static boolean pushEnabled = true;
  protected static boolean secureStorageEnabled = true;
  protected static boolean unusedFlag = true;
  protected static boolean crashReportingEnabled = true;
  protected static boolean experimentalEnabled = false;
  /**
   * Settings the callers name that have no field above. The favourite-name minimum of 1 means an
   * empty name is refused.
   */
  protected static int favoriteNameMinLength = 1;
  protected static int passwordMinLength = 6;
  protected static int favoriteNameMaxLength = 25;
  /**
   * The tablet grid's time line spans half of it from the start of the shown day: the whole day
   * the grid loads (GuideView.loadEpgForScrolledDay).
   */
  protected static int epgLoadHours = 48;
  /**
   * The first load (48) already equals the maximum (48). Steps add 6 hours, and the trigger sits 3
   * hours from a loaded bound.
   */
  protected static int epgStepHours = 6;
  protected static int epgMaxLoadHours = 48;
  protected static int epgTriggerHours = 3;
  protected static boolean replayEnabled = true;
  protected static boolean stbPlayEnabled = true;
  protected static int countdownSeconds = 10;
  protected static int leadOutCountdownSeconds = 10;
  protected static int endCountdownSeconds = 10;
  protected static int liveWindowHours = 2;
  /**
   * Minutes a recording or replay starts before and ends after its broadcast.
   */
  protected static int leadInMinutes = 5;
  protected static int leadOutMinutes = 10;
  /**
   * The XMPP remote control is used (its connection info is synced after a pairing sign-in).
   * Streaming over mobile data is not allowed unless this build allows it.
   */
  protected static boolean xmppEnabled = true;
  protected static boolean dataAllowed = false;
  protected static boolean favoritesEnabled = true;
  protected static boolean languageFilterEnabled = true;
  protected static int sportCenterDaysAhead = 7;
  /**
   * A 60-minute broadcast counts as watched once 54 minutes are bookmarked.
   */
  protected static int watchedPercent = 90;
  protected static boolean debugModeEnabled = false;
  /**
   * A long, in seconds: the restart button shows for ten.
   */
  protected static long restartViewDelaySeconds = 10L;
  protected static int recentWindowMinutes = 30;
  protected static int latestRecordingOffsetMinutes = 30;
  protected static int retentionHours = 48;
  /**
   * No HockeyApp app id is configured for this build.
   */
  protected static String hockeyAppId = "";
}
