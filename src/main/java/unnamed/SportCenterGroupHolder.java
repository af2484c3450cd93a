package unnamed;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

/**
 * The title row of a day's events: "today", "tomorrow" or the date.
 */
public final class SportCenterGroupHolder extends AdapterViewHolder<SportCenterGroupVisitor> {

    public SportCenterGroupHolder(@NonNull View view) {
        super(view);
    }

    @Override
    public void bind(@NonNull SportCenterGroupVisitor item, int position) {
        DateTextBinder.bind((TextView) itemView.findViewById(R.id.groupTitle), item.getGroup().getDate(),
                itemView.getContext().getString(R.string.today), itemView.getContext().getString(R.string.tomorrow));
    }
}
