package unnamed;

import android.support.annotation.NonNull;

import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import kotlin.Unit;

/**
 * The actions of a VOD details screen: playing the content (or its trailer) opens the VOD player,
 * unless there is no network.
 */
public final class VodBcdActionFactoryImpl {

  @NonNull
  private final SystemManagementContextProvider contextProvider;
  @NonNull
  private final AppNavigationRouter router;

  public VodBcdActionFactoryImpl(@NonNull SystemManagementContextProvider contextProvider, @NonNull AppNavigationRouter router) {
    this.contextProvider = contextProvider;
    this.router = router;
  }

  @NonNull
  public UserAction createOpenPlayerAction(@NonNull final VoVodStreamingData data) {
    return new NoNetworkUserActionDecorator(new FunctionUserAction(() -> {
      router.navigateTo(ScreenEventNames.VOD_OPEN_PLAYER_SCREEN_EVENT, data);
      return Unit.INSTANCE;
    }), contextProvider, router);
  }

  /** Runs showDialog (the how-to-watch dialog) unless there is no network. */
  @NonNull
  public UserAction createHowToWatchAction(@NonNull kotlin.jvm.functions.Function0<Unit> showDialog) {
    return new NoNetworkUserActionDecorator(new FunctionUserAction(showDialog), contextProvider, router);
  }
}
