/*
 * Phone replay-activation presenter: builds a RecyclerView adapter (possibly null) over channel
 * wrappers and restores multi-selection from a Bundle.
 */
package unnamed;
import android.support.annotation.Nullable;

import android.support.annotation.NonNull;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alrimex.ch.tv.android.ui.fragments.ChannelWrapper;

import java.util.List;

public interface ReplayActivationPhonePresenter extends ReplayActivationSelectionPhoneCommunicator, ReplayActivationPresenter<ReplayActivationPhoneView> {

    @Nullable
    RecyclerView.Adapter<?> buildAdapter(@NonNull List<? extends ChannelWrapper> data);

    void restoreMultipleSelection(@Nullable Bundle bundle);

}
