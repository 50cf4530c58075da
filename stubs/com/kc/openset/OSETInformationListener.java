// Stand-in for the OpenSet ad SDK (com.kc.openset.OSETInformationListener): events of an information-flow ad.
package com.kc.openset;

import android.view.View;

public interface OSETInformationListener {
    void onClose(View view);
}
