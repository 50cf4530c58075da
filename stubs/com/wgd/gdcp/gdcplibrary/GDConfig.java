// Stand-in for GDCP's GDConfig (com.wgd.gdcp.gdcplibrary): what GDCompressC compresses (the source
// image path).
package com.wgd.gdcp.gdcplibrary;

public class GDConfig {

    private String mPath;

    public GDConfig setmPath(String path) {
        this.mPath = path;
        return this;
    }

    public String getmPath() {
        return mPath;
    }
}
