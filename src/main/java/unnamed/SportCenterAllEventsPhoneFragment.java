/*
 * Phone screen listing the Sport Center events. It builds its presenter from context-based
 * providers and the application router, and registers that presenter with an attach callback when
 * the activity is created. It also keeps child views in a per-instance map keyed by id, filled
 * lazily by findView and emptied in onDestroyView, so lookups after the view is recreated query
 * the new hierarchy. createPresenter must run while the fragment holds a context. FRAGMENT_TAG is
 * the class's fully qualified name, reachable through the companion or the static getClassName.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;

import java.util.HashMap;

/**
 * Phone variant of the Sport Center all events screen.
 */
public final class SportCenterAllEventsPhoneFragment extends SportCenterAllEventsFragment<SportCenterContract.AllEventsPhoneView, SportCenterContract.AllEventsPhonePresenter> implements SportCenterContract.AllEventsPhoneView {

    public static final class Companion {

        @NotNull
        public final String getFRAGMENT_TAG() {
            // Delegates to the outer static accessor, so the tag is the class name set in the
            // static initializer.
            return getClassName();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

    }

    /**
     * Returns the fragment's presenter (built once by {@link #createPresenter()}).
     */
    @Override
    public SportCenterContract.AllEventsPhonePresenter getPresenter() {
        return super.getPresenter();
    }

    @NotNull
    public static final String getClassName() {
        return FRAGMENT_TAG;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registration is skipped when no callback is set; when one is, it happens before the
        // superclass handling runs.
        PresenterRouter presenterRouter = getOnAttachPresenterCallback();
        if (presenterRouter != null) {
            presenterRouter.registerPresenter((MvpStatefulPresenter) presenter, SportCenterContract.AllEventsPhonePresenter.class);
        }
        super.onActivityCreated(savedInstanceState);
    }

    @NotNull
    public SportCenterAllEventsPhonePresenter createPresenter() {
        Object companion = SportCenterAllEventsPhonePresenter.companion;
        Context context = this.context;
        // Each provider is built from the same context, and these checks throw if the fragment has
        // no context yet.
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        ContentObserverPlatformWrapper contentObserver = (ContentObserverPlatformWrapper) new ContentObserverPlatformWrapperImpl(context);
        Context context2 = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context2, "context");
        SportCenterNetworkServiceProvider networkServiceProvider = (SportCenterNetworkServiceProvider) new SportCenterProviderImpl(context2);
        Context context3 = this.context;
        Intrinsics.checkExpressionValueIsNotNull(context3, "context");
        SystemManagementContextProvider systemManagementContextProvider = (SystemManagementContextProvider) new SystemManagementContextProviderImpl(context3);
        AppNavigationRouter router = NetstreamApplication.getInstance().getRouter();
        Intrinsics.checkExpressionValueIsNotNull(router, "NetstreamApplication.getInstance().router");
        return new SportCenterAllEventsPhonePresenter(contentObserver, networkServiceProvider, systemManagementContextProvider, router);
    }

    public View findView(int i) {
        if ((viewCache == null)) {
            viewCache = new HashMap();
        }
        // A map hit returns at once; a miss searches the current root view and stores the result.
        // Example: the first findView(42) calls findViewById, the second reads the map. A missing
        // root view returns null without caching, and a stored null is searched again on the next
        // call.
        View view = (View) viewCache.get(i);
        if ((view == null)) {
            View view1 = getView();
            if ((view1 == null)) {
                return null;
            }
            view = view1.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        if ((viewCache != null)) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so views of the destroyed hierarchy are dropped; the map itself is kept
        // for reuse.
        clearViewCache();
    }

    public static final Companion Companion = new Companion(null);
    @NotNull
    private static final String FRAGMENT_TAG;
    private HashMap viewCache;

    static {
        String name = SportCenterAllEventsPhoneFragment.class.getName();
        Intrinsics.checkExpressionValueIsNotNull(name, "SportCenterAllEventsPhoneFragment::class.java.name");
        FRAGMENT_TAG = name;
    }
}
