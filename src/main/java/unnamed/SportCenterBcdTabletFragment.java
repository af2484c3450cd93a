package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.alrimex.ch.tv.android.model.VoSportCenterEvent;

import java.util.Collections;
import java.util.List;

/**
 * A sport event's details on a tablet, in the event details activity: participants and progress
 * above the list of header, divider and details rows, driven by SportCenterBcdTabletPresenter.
 */
public final class SportCenterBcdTabletFragment extends MvpFragment<SportCenterBcdContract.BcdTabletView,
        SportCenterBcdContract.BcdState, SportCenterBcdContract.BcdTabletPresenter> implements SportCenterBcdContract.BcdTabletView {

    private static final String ARG_EVENT = "sport_center_event";

    private HowToWatchDialogHelper howToWatchDialogHelper;
    private SportCenterHeaderWishListBinder wishList;

    @NonNull
    public static SportCenterBcdTabletFragment newInstance(@NonNull VoSportCenterEvent event) {
        Bundle args = new Bundle(1);
        args.putParcelable(ARG_EVENT, event);
        SportCenterBcdTabletFragment fragment = new SportCenterBcdTabletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.sportscenter_fragment_bcd;
    }

    @Override
    public SportCenterBcdContract.BcdTabletPresenter createPresenter() {
        return new SportCenterBcdTabletPresenter(new ContentObserverPlatformWrapperImpl(context), new AndroidRxSchedulersImpl(),
                new WishListServiceFactory(context), new SportCenterProviderImpl(context),
                new PlatformContextOperationsProviderImpl(context), new BcdRepositoryImpl(context),
                new SystemManagementContextProviderImpl(context), NetstreamApplication.getInstance().getRouter());
    }

    /** The event comes from the arguments; its wish-list state is asked for again. */
    @Override
    protected void attachPresenter() {
        presenter.attachView(this, new BcdStateImpl(new BcdState(new WishListState(Collections.emptyMap())),
                new HowToWatchState(HowToWatchContract.LoadingState.INIT), getArguments().getParcelable(ARG_EVENT)));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RecyclerView list = getView().findViewById(R.id.contentView);
        list.setLayoutManager(new LinearLayoutManager(context));
        wishList = new SportCenterHeaderWishListBinder(list);
        howToWatchDialogHelper = new HowToWatchDialogHelperImpl(getFragmentManager(), new PlatformContextOperationsProviderImpl(context),
                new BcdRepositoryImpl(context), new DialogStyleConfigImpl());
        ((OnAttachPresenterCallback) getActivity()).attachPresenter(presenter, SportCenterBcdContract.BcdTabletPresenter.class);
        presenter.setFullscreenViewId(R.id.contentView);
        presenter.loadWishListInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumeUpdates();
        NetstreamApplication.getInstance().getSessionProvider().setNavigator(new SportCenterBcdNavigator(getActivity()));
    }

    @Override
    public void onPause() {
        super.onPause();
        NetstreamApplication.getInstance().getSessionProvider().removeNavigator();
        presenter.pauseUpdates();
    }

    @Override
    public void showTitle(@NonNull String title) {
        getActivity().setTitle(title);
    }

    @Override
    public void showParticipants(@NonNull String league, @NonNull List<String> participantsImageAssets) {
        int imageSize = ResourceUtils.getPixelSize(context, R.dimen.sportcenter_event_participant_image_size);
        Bitmap defaultTeamLogo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.sportcenter_ic_breadcrumb_courtcolor), imageSize, imageSize, true);
        DateTextBinder.bindParticipants((TextView) getView().findViewById(R.id.participants), participantsImageAssets, league,
                new BitmapDrawable(context.getResources(), defaultTeamLogo), imageSize);
    }

    @Override
    public void showDisplayData(@NonNull List<BcdViewVisitor> data) {
        ((RecyclerView) getView().findViewById(R.id.contentView)).setAdapter(presenter.obtainAdapter(data));
        getView().findViewById(R.id.loadingView).setVisibility(View.GONE);
    }

    @Override
    public void showProgress(long start, long end, long millis) {
        DateTextBinder.bindProgress(progress(), start, end, millis);
    }

    /** Before the start: the empty bar. */
    @Override
    public void showSecondaryProgress(long start, long end, long millis) {
        DateTextBinder.bindProgress(progress(), start, end, millis);
    }

    /** After the end: the full bar. */
    @Override
    public void showThirdProgress(long start, long end, long millis) {
        DateTextBinder.bindProgress(progress(), start, end, millis);
    }

    @Override
    public void resetProgress() {
        DateTextBinder.resetEventProgress(progress());
    }

    @Override
    public void setHeaderOffset(int offset) {
        getView().findViewById(R.id.contentView).scrollBy(0, offset);
    }

    @Override
    public void setShareUrl(@NonNull String url) {
        howToWatchDialogHelper.showDialog(url);
    }

    @Override
    public void setWishListEnabled(boolean enabled) {
        wishList.setEnabled(enabled);
    }

    @Override
    public void showProcessing(@NonNull String text) {
        wishList.showProcessing(text);
    }

    @Override
    public void showModified(@NonNull String text, boolean added) {
        wishList.showModified(text, added);
    }

    /** The details list has no rows of other contents on the wish list. */
    @Override
    public void showModifiedUi(@NonNull String wishListId, boolean added) {
    }

    private ProgressBar progress() {
        return getView().findViewById(R.id.eventProgress);
    }
}
