/*
 * Connects the player's analytics export to an EMPClient. Attaching a client turns export on and
 * installs an inner listener, and detaching it turns export off and removes the listener. On each
 * analytics event, the listener pulls the export packet from the player and parses it as a JSON
 * array. It then sends each object, by its "cat" field, to the matching EMPClient call for
 * measurements, view-state changes, state metadata or dynamic streaming sessions. The public
 * export toggles are overridden to do nothing, so setEMPClient and unsetEMPClient control export
 * by calling the superclass versions directly.
 */
package com.telvinex.VOAgamaLibrary;

import com.telvinex.OSMPPlayer.VOOSMPAnalyticsExportListener;
import com.telvinex.OSMPPlayer.VOOSMPType;
import com.telvinex.OSMPPlayerImpl.VOCommonPlayerImpl;
import com.telvinex.OSMPUtils.voLog;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.agama.emp.client.AgamaException;
import tv.agama.emp.client.EMPClient;
import tv.agama.emp.client.EMPTypes;

public class VOAgamaCommonPlayerImpl
  extends VOCommonPlayerImpl
  implements VOAgamaCommonPlayer
{
  private static final String TAG = "VOAgamaCommonPlayer";
  /**
   * Sent as the asset name with each dynamic streaming session. The value it holds when a "d"
   * event is processed is the one used, and it stays "" if it is never set.
   */
  private String m_dynamicStreamingAssetName = "";
  /**
   * Null when no client is attached; the listener drops every packet while it is null.
   */
  private EMPClient m_empclient = null;
  
  /**
   * Runs once when the class is initialized. If the native library cannot be loaded, loadLibrary
   * throws UnsatisfiedLinkError and the class cannot be used.
   */
  static
  {
    System.loadLibrary("empcomm-combined");
  }
  
  public VOAgamaCommonPlayerImpl()
  {
    voLog.i("VOAgamaCommonPlayer", "VOAgamaCommonPlayer constructed");
  }
  
  /**
   * Returns success without changing anything, so callers cannot toggle export through this class;
   * setEMPClient and unsetEMPClient reach the real behaviour through super.
   */
  @Override
  public VOOSMPType.VO_OSMP_RETURN_CODE enableAnalyticsExport(boolean enable)
  {
    voLog.w("VOAgamaCommonPlayer", "Agama integration forbids turning analytics export on or off");
    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
  }
  
  /**
   * Like enableAnalyticsExport, returns success without changing anything: the listener stays the
   * one installed by setEMPClient, or none.
   */
  @Override
  public VOOSMPType.VO_OSMP_RETURN_CODE setAnalyticsExportListener(VOOSMPAnalyticsExportListener listener)
  {
    voLog.w("VOAgamaCommonPlayer", "Agama integration forbids setting new analytics export listener");
    return VOOSMPType.VO_OSMP_RETURN_CODE.VO_OSMP_ERR_NONE;
  }
  
  /**
   * A null client is treated as a request to detach. Otherwise the client is stored before export
   * is enabled, so the listener finds it set from the first event. Calling this again replaces the
   * client and installs a fresh listener.
   */
  @Override
  public void setEMPClient(EMPClient empClient)
  {
    if (empClient == null)
    {
      unsetEMPClient();
      return;
    }
    this.m_empclient = empClient;
    super.enableAnalyticsExport(true);
    super.setAnalyticsExportListener(new AgamaAnalyticsExportListener());
  }
  
  @Override
  public void setEMPClientDynamicStreamingAssetName(String assetName)
  {
    this.m_dynamicStreamingAssetName = assetName;
  }
  
  /**
   * Detaches the listener before turning export off, then clears the client and returns the one
   * that was attached. It can be called when no client is attached, and then returns null.
   */
  @Override
  public EMPClient unsetEMPClient()
  {
    super.setAnalyticsExportListener(null);
    super.enableAnalyticsExport(false);
    EMPClient previousClient = this.m_empclient;
    this.m_empclient = null;
    return previousClient;
  }
  
  /**
   * A non-static inner class, so it can read the outer player's client and asset name through
   * VOAgamaCommonPlayerImpl.this; the private constructor limits creation to the outer class.
   */
  class AgamaAnalyticsExportListener
    implements VOOSMPAnalyticsExportListener
  {
    private static final String CATEGORY_DYNAMIC_STREAMING_SESSION = "d";
    private static final String CATEGORY_MEASUREMENT = "m";
    private static final String CATEGORY_PLAYER_STATE_CHANGE = "p";
    private static final String CATEGORY_STATE_METADATA = "s";
    
    private AgamaAnalyticsExportListener() {}
    
    /**
     * Each call processes one packet from start to end. A packet that cannot be parsed is dropped
     * whole, while a bad element only skips that element and the loop moves on to the next.
     */
    @Override
    public void onVOAnalyticsEvent()
    {
      String packet = VOAgamaCommonPlayerImpl.this.getAnalyticsExportPacket();
      // A null or empty packet, or no attached client, makes the event do nothing.
      if ((packet != null) && (!packet.isEmpty()) && (VOAgamaCommonPlayerImpl.this.m_empclient != null))
      {
        JSONArray array;
        try
        {
          array = new JSONArray(packet);
        }
        catch (JSONException e)
        {
          if (voLog.enablePrintLog()) {
            voLog.w("VOAgamaCommonPlayer", "Analytics Export output \"%s\" cannot be parsed into JSON array", new Object[] { packet });
          }
          return;
        }
        // The length is read once; the array is local and is not changed inside the loop.
        int count = array.length();
        for (int i = 0; i < count; i++)
        {
          // optJSONObject returns null for an element that is not an object, such as a number or
          // string in the array, instead of throwing.
          JSONObject event = array.optJSONObject(i);
          if (event == null)
          {
            if (voLog.enablePrintLog()) {
              if (i >= array.length()) {
                voLog.e("VOAgamaCommonPlayer", "%d is out of bound %d", new Object[] { Integer.valueOf(i), Integer.valueOf(array.length()) });
              } else {
                voLog.w("VOAgamaCommonPlayer", "%dth element \"%s\"is not a JSON object", new Object[] { Integer.valueOf(i), array.opt(i).toString() });
              }
            }
            continue;
          }
          // optString returns "" for a missing key. An event without "cat" falls through to the
          // undefined-category warning, and one without "t" or "vt" fails the checks below rather
          // than throwing.
          String category = event.optString("cat");
          String type = event.optString("t");
          String valueType = event.optString("vt");
          // Category "m": "t" names an EMPTypes.MeasurementType constant, and "vt" selects how "v"
          // is read.
          if (category.equals("m"))
          {
            EMPTypes.MeasurementType measurementType;
            try
            {
              // valueOf needs the exact constant name. An unknown or empty name throws
              // IllegalArgumentException, and a null name throws NullPointerException; either way
              // the element is skipped.
              measurementType = EMPTypes.MeasurementType.valueOf(type);
            }
            catch (IllegalArgumentException e)
            {
              if (voLog.enablePrintLog()) {
                voLog.w("VOAgamaCommonPlayer", "Incorrect measurement type in `%s`", new Object[] { event.toString() });
              }
              continue;
            }
            catch (NullPointerException e)
            {
              if (voLog.enablePrintLog()) {
                voLog.w("VOAgamaCommonPlayer", "Incorrect measurement type in `%s`", new Object[] { event.toString() });
              }
              continue;
            }
            if (valueType.equals("int"))
            {
              // optLong yields 0 when "v" is missing or not numeric, and that 0 is sent.
              long l = event.optLong("v");
              if (voLog.enablePrintLog()) {
                voLog.d("VOAgamaCommonPlayer", "Call EMPClient.setMeasurement(" + measurementType + ", " + l + ")");
              }
              VOAgamaCommonPlayerImpl.this.m_empclient.setMeasurement(measurementType, l);
            }
            else if (valueType.equals("dbl"))
            {
              // optDouble yields NaN when "v" is missing or not numeric, and that NaN is passed on
              // as is.
              double d = event.optDouble("v");
              if (voLog.enablePrintLog()) {
                voLog.d("VOAgamaCommonPlayer", "Call EMPClient.setMeasurement(" + measurementType + ", " + d + ")");
              }
              VOAgamaCommonPlayerImpl.this.m_empclient.setMeasurement(measurementType, d);
            }
            else if (valueType.equals("str"))
            {
              String value = event.optString("v");
              if (voLog.enablePrintLog()) {
                voLog.d("VOAgamaCommonPlayer", "Call EMPClient.setMeasurement(" + measurementType + ", \"" + value + "\")");
              }
              VOAgamaCommonPlayerImpl.this.m_empclient.setMeasurement(measurementType, value);
            }
            else if (voLog.enablePrintLog())
            {
              voLog.w("VOAgamaCommonPlayer", "Unknown value type in measurement `%s`", new Object[] { event.toString() });
            }
          }
          else if (category.equals("p"))
          {
            // Category "p": "v" holds the new view-state name, matched regardless of case by
            // upper-casing it, so "playing" becomes "PLAYING".
            String value = event.optString("v");
            EMPTypes.ViewState viewState;
            try
            {
              // Locale.US keeps the upper-casing independent of the device locale, so names
              // containing "i" map to the right constant even on locales with different case
              // rules.
              viewState = EMPTypes.ViewState.valueOf(value.toUpperCase(Locale.US));
            }
            catch (IllegalArgumentException e)
            {
              if (voLog.enablePrintLog()) {
                voLog.w("VOAgamaCommonPlayer", "Incorrect next state name in `%s`", new Object[] { event.toString() });
              }
              continue;
            }
            catch (NullPointerException e)
            {
              if (voLog.enablePrintLog()) {
                voLog.w("VOAgamaCommonPlayer", "Incorrect next state name in `%s`", new Object[] { event.toString() });
              }
              continue;
            }
            if (voLog.enablePrintLog()) {
              voLog.d("VOAgamaCommonPlayer", "Call EMPClient.viewStateChanged(" + viewState + ")");
            }
            // Playback-related states mark the view as active, all others as inactive
            switch (viewState)
            {
            // For every parsed state, setViewActive is called before viewStateChanged, so the
            // client's active flag is updated ahead of the transition it belongs to.
            case PAUSED: 
            case PLAYING: 
            case FASTFORWARDING: 
            case REWINDING: 
            case INITIAL_BUFFERING: 
            case SEEK: 
              VOAgamaCommonPlayerImpl.this.m_empclient.setViewActive(true);
              break;
            default: 
              VOAgamaCommonPlayerImpl.this.m_empclient.setViewActive(false);
              break;
            }
            VOAgamaCommonPlayerImpl.this.m_empclient.viewStateChanged(viewState);
          }
          else if (category.equals("s"))
          {
            // Category "s": "t" names an EMPTypes.StateMetadataKey. Only the "int" and "str" value
            // types are forwarded, so "dbl" or anything else ends at the warning below.
            EMPTypes.StateMetadataKey stateMetadataKey;
            try
            {
              stateMetadataKey = EMPTypes.StateMetadataKey.valueOf(type);
            }
            catch (IllegalArgumentException e)
            {
              if (voLog.enablePrintLog()) {
                voLog.w("VOAgamaCommonPlayer", "Incorrect state metadata name in `%s`", new Object[] { event.toString() });
              }
              continue;
            }
            catch (NullPointerException e)
            {
              if (voLog.enablePrintLog()) {
                voLog.w("VOAgamaCommonPlayer", "Incorrect state metadata name in `%s`", new Object[] { event.toString() });
              }
              continue;
            }
            if (valueType.equals("int"))
            {
              long l = event.optLong("v");
              if (voLog.enablePrintLog()) {
                voLog.d("VOAgamaCommonPlayer", "Call EMPClient.setStateMetadata(" + stateMetadataKey + ", " + l + ")");
              }
              VOAgamaCommonPlayerImpl.this.m_empclient.setStateMetadata(stateMetadataKey, l);
            }
            else if (valueType.equals("str"))
            {
              String value = event.optString("v");
              // The DS_PLAYLIST_TYPE key takes an EMPTypes.PlaylistType rather than raw text, so
              // its string value must be the exact constant name; every other string key is passed
              // through unchanged.
              if (type.equals("DS_PLAYLIST_TYPE"))
              {
                EMPTypes.PlaylistType playlistType;
                try
                {
                  playlistType = EMPTypes.PlaylistType.valueOf(value);
                }
                catch (IllegalArgumentException e)
                {
                  if (voLog.enablePrintLog()) {
                    voLog.w("VOAgamaCommonPlayer", "Incorrect playlist type name in `%s`", new Object[] { event.toString() });
                  }
                  continue;
                }
                catch (NullPointerException e)
                {
                  if (voLog.enablePrintLog()) {
                    voLog.w("VOAgamaCommonPlayer", "Incorrect playlist type name in `%s`", new Object[] { event.toString() });
                  }
                  continue;
                }
                if (voLog.enablePrintLog()) {
                  voLog.d("VOAgamaCommonPlayer", "Call EMPClient.setStateMetadata(" + stateMetadataKey + ", " + playlistType + ")");
                }
                VOAgamaCommonPlayerImpl.this.m_empclient.setStateMetadata(stateMetadataKey, playlistType);
              }
              else
              {
                if (voLog.enablePrintLog()) {
                  voLog.d("VOAgamaCommonPlayer", "Call EMPClient.setStateMetadata(" + stateMetadataKey + ", \"" + value + "\")");
                }
                VOAgamaCommonPlayerImpl.this.m_empclient.setStateMetadata(stateMetadataKey, value);
              }
            }
            else if (voLog.enablePrintLog())
            {
              voLog.w("VOAgamaCommonPlayer", "Unknown value type in measurement `%s`", new Object[] { event.toString() });
            }
          }
          else if (category.equals("d"))
          {
            // Category "d": a "v" that is missing or not a JSON object means there is no session,
            // and the client is told to idle. An object opens a session from its "uri", "protocol"
            // and "playlist_type".
            JSONObject session = event.optJSONObject("v");
            if (session == null)
            {
              if (voLog.enablePrintLog()) {
                voLog.d("VOAgamaCommonPlayer", "Call EMPClient.idleSession()");
              }
              VOAgamaCommonPlayerImpl.this.m_empclient.idleSession();
            }
            else
            {
              // A missing "uri" becomes "" and is passed to the client as is. Missing protocol or
              // playlist type names fail valueOf and skip the event.
              String uri = session.optString("uri");
              String protocol = session.optString("protocol");
              String playlistTypeName = session.optString("playlist_type");
              EMPTypes.StreamingProtocol streamingProtocol;
              try
              {
                streamingProtocol = EMPTypes.StreamingProtocol.valueOf(protocol);
              }
              catch (IllegalArgumentException e)
              {
                if (voLog.enablePrintLog()) {
                  voLog.w("VOAgamaCommonPlayer", "Incorrect protocol name in `%s`", new Object[] { event.toString() });
                }
                continue;
              }
              catch (NullPointerException e)
              {
                if (voLog.enablePrintLog()) {
                  voLog.w("VOAgamaCommonPlayer", "Incorrect protocol name in `%s`", new Object[] { event.toString() });
                }
                continue;
              }
              EMPTypes.PlaylistType playlistType;
              try
              {
                playlistType = EMPTypes.PlaylistType.valueOf(playlistTypeName);
              }
              catch (IllegalArgumentException e)
              {
                if (voLog.enablePrintLog()) {
                  voLog.w("VOAgamaCommonPlayer", "Incorrect playlist type name in `%s`", new Object[] { event.toString() });
                }
                continue;
              }
              catch (NullPointerException e)
              {
                if (voLog.enablePrintLog()) {
                  voLog.w("VOAgamaCommonPlayer", "Incorrect playlist type name in `%s`", new Object[] { event.toString() });
                }
                continue;
              }
              if (voLog.enablePrintLog()) {
                voLog.d("VOAgamaCommonPlayer", "Call EMPClient.extendedDynamicStreamingSession(\"" + uri + "\", " + streamingProtocol + ", \"" + VOAgamaCommonPlayerImpl.this.m_dynamicStreamingAssetName + "\", " + playlistType + ", INITIAL_BUFFERING)");
              }
              try
              {
                // The session is opened in INITIAL_BUFFERING state, with the asset name held by
                // the outer player.
                VOAgamaCommonPlayerImpl.this.m_empclient.extendedDynamicStreamingSession(uri, streamingProtocol, VOAgamaCommonPlayerImpl.this.m_dynamicStreamingAssetName, playlistType, EMPTypes.ViewState.INITIAL_BUFFERING);
              }
              catch (IllegalArgumentException e)
              {
                voLog.w("VOAgamaCommonPlayer", "IllegalArgumentException when calling EMPClient.extendedDynamicStreamingSession()");
                e.printStackTrace();
              }
              catch (AgamaException e)
              {
                voLog.w("VOAgamaCommonPlayer", "AgamaException when calling EMPClient.extendedDynamicStreamingSession()");
                e.printStackTrace();
              }
            }
          }
          else if (voLog.enablePrintLog())
          {
            // Reached for any "cat" value other than the four handled ones, including "".
            voLog.w("VOAgamaCommonPlayer", "Undefined event type " + category);
          }
        }
      }
    }
  }
}
