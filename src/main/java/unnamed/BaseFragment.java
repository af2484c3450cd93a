/*
 * Base fragment that caches its root view and that view's context for subclasses from
 * onViewCreated and clears both in onDetach. It also leaves Mint breadcrumbs on resume and stop,
 * and writes error-level log lines on destroy and detach.
 */
package unnamed;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alrimex.ch.tv.android.config.NetstreamApplication;
import com.splunk.mint.Mint;

public class BaseFragment extends Fragment {

    protected View view;
    protected Context context;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        // The context is taken from the view, so subclasses see null until onViewCreated has run.
        context = this.view.getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so the context is still set when it is logged here.
        logFragmentRef();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        TagLogger.error("TAG!!!!", "onDetach# Context: " + context + " this: " + this);
        // Cleared after super.onDetach, so subclasses must not use view or context after this
        // point.
        view = null;
        context = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        Mint.leaveBreadcrumb("onResume(): " + getClass().getSimpleName());
    }

    @Override
    public void onStop() {
        super.onStop();
        Mint.leaveBreadcrumb("onStop(): " + getClass().getSimpleName());
    }

    private void logFragmentRef() {
        TagLogger.error("TAG!!!!", "watchGcFragmentRef# Context: " + context + " this: " + this + " instance app: " + NetstreamApplication.getInstance());
    }
}
