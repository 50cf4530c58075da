/*
 * Loads the bundled city list asset into memory and parses it with GsonTools into City objects,
 * each a province holding its nested cities.
 */
package io.dcloud.H514D19D6.utils;

import android.content.Context;

import io.dcloud.H514D19D6.activity.order.Insurance.entity.City;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The provinces and their cities, read from the bundled asset city.json
 * ([{ProvinceCode, ProvinceName, Initials, City:[{CityCode, CityName, Initials}]}]).
 */
public class CityHelper {
    private static final String ASSET = "city.json";

    public CityHelper() {
    }

    public List<City> getCityList(Context context) throws Exception {
        // The asset is opened and parsed again on every call, since nothing is cached; a missing
        // asset or bad JSON throws to the caller.
        InputStream in = context.getAssets().open(ASSET);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // The bytes are turned into text only after the whole file is read, so a UTF-8
            // character split across two buffer reads still decodes correctly.
            return GsonTools.fromJsonArray(out.toString("UTF-8"), City.class);
        } finally {
            try {
                // A failure while closing is ignored, so it cannot replace the parsed list or an
                // earlier exception.
                in.close();
            } catch (IOException ignored) {
            }
        }
    }
}
