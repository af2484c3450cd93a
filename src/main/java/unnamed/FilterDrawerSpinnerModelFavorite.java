/*
 * Immutable value holder that wraps one non-null Favorite as a spinner item. Equality, hash code
 * and text form all derive from that single favorite, so two models with equal favorites are
 * interchangeable. copy and component1 support copying with a change and destructuring-style
 * reads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrimex.ch.tv.android.model.Favorite;
import kotlin.jvm.internal.Intrinsics;

public final class FilterDrawerSpinnerModelFavorite implements FilterDrawerSpinnerModel
{
    @NonNull
    private final Favorite favorite;

    @NonNull
    public final Favorite getFavorite()
    {
        return this.favorite;
    }

    @NonNull
    public static FilterDrawerSpinnerModelFavorite copy$default(FilterDrawerSpinnerModelFavorite model, Favorite favorite, int mask, Object obj)
    {
        // Bit 0 of mask marks that no favorite was supplied. With mask 1 the current favorite is
        // kept, and with mask 0 the argument is used. obj is not read.
        if((mask & 1) != 0)
        {
            favorite = model.favorite;
        }
        return model.copy(favorite);
    }

    @NonNull
    public final FilterDrawerSpinnerModelFavorite copy(@NonNull Favorite favorite)
    {
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        return new FilterDrawerSpinnerModelFavorite(favorite);
    }

    @NonNull
    public final Favorite component1()
    {
        return this.favorite;
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        if(this != obj)
        {
            // Matches only this class with an equal favorite. Intrinsics.areEqual compares with
            // equals and also handles nulls.
            if((obj instanceof FilterDrawerSpinnerModelFavorite) && Intrinsics.areEqual(this.favorite, ((FilterDrawerSpinnerModelFavorite) obj).favorite))
            {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        Favorite favorite = this.favorite;
        // The null branch gives 0, although the constructor already rejects a null favorite.
        return favorite != null ? favorite.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return "FilterDrawerSpinnerModelFavorite(favorite=" + this.favorite + ")";
    }

    public FilterDrawerSpinnerModelFavorite(@NonNull Favorite favorite)
    {
        // Rejecting null here keeps the non-null contract of getFavorite and component1.
        Intrinsics.checkParameterIsNotNull(favorite, "favorite");
        this.favorite = favorite;
    }
}
