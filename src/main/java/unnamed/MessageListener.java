package unnamed;

/**
 * A result callback that drops the results: stands in where no listener was registered.
 *
 * @param <T> The type of the data.
 * @param <E> The type of the error.
 */
public class MessageListener<T, E> implements DataOperationStateCallback<T, E> {

    @Override
    public void success(T data) {
    }

    @Override
    public void failed(E e) {
    }
}
