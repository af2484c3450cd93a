package unnamed

/**
 * The phone details screen's animations: the cover image flies from the tapped cover into the
 * header on enter, and back on exit, while the bar and list slide away.
 */
interface BcdPhoneAnimatorContract : BcdAnimatorContract {

    fun initAnimator()

    fun prepareImageForEnterAnimation()

    fun animateImageOnEnterAnimation(enter: Boolean, top: Int)

    fun prepareForExitAnimation(left: Int, top: Int)

    /** Returns whether the exit animation started; onAnimationEnd runs when it ends. */
    fun animateImageOnExitAnimation(x: Int, y: Int, onAnimationEnd: () -> Unit): Boolean
}
