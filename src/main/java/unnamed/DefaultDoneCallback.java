package unnamed;

/**
 * The done handler of an action router until a screen sets its own: nothing is to be done.
 */
public class DefaultDoneCallback implements DoneCallback {
    @Override
    public void onDone() {
    }
}
