package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import io.reactivex.subjects.PublishSubject;

/**
 * The header row of a VOD movie's details on a phone: collapsed cover, logo, title, genre / country
 * / year, and play (when the user may watch it) or how to watch.
 */
public final class BcdMoviePhoneHeaderHolder extends AbstractMovieCoverHolder<BcdPhoneHeaderVisitor>
    implements BcdHowToWatchClickListener, BcdPlayClickListener {

  private PublishSubject<BcdHowToWatchData> howToWatchClick;
  private PublishSubject<VoVodStreamingData> playClick;

  public BcdMoviePhoneHeaderHolder(@NonNull View view, @NonNull ViewGroup parent) {
    super(view, parent);
  }

  @Override
  public void bind(@NonNull BcdPhoneHeaderVisitor item, int position) {
    final BcdPhoneHeaderDisplayObject header = item.getHeader();
    final BcdMovieUiHeaderBasicInfoHolder info = header.getBasicInfo();
    ((TextView) itemView.findViewById(R.id.movieTitle)).setText(info.getTitle());
    ((TextView) itemView.findViewById(R.id.movieInfo)).setText(
        info.getGenre() + " | " + info.getCountry() + " | " + info.getProductionYear());
    ImageLoader.load((ImageView) itemView.findViewById(R.id.movieCoverCollapsed), new ImageRequestSimple(info.getCoverImageUrl()),
        R.drawable.vector_placeholder_movie_cover, R.drawable.vector_placeholder_movie_cover);
    ImageLoader.load((ImageView) itemView.findViewById(R.id.movieLogo), new ImageRequestSimple(header.getLogoUrl()), 0, 0);

    TextView play = (TextView) itemView.findViewById(R.id.play);
    TextView howToWatch = (TextView) itemView.findViewById(R.id.howToWatch);
    play.setVisibility(info.getEntitled() ? View.VISIBLE : View.GONE);
    play.setText(info.getPlayText());
    play.setOnClickListener(v -> {
      if (playClick != null) {
        playClick.onNext(new VoVodStreamingData(info.getExternalId(), info.getTitle(), info.getDuration(),
            info.getStreamingId(), header.getBookmark(), info.getValidityTimeStamp()));
      }
    });
    howToWatch.setVisibility(info.getEntitled() ? View.GONE : View.VISIBLE);
    howToWatch.setText(info.getHowToWatchText());
    howToWatch.setOnClickListener(v -> {
      if (howToWatchClick != null) {
        howToWatchClick.onNext(new BcdHowToWatchData(info.getExternalId(), ContentType.ASSET));
      }
    });
  }

  @Override
  public void setHowToWatchClickListener(@NonNull PublishSubject<BcdHowToWatchData> subject) {
    howToWatchClick = subject;
  }

  @Override
  public void setPlayClickListener(@NonNull PublishSubject<VoVodStreamingData> subject) {
    playClick = subject;
  }
}
