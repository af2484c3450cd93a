/*
 * RangeListener that ignores every first and last value it receives.
 */
package unnamed;

public class NoOpRangeListener implements RangeListener {
    @Override
    public void onResult(int first, int last) {
        //no-op
    }
}
