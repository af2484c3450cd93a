package unnamed;

/**
 * Receives the outcome of a data operation: the data on success, the error on failure.
 *
 * @param <T> The type of the data.
 * @param <E> The type of the error.
 */
public interface DataOperationStateCallback<T, E> {

    void success(T data);

    void failed(E e);
}
