/*
 * Assigns MiniPlayerView's view fields from a source by resource id and routes taps on the surface
 * and on the cast control to its onClick. bind uses findRequiredView, so each id must exist in the
 * inflated layout; unbind nulls the seven fields that bind sets but leaves the click listeners on
 * the views.
 */
package com.alrimex.ch.tv.android.feature.miniplayer.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import unnamed.R;

public class MiniPlayerView$$ViewBinder<T extends MiniPlayerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method so that the error for a missing view
    // says which binding failed.
    view = finder.findRequiredView(source, R.id.stream_surface_on_screen, "field 'mVideoViewOnScreen' and method 'onClick'");
    target.mVideoViewOnScreen = finder.castView(view, R.id.stream_surface_on_screen, "field 'mVideoViewOnScreen'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.video_view_stream_layout, "field 'mVideoViewStreamLayout'");
    // Assigned without castView because the field is a plain View.
    target.mVideoViewStreamLayout = view;
    view = finder.findRequiredView(source, R.id.stream_progress, "field 'mStreamProgress'");
    target.mStreamProgress = finder.castView(view, R.id.stream_progress, "field 'mStreamProgress'");
    view = finder.findRequiredView(source, R.id.stream_time, "field 'mStreamTime'");
    target.mStreamTime = finder.castView(view, R.id.stream_time, "field 'mStreamTime'");
    view = finder.findRequiredView(source, R.id.stream_title, "field 'mStreamTitle'");
    target.mStreamTitle = finder.castView(view, R.id.stream_title, "field 'mStreamTitle'");
    view = finder.findRequiredView(source, R.id.stream_channel_logo, "field 'mStreamChannelLogo'");
    target.mStreamChannelLogo = finder.castView(view, R.id.stream_channel_logo, "field 'mStreamChannelLogo'");
    view = finder.findRequiredView(source, R.id.unsubscribed_info, "field 'unsubscribedInfo'");
    target.unsubscribedInfo = view;
    // stream_cast has no field, so only its click is bound.
    view = finder.findRequiredView(source, R.id.stream_cast, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mVideoViewOnScreen = null;
    target.mVideoViewStreamLayout = null;
    target.mStreamProgress = null;
    target.mStreamTime = null;
    target.mStreamTitle = null;
    target.mStreamChannelLogo = null;
    target.unsubscribedInfo = null;
  }
}
