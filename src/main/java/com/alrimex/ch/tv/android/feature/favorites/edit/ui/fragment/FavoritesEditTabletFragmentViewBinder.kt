/*
 * Wires the tablet edit fragment's three buttons to its onClick by view id, using ButterKnife's
 * required-view lookup, which fails when an id is absent from the view.
 */
package com.alrimex.ch.tv.android.feature.favorites.edit.ui.fragment

import android.view.View

import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener

import unnamed.R

class `FavoritesEditTabletFragment$$ViewBinder`<T : FavoritesEditTabletFragment> : ButterKnife.ViewBinder<T> {
    override fun bind(finder: ButterKnife.Finder, target: T, source: Any) {
        val view = finder.findRequiredView<View>(source, R.id.cancel, "method 'onClick'")
        // DebouncingOnClickListener ignores a click that comes right after another, so fast taps
        // do not run onClick twice.
        view.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        val view2 = finder.findRequiredView<View>(source, R.id.search, "method 'onClick'")
        view2.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })

        val view3 = finder.findRequiredView<View>(source, R.id.searchCancel, "method 'onClick'")
        view3.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                target.onClick(view)
            }
        })
    }

    /**
     * Nothing is released here, and the click listeners stay on their views.
     */
    override fun unbind(target: T) {

    }

}
