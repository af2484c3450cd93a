/*
 * requestAccounts hands FetchUsersTask to Anko's doAsync, so UserService is queried off the
 * calling thread and the call returns at once. The task keeps either the response or an
 * ApiException in Ref holders, then posts StoreUsersResultTask to the UI thread. That task calls
 * failed or success on whichever listener registerPresenter last set, read at delivery time, so a
 * listener set or cleared while the request runs decides who hears the result. With no listener
 * set, the result is dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.support.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import android.content.Context;

import com.alrimex.ch.tv.android.service.UserService;

import java.util.List;

public final class RetrieveUsersInteractorImpl implements RetrieveUsersInteractor {

    private final Context context;

    /**
     * Null until registerPresenter is called; passing null stops further delivery.
     */
    private DataOperationStateCallback<? super List<String>, ? super Exception> mListener;

    public RetrieveUsersInteractorImpl(@NonNull Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    @Override
    public void requestAccounts() {
        AsyncKt.doAsync$default(this, null, (Function1) new FetchUsersTask(), 1, null);
    }

    @Override
    public void registerPresenter(@Nullable DataOperationStateCallback<? super List<? extends String>, ? super Exception> presenter) {
        // Replaces any earlier listener, including for a request already in flight.
        this.mListener = presenter;
    }

    final class FetchUsersTask extends Lambda implements Function1 {

        FetchUsersTask() {
            // Arity 1: the async context is the single argument.
            super(1);
        }

        @Override
        public Object invoke(Object p1) {
            fetchUsers((AnkoAsyncContext<RetrieveUsersInteractorImpl>) p1);
            return Unit.INSTANCE;
        }

        public final void fetchUsers(@NonNull AnkoAsyncContext<RetrieveUsersInteractorImpl> $receiver) {
            Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
            // Loads the users in the background and reports the outcome on the UI thread.
            final Ref.ObjectRef<Exception> error = new Ref.ObjectRef<>();
            // Ref holders let the nested UI-thread task read what this background code sets; both
            // start null.
            error.element = (Exception) null;
            final Ref.ObjectRef<AccountsResponse> result = new Ref.ObjectRef<>();
            result.element = (AccountsResponse) null;

            try {
                // Only ApiException is caught. Any other exception escapes, and no callback is
                // made.
                result.element = UserService.getInstance(context).users();
            } catch (ApiException ex) {
                error.element = (Exception) ex;
            }

            final class StoreUsersResultTask extends Lambda implements Function1 {

                StoreUsersResultTask() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    storeUsersResult((RetrieveUsersInteractorImpl) p1);
                    return Unit.INSTANCE;
                }

                public final void storeUsersResult(@NonNull RetrieveUsersInteractorImpl it) {
                    List<String> accountsList;
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // A stored error takes precedence, so failed is called and success is not.
                    if (error.element != null) {
                        // Read here on the UI thread, not when the request started.
                        DataOperationStateCallback requestUserListener = mListener;
                        if (requestUserListener != null) {
                            Exception exception = error.element;
                            if (exception == null) {
                                exception = new Exception();
                            }
                            requestUserListener.failed(exception);
                        }
                    } else {
                        DataOperationStateCallback requestUserListener = mListener;
                        if (requestUserListener != null) {
                            AccountsResponse response = result.element;
                            // A missing response and a null accounts array both become an empty
                            // list, so success never receives null.
                            String[] accounts = response != null ? response.getAccounts() : null;
                            if (accounts != null) {
                                accountsList = ArraysKt.toList(accounts);
                            } else {
                                accountsList = CollectionsKt.emptyList();
                            }
                            requestUserListener.success(accountsList);
                        }
                    }
                }
            }
            // Hands delivery to the UI thread; the interactor arrives as the task's argument.
            AsyncKt.uiThread($receiver, (Function1) new StoreUsersResultTask());
        }
    }
}
