/*
 * Builds an EMP analytics client for a video player, attaches it, and shuts it down when the
 * player is removed. The platform, firmware, account and device values are computed once, when
 * this object is constructed, and reused for every client. setPlayer makes a fresh client through
 * createEMPClient on each call, and removePlayer stops whichever client the player hands back.
 * Both methods accept only VOAgamaCommonPlayerImpl.
 */
package unnamed

import android.os.Build
import android.provider.Settings
import com.alrimex.ch.tv.android.config.NetstreamApplication
import com.telvinex.OSMPPlayer.VOCommonPlayer
import com.telvinex.VOAgamaLibrary.VOAgamaCommonPlayerImpl
import java.nio.charset.Charset
import java.util.Date
import java.util.UUID
import tv.agama.emp.client.EMPClient
import tv.agama.emp.client.EMPTypes

/**
 * EMP agama analytics implementation.
 */
class AgamaAnalyticsExport : AnalyticsExport {

    companion object {

        private val LOG_TAG = TagLogger.makeTag(AgamaAnalyticsExport::class.java!!)
        /**
         * Correct format for the user account id.
         */
        private val CUSTOMER_NUMBER_FORMAT = "T%sU%sX"
        /**
         * Platform version name format.
         */
        private val META_PLATFORM_VERSION_FORMAT = "Android %s"

        private val META_DEVICE_TYPE = "mobile"
        /**
         * Version of the EMP client integration.
         */
        private val META_EMPCLIENT_INTEGRATION_VERSION = "3.5.0.7"
    }

    /**
     * Platform version.
     */
    private val platformVersion = String.format(META_PLATFORM_VERSION_FORMAT, Build.VERSION.RELEASE)
    /**
     * Firmware version.
     */
    private val firmwareVersion = Build.VERSION.SDK_INT.toString()
    /**
     * User account id built from the tenant id and the customer reference.
     */
    private val userAccountId = String.format(CUSTOMER_NUMBER_FORMAT,
            Preferences.getString("tenant.id"),
            Preferences.getString("customer.reference"))
    /**
     * The UDID for that device.
     */
    private val deviceId = UUID.nameUUIDFromBytes(Settings.Secure.getString(NetstreamApplication.getAppContext().contentResolver, Settings.Secure.ANDROID_ID).toByteArray(Charset.defaultCharset())).toString().toUpperCase()

    /* Attaches a newly created EMPClient to the player. */
    override fun setPlayer(player: VOCommonPlayer) {
        // Any other player type throws IllegalStateException, so callers must pass a
        // VOAgamaCommonPlayerImpl.
        when (player) {
            is VOAgamaCommonPlayerImpl -> {
                // The client is attached before the asset name is set.
                player.setEMPClient(createEMPClient())
                TagLogger.error(LOG_TAG, "setEMPClientDynamicStreamingAssetName# $userAccountId")
                // The asset name is the user account id. For example, tenant id 12 and customer
                // reference 345 give T12U345X.
                player.setEMPClientDynamicStreamingAssetName(userAccountId)
            }
            else -> throw IllegalStateException("Player is null or not an instance of the VOAgamaCommonPlayerImpl class!")
        }
    }

    override fun removePlayer(player: VOCommonPlayer) {
        when (player) {
            is VOAgamaCommonPlayerImpl -> {
                // The detached client is nullable, and shutdown runs only when one was returned.
                val empClient = player.unsetEMPClient()
                empClient?.shutdown(EMPTypes.ShutdownType.NORMAL_SHUTDOWN)
            }
            else -> throw IllegalStateException("Player is null or not an instance of the VOAgamaCommonPlayerImpl class!")
        }
    }

    /**
     * Creates a configured [EMPClient].
     *
     * @return the [EMPClient] instance.
     */
    private fun createEMPClient(): EMPClient {
        // The endpoint is read from preferences on every call, while the account and device values
        // stay as they were at construction.
        val agamaEndpointUrl = Preferences.getString("agama.endpoint.url")
        TagLogger.error(LOG_TAG, "createEMPClient# $agamaEndpointUrl $deviceId")

        val empClient = EMPClient(agamaEndpointUrl, EMPTypes.LogLevel.DEBUG)
        // deviceId goes to both DEVICE_ID and STB_SERIAL_NUMBER. It is a name-based UUID made from
        // ANDROID_ID, so the same device gets the same upper-cased value on every run.
        empClient.a(EMPTypes.Parameter.DEVICE_ID, deviceId)
        empClient.a(EMPTypes.Parameter.DEVICE_TYPE, META_DEVICE_TYPE)
        // For example, release 9 with SDK level 28 gives "Android 9" and "28".
        empClient.a(EMPTypes.Parameter.PLATFORM_VERSION, platformVersion)
        empClient.a(EMPTypes.Parameter.FIRMWARE_VERSION, firmwareVersion)
        empClient.a(EMPTypes.Parameter.STB_SERIAL_NUMBER, deviceId)
        empClient.a(EMPTypes.Parameter.STB_MANUFACTURER, "STB_MANUFACTURER")
        empClient.a(EMPTypes.Parameter.STB_MODEL, "STB_MODEL")
        empClient.a(EMPTypes.Parameter.STB_IP, "STB_IP")
        empClient.a(EMPTypes.Parameter.USER_ACCOUNT_ID, userAccountId)
        empClient.a(EMPTypes.Parameter.CONFIGURATION_SET_FROM, "CONFIGURATION_SET_FROM")
        empClient.a(EMPTypes.Parameter.MIDDLEWARE_VERSION, "MIDDLEWARE_VERSION")
        empClient.a(EMPTypes.Parameter.MIDDLEWARE, "MIDDLEWARE")
        // The build date is the moment this client is created, as formatted by Date.toString.
        empClient.a(EMPTypes.Parameter.EMPCLIENT_INTEGRATION_BUILDDATE, Date(System.currentTimeMillis()).toString())
        empClient.a(EMPTypes.Parameter.EMPCLIENT_INTEGRATION_VERSION, META_EMPCLIENT_INTEGRATION_VERSION)

        return empClient
    }
}
