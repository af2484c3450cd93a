/*
 * Binds the fragment's server communication text view from the layout in bind and clears it again
 * in unbind, for the view-binding library that calls both.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.videoview.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alrimex.ch.tv.android.R;

/**
 * StreamingVideoViewFragment$$ViewBinder provides field-binding for the field declarations in StreamingVideoViewFragment
 */
public class StreamingVideoViewFragment$$ViewBinder<T extends StreamingVideoViewFragment> implements ButterKnife.ViewBinder<T>{

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The lookup is optional, so a layout without text_view_server_communication leaves the
        // field null rather than failing.
        target.serverCommunication = (TextView) finder.castView(
                (View) finder.findOptionalView(source, R.id.text_view_server_communication, null),
                R.id.text_view_server_communication, "field 'serverCommunication'");
    }

    @Override
    public void unbind(T target) {
        target.serverCommunication = null;
    }
}
