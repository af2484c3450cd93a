/*
 * Binds the streaming screen's layout views into the activity's fields. bind looks up each of the
 * ten views by id in source through the finder and stores it in the matching field. Two of them
 * are cast to their declared widget types. A debounced click listener on the blocking container
 * forwards taps to target.onClick. unbind clears the same ten fields, so the activity no longer
 * holds the view tree after it is unbound.
 */
package com.alrimex.ch.tv.android.feature.streaming.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrimex.ch.tv.android.R;

/**
 * Generic over the activity type, so the fields and onClick it touches must be reachable from this
 * package.
 */
public class StreamingActivity$$ViewBinder<T extends com.alrimex.ch.tv.android.feature.streaming.ui.activity.StreamingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field in
    // that failure message.
    view = finder.findRequiredView(source, R.id.bcd, "field 'bcd'");
    target.bcd = view;
    view = finder.findRequiredView(source, R.id.container_streaming_bottom_bar, "field 'bottomBar'");
    target.bottomBar = view;
    view = finder.findRequiredView(source, R.id.container_streaming_top_bar, "field 'topBar'");
    target.topBar = view;
    view = finder.findRequiredView(source, R.id.container_now_playing, "field 'nowPlaying'");
    target.nowPlaying = view;
    view = finder.findRequiredView(source, R.id.container_streaming_quick_zapper, "field 'quickZapper'");
    target.quickZapper = view;
    view = finder.findRequiredView(source, R.id.streaming_blocking_view_container, "field 'blockingViewContainer' and method 'onClick'");
    target.blockingViewContainer = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the current one
    // has been handled and posted back.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.streaming_blocking_orientation_countdown_text, "field 'mNextAssetTimer'");
    // castView converts the found view to the field's declared type, reporting the named field if
    // the cast does not fit.
    target.mNextAssetTimer = finder.castView(view, R.id.streaming_blocking_orientation_countdown_text, "field 'mNextAssetTimer'");
    view = finder.findRequiredView(source, R.id.streaming_blocking_orientation_countdown, "field 'countDownProgressView'");
    target.countDownProgressView = finder.castView(view, R.id.streaming_blocking_orientation_countdown, "field 'countDownProgressView'");
    view = finder.findRequiredView(source, R.id.streaming_blocking_orientation_countdown_container, "field 'countDownContainer'");
    target.countDownContainer = view;
    view = finder.findRequiredView(source, R.id.container_streaming_video_view, "field 'videoContentContainer'");
    target.videoContentContainer = view;
  }

  /**
   * Only nulls fields; the click listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.bcd = null;
    target.bottomBar = null;
    target.topBar = null;
    target.nowPlaying = null;
    target.quickZapper = null;
    target.blockingViewContainer = null;
    target.mNextAssetTimer = null;
    target.countDownProgressView = null;
    target.countDownContainer = null;
    target.videoContentContainer = null;
  }
}
