/*
 * Attaches the tv-guide row holder's view fields to the views with matching ids and routes
 * debounced clicks on the more_layout view to the holder's onClick; unbind clears the fields
 * again.
 */
package com.alrimex.ch.tv.android.ui.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrimex.ch.tv.android.R;

public class TvGuidePageAdapter$TvGuideItemHolder$$ViewBinder<T extends TvGuidePageAdapter.TvGuideItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in the description string, when the id is absent
    // from source, so every layout bound to this holder must contain all of these ids.
    view = finder.findRequiredView(source, R.id.epg_image, "field 'mEpgImage'");
    target.mEpgImage = finder.castView(view, R.id.epg_image, "field 'mEpgImage'");
    view = finder.findRequiredView(source, R.id.iptv, "field 'mIPTV'");
    // mIPTV and container are declared as plain View, so they are assigned without castView.
    target.mIPTV = view;
    view = finder.findRequiredView(source, R.id.channel_logo, "field 'mChannelLogo'");
    target.mChannelLogo = finder.castView(view, R.id.channel_logo, "field 'mChannelLogo'");
    view = finder.findRequiredView(source, R.id.channel_name, "field 'mChannelName'");
    target.mChannelName = finder.castView(view, R.id.channel_name, "field 'mChannelName'");
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.replay, "field 'mReplay'");
    target.mReplay = finder.castView(view, R.id.replay, "field 'mReplay'");
    view = finder.findRequiredView(source, R.id.current, "field 'mCurrent'");
    target.mCurrent = finder.castView(view, R.id.current, "field 'mCurrent'");
    view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mNext = finder.castView(view, R.id.next, "field 'mNext'");
    view = finder.findRequiredView(source, R.id.more, "field 'mMore'");
    target.mMore = finder.castView(view, R.id.more, "field 'mMore'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
    // more_layout is not kept in a field; only its click is routed, and DebouncingOnClickListener
    // drops rapid repeat clicks before they reach target.onClick.
    view = finder.findRequiredView(source, R.id.more_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick( v );
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is nulled so the holder stops referencing the row's views; the click
    // listener on more_layout is left in place.
    target.mEpgImage = null;
    target.mIPTV = null;
    target.mChannelLogo = null;
    target.mChannelName = null;
    target.mProgress = null;
    target.mReplay = null;
    target.mCurrent = null;
    target.mNext = null;
    target.mMore = null;
    target.container = null;
  }
}
