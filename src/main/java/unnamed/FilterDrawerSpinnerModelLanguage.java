/*
 * Immutable value holder that wraps one non-null subtitle string as a spinner item. equals,
 * hashCode and toString all use only subTitle, so models with the same text are interchangeable.
 * copy and component1 support copying with a change and destructuring-style reads.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class FilterDrawerSpinnerModelLanguage implements FilterDrawerSpinnerModel
{
    @NonNull
    private final String subTitle;

    @NonNull
    public final String getSubTitle()
    {
        return this.subTitle;
    }

    @NonNull
    public static FilterDrawerSpinnerModelLanguage copy$default(FilterDrawerSpinnerModelLanguage model, String str, int mask, Object obj)
    {
        // With bit 0 set, as in mask 1, the current subTitle is kept. With mask 0, str is used as
        // given. obj is not read.
        if((mask & 1) != 0)
        {
            str = model.subTitle;
        }
        return model.copy(str);
    }

    @NonNull
    public final FilterDrawerSpinnerModelLanguage copy(@NonNull String subTitle)
    {
        Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
        return new FilterDrawerSpinnerModelLanguage(subTitle);
    }

    @NonNull
    public final String component1()
    {
        return this.subTitle;
    }

    @Override
    public boolean equals(@Nullable Object obj)
    {
        if(this != obj)
        {
            // Compares subtitles by string content, so two separate models holding "abc" are
            // equal.
            if((obj instanceof FilterDrawerSpinnerModelLanguage) && Intrinsics.areEqual(this.subTitle, ((FilterDrawerSpinnerModelLanguage) obj).subTitle))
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
        String str = this.subTitle;
        // Uses the String hash, so equal subtitles give equal hashes, which matches equals.
        return str != null ? str.hashCode() : 0;
    }

    @Override
    public String toString()
    {
        return "FilterDrawerSpinnerModelLanguage(subTitle=" + this.subTitle + ")";
    }

    public FilterDrawerSpinnerModelLanguage(@NonNull String subTitle)
    {
        // Null fails here, so subTitle is non-null for the object's whole life.
        Intrinsics.checkParameterIsNotNull(subTitle, "subTitle");
        this.subTitle = subTitle;
    }
}
