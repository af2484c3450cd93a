/*
 * Serves as the error handler for BcdPresenter's background doAsync build, and one shared INSTANCE
 * serves every presenter. It logs "Exception happened <throwable>!" with the throwable attached,
 * under BcdPresenter's log tag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

final class ExceptionLogAction extends Lambda implements Function1 {
	public static final ExceptionLogAction INSTANCE = new ExceptionLogAction();

	@Override
	public Object invoke(Object throwable) {
		this.logError((Throwable) throwable);
		return Unit.INSTANCE;
	}

	public final void logError(@NotNull Throwable it) {
		Intrinsics.checkParameterIsNotNull(it, "it");
		String logTag = BcdPresenter.Companion.logTagOf(BcdPresenter.Companion);
		StringBuilder message = new StringBuilder();
		message.append("Exception happened ");
		message.append(it);
		message.append('!');
		TagLogger.error(logTag, message.toString(), it);
	}

	ExceptionLogAction() {
		super(1);
	}
}
