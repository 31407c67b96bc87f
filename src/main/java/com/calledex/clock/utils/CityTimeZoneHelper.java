package com.calledex.clock.utils;

import com.calledex.clock.bean.CityTimeZoneBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Cities and their time zones from the platform's time zone data: a zone id such as
 * "America/New_York" names its city ("New York"), and its current offset gives the zone text.
 */
public final class CityTimeZoneHelper {

    private static final CityTimeZoneHelper INSTANCE = new CityTimeZoneHelper();

    private CityTimeZoneHelper() {
    }

    public static CityTimeZoneHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Every city zone, in the platform's order of ids; ids without a region ("UTC", "Etc/GMT+3")
     * name no city and are left out.
     */
    public List<CityTimeZoneBean> getCityTimeZones() {
        List<CityTimeZoneBean> cities = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            if (id.matches("(Africa|America|Antarctica|Asia|Atlantic|Australia|Europe|Indian|Pacific)/.+")) {
                cities.add(getCityTimeZone(id));
            }
        }
        return cities;
    }

    public CityTimeZoneBean getCityTimeZone(String id) {
        int minutes = TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis()) / 60000;
        String zone = String.format(Locale.US, "GMT%c%02d:%02d", minutes < 0 ? '-' : '+',
                Math.abs(minutes) / 60, Math.abs(minutes) % 60);
        return new CityTimeZoneBean(id, id.substring(id.lastIndexOf('/') + 1).replace('_', ' '), zone);
    }
}
