package unnamed;

/**
 * Error codes the backend puts in the errorCode field of an error answer (see ErrorResponse).
 * NetstreamErrorHandler looks up a string resource named like the constant, so the names are
 * the backend's spelling. A code not listed here is read as null, and the server's own message
 * is shown.
 */
public enum ErrorCode {
    BAD_REQUEST,
    UNAUTHORIZED,
    INVALID_CREDENTIALS,
    INVALID_PAIRING_TOKEN,
    INVALID_TENANT,
    INVALID_EMAIL,
    PASSWORD_TOO_SHORT,
    USER_NOT_FOUND,
    ACCOUNT_NOT_FOUND,
    ACCOUNT_ALREADY_EXISTS,
    ACCOUNT_LIMIT_REACHED,
    LAST_ACCOUNT,
    PAIRING_LIMIT_REACHED,
    KEY_NOT_FOUND,
    CHANNEL_NOT_FOUND,
    CHANNEL_NOT_SUBSCRIBED,
    CHANNEL_NOT_RECORDABLE,
    BROADCAST_NOT_FOUND,
    BROADCAST_ENDED,
    REPLAY_NOT_AVAILABLE,
    REPLAY_NOT_ACTIVATED,
    FAVORITE_LIST_NOT_FOUND,
    FAVORITE_LISTS_LIMIT_REACHED,
    NPVR_NOT_AVAILABLE,
    OVER_QUOTA,
    ARCHIVE_LIMIT_REACHED,
    PLAN_NOT_FOUND,
    RECORDING_NOT_FOUND,
    RECORDING_NOT_AVAILABLE,
    STORE_NOT_FOUND,
    SELECTION_NOT_FOUND,
    CONTENT_NOT_FOUND,
    CONTENT_NOT_ENTITLED,
    SERIE_NOT_FOUND,
    SEASON_NOT_FOUND,
    WISH_NOT_FOUND,
    EVENT_NOT_FOUND,
    EVENT_NOT_PURCHASED
}
