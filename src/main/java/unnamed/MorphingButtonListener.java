/*
 * Contract for morphing a progress button into progress, revert and text states, plus a result
 * callback that receives the object to refresh.
 */
package unnamed;

import com.alrimex.core.widget.button.IndeterminateProgressButton;

public interface MorphingButtonListener extends ResultCallback<Refreshable> {
	void showProgress(IndeterminateProgressButton button, int width, int height);

	void showRevert(IndeterminateProgressButton button, int width, int height);

	void showMorph(IndeterminateProgressButton button, int duration, int width, int height, String text);

}
