/*
 * Drives a set-top box from a remote-control screen whose XMPP client runs as script in a local
 * HTML page inside a WebView. Java formats JavaScript calls and runs them through
 * executeJavascript, and the page reports back through the JavascriptBridge methods. Connection
 * details come from a loader or from saved state, and the page is loaded once they are known. The
 * page's callbacks then move the connection along: client initialized, connect command with the
 * credentials, connected, box online, device state. Boolean fields hold that progress, and
 * sendCommand checks them to either run a command or show a try-again or standby dialog instead.
 * Around this sit two satellite button menus, an onboarding pager, a channel list fragment and a
 * loading dialog with a 30-second timeout, while pause, resume and detach stop and restart the
 * WebView and the handler.
 */
package com.alrimex.ch.tv.android.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.LoaderManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Loader;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Bind;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.Channel;
import com.alrimex.ch.tv.android.model.XmppConnectionInformation;
import com.alrimex.ch.tv.android.ui.views.SatelliteLayout;
import com.alrimex.ch.tv.android.ui.views.SatelliteMenuControl;
import com.alrimex.core.widget.view.DrawShadowFrameLayout;

import java.lang.ref.WeakReference;

import unnamed.AlertDialogFragment;
import unnamed.BaseAsyncLoader;
import unnamed.ChannelTabPresenter;
import unnamed.ChannelView2;
import unnamed.DeviceUtils;
import unnamed.KeyCommandSink;
import android.support.annotation.LayoutRes;
import unnamed.Loadable;
import unnamed.MvpFragment;
import unnamed.MvpStatefulPresenter;
import unnamed.NowPlayingChannelsFragment;
import unnamed.OnboardingPageFragment;
import unnamed.PlaceholderFragment;
import unnamed.PresenterRouter;
import unnamed.Preferences;
import unnamed.RemoteKeyGestureListener;
import unnamed.RemotePageTransformer;
import unnamed.RemotePauseHandler;
import unnamed.ChannelTabContract;
import unnamed.ScreenPresenter;
import android.support.annotation.StringRes;
import unnamed.TouchGestureDetector;
import unnamed.ViewUtils;
import unnamed.XmppConnectionInfoLoader;
import android.support.v13.app.FragmentPagerAdapter;

import static java.lang.String.format;
import static unnamed.TagLogger.debug;
import static unnamed.TagLogger.makeTag;
import static unnamed.TagLogger.warn;

/**
 * Implements the loader callbacks for the connection details; sendKey and showChannel are the
 * entry points through which keys and channel picks reach the box.
 */
