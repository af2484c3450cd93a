/*
 * Combines the schedule and delete listeners for recordings and plans, adding showLoading.
 */
package unnamed;

public interface RecordingProgressHandler extends ScheduleSingleRecordingListener, SchedulePlansListener, DeleteSingleRecordingsListener, DeletePlansListener {

    void showLoading();
}
