// Stand-in for the old support library's android.support.v4.content.ContextCompat: the androidx ContextCompat
// (getColor etc. are inherited static methods) under the old name.
package android.support.v4.content;

public class ContextCompat extends androidx.core.content.ContextCompat {
    protected ContextCompat() {
    }
}
