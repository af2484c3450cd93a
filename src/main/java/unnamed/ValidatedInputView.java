/*
 * MVP view for an input checked by a validator, which can report whether it is valid and show an
 * error message.
 */
package unnamed;

import com.alrimex.ch.tv.android.ui.widget.text.ValidationTextInputLayout;

public interface ValidatedInputView extends MvpView {

    boolean validate(ValidationTextInputLayout.Validator validator);

    boolean isValid();

    void setError2(String message);
}
