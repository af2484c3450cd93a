/*
 * Wires the six views of a now-playing row into its holder: each view is looked up by id in the
 * source, required to exist and cast to the type of its holder field. unbind nulls all six fields,
 * the reverse step that lets the holder let go of its views.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import com.alrimex.ch.tv.android.R;
import android.view.View;

import butterknife.ButterKnife;

public class NowPlayingChannelsAdapter$NowPlayingItemHolder$$ViewBinder<T extends NowPlayingChannelsAdapter.NowPlayingItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing view makes findRequiredView fail with the quoted field name in its message, so the
   * layout must contain every id used here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_section_epg_preview, "field 'mEpgPreview'");
    target.mEpgPreview = finder.castView(view, R.id.video_section_epg_preview, "field 'mEpgPreview'");
    view = finder.findRequiredView(source, R.id.video_section_epg_replay, "field 'mReplay'");
    target.mReplay = finder.castView(view, R.id.video_section_epg_replay, "field 'mReplay'");
    view = finder.findRequiredView(source, R.id.channel_preview, "field 'mChannelPreview'");
    target.mChannelPreview = finder.castView(view, R.id.channel_preview, "field 'mChannelPreview'");
    view = finder.findRequiredView(source, R.id.channel_broadcast_title, "field 'mBroadcastTitle'");
    target.mBroadcastTitle = finder.castView(view, R.id.channel_broadcast_title, "field 'mBroadcastTitle'");
    view = finder.findRequiredView(source, R.id.channel_broadcast_next_title, "field 'mNextBroadcastTitle'");
    target.mNextBroadcastTitle = finder.castView(view, R.id.channel_broadcast_next_title, "field 'mNextBroadcastTitle'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress_bar, "field 'mProgress'");
  }

  /**
   * Fields are cleared in the same order they were bound, and nothing else is released.
   */
  @Override public void unbind(T target) {
    target.mEpgPreview = null;
    target.mReplay = null;
    target.mChannelPreview = null;
    target.mBroadcastTitle = null;
    target.mNextBroadcastTitle = null;
    target.mProgress = null;
  }
}
