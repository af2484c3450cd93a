package unnamed;

/**
 * Interface to show User recordings.
 */
public interface UserRecordingsPageView extends BaseRecordingPageView {

}
