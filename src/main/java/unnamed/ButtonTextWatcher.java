package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Watches an input field and, after each change, lets the subclass update the button that
 * confirms the input (for example disable it while the text is too short).
 */
public abstract class ButtonTextWatcher implements TextWatcher {
    private final EditText editText;
    private final Button button;

    public ButtonTextWatcher(EditText editText, Button button) {
        this.editText = editText;
        this.button = button;
    }

    public abstract void onInputChanged(EditText editText, Button button);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onInputChanged(editText, button);
    }
}
