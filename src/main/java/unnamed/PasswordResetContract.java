package unnamed;

/**
 * The callback passed to onResult receives the outcome of resetPassword2.
 */
public interface PasswordResetContract
                extends ResultCallback<DataOperationStateCallback<Boolean, Exception>>
{
    void resetPassword2(String accountName, String currentPassword, String newPassword, String repeatedPassword);
}
