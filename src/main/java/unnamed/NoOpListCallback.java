/*
 * Callback that ignores begin, every item and end, so a parse runs without collecting anything.
 */
package unnamed;

import java.io.IOException;

public class NoOpListCallback<T> implements ListCallback<T> {
    @Override
    public void begin() throws IOException {
    }

    @Override
    public void add(T item) throws IOException {
    }

    @Override
    public void end() throws IOException {
    }
}
