/*
 * Shows fakeImage in the tablet layout and, on back press, places it where the header's cover
 * currently sits on screen before running the back-press callback. The start path also passes the
 * view and transition name to pe.a.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

class BcdTabletAnimator(view: ViewGroup) : BcdAnimator(view), BcdTabletAnimatorContract {

    private val fakeImage: ImageView = container.findViewById<View>(R.id.fakeImage) as ImageView
    /**
     * Lazy, so the activity's action bar height is read on the first back press rather than at
     * construction.
     */
    private val actionBarSize by lazy {
        MvpViewInflater.getActivity(container).getActionBarHeight()
    }

    override fun initAnimatorWithAnimation(transitionName: String, imageId: String) {
        fakeImage.toVisible()
        pe.a(fakeImage, transitionName)
    }

    override fun initAnimatorWithoutAnimation() = fakeImage.toVisible()

    override fun animateCoverOnBackPress(header: BcdHeaderHolder<*>, topInset: Int, onBackPress: () -> Unit) {
        header.changeCoverVisibility(false)

        val coverCoordinate = header.getCoverVerticalCoordinateOnScreen()

        // A cover below the action bar is placed by its top alone. Otherwise top is 0 and the view
        // is shifted by translation less the inset; for example, coordinate 40 with inset 24 gives
        // translationY 16.
        if (coverCoordinate > actionBarSize) {
            fakeImage.top = coverCoordinate
        } else {
            val coverVerticalCoordinateOnScreen = header.getCoverVerticalCoordinateOnScreen()
            fakeImage.top = 0
            fakeImage.translationY = coverVerticalCoordinateOnScreen.toFloat() - topInset
        }
        fakeImage.toVisible()

        // Posting lets the queued placement and visibility changes run before onBackPress.
        fakeImage.post {
            onBackPress()
        }
    }
}
