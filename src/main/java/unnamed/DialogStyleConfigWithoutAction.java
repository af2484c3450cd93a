package unnamed;

/**
 * The texts of the "how to watch" dialog of a VOD content the user can rent or buy (not part of a
 * subscription): the positive button leads to the offer's web page.
 */
public class DialogStyleConfigWithoutAction implements DialogStyleConfig {

    @Override
    public int defineMessageText() {
        return R.string.vod_bcd_how_to_watch_rent_message;
    }

    @Override
    public int definePositiveBtnText() {
        return R.string.rentFilm;
    }

    @Override
    public int defineTitleText() {
        return R.string.bcd_how_to_watch;
    }
}
