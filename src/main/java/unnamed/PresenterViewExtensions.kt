package unnamed

/** Runs the block on the attached view; nothing happens while no view is attached. */
inline fun <V> MvpBaseStatefulPresenter<V, *>.withView(block: V.() -> Unit) {
    view?.block()
}
