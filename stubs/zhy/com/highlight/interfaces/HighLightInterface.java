// Stand-in for HighLight's HighLightInterface (zhy.com.highlight.interfaces): the callbacks a
// HighLight guide overlay reports through.
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    /** The overlay was tapped. */
    interface OnClickCallback {
        void onClick();
    }

    /** The overlay was taken off the screen by remove(). */
    interface OnRemoveCallback {
        void onRemove();
    }

    /** The anchor view has been laid out, so the views to highlight can be measured. */
    interface OnLayoutCallback {
        void onLayouted();
    }
}
