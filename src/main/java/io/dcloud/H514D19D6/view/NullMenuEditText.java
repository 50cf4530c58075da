/*
 * Every constructor calls init. It installs one callback that refuses both the selection and the
 * insertion action modes, and turns off long click and text selection. onTextContextMenuItem
 * returns false without calling super, so no cut, copy, paste or select action is carried out by
 * that route either.
 */
package io.dcloud.H514D19D6.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/** EditText without the copy/paste/select menu: text can only be typed. */
public class NullMenuEditText extends AppCompatEditText {

    public NullMenuEditText(Context context) {
        super(context);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NullMenuEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        ActionMode.Callback none = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here stops the action mode from starting, so no menu bar
                // appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        setCustomSelectionActionModeCallback(none);
        // The insertion mode is the one offered at the cursor, such as paste into empty text, so
        // it is blocked with the same callback.
        setCustomInsertionActionModeCallback(none);
        setLongClickable(false);
        setTextIsSelectable(false);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Because super is never called, no menu id is acted on, whichever way it arrives.
        return false;
    }
}
