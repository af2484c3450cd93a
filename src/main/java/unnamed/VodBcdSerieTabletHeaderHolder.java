package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrimex.ch.tv.android.feature.vod.bcd.ui.adapter.holder.listener.BcdWishListOperationsCallback;
import com.alrimex.ch.tv.android.model.ContentType;

import io.reactivex.subjects.PublishSubject;

/**
 * The header row of a series' details on a tablet: the season's cover, the store logo, title,
 * genre / country / year, the how-to-watch button (shown once no loaded episode is entitled) and
 * the wish-list button of the selected season.
 */
public final class VodBcdSerieTabletHeaderHolder extends AbstractMovieCoverHolder<HeaderAdapterItem>
        implements BcdHowToWatchClickListener, BcdWishListOperationsCallback {

    private PublishSubject<BcdHowToWatchData> howToWatchClick;

    public VodBcdSerieTabletHeaderHolder(@NonNull View view, @NonNull ViewGroup parent) {
        super(view, parent);
    }

    @Override
    public void bind(@NonNull HeaderAdapterItem item, int position) {
        final TabletHeaderDisplayObject displayObject = item.getDisplayObject();
        final HeaderModel model = displayObject.getHeader();
        bind(model.getCoverImageUrl(), model.getTitle(), ContentType.SEASON,
                model.getGenre() + " | " + model.getCountry() + " | " + model.getProductionYear());
        setLogo(model.getLogo(), ThemeOption.dark);
        itemView.findViewById(R.id.play).setVisibility(View.GONE);
        setHowToWatchThisBtn(!displayObject.getHowToWatchVisible(), displayObject.getHowToWatchText());
        itemView.findViewById(R.id.howToWatch).setOnClickListener(v -> {
            if (howToWatchClick != null) {
                howToWatchClick.onNext(new BcdHowToWatchData(model.getExternalId(), ContentType.SEASON));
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
