package unnamed;

/**
 * What the live top bar shows: title, channel logo, the stream-type badge, the recording button
 * (shown when the broadcast can be replayed, selected when it is recorded) and the subtitles
 * (channel and time; the time range alone for the complex layout).
 */
public class StreamingTopBarState {
    private final String title;
    private final String logoUrl;
    private final int streamTypeRes;
    private final boolean recordingVisible;
    private final boolean recordingSelected;
    private final String subTitle;
    private final String complexSubTitle;

    public StreamingTopBarState(String title, String logoUrl, int streamTypeRes, boolean recordingVisible,
                                boolean recordingSelected, String subTitle, String complexSubTitle) {
        this.title = title;
        this.logoUrl = logoUrl;
        this.streamTypeRes = streamTypeRes;
        this.recordingVisible = recordingVisible;
        this.recordingSelected = recordingSelected;
        this.subTitle = subTitle;
        this.complexSubTitle = complexSubTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * The badge drawable of the stream type (live, replay, film or series recording).
     */
    public int getStreamTypeRes() {
        return streamTypeRes;
    }

    public boolean isRecordingVisible() {
        return recordingVisible;
    }

    public boolean isRecordingSelected() {
        return recordingSelected;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getComplexSubTitle() {
        return complexSubTitle;
    }
}
