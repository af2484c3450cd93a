/*
 * Base for streaming JSON list parsers. parse wraps the stream in a Gson JsonReader, calls the
 * callback's begin, lets the subclass read items and pass each one to addItem, then calls end. The
 * reader, and through it the stream, is closed even on failure, but end is skipped when reading
 * throws.
 */
package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class StreamParser<T> implements InputStreamParser {
    final ListCallback<T> callback;

    public StreamParser(ListCallback<T> listCallback) {
            this.callback = listCallback;
        }

    @Override
    public void parse(InputStream inputStream) throws IOException {
        JsonReader reader = new JsonReader(new InputStreamReader(inputStream));

        try {
            this.callback.begin();
            this.readItems(reader);
            this.callback.end();
        } finally {
            reader.close();
        }

    }

    protected abstract void readItems(JsonReader reader) throws IOException;

    protected final void addItem(T item) throws IOException {
        this.callback.add(item);
    }
}
