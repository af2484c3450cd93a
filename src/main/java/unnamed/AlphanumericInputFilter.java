/*
 * Input filter that rejects a whole inserted chunk if any character in it is not a letter, digit
 * or whitespace, returning "" to drop it or null to accept it unchanged.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Spanned;

public class AlphanumericInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for(int i = start; i < end; i++) {
            if(!Character.isLetterOrDigit(source.charAt(i)) && !Character.isWhitespace(source.charAt(i))) {
                return "";
            }
        }

        return null;
    }

}
