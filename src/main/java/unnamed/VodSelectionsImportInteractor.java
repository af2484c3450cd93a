/*
 * Fetches a store's selections from the network on a background thread and delivers them to
 * callbacks, while a volatile flag tells callers whether a request is in flight. requestSelections
 * sets the flag, queues the provider call with Anko's doAsync, and posts a successful list to the
 * main thread, where f runs before the flag is cleared. Any exception in the task, including a
 * null result, goes to a handler that logs it, clears the flag and then calls e if one was given.
 */
package unnamed;

import android.database.SQLException;

import com.alrimex.ch.tv.android.model.VoVodSelection;

import org.jetbrains.anko.AnkoAsyncContext;
import org.jetbrains.anko.AsyncKt;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VodSelectionsImportInteractor implements VodOverviewContract.SelectionDataNetworkInteractor {
	/**
	 * Volatile because the caller, the background task and the main-thread callback all write it,
	 * and isSelectionCallExecuting may read it from any thread.
	 */
	private volatile boolean isLoading;
	private final VodSelectionsDataProvider selectionProvider;
	@NonNull
	private static final String LOG_TAG;
	public static final VodSelectionsImportInteractor.Companion Companion = new VodSelectionsImportInteractor.Companion(null);

	public VodSelectionsImportInteractor(
			@NonNull VodNetworkServiceProvider serviceProvider,
			@NonNull PlatformContextOperationsProvider contextProvider) {
		Intrinsics.checkParameterIsNotNull(serviceProvider, "serviceProvider");
		Intrinsics.checkParameterIsNotNull(contextProvider, "contextProvider");
		selectionProvider = new VodSelectionsDataProvider(serviceProvider, contextProvider);
	}

	@Override
	public void requestSelections(long storeId, @NonNull String storeExternalId, @NonNull Function1<? super List<VoVodSelection>, Unit> f, @Nullable Function1<? super Throwable, Unit> e) throws ApiException, SQLException {
		Intrinsics.checkParameterIsNotNull(storeExternalId, "storeExternalId");
		Intrinsics.checkParameterIsNotNull(f, "f");
		// Set before queuing, so a check made right after this call already sees a request in
		// flight.
		setLoading(this, true);
		// doAsync takes the exception handler first and the background task second.
		AsyncKt.doAsync(this,
				(Function1)(new Function1() {
					public Object invoke(Object value) {
						this.invoke((Throwable)value);
						return Unit.INSTANCE;
					}

					public final void invoke(@NonNull Throwable it) {
						Intrinsics.checkParameterIsNotNull(it, "it");
						TagLogger.error(Companion.getLOG_TAG(), "Exception was thrown while executing loader for selections importer: " + it, it);
						// The flag is cleared before e runs. When no e is given, the failure is
						// only logged.
						VodSelectionsImportInteractor.setLoading(VodSelectionsImportInteractor.this, false);
						if (e != null) {
							e.invoke(it);
						}

					}
				}), (Function1)(new Function1() {
					public Object invoke(Object value) {
						this.invoke((AnkoAsyncContext<VodSelectionsImportInteractor>)value);
						return Unit.INSTANCE;
					}

					public final void invoke(@NonNull AnkoAsyncContext<VodSelectionsImportInteractor> receiver) {
						Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
						// The flag is already set before the task is queued, so
						// isSelectionCallExecuting() returns true until it finishes.
						VodSelectionsImportInteractor.setLoading(VodSelectionsImportInteractor.this, true);
						final List<VoVodSelection> selections = VodSelectionsImportInteractor.getSelectionProvider(VodSelectionsImportInteractor.this).requestSelections(storeId, storeExternalId);
						// A null list is turned into an exception so it reaches the same handler
						// as exceptions thrown by the provider.
						if (selections == null) {
							throw new IllegalStateException("No selections were received from network!");
						} else {
							AsyncKt.uiThread(receiver, (Function1)(new Function1() {
								public Object invoke(Object value) {
									this.invoke((VodSelectionsImportInteractor)value);
									return Unit.INSTANCE;
								}

								public final void invoke(@NonNull VodSelectionsImportInteractor it) {
									Intrinsics.checkParameterIsNotNull(it, "it");
									// f runs before the flag is cleared, so
									// isSelectionCallExecuting still reports true inside f.
									f.invoke(selections);
									VodSelectionsImportInteractor.setLoading(VodSelectionsImportInteractor.this, false);
								}
							}));
						}
					}
				}));
	}

	@Override
	public boolean isSelectionCallExecuting() {
		return isLoading;
	}

	/**
	 * These static accessors let the anonymous callbacks reach the private flag and provider.
	 */
	public static final void setLoading(VodSelectionsImportInteractor instance, boolean loading) {
		instance.isLoading = loading;
	}

	public static final boolean isLoading(VodSelectionsImportInteractor instance) {
		return instance.isLoading;
	}

	@NonNull
	public static final VodSelectionsDataProvider getSelectionProvider(VodSelectionsImportInteractor instance) {
		return instance.selectionProvider;
	}

	@NonNull
	public static final String getLogTag() {
		return LOG_TAG;
	}

	static {
		// The log tag is computed once, when the class is initialised.
		String tag = TagLogger.makeLogTag(VodSelectionsImportInteractor.class);
		Intrinsics.checkExpressionValueIsNotNull(tag, "makeLogTag(VodSelections\u2026rtInteractor::class.java)");
		LOG_TAG = tag;
	}

	/**
	 * Exposes the log tag. The marker constructor is the one the static Companion field uses.
	 */
	public static final class Companion {
		@NonNull
		public final String getLOG_TAG() {
			return VodSelectionsImportInteractor.getLogTag();
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
