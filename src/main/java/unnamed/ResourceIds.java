package unnamed;

/**
 * The filter drawer's views and attributes under the names its Kotlin views use, in terms of R.
 */
public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class ViewIds {
        public static final int filterContainer = R.id.filterContainer;
        public static final int divider = R.id.divider;
        public static final int azOrdering = R.id.abc_ordering;
        public static final int azOrderingContainer = R.id.azOrderingContainer;
        public static final int favoriteSpinner = R.id.favorite_spinner;
        public static final int favoriteSpinnerContainer = R.id.favoriteSpinnerContainer;
        public static final int isHd = R.id.high_resolution_switch;
        public static final int isHdContainer = R.id.isHdContainer;
        public static final int isReplay = R.id.replay_switch;
        public static final int isReplayContainer = R.id.isReplayContainer;
        public static final int isTablet = R.id.tablet_web_app_switch;
        public static final int isTabletContainer = R.id.isTabletContainer;
        public static final int languageSpinner = R.id.language_spinner;
        public static final int languageSpinnerContainer = R.id.languageSpinnerContainer;
        public static final int isUpcomingRecording = R.id.upcoming_recording_switch;
        public static final int isUpcomingRecordingContainer = R.id.isUpcomingRecordingContainer;
        public static final int notWatchedRecording = R.id.not_watched_recording_switch;
        public static final int notWatchedRecordingContainer = R.id.notWatchedRecordingContainer;
        public static final int title = R.id.title;
        public static final int subTitle = R.id.subTitle;
        public static final int btnPlayToTV = R.id.btnPlayToTV;
        public static final int btnMinimize = R.id.btnMinimize;
        public static final int assetLogo = R.id.assetLogo;
        public static final int assetType = R.id.assetType;
        public static final int assetSubtitle = R.id.assetSubtitle;

        private ViewIds() {
        }
    }

    public static final class Styleable {
        /**
         * Index 0 the maximum width, 1 to 8 the initial visibility of each filter.
         */
        public static final int[] AbstractBaseFilterDrawerView = R.styleable.AbstractBaseFilterDrawerView;

        private Styleable() {
        }
    }
}
