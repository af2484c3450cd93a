/*
 * Shared base for the phone and tablet factories. Each visit method turns an item into its layout
 * resource id, and that id later comes back to holder() as viewType, so view type and layout are
 * one value. Subclasses supply the header and details holders.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

public abstract class SportCenterBcdTypeFactoryImpl implements SportCenterBcdTypeFactory {

    @Override
    public int visitHeader(@NonNull SportCenterHeaderVisitor visitor) {
        return R.layout.view_holder_sport_center_header;
    }

    @Override
    public int visitDetails(@NonNull SportCenterDetailsVisitor visitor) {
        return R.layout.view_holder_sport_center_details;
    }

    @Override
    public int visitDivider(@NonNull SportCenterBcdDividerVisitor visitor) {
        return R.layout.view_holder_bcd_divider;
    }

    @NonNull
    @Override
    public AdapterViewHolder<?> holder(
            @LayoutRes int viewType,
            @NonNull View view,
            @NonNull ViewGroup viewGroup) {

        switch (viewType) {

            case R.layout.view_holder_bcd_divider:
                return new SportCenterBcdDividerHolder(view);

            // The header and details ids land here only when a subclass does not handle them; any
            // unmapped id fails at once instead of returning a null holder.
            default:
                throw new RuntimeException("Illegal view type");
        }
    }
}
