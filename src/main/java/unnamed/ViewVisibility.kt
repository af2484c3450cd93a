@file:JvmName("ViewVisibilityKt")

package unnamed

import android.view.View

/**
 * Sets a view's visibility.
 */
fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    visibility = View.INVISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

/**
 * Shows [loadingView] and hides [contentViews] while [showLoading], the other way round otherwise;
 * the views that come into sight fade in.
 */
fun animateProgressContainerVisibility(context: android.content.Context?, showLoading: Boolean, loadingView: View, vararg contentViews: View?) {
    fadeTo(context, loadingView, showLoading)
    contentViews.forEach { it?.let { view -> fadeTo(context, view, !showLoading) } }
}

/**
 * Hides [loadingView] and [contentViews] and fades [errorView] in.
 */
fun showErrorView(context: android.content.Context?, loadingView: View, errorView: View, vararg contentViews: View?) {
    loadingView.toGone()
    contentViews.forEach { it?.toGone() }
    fadeTo(context, errorView, true)
}

private fun fadeTo(context: android.content.Context?, view: View, visible: Boolean) {
    if (!visible) {
        view.toGone()
    } else if (view.visibility != View.VISIBLE) {
        view.toVisible()
        if (context != null) view.startAnimation(android.view.animation.AnimationUtils.loadAnimation(context, android.R.anim.fade_in))
    }
}
