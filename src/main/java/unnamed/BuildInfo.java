/*
 * Build identifiers held as constants: application id, build type, flavor, version code and name,
 * revision, build time and counter, source commit, and a DEBUG_ENABLED switch set to false.
 */
package unnamed;

public final class BuildInfo {
  public static final String applicationId = "com.alrimex.tbw";
  public static final String buildType = "release";
  public static final String flavor = "tbw";
  public static final int versionCode = 190030300;
  public static final String versionName = "3.3.0";
  public static final String revision = "2";
  public static final String buildTime = "21.06.2018:10:46Z";
  public static final String buildCounter = "13";
  public static final String commitHash = "f45545d";

  public static final boolean DEBUG_ENABLED = false;

}
