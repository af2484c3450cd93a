/*
 * Wraps any throwable in an SQLException with the given message and keeps the original throwable
 * as the cause.
 */
package unnamed;

import java.sql.SQLException;

public final class SqlExceptionFactory {

    private SqlExceptionFactory() {
    }

    public static SQLException create(final String msg, final Throwable cause) {
        SQLException exception;
        // When the cause is itself an SQLException, its SQLState is carried over; otherwise the
        // new exception has no SQLState.
        if (cause instanceof SQLException) {
            final SQLException sqlException = (SQLException) cause;
            exception = new SQLException(msg, sqlException.getSQLState());
        } else {
            exception = new SQLException(msg);
        }
        exception.initCause(cause);
        return exception;
    }
}
