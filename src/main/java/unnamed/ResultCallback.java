package unnamed;

/**
 * Hands a T to the implementer. The presenters use it to register their result listener.
 */
public interface ResultCallback<T>
{
    void onResult(T result);
}
