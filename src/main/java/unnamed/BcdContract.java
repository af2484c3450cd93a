package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import java.util.List;

/**
 * The details screen of a VOD content (BCD): its list of rows (header, details, cast, similar),
 * the cover that follows the scrolling app bar, the wish list, and the mediator through which the
 * screen's presenters reach each other and the host.
 */
public interface BcdContract {

  /** What a details screen keeps across a recreation: the wish-list state. */
  interface BaseState extends MvpBaseState {
    @NonNull
    WishlistContract.State getWishListState();
  }

  /** Rows of the details list the screen looks for by position. */
  enum ItemType {
    HEADER(0);

    private final int value;

    ItemType(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }
  }

  interface Mediator extends unnamed.Mediator {
    void registerBackPressListener(@NonNull BackPressedHandlingListener listener);

    void unregisterBackPressListener(@NonNull BackPressedHandlingListener listener);

    void openBcd();

    void deleteSimilarSectionOnEmptyOrError();
  }

  interface PhoneMediator extends Mediator, RouterMediatorBridge {
    void setMainMenuEnabled(boolean enabled);
  }

  interface TabletMediator extends Mediator {
  }

  interface View extends MvpView {
    /** The header is the first row of the list. */
    ItemType HEADER_TYPE = ItemType.HEADER;

    void showLoading();

    void setLoading(boolean loading);

    boolean isLoadingShown();

    void clearData();

    void setTitle(@NonNull String title);

    void setBackdropImageId(@NonNull String backdropImageId);

    void setData(@NonNull List<? extends ViewVisitor> visitors);

    void setDetails(@Nullable List<? extends ViewVisitor> details, boolean loading);
  }

  interface PhoneView extends View, BackPressedHandlingListener {
    /** The arguments BcdPhoneFragment.newInstance puts in the fragment. */
    String ARG_EXTERNAL_ID = "external_id";
    String ARG_VOD_STORE_EXTERNAL_ID = "vod_store_external_id";
    String ARG_VOD_STORE_LOGO_ID = "vod_store_logo_id";

    void openBcdScreen();

    void markWishListAdded();

    void markWishListNotAdded();

    void enableWishListMenuItem(boolean enable);

    void loadData(boolean pullToRefresh);

    void showLoading(boolean pullToRefresh);

    void showContent();

    void showError(@Nullable Throwable e, boolean pullToRefresh);

    void showProgress();

    void setProgress(int progress);

    /** The description row collapsed by offset pixels: the list follows it. */
    void onDescriptionCollapsed(int offset);

    void changeHeaderCoverVisibility(boolean visible);

    void changeHeaderLayoutParams(int maxScrollVisible);

    void deleteSimilarSectionOnEmptyOrError();

    void setHowToWatchHelper(@NonNull DialogStyleConfig config);

    /** The fragment's view with that id, looked up once and kept until clearViewCache. */
    android.view.View findCachedViewById(int id);

    void clearViewCache();

    /** The state kept by the fragment's onSaveInstanceState, or null on a first start. */
    @Nullable
    BaseState restoreState(@Nullable android.os.Bundle savedInstanceState);
  }

  interface TabletView extends View {
    void showProcessing(@NonNull String text);

    void showModified(@NonNull String text, boolean added);

    void showModifiedUiEvent(@NonNull String wishListId, boolean added, int position);

    void setScrollOffset(int offset);

    void setProgressValue(int progress);

    void showContent();

    void showDialog(@NonNull DialogStyleConfig config);
  }

  interface Presenter<V extends View, S extends BaseState>
      extends MediatorPresenterBridge<V, S>, BackPressedHandlingListener {

    void registerBackPressListener(@NonNull BackPressedHandlingListener listener);

    void unregisterBackPressListener(@NonNull BackPressedHandlingListener listener);

    void deleteSimilarSectionOnEmptyOrError();

    void loadDetails();

    /** Another details screen opens over this one (a similar content was chosen). */
    void openBcd();

    @NonNull
    BcdAdapter obtainAdapter(@NonNull List<ViewVisitor> data);

    @NonNull
    ViewVisitor createBcdHeaderWithNewWishListInfo(@NonNull ViewVisitor item, @NonNull String externalId,
                                                   @NonNull String text, boolean addedToWishList);

    @NonNull
    String formatBrowserUrlHowToWatchAsset(@NonNull BcdHowToWatchData data);

    void startVodPlayer(@NonNull VoVodStreamingData streamData);

    int calculateProgressScaleOnScroll(int offset, int total, int leftMargin);

    boolean isBcdHeaderVisibleToAnimateCover(int pos);

    boolean isScrollingAppBarDown(int oldOffset, int offset);

    boolean stopAnimatingCoverDimens(int scroll, int offset);

    float defineScrollPercentageOfCoverImage(int offset, int scroll);

    boolean stopChangingCoverDimen(int offset, int scroll);

    int topOffsetOnCoverImageAnimation(int topInset, float scrollPercentage, int offset);

    int widthOnCoverAnimation(int height);

    int heightOnCoverAnimation(float percentage);
  }

  interface PhonePresenter<V extends PhoneView, S extends BaseState> extends Presenter<V, S> {
    void setMainMenuEnabled(boolean enabled);

    int adjustTopCoordinateOfTheCover(int top, int statusBarHeight);

    void onWishListItemSelected(boolean checked);
  }

  interface TabletPresenter<V extends TabletView, S extends BaseState> extends Presenter<V, S> {
  }

  interface ActivityView extends MvpView {
  }

  interface ActivityPresenter extends MediatorPresenterBridge<ActivityView, MvpBaseState>, BackPressedHandlingListener {
    @NonNull
    String getContentTypeName(@NonNull String contentType);

    void addBackPressListener(@NonNull BackPressedHandlingListener listener);

    void removeBackPressListener(@NonNull BackPressedHandlingListener listener);
  }
}
