package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.Metadata;

@Metadata(
	mv = {1, 1, 6},
	bv = {1, 0, 1},
	k = 1,
	d1 = {"\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0010\t\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002J\u000e\u0010\u0003\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u0006J\u001e\u0010\u0007\u001a\u00020\u00042\u0006\u0010\b\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\u0006J\u0016\u0010\n\u001a\u00020\u00042\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\t\u001a\u00020\u0006\u00a8\u0006\u000b"},
	d2 = {"Lcom/alrimex/ch/tv/android/feature/streaming/widgets/topbar/presenter/delegate/StreamingTopBarDelegate;", "", "()V", "buildDate", "", "start", "", "buildSubtitle", "text", "stop", "buildTime", "app_tbwRelease"}
)
public final class StreamingTopBarDelegate {
	
	@NotNull
	public final String buildSubtitle(@NotNull String text, long start, long stop) {
		return text + "  " + this.buildDate(start) + "  " + this.buildTime(start, stop);
	}
	
	@NotNull
	public final String buildTime(long start, long stop) {
		String time = TimeUtils.formatBroadcastTime(start, stop);
		return time;
	}
	
	@NotNull
	public final String buildDate(long start) {
		return TimeUtils.formatWithPattern(start, "dd.MM.yyyy").toString();
	}
}
