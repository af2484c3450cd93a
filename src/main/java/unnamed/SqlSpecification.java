package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * toSqlQuery and selectionArgs must agree: exactly one argument per "?", in the same order. The
 * query string supplies only the WHERE part.
 */
public interface SqlSpecification extends Specification {
	/**
	 * Converts specification definition in SQL query string. You are free to use the "?" symbol for valid arguments.
	 * In that case it is necessary to have the arguments in the correct order provided by {@link #selectionArgs()}.
	 * <p/>
	 * (e.g. "WHERE Timestamp > ?").
	 * <p/>
	 * Make sure, that "?" will not occur anywhere in your SQL statement apart from there where you actually want
	 * to use it as a specification argument. This could have side effects!
	 * <p/>
	 * Use this method only to provide the SQL part, which will be used for the "WHERE" clause basically.
	 * DO NOT provide a full fledged SQL including the "FROM" and other statements here.
	 */
	@NotNull
	String toSqlQuery();

	/**
	 * Returns arguments which can inserted in corresponding SQL query.
	 */
	@NotNull
	String[] selectionArgs();
}
