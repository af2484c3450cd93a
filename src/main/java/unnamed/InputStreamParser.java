/*
 * Contract for consuming a whole input stream, reporting read failures as IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public interface InputStreamParser {
    void parse(InputStream stream) throws IOException;
}
