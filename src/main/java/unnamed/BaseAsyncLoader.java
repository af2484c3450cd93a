/*
 * Base for AsyncTaskLoaders in which subclasses supply doLoadInBackground. Any Exception is
 * logged, kept in exception and replaced by getFallbackResult (null unless overridden), so
 * loadInBackground returns instead of throwing. The last result is cached in data and redelivered
 * on restart, and a null result, including the default fallback, triggers a fresh load on every
 * start.
 */
package unnamed;

import android.content.AsyncTaskLoader;
import android.content.Context;

import java.sql.SQLException;

public abstract class BaseAsyncLoader<T> extends AsyncTaskLoader<T>
{
    private static final String TAG = TagLogger.makeTag(BaseAsyncLoader.class);
    protected Exception exception = null;
    private T data;

    public BaseAsyncLoader(Context context)
    {
        super(context);
    }

    protected abstract T doLoadInBackground() throws SQLException, ApiException, Exception;

    protected T getFallbackResult()
    {
        return null;
    }

    public Exception getException()
    {
        return this.exception;
    }

    public boolean hasException()
    {
        return this.exception != null;
    }

    @Override
    public final T loadInBackground()
    {
        try
        {
            T data = doLoadInBackground();
            return data;
        }
        catch (SQLException sqlException)
        {
            TagLogger.error(TAG, "loadInBackground# Problem instantiating dao", sqlException);
            this.exception = sqlException;
        }
        catch (ApiException serviceException)
        {
            TagLogger.error(TAG, "loadInBackground# Problem communicating with the server", serviceException);
            this.exception = serviceException;
        }
        catch (Exception exception)
        {
            TagLogger.error(TAG, "loadInBackground# Problem while executing the loader", exception);
            this.exception = exception;
        }
        // Reached only after a caught failure. Callers check hasException, since the fallback can
        // look like a valid result.
        return getFallbackResult();
    }

    @Override
    public void deliverResult(T data)
    {
        // A reset loader drops results, while a stopped one still caches them for the next
        // onStartLoading.
        if (!isReset())
        {
            this.data = data;
            if (isStarted())
                super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading()
    {
        super.onStartLoading();
        if (this.data != null)
            deliverResult(this.data);
        // Reloads when content changed while stopped or when nothing is cached yet.
        if ((takeContentChanged()) || (this.data == null))
            forceLoad();
    }

    @Override
    protected void onStopLoading()
    {
        super.onStopLoading();
        cancelLoad();
    }

    @Override
    protected void onReset()
    {
        super.onReset();
        // Cancels any running load before dropping the cached data and exception, so a later start
        // loads afresh.
        onStopLoading();
        this.data = null;
        this.exception = null;
    }

    public interface ErrorHandler2
    {
        boolean handleError(Exception exception, boolean isLoggedIn, boolean hasData);

        boolean handleFatalError(Exception exception);
    }
}
