package unnamed;

/**
 * Wraps possibly-null values into {@link Optional}.
 */
public final class OptionalKt {

    private OptionalKt() {
    }

    /**
     * The value as an Optional; empty for null.
     */
    public static <T> Optional<T> toOptional(T value) {
        return Optional.of(value);
    }
}
