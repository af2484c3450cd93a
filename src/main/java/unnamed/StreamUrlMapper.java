/*
 * Pulls the streaming url out of a network response and turns a null url into an error naming the
 * asset.
 */
package unnamed;

import io.reactivex.functions.Function;

final class StreamUrlMapper implements Function<StreamResponse, String> {

    private final String assetId;

    StreamUrlMapper(String assetId) {
        this.assetId = assetId;
    }

    @Override
    public String apply(StreamResponse response) {
        String url = response.getUrl();
        // Throwing here makes the stream signal onError, because RxJava 2 rejects null values.
        if (url == null) {
            throw new IllegalArgumentException("Streaming url for vod asset with id:" + assetId + " is null!");
        }
        return url;
    }
}
