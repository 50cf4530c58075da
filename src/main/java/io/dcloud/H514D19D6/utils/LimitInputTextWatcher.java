/*
 * Filters an EditText's content after every change so that it keeps only the characters REGEX
 * allows, and writes the text back only when something was removed.
 */
package io.dcloud.H514D19D6.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps only Chinese characters, letters and digits in the field, removing anything else as it
 * is typed.
 */
public class LimitInputTextWatcher implements TextWatcher {
    /**
     * Matches one character outside U+4E00–U+9FA5, A–Z, a–z and 0–9; replaceAll deletes every such
     * match.
     */
    private static final String REGEX = "[^\\u4e00-\\u9fa5a-zA-Z0-9]";
    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String str = editable.toString();
        String clean = str.replaceAll(REGEX, "");
        if (!str.equals(clean)) {
            // The watcher is detached while setText runs, because setText would otherwise call
            // afterTextChanged again; the cursor then goes to the end, e.g. "ab!c" becomes "abc"
            // with the cursor after c.
            editText.removeTextChangedListener(this);
            editText.setText(clean);
            editText.setSelection(clean.length());
            editText.addTextChangedListener(this);
        }
    }
}
