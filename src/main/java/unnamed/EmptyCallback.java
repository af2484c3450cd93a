package unnamed;

import java.io.Serializable;

/**
 * Completion does nothing; being Serializable lets it be written out with objects holding it.
 */
public class EmptyCallback implements CompletionCallback, Serializable {
    @Override
    public void onComplete() {
        //no op
    }
}
