package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.anko.db.MapRowParser;
import org.jetbrains.anko.db.SelectQueryBuilder;
import org.jetbrains.anko.db.SqlType;
import org.jetbrains.anko.db.SqlTypeModifier;

@Metadata(k = 2, mv = {1, 1, 6}, bv = {1, 0, 1}, d1 = "\0\u0080\u0001\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b\u0006\n\u0002\u0010\t\n\u0002\u0010$\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\u001a\u0016\u0010\u0004\u001a\u00060\u0005j\u0002`\u00062\n\u0010\u0007\u001a\u00060\u0005j\u0002`\u0006\u001a\u0016\u0010\b\u001a\u00060\u0005j\u0002`\u00062\n\u0010\u0007\u001a\u00060\u0005j\u0002`\u0006\u001a\u0016\u0010\t\u001a\u00020\n2\u0006\u0010\u000b\u001a\u00020\n2\u0006\u0010\f\u001a\u00020\n\u001aC\u0010\r\u001a\u00020\u000e*\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\n2*\u0010\u0011\u001a\u0016\u0012\u0012\b\u0001\u0012\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u00140\u00130\u0012\"\u000e\u0012\u0004\u0012\u00020\n\u0012\u0004\u0012\u00020\u00140\u0013\u00a2\u0006\u0002\u0010\u0015\u001a\u0012\u0010\u0016\u001a\u00020\u0017*\u00020\u00172\u0006\u0010\u0018\u001a\u00020\n\u001a\u0012\u0010\u0019\u001a\u00020\u000e*\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\n\u001a5\u0010\u001a\u001a\u00020\u000e*\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\n2\b\b\u0002\u0010\u001b\u001a\u00020\u001c2\u0012\u0010\u0011\u001a\n\u0012\u0006\b\u0001\u0012\u00020\n0\u0012\"\u00020\n\u00a2\u0006\u0002\u0010\u001d\u001a+\u0010\u001e\u001a\u00020\u000e*\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\n2\u0012\u0010\u0011\u001a\n\u0012\u0006\b\u0001\u0012\u00020\n0\u0012\"\u00020\n\u00a2\u0006\u0002\u0010\u001f\u001a\u001c\u0010 \u001a\u00020\u000e*\u00020\u000f2\u0006\u0010\u0010\u001a\u00020\n2\b\b\u0002\u0010!\u001a\u00020\u001c\u001a \u0010\"\u001a\u00020#*\u0010\u0012\u0004\u0012\u00020\n\u0012\u0006\u0012\u0004\u0018\u00010%0$2\u0006\u0010&\u001a\u00020\n\u001a\u0016\u0010'\u001a\u0004\u0018\u00010%*\u00020(2\u0006\u0010)\u001a\u00020*H\u0002\u001a\n\u0010+\u001a\u00020\u001c*\u00020,\u001a<\u0010-\u001a\b\u0012\u0004\u0012\u0002H/0.\"\b\b\0\u0010/*\u00020%*\u0002002 \u00101\u001a\u001c\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\n\u0012\u0006\u0012\u0004\u0018\u00010%0$\u0012\u0004\u0012\u0002H/02\u001a=\u00103\u001a\u0004\u0018\u0001H/\"\b\b\0\u0010/*\u00020%*\u0002002 \u00101\u001a\u001c\u0012\u0012\u0012\u0010\u0012\u0004\u0012\u00020\n\u0012\u0006\u0012\u0004\u0018\u00010%0$\u0012\u0004\u0012\u0002H/02\u00a2\u0006\u0002\u00104\u001a\u0017\u00105\u001a\n\u0012\u0006\u0012\u0004\u0018\u00010%0\u0012*\u00020(\u00a2\u0006\u0002\u00106\u001a%\u00107\u001a\u00020,*\u0018\u0012\u0014\b\u0001\u0012\u0010\u0012\u0004\u0012\u00020\n\u0012\u0006\u0012\u0004\u0018\u00010%0\u00130\u0012\u00a2\u0006\u0002\u00108\"\u0011\u0010\0\u001a\u00020\u0001\u00a2\u0006\b\n\0\u001a\u0004\b\u0002\u0010\u0003\u00a8\u00069", d2 = {"FOREIGN_KEY_DELETE_CASCADE_STRATEGY", "Lorg/jetbrains/anko/db/SqlTypeModifier;", "getFOREIGN_KEY_DELETE_CASCADE_STRATEGY", "()Lorg/jetbrains/anko/db/SqlTypeModifier;", "appendConjunction", "Ljava/lang/StringBuilder;", "Lkotlin/text/StringBuilder;", "selection", "appendDisjunction", "buildRangeSelectionClause", "", "startColumnName", "stopColumnName", "alterColumn", "", "Landroid/database/sqlite/SQLiteDatabase;", "tableName", "columns", "", "Lkotlin/Pair;", "Lorg/jetbrains/anko/db/SqlType;", "(Landroid/database/sqlite/SQLiteDatabase;Ljava/lang/String;[Lkotlin/Pair;)V", "appendToPath", "Landroid/net/Uri;", "toPath", "clear", "createIndexes", "ifNotExists", "", "(Landroid/database/sqlite/SQLiteDatabase;Ljava/lang/String;Z[Ljava/lang/String;)V", "dropIndexes", "(Landroid/database/sqlite/SQLiteDatabase;Ljava/lang/String;[Ljava/lang/String;)V", "dropView", "ifExists", "findIdValueByForeignKey", "", "", "", "foreignColumnName", "getColumnValue", "Landroid/database/Cursor;", "index", "", "isNotEmpty", "Landroid/content/ContentValues;", "parseList", "", "T", "Lorg/jetbrains/anko/db/SelectQueryBuilder;", "parser", "Lkotlin/Function1;", "parseOpt", "(Lorg/jetbrains/anko/db/SelectQueryBuilder;Lkotlin/jvm/functions/Function1;)Ljava/lang/Object;", "readColumnsArray", "(Landroid/database/Cursor;)[Ljava/lang/Object;", "toContentValues", "([Lkotlin/Pair;)Landroid/content/ContentValues;", "core_release"})
public final class SqlUtilsKt
{
	@NotNull
	private static final SqlTypeModifier FOREIGN_KEY_DELETE_CASCADE_STRATEGY = new CascadeDeleteModifier(" ON DELETE CASCADE ");

