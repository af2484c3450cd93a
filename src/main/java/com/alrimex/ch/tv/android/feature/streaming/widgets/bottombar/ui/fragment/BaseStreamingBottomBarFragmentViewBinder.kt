/*
 * Wires the same nine bottom-bar buttons named in the fragment's @OnClick to its onClick through
 * the ButterKnife Finder. Each button gets its own DebouncingOnClickListener, which swallows rapid
 * repeat clicks before forwarding to the fragment. Unbinding does nothing, so the listeners stay
 * on the views after unbind.
 */
package com.alrimex.ch.tv.android.feature.streaming.widgets.bottombar.ui.fragment

import android.view.View
import butterknife.ButterKnife
import butterknife.internal.DebouncingOnClickListener
import com.alrimex.ch.tv.android.R.id as ViewIds

open class `BaseStreamingBottomBarFragment$$ViewBinder`<T: BaseStreamingBottomBarFragment<*, *>?>: ButterKnife.ViewBinder<T?> {

	override fun bind(finder: ButterKnife.Finder, target: T?, source: Any): kotlin.Unit {
		// findRequiredView throws if the id is missing from source, and includes the quoted text
		// in its error. The single view variable is reused for each of the nine buttons in turn.
		var view: Any = finder.findRequiredView(source, ViewIds.btnPrevious, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			// Each listener holds the bind target and forwards to its onClick, where the view id
			// is mapped to a presenter code.
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnPlayToTV, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnRestart, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnPlayPause, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnNowPlaying, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnQuickZapper, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnNext, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnFavorites, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})

		view = finder.findRequiredView(source, ViewIds.btnMinimize, "method 'onClick'")
		(view as android.view.View).setOnClickListener(object: DebouncingOnClickListener() {
			override fun doClick(v: android.view.View): kotlin.Unit = target!!.onClick(v)

		})
	}

	/**
	 * No listeners are cleared here, so the buttons keep their reference to the target until the
	 * views themselves are discarded.
	 */
	override fun unbind(target: T?) {
	}
}
