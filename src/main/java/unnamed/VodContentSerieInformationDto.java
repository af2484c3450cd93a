package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * A VOD content's place in its series, as the content answer gives it.
 */
public final class VodContentSerieInformationDto {

    @SerializedName("episodeNumber")
    private int episodeNumber;

    public int getEpisodeNumber() {
        return episodeNumber;
    }
}