	@NotNull
	public static final SqlTypeModifier getFOREIGN_KEY_DELETE_CASCADE_STRATEGY()
	{
		return FOREIGN_KEY_DELETE_CASCADE_STRATEGY;
	}

	@NotNull
	public static final StringBuilder appendConjunction(@NotNull StringBuilder selection)
	{
		Intrinsics.checkNotNullParameter(selection, "selection");

		if (selection.length() > 0)
		{
			selection.append(" AND ");
		}

		return selection;
	}

	@NotNull
	public static final StringBuilder appendDisjunction(@NotNull StringBuilder selection)
	{
		Intrinsics.checkNotNullParameter(selection, "selection");

		if (selection.length() > 0)
		{
			selection.append(" OR ");
		}

		return selection;
	}

	@NotNull
	public static final String buildRangeSelectionClause(@NotNull String startColumnName,
	                                                     @NotNull String stopColumnName)
	{
		Intrinsics.checkNotNullParameter(startColumnName, "startColumnName");
		Intrinsics.checkNotNullParameter(stopColumnName, "stopColumnName");
		StringBuilder where = new StringBuilder();
		where.append("(")
		     .append(startColumnName)
		     .append(" >= ? ")
		     .append(" AND ")
		     .append(startColumnName)
		     .append(" < ? ")
		     .append(" AND ")
		     .append(stopColumnName)
		     .append(" > ? ")
		     .append(" AND ")
		     .append(stopColumnName)
		     .append(" <= ? )");
		appendDisjunction(where).append(" ( ")
		                        .append(startColumnName)
		                        .append(" <= ? ")
		                        .append(" AND ")
		                        .append(startColumnName)
		                        .append(" < ? ")
		                        .append(" AND ")
		                        .append(stopColumnName)
		                        .append(" > ? ")
		                        .append(" AND ")
		                        .append(stopColumnName)
		                        .append(" >= ? ) ");
		appendDisjunction(where).append(" ( ")
		                        .append(startColumnName)
		                        .append(" >= ? ")
		                        .append(" AND ")
		                        .append(startColumnName)
		                        .append(" < ? ")
		                        .append(" AND ")
		                        .append(stopColumnName)
		                        .append(" > ? ")
		                        .append(" AND ")
		                        .append(stopColumnName)
		                        .append(" >= ? )");
		appendDisjunction(where).append(" ( ")
		                        .append(startColumnName)
		                        .append(" <= ? ")
		                        .append(" AND ")
		                        .append(startColumnName)
		                        .append(" < ? ")
		                        .append(" AND ")
		                        .append(stopColumnName)
		                        .append(" > ? ")
		                        .append(" AND ")
		                        .append(stopColumnName)
		                        .append(" <= ? )");
		String clause = where.toString();
		Intrinsics.checkNotNullExpressionValue(clause, "where.toString()");
		return clause;
	}

