// Stand-in for GDCP's GDCompressImageListener (com.wgd.gdcp.gdcplibrary): result of a
// GDCompressC run, delivered on the main thread.
package com.wgd.gdcp.gdcplibrary;

public interface GDCompressImageListener {
    /** path of the compressed JPEG */
    void OnSuccess(String path);

    /** code: GDCompressC.ERROR_* */
    void OnError(int code, String message);
}
