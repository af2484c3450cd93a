/*
 * Drives morph animations of a progress button, using sizes and the accent color read from the
 * context's resources and theme. It tells a weakly held refreshable when a progress morph ends.
 * The constructor works out the accent color at four alpha levels for the revert animation.
 * onResult must run before showRevert or before a progress morph finishes, because listenerRef
 * starts null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.util.TypedValue;

import com.alrimex.core.widget.button.IndeterminateProgressButton;
import com.alrimex.core.widget.button.MorphingButton;

import java.lang.ref.WeakReference;

public class MorphingButtonPresenter implements MorphingButtonListener {
	private static final int MAX_COLOR = 255;
	private static final int FULL_SIZE = 256;
	private final int circleSize, buttonHeight;
	private final int accentColor, alpha160, alpha120, alpha80, alpha40;

	private WeakReference<Refreshable> listenerRef;

	// CONSTRUCTOR ********************************************************************************

	public MorphingButtonPresenter(Context context) {
		circleSize = context.getResources().getDimensionPixelSize(R.dimen.mb_height);
		buttonHeight = context.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_edge);

		final TypedValue value = new TypedValue();
		// With resolveRefs true the attribute is followed to its final value, so data holds the
		// color itself.
		context.getTheme().resolveAttribute(R.attr.colorAccent, value, true);
		accentColor = value.data;

		// Each copy keeps the accent's RGB and replaces only the alpha, from 160 down to 40 out of
		// 255.
		alpha160 = ColorUtils.setAlphaComponent(accentColor, 160);
		alpha120 = ColorUtils.setAlphaComponent(accentColor, 120);
		alpha80 = ColorUtils.setAlphaComponent(accentColor, 80);
		alpha40 = ColorUtils.setAlphaComponent(accentColor, 40);
	}

	// CALLBACKS **********************************************************************************

	@Override
	public void onResult(Refreshable callback) {
		if (callback == null) callback = new RefreshableDetailView();
		this.listenerRef = new WeakReference<>(callback);
	}

	// LISTENER ***********************************************************************************

	@Override
	public void showRevert(IndeterminateProgressButton btnMorph, final int width, final int height) {
		final Refreshable callback = listenerRef.get();
		// The revert morph runs only while the refreshable can still be reached; otherwise the
		// button is left as it is.
		if (callback != null) {
			// Example: a 400 px button with width 30 morphs to 400 - 60 = 340 px.
			final int morphWidth = btnMorph.getWidth() - width * 2;
			btnMorph.morphToProgress(Color.RED, buttonHeight, morphWidth, height, FULL_SIZE, alpha160, alpha120,
			        alpha80, alpha40);
		}
	}

	@Override
	public void showMorph(IndeterminateProgressButton button, int duration, final int width, final int height, final String text) {
		button.morph(MorphingButton.Params
		        .create()
		        .duration(duration)
		        .cornerRadius(circleSize)
		        .width(width)
		        .height(height)
		        .color(accentColor)
		        .text(text));
	}

	@Override
	public void showProgress(IndeterminateProgressButton button, int width, final int height) {
		// Unlike showMorph, this morph shows an icon instead of text and uses FULL_SIZE as its
		// duration; the refresh waits for the animation to end.
		button.morph(MorphingButton.Params
		        .create()
		        .duration(FULL_SIZE)
		        .cornerRadius(circleSize)
		        .width(width)
		        .height(height)
		        .color(accentColor)
		        .icon(R.drawable.ic_action_done)
		        .animationListener(new MorphingAnimation.OnEndListener() {
			        @Override
			        public void onEnd() {
				        // Notify the refresh callback
				        final Refreshable callback = listenerRef.get();
				        // The refresh is skipped if the refreshable has been collected by the time
				        // the animation ends.
				        if (callback != null) {
					        callback.refresh();
				        }
			        }
		        }));
	}
}
