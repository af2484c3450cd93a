/*
 * Runs the blocking `CategoryLoaderStrategy` call on a background task via Anko `doAsync`, then
 * posts one outcome back to the UI thread. On success `f` gets the list; on failure `e`, if given,
 * gets the exception. The injected loader is fixed for the instance and reached from the inner
 * callbacks through the static `getLoader` accessor.
 */
package unnamed;

import com.alrimex.ch.tv.android.model.VoVodCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CategoriesLoadInteractorImpl implements CategoriesLoadInteractor {
    private final CategoryLoaderStrategy loader;

    public CategoriesLoadInteractorImpl(@NotNull CategoryLoaderStrategy loader) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        this.loader = loader;
    }


    @Override
    public void requestCategories(final long storeId, @NotNull final String storeExternalId, @NotNull final Function1<? super List<VoVodCategory>, Unit> f,
                                  @Nullable final Function1<? super Throwable, Unit> e) {
        Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
        Intrinsics.checkParameterIsNotNull(f, "f");

        // Loads the categories in the background and reports the result or the failure on the UI thread.
        AsyncKt.doAsync(this, (Function1)null, (Function1)(new Function1() {

            public void invoke(@NotNull AnkoAsyncContext receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

            final List<VoVodCategory> list;
            try {
                // Any `Exception`, including `ApiException` from the strategy, goes to the catch
                // block.
                list = CategoriesLoadInteractorImpl.getLoader(CategoriesLoadInteractorImpl.this).getCategories(storeId, storeExternalId);
            } catch (Exception exception) {

                // Anko runs this block only if the weakly held interactor is still reachable. With
                // a null `e`, the failure is dropped and `f` is never called.
                AsyncKt.uiThread(receiver, (Function1)(new Function1() {
                    public void invoke(@NotNull CategoriesLoadInteractorImpl it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        Function1 errorHandler = e;

                        if (errorHandler != null) {
                            errorHandler.invoke(exception);
                        }

                    }

                    public Object invoke(Object arg) {
                        this.invoke((CategoriesLoadInteractorImpl)arg);
                        return Unit.INSTANCE;
                    }
                }));
                    // Returning here keeps the success callback from being posted after a failure.
                    return;
            }

            // Reached only when loading succeeded; the list is handed to `f` exactly as the loader
            // returned it.
            AsyncKt.uiThread(receiver, (Function1)(new Function1() {
                public void invoke(@NotNull CategoriesLoadInteractorImpl it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    f.invoke(list);
                }

                public Object invoke(Object arg) {
                        this.invoke((CategoriesLoadInteractorImpl)arg);
                        return Unit.INSTANCE;
                    }
                }));
            }

            // Bridge required by `Function1`: it casts the argument to the typed overload and
            // returns `Unit`.
            public Object invoke(Object arg) {
                this.invoke((AnkoAsyncContext)arg);
                return Unit.INSTANCE;
            }

        }));
    }

    /**
     * Static accessor that lets the anonymous callbacks read the private loader field.
     */
    public static final CategoryLoaderStrategy getLoader(CategoriesLoadInteractorImpl instance) {
            return instance.loader;
        }
    }
