/*
 * Presents the user recordings page by forwarding most page actions to a RecordingsMediator and a
 * few to the attached view. The mediator arrives through setMediator. Until then, mediator-backed
 * calls do nothing and queries return false, an empty Bundle or null; view-backed calls likewise
 * do nothing without a view. Broadcast details open through a NavigationRouterImpl built once in
 * the constructor. buildQuerySelection gives RecordingQueryKt a plan condition that limits each
 * sub-query to rows with no plan.
 */
package unnamed;

import android.os.Bundle;
import android.support.v7.view.ActionMode;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;

import com.alrimex.ch.tv.android.model.Broadcast;
import com.alrimex.ch.tv.android.model.VoFilterDrawerBundle;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UserRecordingsPagePresenterImpl extends MvpLegacyBasePresenter<UserRecordingsPageView> implements UserRecordingsPagePresenter {
    public static final Companion Companion = new Companion(null);
    /**
     * Built from the simple class name and read only through the Companion's private accessor.
     */
    private static final String LOG_TAG = TagLogger.makeTag(UserRecordingsPagePresenterImpl.class.getSimpleName());
    /**
     * Null until setMediator runs, so every method below copies it to a local and checks for null
     * before use.
     */
    private RecordingsMediator mMediator;
    private final NavigationRouter actionFactory;

    public UserRecordingsPagePresenterImpl(@NotNull SystemManagementContextProvider contextProvider, @NotNull AppNavigationRouter router) {
        Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
        Intrinsics.checkParameterIsNotNull(router, "router");
        // Built once from both collaborators; openBcd is its only user here.
        this.actionFactory = new NavigationRouterImpl(contextProvider, router);
    }

    @Override
    public void setMediator(@NotNull Mediator mediator) {
        Intrinsics.checkParameterIsNotNull(mediator, "mediator");
        // The cast assumes a RecordingsMediator, so any other Mediator implementation throws
        // ClassCastException here.
        this.mMediator = (RecordingsMediator) mediator;
    }

    @Override
    public void onFragmentVisibilityChanged(boolean hidden) {
        RecordingsMediator recordingsMediator = this.mMediator;
        if (recordingsMediator != null) {
            // The fragment's CLASS_NAME is the tag that identifies this page to the mediator.
            String str = UserRecordingsFragment.CLASS_NAME;
            Intrinsics.checkExpressionValueIsNotNull(str, "UserRecordingsFragment.FRAGMENT_TAG");
            recordingsMediator.onFragmentVisibilityChanged(hidden, str);
        }
    }

    @Override
    public boolean isFilterApplied() {
        RecordingsMediator recordingsMediator = this.mMediator;
        // Stays false when no mediator is set; isFilterAttached below follows the same pattern.
        boolean z = false;
        if (recordingsMediator != null) {
            z = recordingsMediator.isFilterApplied();
        }
        return z;
    }

    @Override
    public boolean isFilterAttached() {
        RecordingsMediator recordingsMediator = this.mMediator;
        boolean z = false;
        if (recordingsMediator != null) {
            z = recordingsMediator.isFilterAttached();
        }
        return z;
    }

    @Override
    public void onFilterApplied(@NotNull VoFilterDrawerBundle filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        UserRecordingsPageView view = getView();
        if (view != null) {
            // The domain filter is converted by FilterDrawerBundleMapper before it reaches the
            // view, and it is dropped when no view is attached.
            view.onFilterApplied(new FilterDrawerBundleMapper().convertFromDomain(filter));
        }
    }

    @Override
    @NotNull
    public Bundle getFilterBundle() {
        Bundle filterBundle;
        RecordingsMediator recordingsMediator = this.mMediator;
        // Never returns null: a missing mediator and a null bundle from it both yield a new empty
        // Bundle.
        if (recordingsMediator == null || (filterBundle = recordingsMediator.getFilterBundle()) == null) {
            return new Bundle(0);
        }
        return filterBundle;
    }

    @Override
    public void controlPageSwiping(boolean enable) {
        RecordingsMediator recordingsMediator = this.mMediator;
        if (recordingsMediator != null) {
            recordingsMediator.controlPageSwiping(enable);
        }
    }

    @Override
    public void controlSwipeToRefreshGesture(boolean enable) {
        UserRecordingsPageView view = getView();
        if (view != null) {
            view.controlSwipeToRefreshGesture(enable);
        }
    }

    @Override
    public void changeTabsVisibility(int visibility) {
        RecordingsMediator recordingsMediator = this.mMediator;
        if (recordingsMediator != null) {
            recordingsMediator.changeTabsVisibility(visibility);
        }
    }

    @Override
    public void openBcd(@NotNull Broadcast broadcast) {
        Intrinsics.checkParameterIsNotNull(broadcast, "broadcast");
        // Wraps the broadcast in an action and executes the resulting navigation at once, without
        // going through the mediator.
        this.actionFactory.showBroadcastDetails(new BroadcastActionFactory().create(broadcast), 1).execute();
    }

    @Override
    public void openFilterDrawer() {
        RecordingsMediator recordingsMediator = this.mMediator;
        if (recordingsMediator != null) {
            recordingsMediator.openFilterDrawer();
        }
    }

    @Override
    public void closeBcd() {
        RecordingsMediator recordingsMediator = this.mMediator;
        if (recordingsMediator != null) {
            recordingsMediator.closeBcd();
        }
    }

    @Override
    @Nullable
    public ActionMode startActionMode(@NotNull ModalMultiSelectorCallback callback) {
        ActionMode actionMode2;
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        RecordingsMediator recordingsMediator = this.mMediator;
        // Null results from two causes: no mediator is set, or the mediator started no action
        // mode.
        if (recordingsMediator == null || (actionMode2 = recordingsMediator.startActionMode(callback)) == null) {
            return null;
        }
        return actionMode2;
    }

    @Override
    public void lockFilterDrawer(boolean locked) {
        RecordingsMediator recordingsMediator = this.mMediator;
        if (recordingsMediator != null) {
            recordingsMediator.lockFilterDrawer(locked);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private final String getLOG_TAG() {
            return UserRecordingsPagePresenterImpl.LOG_TAG;
        }
    }

    @Override
    @Nullable
    public String buildQuerySelection(boolean isUpcoming, boolean isWebOnly, boolean isUnWatched, @NotNull List<String> selectionArgs) {
        Intrinsics.checkParameterIsNotNull(selectionArgs, "selectionArgs");
        // The function passed here is the plan selection that RecordingQueryKt applies to each
        // sub-query. The result is null when isUpcoming and isUnWatched are both true.
        return RecordingQueryKt.createUnionStatement(isUpcoming, isWebOnly, isUnWatched, selectionArgs, new Function1<StringBuilder, StringBuilder>() {
            public final StringBuilder invoke(StringBuilder where) {
                Intrinsics.checkParameterIsNotNull(where, "where");
                // Adds "plan_id IS NULL" after a conjunction and binds no argument, so
                // selectionArgs holds only the values RecordingQueryKt adds itself.
                return SqlUtilsKt.appendConjunction(where).append("plan_id IS NULL ");
            }
        });
    }
}
