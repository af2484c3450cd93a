/*
 * Contract pairing a no-argument begin step with reading one value from a JSON reader.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    void begin();
    Object readValue(JsonReader reader) throws IOException;
}
