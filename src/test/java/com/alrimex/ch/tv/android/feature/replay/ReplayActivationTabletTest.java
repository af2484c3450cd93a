package com.alrimex.ch.tv.android.feature.replay;

import static org.junit.Assert.assertEquals;
import static com.alrimex.ch.tv.android.TestViews.awaitTicking;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.alrimex.ch.tv.android.R;
import com.alrimex.ch.tv.android.TestBackend;
import com.alrimex.ch.tv.android.core.widget.stickyheader.ChannelsStickyHeaderGridView;
import com.alrimex.ch.tv.android.main.ui.activity.MainActivity;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ChannelSyncPresenter;

/** Replay activation on a tablet: the channel grid, in A–Z sections once the filter drawer's A–Z choice is on. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "sw720dp-land")
public class ReplayActivationTabletTest {

    private MainActivity activity;

    @Test
    public void theAzChoiceGroupsTheGridUnderLetterHeaders() throws Exception {
        TestBackend.start();
        TestBackend.signIn();
        new ChannelSyncPresenter().syncChannels();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_replay_activation, 0);
        awaitTicking(() -> grid() != null && grid().getAdapter() != null && !grid().getAdapter().isEmpty());
        assertEquals(List.of(), sections());
        activity.findViewById(R.id.abc_ordering).performClick();
        awaitTicking(() -> !sections().isEmpty());
        assertEquals(List.of("A Alpha One", "B Beta News"), sections().subList(0, 2));
    }

    private ChannelsStickyHeaderGridView grid() {
        return activity.findViewById(R.id.contentView);
    }

    /** Each header's letter with the names of the channels under it. */
    private List<String> sections() {
        StickyGridHeadersBaseAdapter adapter = ((StickyGridHeadersBaseAdapterWrapper) grid().getAdapter()).getWrappedAdapter();
        List<String> sections = new ArrayList<>();
        for (int header = 0, item = 0; header < adapter.getNumHeaders(); header++) {
            StringBuilder section = new StringBuilder(((TextView) adapter.getHeaderView(header, null, grid())).getText());
            for (int i = 0; i < adapter.getCountForHeader(header); i++, item++) {
                View row = adapter.getView(item, null, grid());
                section.append(' ').append(((TextView) row.findViewById(R.id.channelDescription)).getText());
            }
            sections.add(section.toString());
        }
        return sections;
    }
}
