/*
 * Reads a JSON array of broadcast objects and passes each one, in array order, to the list
 * callback through the inherited addItem.
 */
package unnamed;

import com.google.gson.stream.JsonReader;
import com.alrimex.ch.tv.android.data.json.BroadcastJson;
import com.alrimex.ch.tv.android.model.Broadcast;

import java.io.IOException;

public class BroadcastListParser
        extends StreamParser<Broadcast> {

    public BroadcastListParser(ListCallback<Broadcast> listCallback) {
        super(listCallback);
    }

    @Override
    protected void readItems(JsonReader jsonReader) throws IOException {
        // The top-level value must be an array; any other token makes the reader throw.
        jsonReader.beginArray();
        while (jsonReader.hasNext()) {
            addItem(new BroadcastJson().readBroadcast(jsonReader));
        }
        jsonReader.endArray();
    }

}
