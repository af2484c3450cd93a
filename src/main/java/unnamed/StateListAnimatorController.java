/*
 * Keeps an ordered list of state-set and animator pairs, and on each updateState call starts the
 * animator of the first pair whose state set matches the given state. Only one entry is current at
 * a time, and moving to another entry cancels the running animator first. A listener shared by all
 * animators clears currentAnimator when that animator finishes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import java.util.ArrayList;

/**
 * Starts the {@link ValueAnimator} registered for the first state set that matches the current state.
 */
final class StateListAnimatorController {

    private final ArrayList<StateAnimatorEntry> entries = new ArrayList<>();
    private StateAnimatorEntry currentEntry = null;
    ValueAnimator currentAnimator = null;
    private final Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
            // Compares identity, so a replaced animator that ends late does not clear the newer
            // one.
            if (StateListAnimatorController.this.currentAnimator == animation) {
                StateListAnimatorController.this.currentAnimator = null;
            }
        }
    };

    /**
     * Adds an animator to be started when the state matches the stateSet
     *
     * @param stateSet      The set of state to trigger this animator from
     * @param animator The ValueAnimator to use.
     */
    public void addAnimator(final int[] stateSet, final ValueAnimator animator) {
        StateAnimatorEntry entry = new StateAnimatorEntry(stateSet, animator);
        animator.addListener(listener);
        // Insertion order is priority: an empty state set matches any state, so it should be added
        // last as a fallback.
        entries.add(entry);
    }

    void updateState(final int[] state) {
        int n = entries.size();
        StateAnimatorEntry found = null;
        for (int i = 0; i < n; i++) {
            StateAnimatorEntry entry = entries.get(i);
            if (StateSet.stateSetMatches(entry.stateSet, state)) {
                found = entry;
                break;
            }
        }
        // A repeated update that matches the same entry, or none again, returns here without
        // restarting the animation.
        if (found == currentEntry) {
            return;
        }
        if (currentEntry != null) {
            cancelAnimator();
        }
        // Set to null when nothing matches, so a later match starts its animator again.
        currentEntry = found;
        if (found != null) {
            startAnimator(found);
        }
    }

    private void startAnimator(final StateAnimatorEntry entry) {
        currentAnimator = entry.animator;
        currentAnimator.start();
    }

    private void cancelAnimator() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
    }

    /**
     * Ends the animations immediately
     */
    public void endAnimator() {
        // Keeps currentEntry, so an update with the same state will not restart the animator.
        if (currentAnimator != null) {
            currentAnimator.end();
            currentAnimator = null;
        }
    }

    static class StateAnimatorEntry {
        final int[] stateSet;
        final ValueAnimator animator;

        StateAnimatorEntry(final int[] stateSet, final ValueAnimator animator) {
            this.stateSet = stateSet;
            this.animator = animator;
        }
    }
}
