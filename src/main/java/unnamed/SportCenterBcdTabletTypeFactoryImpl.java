/*
 * Tablet version of the sport-center holder factory. It maps the header and details layout ids to
 * tablet holders and leaves every other id to the shared base factory.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;

public final class SportCenterBcdTabletTypeFactoryImpl extends SportCenterBcdTypeFactoryImpl {

    @NonNull
    @Override
    public AdapterViewHolder<?> holder(
            @LayoutRes int viewType,
            @NonNull View view,
            @NonNull ViewGroup viewGroup) {

        AdapterViewHolder holder;

        switch (viewType) {

            case R.layout.view_holder_sport_center_header:
                holder = new SportCenterTabletHeaderHolder(view);
                break;

            case R.layout.view_holder_sport_center_details:
                holder = new SportCenterTabletDetailsHolder(view);
                break;

            // The divider id and any unknown ids go to the base class, which builds the divider
            // holder or throws for anything else.
            default:
                holder = super.holder(viewType, view, viewGroup);
        }
        return holder;
    }
}
