package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.adapter.holder.listener.BcdWishListOperationsCallback;
import com.alrimex.ch.tv.android.model.ContentType;
import com.alrimex.ch.tv.android.model.VoVodStreamingData;

import io.reactivex.subjects.PublishSubject;

/**
 * The header row of a VOD movie's details on a tablet: cover, logo, title, genre / country / year,
 * play (when the user may watch it) or how to watch, and the wish-list button.
 */
public final class BcdMovieTabletHeaderHolder extends SimpleAdapterViewHolder<BcdTabletHeaderVisitor>
    implements BcdHowToWatchClickListener, BcdPlayClickListener, BcdWishListOperationsCallback {

  private PublishSubject<BcdHowToWatchData> howToWatchClick;
  private PublishSubject<VoVodStreamingData> playClick;

  public BcdMovieTabletHeaderHolder(@NonNull View view) {
    super(view);
  }

  @Override
  public void bind(@NonNull BcdTabletHeaderVisitor item, int position) {
    final BcdTabletHeaderDisplayObject header = item.getHeader();
    final HeaderModel model = header.getModel();
    ((TextView) itemView.findViewById(R.id.movieTitle)).setText(model.getTitle());
    ((TextView) itemView.findViewById(R.id.movieInfo)).setText(
        model.getGenre() + " | " + model.getCountry() + " | " + model.getProductionYear());
    ImageLoader.load((ImageView) itemView.findViewById(R.id.movieCoverCollapsed), new ImageRequestSimple(model.getCoverImageUrl()),
        R.drawable.vector_placeholder_movie_cover, R.drawable.vector_placeholder_movie_cover);
    ImageLoader.load((ImageView) itemView.findViewById(R.id.movieLogo), new ImageRequestSimple(model.getLogo()), 0, 0);

    TextView play = (TextView) itemView.findViewById(R.id.play);
    TextView howToWatch = (TextView) itemView.findViewById(R.id.howToWatch);
    play.setVisibility(header.getEntitled() ? View.VISIBLE : View.GONE);
    play.setText(header.getPlayText());
    play.setOnClickListener(v -> {
      if (playClick != null) {
        playClick.onNext(new VoVodStreamingData(model.getExternalId(), model.getTitle(), header.getDuration(),
            header.getStreamingId(), header.getBookmark(), header.getValidityTimeStamp()));
      }
    });
    howToWatch.setVisibility(header.getEntitled() ? View.GONE : View.VISIBLE);
    howToWatch.setText(header.getHowToWatchText());
    howToWatch.setOnClickListener(v -> {
      if (howToWatchClick != null) {
        howToWatchClick.onNext(new BcdHowToWatchData(model.getExternalId(), ContentType.ASSET));
      }
    });

    setWishListBtnText(model.getWishListText(), model.getAddedToWishList());
    setWishListBtnState(true);
    itemView.findViewById(R.id.wishList).setOnClickListener(
        v -> model.getWishListCommand().wish(!v.isSelected(), model.getExternalId()));
  }

  @Override
  public void setHowToWatchClickListener(@NonNull PublishSubject<BcdHowToWatchData> subject) {
    howToWatchClick = subject;
  }

  @Override
  public void setPlayClickListener(@NonNull PublishSubject<VoVodStreamingData> subject) {
    playClick = subject;
  }

  @Override
  public void setWishListBtnState(boolean enabled) {
    itemView.findViewById(R.id.wishList).setEnabled(enabled);
  }

  @Override
  public void setWishListBtnText(@NonNull String text, boolean added) {
    TextView wishList = (TextView) itemView.findViewById(R.id.wishList);
    wishList.setText(text);
    wishList.setSelected(added);
  }
}
