/*
 * Every VOD asset gets the home_vod_asset layout id as its view type, and holder turns that id
 * back into a HomeVodAssetHolder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class HomeVodTypeFactoryImpl implements HomeVodTypeFactory {
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public AdapterViewHolder<?> holder(int type, @org.jetbrains.annotations.NotNull()
    View view, @org.jetbrains.annotations.NotNull()
    ViewGroup parent) {
        switch (type) {
            case R.layout.home_vod_asset:
                return new HomeVodAssetHolder(view);
            default:
                // Any other type throws, so type and holder must stay in step.
                throw new RuntimeException("Illegal view type");
        }
    }
    
    @java.lang.Override()
    public int type(@org.jetbrains.annotations.NotNull()
    HomeVodAssetVisitor asset) {
        return R.layout.home_vod_asset;
    }
    
    public HomeVodTypeFactoryImpl() {
        super();
    }
}
