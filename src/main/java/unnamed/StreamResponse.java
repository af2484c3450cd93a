package unnamed;

/**
 * Answer of GET /stream/... (live, timeshift, catch-up, nPVR, VOD, pay-per-view): the URL of the
 * stream the player opens.
 */
public class StreamResponse {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "StreamResponse{url='" + url + "'}";
    }
}
