package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Base of the channel lists: a vertical list of channels (id contentView) with an empty view (id
 * emptyView) shown in its place when there is nothing to list. The host activity, when it is an
 * {@link OnAttachPresenterCallback}, registers the presenters handed to dispatchEvent.
 */
public abstract class BaseChannelListFragment
        extends MvpFragment<ChannelListCallback, MvpBaseState, MvpStatefulPresenter> implements ChannelListCallback {

    private static final String TAG = TagLogger.makeTag(BaseChannelListFragment.class);

    protected View recyclerView;
    protected View emptyView;
    protected Vibrator vibrator;
    private OnAttachPresenterCallback listener;

    /**
     * Shows the list loading (or reloads it).
     */
    public abstract void setLoading(boolean loading);

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_list;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (activity instanceof OnAttachPresenterCallback) {
            listener = (OnAttachPresenterCallback) activity;
        } else {
            TagLogger.error(TAG, "onAttach# " + activity + " does not register presenters");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.contentView);
        emptyView = view.findViewById(R.id.emptyView);
        ((RecyclerView) recyclerView).setLayoutManager(new LinearLayoutManager(view.getContext()));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        vibrator = null;
    }

    /**
     * Hands the presenter to the host, which registers it under its contract class; does nothing
     * when the host registers no presenters.
     */
    protected <T extends ScreenPresenter> void dispatchEvent(T presenter, Class<? extends MvpStatefulPresenter> presenterClass) {
        if (listener != null) {
            listener.routePresenter(presenter, presenterClass);
        }
    }

    /**
     * The message goes into the empty view, which replaces the list.
     */
    @Override
    public void showError(Throwable e, boolean pullToRefresh) {
        TagLogger.error(TAG, "showError# " + e.getMessage(), e);
        if (emptyView instanceof TextView && e.getLocalizedMessage() != null) {
            ((TextView) emptyView).setText(e.getLocalizedMessage());
        }
        ViewUtils.crossfadeViews(context, false, emptyView, recyclerView);
    }
}
