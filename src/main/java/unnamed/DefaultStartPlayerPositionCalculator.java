/*
 * Computes, lazily on subscription, the position where playback should start, from a primary
 * position and a bookmark position. The bookmark is first normalized by
 * BookmarkPositionAdjustorByRule, which turns a fully watched bookmark into 0. The lead-in time
 * and past-window flag from PlayerPositionCalculatorChecksHelper then choose between the primary
 * position, the bookmark plus lead-in, or the lead-in alone. The log tag is built once in the
 * static initializer and read through the Companion.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

public final class DefaultStartPlayerPositionCalculator implements StartPlayerPositionCalculator {

    private final BookmarkPositionAdjustorByRule bookmarkPosAdjuster;
    private static final String LOG_TAG;
    private final PlayerPositionCalculatorChecksHelper helper;
    public static final Companion Companion = new Companion(null);

    /**
     * The duration only feeds the bookmark adjuster and is fixed for this calculator's lifetime.
     */
    public DefaultStartPlayerPositionCalculator(int duration) {
        this.bookmarkPosAdjuster = new BookmarkPositionAdjustorByRule(duration);
        this.helper = new PlayerPositionCalculatorChecksHelper();
    }

    @Override
    @NotNull
    public Observable<Integer> computeStartPlayerPosition(int primaryPos, int bookmarkPos) {

        // fromCallable defers the work until subscription, so the helper is read on the
        // subscriber's thread and each new subscription recomputes the position.
        Observable<Integer> result =
                Observable.fromCallable((Callable) (new Callable() {
                    @Override
                    public Object call() {
                        return this.computePosition();
                    }

                    public final int computePosition() {
                        int bookmarkPlayPos = bookmarkPosAdjuster.adjustBookmarkPositionByRule(bookmarkPos);
                        int leadInTime = helper.getLeadInTime();
                        boolean isPastWindowOn = helper.isPastWindowOn(primaryPos);
                        // hasBookmark tests the raw bookmarkPos, not the adjusted one, so a fully
                        // watched bookmark still counts as present but arrives here as 0.
                        int result = computeStartPositionWhenDefaultType(primaryPos, bookmarkPlayPos, isPastWindowOn, hasBookmark(bookmarkPos), leadInTime);

                        TagLogger.debug(DefaultStartPlayerPositionCalculator.Companion.getLogTag(Companion), "POSITION TO PLAY: " + result + " PRIMARY POS: " + primaryPos);

                        return result;
                    }
                }));
        Intrinsics.checkExpressionValueIsNotNull(result, "fromCallable({\n\n\t\t\tval a\u2026ositionToStartPlayer\n\t\t})");
        return result;
    }

    private final int computeStartPositionWhenDefaultType(int primaryPos, int bookmarkPlayPos, boolean isPastWindowOn, boolean hasBookmark, int leadInTime) {
        int result = hasBookmark ?
                adjustPositionByBookmarkRule(isPastWindowOn, bookmarkPlayPos, primaryPos, leadInTime) :
                adjustPositionByPrimaryRule(isPastWindowOn, primaryPos, leadInTime);

        return result;
    }

    private final int adjustPositionByBookmarkRule(boolean hasStreamDelta, int bookmarkPos, int primaryPos, int leadInTime) {
        // Example: with the past window on and a bookmark zeroed as fully watched, this returns
        // primaryPos; a bookmark of 120 with lead-in 30 returns 150 whether or not the flag is
        // set.
        return (hasStreamDelta && bookmarkPos == 0) ? primaryPos : bookmarkPos + leadInTime;
    }

    private final int adjustPositionByPrimaryRule(boolean hasStreamDelta, int primaryPos, int leadInTime) {
        // Without a bookmark, the start is the primary position when the past window is on,
        // otherwise just the lead-in time.
        return hasStreamDelta ? primaryPos : leadInTime;
    }

    private final boolean hasBookmark(int $this$hasBookmark) {
        // Zero or negative positions mean there is no bookmark.
        return $this$hasBookmark > 0;
    }

    public static final class Companion {
        @NotNull
        public static final String getLogTag(DefaultStartPlayerPositionCalculator.Companion $this) {
            return $this.readLogTag();
        }

        private final String readLogTag() {
            return DefaultStartPlayerPositionCalculator.getLogTag();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        String tag = TagLogger.makeLogTag(DefaultStartPlayerPositionCalculator.class);
        Intrinsics.checkExpressionValueIsNotNull(tag, "makeLogTag(DefaultStartP…onCalculator::class.java)");
        LOG_TAG = tag;
    }

    @NotNull
    public static final String getLogTag() {
        return LOG_TAG;
    }
}
