package unnamed

import android.app.Fragment
import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.view.ViewTreeObserver

/** The context the view was inflated with. */
fun View.viewContext(): Context = context

/** The height of the theme's action bar, in pixels. */
fun Context.getActionBarHeight(): Int = ViewUtils.getActionBarHeight(this)

/** Runs block once, just before the view's next draw (after its layout). */
inline fun View.preDraw(crossinline block: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            block()
            return true
        }
    })
}

/** Loads the request into this image view, with the placeholder while loading and on failure. */
fun ImageView.loadImage(request: ImageRequest, placeHolder: Int, placeError: Int) =
    ImageLoader.load(this, request, placeHolder, placeError)

/** Inflates the fragment's layout with the given theme style laid over the activity's theme. */
@Suppress("UNUSED_PARAMETER")
fun Fragment.inflateWithStyle(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
                              layoutRes: Int, styleId: Int): View =
    inflater.cloneInContext(ContextThemeWrapper(activity, styleId)).inflate(layoutRes, container, false)
