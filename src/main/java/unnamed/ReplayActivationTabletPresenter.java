/*
 * Tablet replay-activation presenter that also handles list item clicks: builds a non-null
 * BaseAdapter and a multi-choice listener, and reports whether sorting applies.
 */
package unnamed;

import android.support.annotation.NonNull;

import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

public interface ReplayActivationTabletPresenter extends AdapterView.OnItemClickListener, ReplayActivationSelectionTabletCommunicator, ReplayActivationPresenter<ReplayActivationTabletView> {

    @NonNull
    BaseAdapter buildAdapter(@NonNull List<? extends ChannelWrapper> data);

    @NonNull
    AbsListView.MultiChoiceModeListener buildMultiChoiceSelector();

    boolean isSortingOrderApplied();

}
