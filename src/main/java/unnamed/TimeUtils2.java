package unnamed;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import java.util.concurrent.TimeUnit;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0018\n\0\n\u0002\u0010\u000e\n\u0002\u0010\t\n\0\n\u0002\u0010\u000b\n\u0002\u0010\b\n\u0002\b\u0002\u001a\n\u0010\0\u001a\u00020\u0001*\u00020\u0002\u001a\n\u0010\u0003\u001a\u00020\u0004*\u00020\u0005\u001a\n\u0010\u0006\u001a\u00020\u0002*\u00020\u0002\u00a8\u0006\u0007", d2 = {"durationToString",
        "", "", "isEven", "", "", "toSeconds", "core_release"}
)
public final class TimeUtils2
{
	public static final boolean isEven(int $receiver)
	{
		return $receiver % 2 == 0;
	}
	
	@NotNull
	public static final String formatMinutes(long $receiver)
	{
		long millis = $receiver;
		TimeUnit unit = TimeUnit.MILLISECONDS;
		return unit.toMinutes(millis) + " Minutes";
	}
	
	public static final long millisToSeconds(long $receiver)
	{
		long millis = $receiver;
		TimeUnit unit = TimeUnit.MILLISECONDS;
		return unit.toSeconds(millis);
	}
	
}
