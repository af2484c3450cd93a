/*
 * Receives a streamed list: begin once, add for each item, then end.
 */
package unnamed;

import java.io.IOException;

public interface ListCallback<T> {
    void begin() throws IOException;
    void add(T item) throws IOException;
    void end() throws IOException;
}
