package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.StringCompanionObject;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.widget.TextView;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0@\n\0\n\u0002\u0010\u000e\n\u0002\u0018\u0002\n\u0002\b\u000b\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0010\0\n\0\n\u0002\u0010\u0011\n\u0002\b\u0004\n\u0002\u0010\u0007\n\u0002\b\u0002\n\u0002\u0010\r\n\u0002\b\u0003\u001a\u0014\u0010\u000b\u001a\u00020\u0001*\u00020\u00022\b\u0010\f\u001a\u0004\u0018\u00010\u0001\u001a\"\u0010\r\u001a\u00020\u000e*\u00020\u00022\u0006\u0010\u000f\u001a\u00020\u00102\u0006\u0010\u0011\u001a\u00020\u00012\u0006\u0010\u0012\u001a\u00020\u0001\u001a'\u0010\u0013\u001a\u00020\u0014*\u00020\u00022\b\u0010\u0015\u001a\u0004\u0018\u00010\u00162\f\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\u00010\u0018\u00a2\u0006\u0002\u0010\u0019\u001a\u001a\u0010\u001a\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u001b\u001a\u00020\u00012\u0006\u0010\u001c\u001a\u00020\u001d\u001a%\u0010\u001e\u001a\u00020\u0001*\u00020\u00022\u0006\u0010\u001f\u001a\u00020 2\f\u0010!\u001a\b\u0012\u0004\u0012\u00020\u00160\u0018\u00a2\u0006\u0002\u0010\"\"\u0015\u0010\0\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004\"\u0015\u0010\u0005\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\u0006\u0010\u0004\"\u0015\u0010\u0007\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\b\u0010\u0004\"\u0015\u0010\t\u001a\u00020\u0001*\u00020\u00028F\u00a2\u0006\u0006\u001a\u0004\b\n\u0010\u0004\u00a8\u0006#", d2 = {"ELLIPSIS",
        "", "Lkotlin/String$Companion;", "getELLIPSIS",
        "(Lkotlin/jvm/internal/StringCompanionObject;)Ljava/lang/String;", "EMPTY", "getEMPTY", "SPACE", "getSPACE",
        "lineSeparator", "getLineSeparator", "capitalizeFirstLetter", "s", "composeBoldTitleWithMsg", "", "textView",
        "Landroid/widget/TextView;", "boldText", "msg", "contains", "", "object", "", "array", "",
        "(Lkotlin/jvm/internal/StringCompanionObject;Ljava/lang/Object;[Ljava/lang/String;)Z", "ellipsizeTitle",
        "title", "maxChars", "", "join", "delimiter", "", "tokens",
        "(Lkotlin/jvm/internal/StringCompanionObject;Ljava/lang/CharSequence;[Ljava/lang/Object;)Ljava/lang/String;",
        "core_release"}
)
public final class StringResolver
{
	@NotNull
	public static final String getEMPTY(@NotNull StringCompanionObject $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return "";
	}

	@NotNull
	public static final String getSPACE(@NotNull StringCompanionObject $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return " ";
	}

	@NotNull
	public static final String getELLIPSIS(@NotNull StringCompanionObject $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		return "...";
	}

	@NotNull
	public static final String getLineSeparator(@NotNull StringCompanionObject $receiver)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		String lineSeparator = System.getProperty("line.separator");
		Intrinsics.checkExpressionValueIsNotNull(lineSeparator, "System.getProperty(\"line.separator\")");
		return lineSeparator;
	}

	@NotNull
	public static final String ellipsizeTitle(@NotNull StringCompanionObject $receiver, @NotNull String title, float maxChars)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(title, "title");
		if (title.length() <= maxChars) {
			return title;
		}

		if (maxChars > 0) {
			title = title.substring(0, (int) maxChars);
			Intrinsics.checkExpressionValueIsNotNull(title, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");

			return title + getSPACE(StringCompanionObject.INSTANCE) + getELLIPSIS(StringCompanionObject.INSTANCE);
		}

		return getELLIPSIS(StringCompanionObject.INSTANCE);
	}

	@NotNull
	public static final String capitalizeFirstLetter(@NotNull StringCompanionObject $receiver, @Nullable String s)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		if (!(s == null || s.length() == 0))
		{
			char fstChar = s.charAt(0);
			if (!Character.isUpperCase(fstChar))
			{
				char titleCase = Character.toUpperCase(fstChar);
				String remainder = s.substring(1);
				Intrinsics.checkExpressionValueIsNotNull(remainder, "(this as java.lang.String).substring(startIndex)");
				s = String.valueOf(titleCase) + remainder;
			}

		} else {
			s = getEMPTY(StringCompanionObject.INSTANCE);
		}
		return s;
	}

	public static final boolean contains(@NotNull StringCompanionObject $receiver, @Nullable Object object, @NotNull String[] array)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(array, "array");
		int i = 0;
		for (int j = ((Object[]) array).length - 1; i <= j; )
		{
			// A null object matches a null entry
			if (object != null ? Intrinsics.areEqual(object, array[i]) : array[i] == null) {
				return true;
			}
			i++;
		}
		return false;
	}

	@NotNull
	public static final String join(@NotNull StringCompanionObject $receiver, @NotNull CharSequence delimiter, @NotNull Object[] tokens)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(delimiter, "delimiter");
		Intrinsics.checkParameterIsNotNull(tokens, "tokens");
		boolean firstTime = true;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < tokens.length; i++)
		{
			Object token = tokens[i];
			if (token == null) {
				continue;
			}
			if (!firstTime) {
				sb.append(delimiter);
			}
			sb.append(token);

			if (firstTime) {
				firstTime = false;
			}
		}
		String result = sb.toString();
		Intrinsics.checkExpressionValueIsNotNull(result, "sb.toString()");
		return result;
	}

	public static final void composeBoldTitleWithMsg(@NotNull StringCompanionObject $receiver, @NotNull TextView textView, @NotNull String boldText, @NotNull String msg)
	{
		Intrinsics.checkParameterIsNotNull($receiver, "$receiver");
		Intrinsics.checkParameterIsNotNull(textView, "textView");
		Intrinsics.checkParameterIsNotNull(boldText, "boldText");
		Intrinsics.checkParameterIsNotNull(msg, "msg");
		SpannableString ss = new SpannableString(boldText);
		ss.setSpan(new StyleSpan(Typeface.BOLD), 0, ss.length(), 0);
		textView.append(ss);
		textView.append(getSPACE(StringCompanionObject.INSTANCE));
		textView.append(msg);
	}
}
