// Stand-in for XNumberKeyboard's OnNumberKeyboardListener (com.xnumberkeyboard.android): the key
// callback of XNumberKeyboardView. keyCode is -12 for delete; digit and "." keys pass their
// character code and their label as text.
package com.xnumberkeyboard.android;

public interface OnNumberKeyboardListener {
    void onNumberKey(int keyCode, String insert);
}
