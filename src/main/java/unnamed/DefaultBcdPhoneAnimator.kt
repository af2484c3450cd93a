package unnamed

/**
 * Used when the details screen opens with neither enter nor exit animation: nothing is animated
 * and no exit animation starts.
 */
class DefaultBcdPhoneAnimator : BcdPhoneAnimatorContract {

    override fun initAnimator() {}

    override fun prepareImageForEnterAnimation() {}

    override fun animateImageOnEnterAnimation(enter: Boolean, top: Int) {}

    override fun prepareForExitAnimation(left: Int, top: Int) {}

    override fun animateImageOnExitAnimation(x: Int, y: Int, onAnimationEnd: () -> Unit): Boolean = false

    override fun animateBarAndListOnBackPressed() {}
}
