/*
 * Connects one quick-zapper row holder to the views inside its row layout, and disconnects them
 * again. bind looks up nine ids in the row and stores the views in the holder's package-visible
 * fields. unbind clears those same fields, so bind must run before the holder touches its views.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.quickzapper.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;

public class StreamingQuickZapperAdapter$StreamingQuickZapperItemHolder$$ViewBinder<T extends StreamingQuickZapperAdapter.StreamingQuickZapperItemHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup here is required. If the row layout lacks any of these ids, findRequiredView
     * fails with an error naming the field from the description string, so the layout and the
     * holder fields must change together.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.streaming_quick_zapper_item, "field 'mQuickZapperItem'");
        // The row container is kept as a plain View and needs no cast. The other eight views are
        // cast to the ImageView or TextView type that their fields declare.
        target.mQuickZapperItem = view;
        view = finder.findRequiredView(source, R.id.channel_preview_image, "field 'mChannelPreview'");
        target.mChannelPreview = finder.castView(view, R.id.channel_preview_image, "field 'mChannelPreview'");
        view = finder.findRequiredView(source, R.id.channel_number, "field 'mChannelNumber'");
        target.mChannelNumber = finder.castView(view, R.id.channel_number, "field 'mChannelNumber'");
        view = finder.findRequiredView(source, R.id.replay, "field 'mReplay'");
        target.mReplay = finder.castView(view, R.id.replay, "field 'mReplay'");
        view = finder.findRequiredView(source, R.id.current_time, "field 'mCurrentTime'");
        target.mCurrentTime = finder.castView(view, R.id.current_time, "field 'mCurrentTime'");
        view = finder.findRequiredView(source, R.id.recording, "field 'mRecording'");
        target.mRecording = finder.castView(view, R.id.recording, "field 'mRecording'");
        view = finder.findRequiredView(source, R.id.current_title, "field 'mCurrentTitle'");
        target.mCurrentTitle = finder.castView(view, R.id.current_title, "field 'mCurrentTitle'");
        view = finder.findRequiredView(source, R.id.next_time, "field 'mNextTime'");
        target.mNextTime = finder.castView(view, R.id.next_time, "field 'mNextTime'");
        view = finder.findRequiredView(source, R.id.next_title, "field 'mNextTitle'");
        target.mNextTitle = finder.castView(view, R.id.next_title, "field 'mNextTitle'");
    }

    /**
     * Dropping every reference lets the row views be released. Any holder method used after this
     * would find null fields.
     */
    @Override public void unbind(T target) {
        target.mQuickZapperItem = null;
        target.mChannelPreview = null;
        target.mChannelNumber = null;
        target.mReplay = null;
        target.mCurrentTime = null;
        target.mRecording = null;
        target.mCurrentTitle = null;
        target.mNextTime = null;
        target.mNextTitle = null;
    }
}
