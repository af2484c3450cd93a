/*
 * Wires the streaming top bar fragment's fields to views in its layout and routes four buttons to
 * the fragment's onClick. Views fetched with findRequiredView must exist. The two complex title
 * views and the simple and complex containers are optional and end up null when the layout lacks
 * them. unbind clears every field bound here.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.topbar.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.alrimex.ch.tv.android.R;

public class StreamingTopBarFragment$$ViewBinder<T extends StreamingTopBarFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The listener set here on the quick zapper button is replaced later, when the fragment's
        // loadLogo calls setOnClickListener(this). From then on, its clicks reach onClick directly
        // instead of passing through this debouncing wrapper.
        view = finder.findRequiredView(source, R.id.quick_zapper_btn, "field 'assetLogo' and method 'onClick'");
        target.assetLogo = finder.castView(view, R.id.quick_zapper_btn, "field 'assetLogo'");
        // The debouncing wrapper drops repeat clicks that arrive before the main thread re-enables
        // it. It then forwards the tapped view to target.onClick, which tells the four buttons
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.stream_type, "field 'mStreamType'");
        target.mStreamType = finder.castView(view, R.id.stream_type, "field 'mStreamType'");
        view = finder.findRequiredView(source, R.id.asset_title, "field 'assetTitle'");
        target.assetTitle = finder.castView(view, R.id.asset_title, "field 'assetTitle'");
        // This lookup is optional, and a null result is stored as is. The fragment must therefore
        // check the device type before touching this field.
        view = finder.findOptionalView(source, R.id.current_title_complex, null);
        target.assetTitleComplex = finder.castView(view, R.id.current_title_complex, "field 'assetTitleComplex'");
        view = finder.findRequiredView(source, R.id.current_sub_title, "field 'assetSubTitle'");
        target.assetSubTitle = finder.castView(view, R.id.current_sub_title, "field 'assetSubTitle'");
        view = finder.findOptionalView(source, R.id.current_sub_title_complex, null);
        target.assetSubTitleComplex = finder.castView(view, R.id.current_sub_title_complex, "field 'assetSubTitleComplex'");
        view = finder.findRequiredView(source, R.id.streaming_rec, "field 'mRec' and method 'onClick'");
        target.mRec = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.streaming_btn_audio, "field 'mBtnAudio' and method 'onClick'");
        target.mBtnAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.streaming_info, "field 'mInfo' and method 'onClick'");
        target.mInfo = finder.castView(view, R.id.streaming_info, "field 'mInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both containers are optional. The fragment switches between them only when the device is
        // not a tablet.
        view = finder.findOptionalView(source, R.id.streaming_top_bar_simple_content, null);
        target.mSimple = view;
        view = finder.findOptionalView(source, R.id.streaming_topbar_complex_content, null);
        target.mComplex = view;
    }

    /**
     * Clearing the fields drops the references to the fragment's views. After this, any update
     * method would hit null fields.
     */
    @Override public void unbind(T target) {
        target.assetLogo = null;
        target.mStreamType = null;
        target.assetTitle = null;
        target.assetTitleComplex = null;
        target.assetSubTitle = null;
        target.assetSubTitleComplex = null;
        target.mRec = null;
        target.mBtnAudio = null;
        target.mInfo = null;
        target.mSimple = null;
        target.mComplex = null;
    }
}