	public static void dropView(SQLiteDatabase database, String tableName, boolean ifExists, int defaultMask, Object handler)
	{
		if ((defaultMask & 2) != 0)
		{
			ifExists = false;
		}

		dropView(database, tableName, ifExists);
	}

	public static final void dropView(@NotNull SQLiteDatabase $receiver, @NotNull String tableName, boolean ifExists)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		$receiver.execSQL("DROP VIEW " + (ifExists
		                                  ? "IF EXISTS"
		                                  : "") + " `" + StringsKt.replace(tableName, "`", "``", false) + "`;");
	}

	public static final void clear(@NotNull SQLiteDatabase $receiver, @NotNull String tableName)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		$receiver.execSQL("delete from " + tableName);
	}

	public static void createIndexes(SQLiteDatabase database, String tableName, boolean ifNotExists, String[] columns, int defaultMask, Object handler)
	{
		if ((defaultMask & 2) != 0)
		{
			ifNotExists = false;
		}

		createIndexes(database, tableName, ifNotExists, columns);
	}

	public static final void createIndexes(@NotNull SQLiteDatabase $receiver,
	                                       @NotNull String tableName,
	                                       boolean ifNotExists,
	                                       @NotNull String... columns)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		Intrinsics.checkNotNullParameter(columns, "columns");
		String escaped = StringsKt.replace(tableName, "`", "``", false);
		String ifNotExClause = ifNotExists
		                       ? "IF NOT EXISTS"
		                       : "";
		byte start = 0;
		int count = columns.length;

		for (int i = start; i < count; ++i)
		{
			Object column = columns[i];
			$receiver.execSQL("CREATE INDEX " + ifNotExClause + " idx_" + escaped + "_" + column + " ON " + escaped + "(" + column + ");");
		}
	}

	public static final void dropIndexes(@NotNull SQLiteDatabase $receiver,
	                                     @NotNull String tableName,
	                                     @NotNull String... columns)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		Intrinsics.checkNotNullParameter(columns, "columns");
		String escaped = StringsKt.replace(tableName, "`", "``", false);
		byte start = 0;
		int count = columns.length;

		for (int i = start; i < count; ++i)
		{
			Object column = columns[i];
			$receiver.execSQL("DROP INDEX IF EXISTS idx_" + escaped + "_" + column);
		}
	}

	public static final void alterColumn(@NotNull SQLiteDatabase $receiver,
	                                     @NotNull String tableName,
	                                     @NotNull Pair<String, ? extends SqlType>... columns)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(tableName, "tableName");
		Intrinsics.checkNotNullParameter(columns, "columns");
		String escaped = StringsKt.replace(tableName, "`", "``", false);
		byte start = 0;
		int count = columns.length;

		for (int i = start; i < count; ++i)
		{
			Pair column = columns[i];
			$receiver.execSQL("ALTER TABLE `" + escaped + "` ADD COLUMN " + (String) column.getFirst() + " " + (SqlType) column.getSecond());
		}
	}

	@NotNull
	public static final <T> List<T> parseList(@NotNull SelectQueryBuilder $receiver, @NotNull final Function1<? super Map<String, ? extends Object>, ? extends T> parser)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(parser, "parser");
		Object rows = $receiver.parseList((MapRowParser) (new MapRowParser<T>()
		{
			@Override
			@NotNull
			public T parseRow(@NotNull Map<String, ? extends Object> columns)
			{
				Intrinsics.checkNotNullParameter(columns, "columns");
				return parser.invoke(columns);
			}
		}));
		return (List<T>) rows;
	}

	@Nullable
	public static final <T> T parseOpt(@NotNull SelectQueryBuilder $receiver, @NotNull final Function1<? super Map<String, ? extends Object>, ? extends T> parser)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(parser, "parser");
		return (T) $receiver.parseOpt((MapRowParser) (new MapRowParser<T>()
		{
			@Override
			@NotNull
			public T parseRow(@NotNull Map<String, ? extends Object> columns)
			{
				Intrinsics.checkNotNullParameter(columns, "columns");
				return parser.invoke(columns);
			}
		}));
	}

	public static final long findIdValueByForeignKey(@NotNull Map<String, ?> $receiver, @NotNull String foreignColumnName)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(foreignColumnName, "foreignColumnName");

		Object foreignValue = $receiver.get(foreignColumnName);
		String idString = foreignValue instanceof String || foreignValue instanceof Long
		                  ? String.valueOf(foreignValue)
		                  : null;

		if (idString == null || Long.parseLong(idString) <= 0)
		{
			Object idValue = $receiver.get("_id");
			idString = idValue instanceof String || idValue instanceof Long
			           ? String.valueOf(idValue)
			           : null;
		}

		return idString != null
		       ? Long.parseLong(idString)
		       : -1L;
	}

	@NotNull
	public static final ContentValues toContentValues(@NotNull Pair<String, ?>[] $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		ContentValues values = new ContentValues();
		byte start = 0;
		int count = $receiver.length;

		for (int i = start; i < count; ++i)
		{
			Pair pair = $receiver[i];
			String key = (String) pair.getFirst();
			Object value = pair.getSecond();
			if (value == null)
			{
				values.putNull(key);
			}
			else if (value instanceof Boolean)
			{
				values.put(key, (Boolean) value);
			}
			else if (value instanceof Byte)
			{
				values.put(key, (Byte) value);
			}
			else if (value instanceof byte[])
			{
				values.put(key, (byte[]) value);
			}
			else if (value instanceof Double)
			{
				values.put(key, (Double) value);
			}
			else if (value instanceof Float)
			{
				values.put(key, (Float) value);
			}
			else if (value instanceof Integer)
			{
				values.put(key, (Integer) value);
			}
			else if (value instanceof Long)
			{
				values.put(key, (Long) value);
			}
			else if (value instanceof Short)
			{
				values.put(key, (Short) value);
			}
			else if (value instanceof String)
			{
				values.put(key, (String) value);
			}
			else
			{
				throw new IllegalArgumentException("Non-supported value type: " + value.getClass().getName());
			}
		}

		return values;
	}

	@NotNull
	public static final Object[] readColumnsArray(@NotNull Cursor $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Object[] values = new Object[$receiver.getColumnCount()];
		int index = 0;

		for (int last = values.length - 1; index <= last; ++index)
		{
			values[index] = getColumnValue($receiver, index);
			if (index == last)
			{
				break;
			}
		}

		return values;
	}

	private static final Object getColumnValue(@NotNull Cursor $receiver, int index)
	{
		Serializable value;
		if (!$receiver.isNull(index))
		{
			read:
			{
				// cursor field types: 1 integer, 2 float, 3 string, 4 blob
				switch ($receiver.getType(index))
				{
					case 1:
						value = (Serializable) $receiver.getLong(index);
						break read;
					case 2:
						value = (Serializable) $receiver.getDouble(index);
						break read;
					case 3:
						value = $receiver.getString(index);
						break read;
					case 4:
						value = (Serializable) $receiver.getBlob(index);
						return (Object) value;
					default:
						value = null;
				}
			}
		}
		else
		{
			value = null;
		}

		return (Object) value;
	}

	public static final boolean isNotEmpty(@NotNull ContentValues $receiver)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		return $receiver.size() > 0;
	}

	@NotNull
	public static final Uri appendToPath(@NotNull Uri $receiver, @NotNull String toPath)
	{
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		Intrinsics.checkNotNullParameter(toPath, "toPath");
		Uri uri = $receiver.buildUpon().appendPath(toPath).build();
		Intrinsics.checkNotNullExpressionValue(uri, "buildUpon().appendPath(toPath).build()");
		return uri;
	}
}