public class RemoteFragment extends MvpFragment
                      implements
                      LoaderManager.LoaderCallbacks<XmppConnectionInformation>,
                      KeyCommandSink,
                      Loadable,
                      ChannelView2
{
  /**
   * Name under which mJSBridge is exposed to the page's script; onDetach removes the interface
   * under the same name.
   */
  private static final String JS_INTERFACE_NAME = "Android";
  private static final String REMOTE_PAGE_URL = "file:///android_asset/remote/index.html";
  private static final String KEY_XMPP_INFORMATION = "xmpp_information";
  /**
   * Every command template ends in void(0) so that, when run as a javascript: URL before KitKat,
   * the expression yields undefined and the WebView keeps the page instead of replacing it with
   * the result. Quoted arguments are expected to come through escapeJsString.
   */
  private static final String COMMAND_SEND_GENERIC_KEY = "xmppClient.sendGenericKey(\"%s\");void(0)";
  private static final String COMMAND_PLAY_CHANNEL = "xmppClient.sendCommandPlayChannel(\"%s\");void(0)";
  private static final String COMMAND_PLAY_REPLAY = "xmppClient.sendCommandPlayReplay(\"%1$1s\",\"%2$2s\",\"%3$3s\",\"%4$4s\",\"%5$5s\");void(0)";
  private static final String COMMAND_PLAY_PVR = "xmppClient.sendCommandPlayPvr(\"%1$1s\",\"%2$2s\");void(0)";
  /**
   * The argument is unquoted; both callers pass the text true, giving
   * xmppClient.sendCommandStandby(true);void(0).
   */
  private static final String COMMAND_STANDBY = "xmppClient.sendCommandStandby(%1$1s);void(0)";
  private static final String COMMAND_GET_DEVICE_STATE = "xmppClient.getDeviceState();void(0)";
  private static final String COMMAND_CONNECT = "xmppClient.connect(\"%1$1s\",\"%2$2s\",\"%3$3s\",\"%4$4s\",\"%5$5s\",\"%6$6s\");void(0)";
  private static final String LOADING_DIALOG_TAG = "loading_fragment_tag";
  private static final String TRY_AGAIN_DIALOG_TAG = "try_again_dialog_tag";
  private static final String TAG = makeTag(RemoteFragment.class);

  public static final String CLASS_NAME = RemoteFragment.class.getName();

  /**
   * Drawn on the right satellite menu by onActivityCreated, while secondMenuIcons go to the left
   * one; each entry becomes one ImageView, in array order.
   */
  private static final int[] firstMenuIcons = {
      R.drawable.addstb_btn_sat_play_pause,
      R.drawable.addstb_btn_sat_ok,
      R.drawable.addstb_btn_sat_record
  };

  private static final int[] secondMenuIcons = {
      R.drawable.addstb_btn_sat_apps,
      R.drawable.addstb_btn_sat_back,
      R.drawable.addstb_btn_sat_list
  };

  // Services
  protected Vibrator mVibrator;

  // Connection information
  private final JavascriptBridge mJSBridge = new JavascriptBridge(this);
  /**
   * Carries the connect runnable, the loading timeout and the message-1 commands queued by the
   * bridge; it is paused in onPause, resumed in onResume and cleared in onDetach.
   */
  private final RemotePauseHandler mHandler = new RemotePauseHandler(this);

  // Views
  /**
   * The fragment's root view, from onViewCreated on.
   */
  private View view;
  private ViewPager mPager;
  private View mChannelContainer;
  private View mHintView;
  private View mControlsContainer;
  /**
   * Hosts the remote page; set in onActivityCreated, then destroyed and nulled in onDetach.
   */
  private WebView mWebView;

  @Bind(R.id.shadow)
  DrawShadowFrameLayout shadow;

  @Bind(R.id.toolbar)
  Toolbar toolbar;

  /**
   * Stays null unless the attaching activity implements PresenterRouter, in which case
   * onActivityCreated routes the presenter through it.
   */
  private PresenterRouter host;

  // Internal
  private String mStartOffsetInMillis;
  /**
   * Set by the loader or restored from saved state; its credentials feed the connect command and
   * its device MAC filters device-state reports.
   */
  private XmppConnectionInformation mConnectionInfo;
  private Broadcast mBroadcast;
  /**
   * True once the page reports a connection to the XMPP server; both readiness checks need it, and
   * it stops startConnecting from connecting again.
   */
  private boolean mStrophyInitializedCorrectly;
  /**
   * Last standby flag reported for the matching box; cleared on disconnect and in
   * resetConnectionState.
   */
  private boolean mIsStbStandByMode;
  /**
   * Set by onStbOnline, cleared by onStbOffline and on disconnect.
   */
  private boolean mIsStbOnline;
  /**
   * True while the page's client is loaded and the WebView is not paused; startConnecting only
   * acts while it is set, and isXmppReady requires it.
   */
  private boolean mIsInitializingStrophy;
  /**
   * Set once the page reports its client initialized and not cleared anywhere in this class;
   * resumeWebView copies it back into mIsInitializingStrophy.
   */
  private boolean mStrophyClientLoaded;

  // Listener
  private AlertDialogFragment.DialogButtonListener mTryAgainXmppConnectionListener = new AlertDialogFragment.DialogButtonListener() {
    @Override
    public void onClick(DialogInterface dialog, int which, Bundle extras, String tag) {
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          warn(TAG, "mTryAgainXmppConnectionListener#: BUTTON_POSITIVE");
          // Retries the connect command, which startConnecting only sends while the client is
          // initialized and not yet connected.
          startConnecting();
          break;
        case DialogInterface.BUTTON_NEGATIVE:
          warn(TAG, "mTryAgainXmppConnectionListener#: BUTTON_NEGATIVE");
          // Cancelling stops script timers, which pauseTimers does for every WebView in the
          // process, until resumeWebView calls resumeTimers.
          if (mWebView != null) {
            mWebView.pauseTimers();
          }

          dismissLoadingDialog();
        default:
          break;
      }
    }
  };
  private final AlertDialogFragment.DialogButtonListener mStandByListener = new AlertDialogFragment.DialogButtonListener() {
    @Override
    public void onClick(DialogInterface dialog, int which, Bundle extras, String tag) {
      switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
          // Routed through sendCommand, which recognizes the sendCommandStandby text and so lets
          // it through whenever XMPP is ready, even with the box in standby, and opens the loading
          // dialog for it.
          String command = format(COMMAND_STANDBY, Boolean.toString(true));

          sendCommand(command);
          break;
        case DialogInterface.BUTTON_NEGATIVE:
          dismissLoadingDialog();
        default:
          break;
      }
    }
  };
  /**
   * Posted on mHandler by continueXmppConnection; runs startConnecting when the handler reaches
   * it.
   */
  private final Runnable mConnectToXmppServerRunnable = new Runnable() {
    @Override
    public void run() {
      warn(TAG, "runnable# startConnectingToXmppServer");
      startConnecting();
    }
  };

  /**
   * Posted 30000 ms ahead by showLoadingDialog, which removes any earlier copy first.
   */
  private final Runnable mConnectingTimeoutRunnable = new Runnable() {
    @Override
    public void run() {
      onLoadingTimeout();
    }
  };

  @Override
  public ScreenPresenter getPresenter()
  {
    // Builds a new ChannelTabPresenter on every call through createPresenter instead of returning
    // a stored instance.
    return createPresenter();
  }

  @Override
  public Loader<XmppConnectionInformation> onCreateLoader(int id, Bundle args)
  {
    // Used for loader id 114, the only id this class starts or restarts.
    return new XmppConnectionInfoLoader(context);
  }

  @Override
  public void onLoadFinished(Loader<XmppConnectionInformation> loader, XmppConnectionInformation data)
  {
    // Hands the result to onConnectionInfoLoaded, which ignores null data and loader errors.
    onConnectionInfoLoaded(loader, data);
  }

  @Override
  public void onLoaderReset(Loader<XmppConnectionInformation> loader)
  {
  }

  /**
   * The channel is stored beside the broadcast and put back onto it in onActivityCreated; the
   * offset stays in seconds here and becomes milliseconds there.
   */
  public static Fragment newInstance(Broadcast broadcast, int startOffsetInSeconds)
  {
    final Fragment result = new RemoteFragment();
    final Bundle args = new Bundle();

    args.putParcelable("broadcast", broadcast);
    args.putParcelable("channel", broadcast.getChannel());
    args.putInt("start_from_second", startOffsetInSeconds);
    result.setArguments(args);

    return result;
  }

  @Override
  protected int getLayoutRes()
  {
    return R.layout.androidtv_remote_fragment;
  }

  @Override
  public void onAttach(Activity activity)
  {
    super.onAttach(activity);
    if (activity instanceof PresenterRouter) {
      host = (PresenterRouter) activity;
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedState)
  {
    super.onViewCreated(view, savedState);
    // Kept because onActivityCreated and the setup helpers find every child view through this
    // reference.
    this.view = view;
  }

  @Override
  public void onActivityCreated(Bundle savedState)
  {
    super.onActivityCreated(savedState);

    // Routing comes before any presenter call below; presenter is cast to ScreenPresenter here and
    // to ChannelTabContract afterward, so it must implement both.
    if (host != null) {
      host.routePresenter((ScreenPresenter) presenter, ChannelTabContract.class);
    }
    mControlsContainer = view.findViewById(R.id.controls);
    mChannelContainer = view.findViewById(R.id.container);
    mHintView = view.findViewById(R.id.hint);
    mWebView = (WebView) view.findViewById(R.id.web_view);

    // Restored details make the code below load the page at once instead of starting the loader.
    if (savedState != null) {
      mConnectionInfo = savedState.getParcelable(KEY_XMPP_INFORMATION);
    }

    ViewUtils.setShadowTopOffset(shadow, ((ChannelTabContract) presenter).resolveColor(context));

    final Bundle arguments = getArguments();

    if (arguments != null) {
      // Example: a start offset of 90 seconds gives 90 * 1000L = 90000, stored as the text 90000;
      // a missing value defaults to 1 second, giving 1000. The long factor keeps large second
      // counts from overflowing int.
      mBroadcast = (Broadcast) arguments.getParcelable("broadcast");
      mBroadcast.setChannel((Channel) arguments.getParcelable("channel"));
      mStartOffsetInMillis = Long.toString(arguments.getInt("start_from_second", 1) * 1000L);
    }

    // The bridge is registered here, before the loadUrl further down, so the page finds it when
    // its script starts.
    configureWebView(mWebView);
    setupSatelliteMenu(R.id.menu_right, R.id.root_right, firstMenuIcons);
    setupSatelliteMenu(R.id.menu_left, R.id.root_left, secondMenuIcons);
    // The pager is found again and given its adapter in setupViewPager.
    mPager = (ViewPager) view.findViewById(R.id.pager);
    mPager.setPageTransformer(true, new RemotePageTransformer());
    setupViewPager();
    ((ChannelTabContract) presenter).onFavoriteAdded(this);

    toolbar.setTitle(R.string.remote_control_toolbar_title);
    ((ChannelTabContract) presenter).showToolbar(toolbar);
    ((ChannelTabContract) presenter).setVisible(true);

    // Touches anywhere on the root view go to this detector, built around a
    // RemoteKeyGestureListener for this fragment.
    final TouchGestureDetector mTouchDetector = new TouchGestureDetector(new RemoteKeyGestureListener(this));

    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return mTouchDetector.onTouchEvent(event);
      }
    });

    // Show the hint pages once for first time users.
    if (!Preferences.getBoolean("remote_help_watched")) {
      // The flag is stored before the pages are shown, so later visits skip them.
      Preferences.setBoolean("remote_help_watched", true);
      toggleRemoteView();
    }
    // Without details, loader 114 fetches them and onConnectionInfoLoaded loads the page; with
    // restored details the page loads directly.
    if (mConnectionInfo == null) {
      getLoaderManager().initLoader(114, null, this);
    } else {
      mWebView.loadUrl(REMOTE_PAGE_URL);
    }

    // Needed by sendKey and by channel picks, which both vibrate before sending.
    mVibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);

    ((ChannelTabContract) presenter).setProgress(4);
    // Enables onCreateOptionsMenu and onOptionsItemSelected for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onSaveInstanceState(Bundle outState)
  {
    super.onSaveInstanceState(outState);
    // Saving the details lets a recreated fragment skip the loader, as onActivityCreated checks.
    outState.putParcelable(KEY_XMPP_INFORMATION, mConnectionInfo);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    inflater.inflate(R.menu.defaul_menu, menu);

    // On tablets the channels icon is tinted with the theme's toolbarIconTint attribute.
    if (DeviceUtils.isTablet()) {
      ViewUtils.applyThemeColorFilter(getActivity(), menu.findItem(R.id.channels).getIcon(), R.attr.toolbarIconTint);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();

    boolean result;

    switch (id) {
      case R.id.help:
        toggleRemoteView();
        result = true;
        break;
      case R.id.channels:
        // Same gating as sendCommand: without an XMPP connection a retry dialog appears, a box in
        // standby gets the standby dialog, and otherwise the channel list opens or closes.
        if (!isXmppReady()) {
          showDialog(R.string.error_xmpp_connection, -1, R.string.try_again, TRY_AGAIN_DIALOG_TAG);
        } else {
          if (mIsStbStandByMode) {
            showDialog(R.string.error_stb_standby, -1, R.string.try_again, R.string.cancel, mStandByListener,
              TRY_AGAIN_DIALOG_TAG);
          } else {
            toggleChannelList();
          }
        }
        result = true;
        break;
      default:
        result = super.onOptionsItemSelected(item);
        break;
    }

    return result;
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // pauseWebView closes the loading dialog, pauses the page and clears mIsInitializingStrophy
    // before the handler itself is paused.
    pauseWebView();
    mHandler.pause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // resumeWebView restores mIsInitializingStrophy from mStrophyClientLoaded and, if not yet
    // connected, reopens the loading dialog.
    resumeWebView();
    mHandler.resume();
  }

  @Override
  public void onDestroyView()
  {
    // The onFavoriteRemoved call after this undoes the onFavoriteAdded call made in
    // onActivityCreated.
    super.onDestroyView();

    ((ChannelTabContract) presenter).onFavoriteRemoved(this);
  }

  @Override
  public void onDetach()
  {
    super.onDetach();
    debug(TAG, "REMOTE DETACHED!!!!!!!!!!!!!");
    mPager = null;
    mChannelContainer = null;
    mControlsContainer = null;
    mHintView = null;

    // The page is stopped and swapped for a blank one, the bridge is unregistered, then the
    // WebView is destroyed; the null check covers a detach before onActivityCreated set it.
    if (mWebView != null) {
      mWebView.stopLoading();
      mWebView.loadUrl("about:blank");
      mWebView.removeJavascriptInterface(JS_INTERFACE_NAME);
      mWebView.destroy();
      mWebView = null;
    }

    // Resets the online, standby and connected flags; mStrophyClientLoaded and
    // mIsInitializingStrophy keep their values.
    resetConnectionState();
    mHandler.clearPending();
    mTryAgainXmppConnectionListener = null;
    mConnectionInfo = null;
    mBroadcast = null;
  }

  public void onConnectionInfoLoaded(Loader<XmppConnectionInformation> loader, XmppConnectionInformation data)
  {
    // The loader must be a BaseAsyncLoader; on null data or a recorded exception nothing happens
    // and the page stays unloaded.
    if (data != null && !((BaseAsyncLoader) loader).hasException()) {
      warn(TAG, "onLoadFinished#: ");
      mConnectionInfo = data;
      mWebView.loadUrl(REMOTE_PAGE_URL);
    }
  }

  @Override
  public void sendKey(String keyName)
  {
    // Mute and standby keys vibrate for 100 ms, all others for 50 ms.
    mVibrator.vibrate(keyName.equals("KEY_MUTE") || keyName.equals("KEY_STAND_BY") ? 100 : 50);
    // Example: sendKey with KEY_OK produces xmppClient.sendGenericKey("KEY_OK");void(0), since
    // letters and the underscore pass escapeJsString unchanged.
    String command = format(COMMAND_SEND_GENERIC_KEY, escapeJsString(keyName));

    sendCommand(command);
  }

  @Override
  public boolean isLoading()
  {
    // Reports whether the channel list fragment is attached; when it is, toggleChannelList is
    // called, which removes it while its container is visible.
    Fragment channels = getFragmentManager().findFragmentByTag(NowPlayingChannelsFragment.CLASS_NAME);

    boolean result = channels != null;

    if (result) {
      toggleChannelList();
    }

    return result;
  }

  public void sendCommand(String command)
  {
    // Detected by substring, so both a KEY_STAND_BY generic key and the sendCommandStandby
    // template count.
    boolean isStandByCommand = command.contains("KEY_STAND_BY") || command.contains("sendCommandStandby");

    // Runs when the box is ready, or when XMPP is ready and the command is a standby one. Example:
    // connected and online but in standby, KEY_STAND_BY gives isStbReady false, isXmppReady true
    // and isStandByCommand true, so the condition is false and the command is sent behind a
    // loading dialog.
    if (!isStbReady() && (!isXmppReady() || !isStandByCommand)) {

      // Otherwise the response depends on the cause: no XMPP connection shows the retry dialog,
      // standby shows the standby dialog, and any other case resumes connecting.
      if (!isXmppReady()) {
        showDialog(R.string.error_xmpp_connection, -1, R.string.try_again, TRY_AGAIN_DIALOG_TAG);
      } else {
        if (mIsStbStandByMode) {
          showDialog(R.string.error_stb_standby, -1, R.string.try_again, R.string.cancel, mStandByListener,
            TRY_AGAIN_DIALOG_TAG);
        } else {
          continueXmppConnection();
        }
      }

    } else {
      if (isStandByCommand) {
        // Standby commands open the loading dialog, which also starts the 30-second timeout.
        showLoadingDialog();
      }
      executeJavascript(command);
    }
  }

  public void onNetworkRegained()
  {
    warn(TAG, "resumeXmppConnectionProcess#: network regained");

    // Resuming restores mIsInitializingStrophy from mStrophyClientLoaded, which decides whether
    // connecting continues below.
    resumeWebView();

    if (mIsInitializingStrophy) {
      continueXmppConnection();
    }
  }

  public void onNetworkLost()
  {
    warn(TAG, "pauseXmppConnectionProcess#: no network");

    // Pausing also clears mIsInitializingStrophy, so no connect command goes out until the network
    // returns.
    pauseWebView();
  }

  public ChannelTabContract createPresenter()
  {
    return new ChannelTabPresenter();
  }

  @Override
  public void showChannel(Channel channel)
  {
    // Goes through sendCommand, so the same readiness checks and dialogs apply as for keys, but
    // without vibration.
    final String id = channel.getExternalId();
    String command = format(COMMAND_PLAY_CHANNEL, escapeJsString(id));
    sendCommand(command);
  }

  private void setupSatelliteMenu(int menuId, int rootId, int[] icons)
  {
    // Icons go into the SatelliteLayout found by rootId, and the SatelliteMenuControl found by
    // menuId is then bound to that layout.
    final SatelliteLayout layout = (SatelliteLayout) view.findViewById(rootId);
    addSatelliteIcons(layout, icons);
    bindSatelliteMenu(menuId, layout);
  }

  private void addSatelliteIcons(ViewGroup layout, int[] icons)
  {
    for (int item : icons) {
      // Each icon gets a generated id and starts scaled to 0 on both axes.
      final ImageView child = new ImageView(context);
      int viewId = ViewUtils.generateViewId();
      child.setId(viewId);
      child.setImageResource(item);
      child.setScaleX(0);
      child.setScaleY(0);
      layout.addView(child);
    }
  }

  private void bindSatelliteMenu(int menuId, SatelliteLayout satelliteLayout)
  {
    SatelliteMenuControl menuControl = (SatelliteMenuControl) view.findViewById(menuId);
    // This fragment is the listener for the menu's actions.
    menuControl.setOnRemoteActionPerformedListener(this);
    menuControl.setSatelliteMenu(satelliteLayout);
  }

  private void setupViewPager()
  {
    // Pages are managed by the fragment's own FragmentManager, the same one used for dialogs and
    // the channel list.
    final RemoteFragment.RemotePagerAdapter adapter = new RemoteFragment.RemotePagerAdapter(getFragmentManager());

    mPager = (ViewPager) view.findViewById(R.id.pager);
    mPager.setAdapter(adapter);
    mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position)
      {
        // Reaching the placeholder page ends the walkthrough: toggleRemoteView hides the pager and
        // rewinds it to page 0.
        if (isLastPage(position)) {
          toggleRemoteView();
        }
      }

      private boolean isLastPage(int position)
      {
        // With 8 pages the last index is 7.
        return position == adapter.getCount() - 1;
      }
    });
  }

  private void toggleRemoteView()
  {
    // A visible pager is hidden, hint and controls are shown, and it jumps back to page 0 without
    // animation; a hidden pager is shown over a hidden hint and channel list, with controls left
    // visible.
    if (mPager.getVisibility() == View.VISIBLE) {
      setViewVisibilities(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
      mPager.setCurrentItem(0, false);
    } else {
      setViewVisibilities(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
    }
  }

  private void toggleChannelList()
  {
    // A null or visible container counts as the list showing, so the list is removed if found;
    // otherwise a new list replaces whatever is in the container.
    if (mChannelContainer == null || mChannelContainer.getVisibility() == View.VISIBLE) {
      Fragment channels = getFragmentManager().findFragmentByTag(NowPlayingChannelsFragment.CLASS_NAME);

      if (channels != null) {
        getFragmentManager().beginTransaction().remove(channels).commit();
        setViewVisibilities(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
      }
    } else {
      NowPlayingChannelsFragment channelsFragment = NowPlayingChannelsFragment.newInstance();

      channelsFragment.setChannelListener(new NowPlayingChannelsFragment.ChannelListener() {
        @Override
        public void onChannelSelected(Channel channel)
        {
          // Channel picks vibrate for 50 ms, like ordinary keys, then go through sendCommand.
          mVibrator.vibrate(50);
          String command = format(COMMAND_PLAY_CHANNEL, escapeJsString(channel.getExternalId()));

          sendCommand(command);
        }
      });

      getFragmentManager().beginTransaction()
        .replace(R.id.container, channelsFragment, NowPlayingChannelsFragment.CLASS_NAME)
        .commit();

      // While the list shows, pager, hint and controls are hidden.
      setViewVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE);
    }
  }

  /**
   * Argument order is pager, hint, channel container, controls.
   */
  private void setViewVisibilities(int pagerVisibility, int hintVisibility, int channelVisibility, int controlsVisibility)
  {
    setVisibilitySafely(mPager, pagerVisibility);
    setVisibilitySafely(mHintView, hintVisibility);
    setVisibilitySafely(mChannelContainer, channelVisibility);
    setVisibilitySafely(mControlsContainer, controlsVisibility);
  }

  private void setVisibilitySafely(View view, int visibility)
  {
    // Visibility is only written when it changes.
    if (view.getVisibility() != visibility) {
      view.setVisibility(visibility);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void configureWebView(WebView webView)
  {
    // Transparent background with software layer rendering.
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    // Registers mJSBridge under JS_INTERFACE_NAME so page script can call its @JavascriptInterface
    // methods.
    webView.addJavascriptInterface(mJSBridge, JS_INTERFACE_NAME);
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
      settings.setAllowFileAccessFromFileURLs(true);
      settings.setAllowUniversalAccessFromFileURLs(true);
    }

  }

  private void resumeWebView()
  {
    warn(TAG, "resumeWebView#: mStrophyInitializedCorrectly "
      + mStrophyInitializedCorrectly
      + " mIsInitializingStrophy: "
      + mIsInitializingStrophy);

    // Initialization reported by the page survives a pause: the flag pauseWebView cleared comes
    // back only if the client had loaded.
    mIsInitializingStrophy = mStrophyClientLoaded;

    // Resumes the timers paused in pauseWebView or by the cancel button.
    mWebView.resumeTimers();
    mWebView.onResume();

    // Until connected, resuming reopens the loading dialog and closes a try-again dialog still
    // showing.
    if (!mStrophyInitializedCorrectly) {
      showLoadingDialog();

      AlertDialogFragment dialog =
        (AlertDialogFragment) getFragmentManager().findFragmentByTag(TRY_AGAIN_DIALOG_TAG);

      if (dialog != null && !dialog.isRemoving()) {
        dialog.dismiss();
      }
    }
  }

  private void pauseWebView()
  {
    warn(TAG, "pauseWebView#: mIsInitializingStrophy " + mIsInitializingStrophy);

    dismissLoadingDialog();

    // Script timers and the WebView itself are paused.
    mWebView.pauseTimers();
    mWebView.onPause();

    mHandler.removeCallbacksAndMessages(mConnectToXmppServerRunnable);
    // Clearing this means startConnecting sends nothing until resumeWebView sets it back once the
    // page has reported its client initialized.
    mIsInitializingStrophy = false;

  }

  private void startConnecting()
  {
    warn(TAG, "startConnectingToXmppServer#: mStrophyInitializedCorrectly "
      + mStrophyInitializedCorrectly
      + " mIsInitializingStrophy: "
      + mIsInitializingStrophy);

    // Sends only while the page's client is initialized and not yet connected; in any other state
    // the call does nothing.
    if (mIsInitializingStrophy && !mStrophyInitializedCorrectly) {
      showLoadingDialog();

      // The phone's own Wi-Fi MAC goes first, then the box MAC, XMPP user, password, domain and
      // BOSH URL from mConnectionInfo, each escaped.
      String macAddress = DeviceUtils.getWifiMacAddress(context);
      String command = format(
        COMMAND_CONNECT,
        escapeJsString(macAddress),
        escapeJsString(mConnectionInfo.getDeviceMac()),
        escapeJsString(mConnectionInfo.getXmppUser()),
        escapeJsString(mConnectionInfo.getXmppPassword()),
        escapeJsString(mConnectionInfo.getXmppDomain()),
        escapeJsString(mConnectionInfo.getBoshUrl()));

      executeJavascript(command);
    }
  }

  private void continueXmppConnection()
  {
    warn(TAG, "continueXmppConnectionProcess#: SystemUtils.isNetworkConnected() "
      + DeviceUtils.isNetworkAvailable());

    // Nothing happens offline or while the fragment is hidden; onNetworkRegained calls back in
    // when the network returns.
    if (DeviceUtils.isNetworkAvailable() && !isHidden()) {

      // Missing details restart loader 114; known details queue the connect runnable unless
      // already connected.
      if (mConnectionInfo == null) {
        getLoaderManager().restartLoader(114, null, this);
      } else if (!mStrophyInitializedCorrectly) {
        mHandler.post(mConnectToXmppServerRunnable);
      }

    }
  }

  private void executeJavascript(String command)
  {
    // The command itself is not logged, it may carry XMPP credentials.
    warn(TAG, "executeJSCommand#");

    // evaluateJavascript exists from KitKat on and is given no result callback; older versions
    // load the command as a javascript: URL.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      mWebView.evaluateJavascript(command, null);
    } else {
      mWebView.loadUrl("javascript:" + command);
    }
  }

  private static String escapeJsString(Object value)
  {
    // A null value becomes the text null through String.valueOf.
    String text = String.valueOf(value);
    StringBuilder out = new StringBuilder(text.length());

    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);

      if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&' || c == '%'
        || c == 0x2028 || c == 0x2029) {
        out.append(format("\\u%04x", (int) c));
      } else {
        out.append(c);
      }
    }

    return out.toString();
  }

  private void showLoadingDialog()
  {
    warn(TAG, "showLoadingDialog#");
    DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);

    // An existing loading dialog is reused; a new one is made non-cancelable. The literal tag here
    // equals LOADING_DIALOG_TAG, which the lookups use.
    if (dialog == null) {
      dialog = showDialog(-1, R.layout.loading_dialog, "loading_fragment_tag");
      dialog.setCancelable(false);
    }

    // Each call restarts the timeout; 30000 ms after the latest call onLoadingTimeout runs.
    mHandler.removeCallbacks(mConnectingTimeoutRunnable);
    mHandler.postDelayed(mConnectingTimeoutRunnable, 30000);
  }

  private void dismissLoadingDialog()
  {
    warn(TAG, "dismissLoadingDialog#");
    DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);

    // Dismisses only while the fragment is resumed and the dialog is not already being removed.
    if (dialog != null && !dialog.isRemoving() && isResumed()) {
      dialog.dismiss();
    }
  }

  private void onLoadingTimeout()
  {
    warn(TAG, "dismissLoadingDialog#");
    DialogFragment dialog = (DialogFragment) getFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);

    // Acts only if the loading dialog is still up and the fragment resumed; the error then goes
    // through the bridge, running inline on the main thread, which shows the retry dialog unless
    // already connected.
    if (dialog != null && !dialog.isRemoving() && isResumed()) {
      dialog.dismiss();

      mJSBridge.onConnectionErrorThrown("Connection Timeout");
    }
  }

  /**
   * These overloads fill unused arguments with -1, meaning no layout, no positive or no negative
   * button, and pass a null listener.
   */
  private DialogFragment showDialog(@StringRes int message, @LayoutRes int layout)
  {
    return showDialog(message, layout, TRY_AGAIN_DIALOG_TAG);
  }

  private DialogFragment showDialog(@StringRes int message, @LayoutRes int layout, String fragmentTag)
  {
    return showDialog(message, layout, -1, fragmentTag);
  }

  private DialogFragment showDialog(@StringRes int message, @LayoutRes int layout,
    @StringRes int positiveText,
    String fragmentTag)
  {
    return showDialog(message, layout, positiveText, -1, null, fragmentTag);
  }

  private DialogFragment showDialog(@StringRes int message, @LayoutRes int layout, @StringRes int positiveText,
    @StringRes int negativeText,
    AlertDialogFragment.DialogButtonListener listener,
    String fragmentTag)
  {
    // A dialog already shown under the tag is reused as is, so a second request with the same tag
    // only swaps its listener.
    AlertDialogFragment dialog = (AlertDialogFragment) getFragmentManager().findFragmentByTag(fragmentTag);

    if (dialog == null) {
      AlertDialogFragment.AlertDialogBuilder builder = new AlertDialogFragment.AlertDialogBuilder();

      // A layout takes the title's place: with a layout the message text is not set.
      if (layout > -1) {
        builder.setViewStubLayoutId(layout);
      } else {
        builder.setTitle(getString(message));
      }

      if (negativeText > -1) {
        builder.setNegativeText(getString(negativeText));
      }

      if (positiveText > -1) {
        builder.setPositiveText(getString(positiveText));
      }

      dialog = builder.createDialog();
      showDialogFragment(dialog, fragmentTag);
    }

    // Applied to new and reused dialogs alike; callers without a listener set it to null.
    dialog.setButtonListener(listener);

    return dialog;
  }

  private void showDialogFragment(DialogFragment dialog, String fragmentTag)
  {
    dialog.show(getFragmentManager(), fragmentTag);
  }

  private void sendHandlerMessage(int message, Object obj)
  {
    // Queues message code 1 carrying a command string on mHandler; the bridge uses it for
    // device-state, standby and play commands.
    mHandler.obtainMessage(message, obj).sendToTarget();
  }

  private boolean isStbReady()
  {
    // Box ready: online, not in standby and connected.
    return mIsStbOnline && !mIsStbStandByMode && mStrophyInitializedCorrectly;
  }

  private boolean isXmppReady()
  {
    // XMPP ready: online, connected and the client initialized with the WebView not paused;
    // standby does not matter here.
    return mIsStbOnline && mStrophyInitializedCorrectly && mIsInitializingStrophy;
  }

  private void resetConnectionState()
  {
    mStrophyInitializedCorrectly = false;
    mIsStbStandByMode = false;
    mIsStbOnline = false;
  }

  /**
   * One-line summary of the connected, standby and online flags, for example
   * mStrophyInitializedCorrectly:true mIsStbStandByMode:false mIsStbOnline:true.
   */
  public String describeState()
  {
    return "mStrophyInitializedCorrectly:"
      + mStrophyInitializedCorrectly
      + " mIsStbStandByMode:"
      + mIsStbStandByMode
      + " mIsStbOnline:"
      + mIsStbOnline;
  }

  /**
   * Object the page calls as Android; it holds the fragment through a WeakReference, so the
   * WebView's reference to the bridge does not keep the fragment reachable.
   */
  static final class JavascriptBridge
  {
    final WeakReference<RemoteFragment> fragmentRef;
    /**
     * Main-looper handler used to move page callbacks, which arrive on a WebView background
     * thread, onto the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    JavascriptBridge(RemoteFragment fragment)
    {
      fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Returns false on the main thread so the caller runs its body inline; otherwise it posts task
     * and returns true, and the caller returns at once. Each bridge method posts a call to itself,
     * so the repost runs on the main thread and takes the inline path.
     */
    private boolean postToMainThread(final Runnable task)
    {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        return false;
      }

      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          // The fragment may have been detached (views, dialogs and connection info released)
          // between the page's call and this turn of the main thread.
          RemoteFragment fragment = fragmentRef.get();
          if (fragment != null && fragment.isAdded()) {
            task.run();
          }
        }
      });
      return true;
    }

    @JavascriptInterface
    public void onXmppClientInitialized()
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onXmppClientInitialized();
        }
      })) {
        return;
      }

      RemoteFragment fragment = fragmentRef.get();

      warn(TAG, "onXmppClientInitialized#: fragment " + (fragment != null));

      if (fragment != null) {
        // Marks the client loaded and initializing; continueXmppConnection then fetches details or
        // queues the connect runnable.
        fragment.mStrophyClientLoaded = true;
        fragment.mIsInitializingStrophy = true;
        fragment.continueXmppConnection();
      }

    }

    @JavascriptInterface
    public void onStbOnline()
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onStbOnline();
        }
      })) {
        return;
      }

      warn(TAG, "onStbOnline#: ");

      RemoteFragment fragment = fragmentRef.get();

      if (fragment != null) {
        // With the box online the loading dialog closes and a device-state request is queued on
        // the handler.
        fragment.mIsStbOnline = true;
        fragment.dismissLoadingDialog();
        String command = COMMAND_GET_DEVICE_STATE;

        fragment.sendHandlerMessage(1, command);
      }
    }

    @JavascriptInterface
    public void onStbOffline()
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onStbOffline();
        }
      })) {
        return;
      }

      warn(TAG, "onStbOffline#: ");

      RemoteFragment fragment = fragmentRef.get();

      if (fragment != null) {
        // Going offline closes the loading dialog and shows the retry dialog.
        fragment.mIsStbOnline = false;
        fragment.dismissLoadingDialog();
        fragment.showDialog(R.string.error_xmpp_connection, -1, R.string.try_again, TRY_AGAIN_DIALOG_TAG);
      }
    }

    @JavascriptInterface
    public void onConnectionErrorThrown(final String errorMessage)
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onConnectionErrorThrown(errorMessage);
        }
      })) {
        return;
      }

      warn(TAG, "onConnectionErrorThrown#: ");

      RemoteFragment fragment = fragmentRef.get();

      // Errors after a successful connection are ignored here; before it, the retry dialog offers
      // startConnecting or cancel.
      if (fragment != null && !fragment.mStrophyInitializedCorrectly) {
        fragment.showDialog(R.string.error_connection_dismiss_loading, -1, R.string.try_again, R.string.cancel,
          fragment.mTryAgainXmppConnectionListener, TRY_AGAIN_DIALOG_TAG);
      }
    }

    @JavascriptInterface
    public void onConnectedToXmppServer()
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onConnectedToXmppServer();
        }
      })) {
        return;
      }

      warn(TAG, "onConnectedToXmppServer#: ");

      RemoteFragment fragment = fragmentRef.get();
      if (fragment != null) {
        // Both readiness checks and startConnecting look at this flag.
        fragment.mStrophyInitializedCorrectly = true;
      }
    }

    @JavascriptInterface
    public void onDisconnectedToXmppServer()
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onDisconnectedToXmppServer();
        }
      })) {
        return;
      }

      warn(TAG, "onDisconnectedToXmppServer#: ");

      RemoteFragment fragment = fragmentRef.get();
      if (fragment != null) {
        // The retry dialog appears only for a drop while connected with no network; either way
        // online and standby are cleared, while the connected flag stays set.
        if (fragment.mStrophyInitializedCorrectly && !DeviceUtils.isNetworkAvailable()) {
          fragment.showDialog(R.string.error_connection_dismiss_loading,
            -1, R.string.try_again,
            R.string.cancel, fragment.mTryAgainXmppConnectionListener, TRY_AGAIN_DIALOG_TAG);
        }

        fragment.mIsStbOnline = false;
        fragment.mIsStbStandByMode = false;
      }
    }

    @JavascriptInterface
    public void onDeviceStateReceived(final boolean isStandBy, final String deviceType, final String deviceMac)
    {
      if (postToMainThread(new Runnable() {
        @Override
        public void run() {
          onDeviceStateReceived(isStandBy, deviceType, deviceMac);
        }
      })) {
        return;
      }

      RemoteFragment fragment = fragmentRef.get();

      warn(TAG, "onDeviceStateReceived#: ");

      // Reports for another box are ignored, matched case-insensitively by MAC; mConnectionInfo
      // must be set by the time a report arrives.
      if (fragment != null && deviceMac.equalsIgnoreCase(fragment.mConnectionInfo.getDeviceMac())) {

        fragment.mIsStbStandByMode = isStandBy;

        if (fragment.mIsStbStandByMode) {
          // In standby with nothing to play the standby dialog is offered; with a channel to play,
          // a standby(true) command is queued instead.
          if (fragment.mBroadcast == null || fragment.mBroadcast.getChannel() == null) {
            fragment.showDialog(R.string.error_stb_standby, -1, R.string.try_again, R.string.cancel,
              fragment.mStandByListener,
              TRY_AGAIN_DIALOG_TAG);

          } else {
            String command = format(COMMAND_STANDBY, Boolean.toString(true));
            fragment.sendHandlerMessage(1, command);
          }
        } else {
          // When the box is awake, any pending broadcast is played once, then the loading dialog
          // closes.
          if (fragment.mBroadcast != null) {
            playStream(fragment);
          }
          fragment.dismissLoadingDialog();
        }
      }
    }

    private void playStream(RemoteFragment fragment)
    {
      // Picks a command by stream type: 1 or 3 with a channel plays the channel, 2 with a channel
      // plays a replay, and 6, or 4 with a recording, plays a PVR recording; any other combination
      // sends nothing.
      int streamType = fragment.mBroadcast.getStreamType();
      boolean isChannelStream = fragment.mBroadcast.getChannel() != null;
      String command = null;

      if (((streamType == 1 || streamType == 3) && isChannelStream)) {

        command = format(COMMAND_PLAY_CHANNEL, escapeJsString(fragment.mBroadcast.getChannel().getExternalId()));

      } else if (streamType == 2 && isChannelStream) {

        // Replay arguments in order: channel id, broadcast id, start offset in ms, broadcast start
        // and stop.
        command = format(COMMAND_PLAY_REPLAY,
          escapeJsString(fragment.mBroadcast.getChannel().getExternalId()),
          escapeJsString(fragment.mBroadcast.getExternalId()),
          escapeJsString(fragment.mStartOffsetInMillis),
          escapeJsString(fragment.mBroadcast.getStart()),
          escapeJsString(fragment.mBroadcast.getStop()));

      } else if (streamType == 6 ||
        (streamType == 4 && fragment.mBroadcast.getRecording() != null)) {

        command = format(COMMAND_PLAY_PVR,
          escapeJsString(fragment.mBroadcast.getRecording().getRemoteRecordingId()),
          escapeJsString(fragment.mStartOffsetInMillis));

      }

      if (command != null) {
        fragment.sendHandlerMessage(1, command);
      }

      // The broadcast is cleared whether or not a command was sent, so a later device-state report
      // does not play it again.
      fragment.mBroadcast.setChannel(null);
      fragment.mBroadcast.setRecording(null);
      fragment.mBroadcast = null;
    }

  }

  /**
   * Onboarding pager: pages 0 to 6 show an icon and a title, and the last page is an empty
   * placeholder whose selection closes the pager.
   */
  static class RemotePagerAdapter extends FragmentPagerAdapter
  {
    /**
     * Must stay one more than the length of PAGE_ICON_RES and PAGE_TITLE_RES, which have 7 entries
     * each and are indexed by position in getItem.
     */
    private static final int PAGE_COUNT = 8;
    private static final int[] PAGE_ICON_RES = {
      R.drawable.remote_slider_item_image_start_record,
      R.drawable.remote_slider_item_image_record,
      R.drawable.remote_slider_item_image_scan,
      R.drawable.remote_slider_item_image_menu,
      R.drawable.remote_slider_item_image_mouse,
      R.drawable.remote_slider_item_image_pause_record,
      R.drawable.remote_slider_item_image_ok,
    };
    private static final int[] PAGE_TITLE_RES = {
      R.string.a_canalmove5,
      R.string.a_seekmove5,
      R.string.a_chupdown,
      R.string.c_vk_back,
      R.string.c_navigation,
      R.string.repeat_live,
      R.string.reset_live,
    };

    public RemotePagerAdapter(FragmentManager fragmentManager)
    {
      super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position)
    {
      // Example: position 7 gives the placeholder; position 3 gives an onboarding page with the
      // fourth icon and title and 7 as the last index.
      return position == getCount() - 1 ? PlaceholderFragment.newInstance() :
        OnboardingPageFragment.newInstance(position,
          PAGE_ICON_RES[position],
          PAGE_TITLE_RES[position],
          getCount() - 1);
    }

    @Override
    public int getCount()
    {
      return PAGE_COUNT;
    }

  }

}
