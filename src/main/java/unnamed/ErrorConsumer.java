/*
 * Logs any Throwable from an Rx error callback through TagLogger under a fixed tag and message.
 */
package unnamed;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {

    public final static ErrorConsumer INSTANCE = new ErrorConsumer();

    @Override
    public final void accept(final Throwable t) {
        TagLogger.error("TAG", "#loadEpisodesBySeason Error!!! " + t);
    }
}
