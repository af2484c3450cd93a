package com.alrimex.ch.tv.android.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;

public class NowPlayingChannelsAdapter$NowPlayingItemHolder$$ViewBinder<T extends NowPlayingChannelsAdapter.NowPlayingItemHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are looked up and cast one by one. findRequiredView throws if an id is missing, and
   * castView throws if the type differs. The message names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131690009, "field 'mEpgPreview'");
    target.mEpgPreview = finder.castView(view, 2131690009, "field 'mEpgPreview'");
    view = finder.findRequiredView(source, 2131690010, "field 'mReplay'");
    target.mReplay = finder.castView(view, 2131690010, "field 'mReplay'");
    view = finder.findRequiredView(source, 2131689779, "field 'mChannelPreview'");
    target.mChannelPreview = finder.castView(view, 2131689779, "field 'mChannelPreview'");
    view = finder.findRequiredView(source, 2131689780, "field 'mBroadcastTitle'");
    target.mBroadcastTitle = finder.castView(view, 2131689780, "field 'mBroadcastTitle'");
    view = finder.findRequiredView(source, 2131690011, "field 'mNextBroadcastTitle'");
    target.mNextBroadcastTitle = finder.castView(view, 2131690011, "field 'mNextBroadcastTitle'");
    view = finder.findRequiredView(source, 2131689626, "field 'mProgress'");
    target.mProgress = finder.castView(view, 2131689626, "field 'mProgress'");
  }

  /**
   * All six references are cleared, so the holder no longer keeps its views.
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
