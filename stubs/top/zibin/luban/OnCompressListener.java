// Stand-in for Luban's OnCompressListener (top.zibin.luban): progress of Luban.Builder.launch(),
// called on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
