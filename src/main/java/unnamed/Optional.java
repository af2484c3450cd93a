package unnamed;

/**
 * A value that may be absent; lets a null result travel through Rx streams, which do not accept
 * null items.
 *
 * @param <T> The type of the value.
 */
public final class Optional<T> {

    private static final Optional<?> EMPTY = new Optional<>(null);

    private final T value;

    private Optional(T value) {
        this.value = value;
    }

    /**
     * An Optional holding the value, or the empty one for null.
     */
    @SuppressWarnings("unchecked")
    public static <T> Optional<T> of(T value) {
        return value == null ? (Optional<T>) EMPTY : new Optional<>(value);
    }

    public boolean isPresent() {
        return value != null;
    }

    /**
     * The value, or null when absent.
     */
    public T get() {
        return value;
    }
}
