/*
 * Round-trips a url through Android's Uri parser; stateless, so one shared INSTANCE serves all
 * callers.
 */
package unnamed;

import io.reactivex.functions.Function;

import android.net.Uri;

final class UriNormalizer implements Function<String, String> {

    static final UriNormalizer INSTANCE = new UriNormalizer();

    @Override
    public String apply(String url) {
        return Uri.parse(url).toString();
    }
}
