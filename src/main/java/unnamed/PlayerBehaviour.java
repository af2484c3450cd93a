package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Something that reacts to the player's events (the video presenters, the bookmark sync helpers,
 * the debug overlay). StreamingVideoPlayerBehaviourHandler turns the player callbacks into these
 * events and hands them to every behaviour added to it.
 */
public interface PlayerBehaviour {

    void onPlayerEvent(@NotNull PlayerEvents event);

    /**
     * The player events.
     */
    abstract class PlayerEvents {

        private PlayerEvents() {
        }

        /** The player opened the source; time is when the source was handed to it. */
        public static final class Initialised extends PlayerEvents {
            private final long time;

            public Initialised(long time) {
                this.time = time;
            }

            public long getTime() {
                return time;
            }
        }

        /** Playback started at startedPos seconds. */
        public static final class Started extends PlayerEvents {
            private final int startedPos;

            public Started(int startedPos) {
                this.startedPos = startedPos;
            }

            public int getStartedPos() {
                return startedPos;
            }
        }

        public static final class Paused extends PlayerEvents {
        }

        public static final class Resumed extends PlayerEvents {
        }

        public static final class Stopped extends PlayerEvents {
        }

        public static final class EndOfContent extends PlayerEvents {
        }

        public static final class SeekComplete extends PlayerEvents {
        }

        /** The player buffers; sec is the buffered amount it reports. */
        public static final class Buffering extends PlayerEvents {
            private final int sec;

            public Buffering(int sec) {
                this.sec = sec;
            }

            public int getSec() {
                return sec;
            }
        }

        /** A progress tick: the position in seconds and the seekable window around it. */
        public static final class TimeTick extends PlayerEvents {
            private final int playerPosInSec;
            private final long leftPos;
            private final long rightPos;

            public TimeTick(int playerPosInSec, long leftPos, long rightPos) {
                this.playerPosInSec = playerPosInSec;
                this.leftPos = leftPos;
                this.rightPos = rightPos;
            }

            public int getPlayerPosInSec() {
                return playerPosInSec;
            }

            public long getLeftPos() {
                return leftPos;
            }

            public long getRightPos() {
                return rightPos;
            }
        }

        /** A seek asked for by the player side (e.g. a track change), to progress seconds. */
        public static final class SeekTo extends PlayerEvents {
            private final int progress;

            public SeekTo(int progress) {
                this.progress = progress;
            }

            public int getProgress() {
                return progress;
            }
        }

        /** The player switched to another bitrate profile. */
        public static final class ProfileChanged extends PlayerEvents {
            private final String profile;

            public ProfileChanged(String profile) {
                this.profile = profile;
            }

            public String getProfile() {
                return profile;
            }
        }

        /** The player failed; closeScreen tells whether the player screen must close. */
        public static final class Error extends PlayerEvents {
            private final String message;
            private final boolean closeScreen;

            public Error(String message, boolean closeScreen) {
                this.message = message;
                this.closeScreen = closeScreen;
            }

            public String getMessage() {
                return message;
            }

            public boolean getCloseScreen() {
                return closeScreen;
            }
        }
    }
}
