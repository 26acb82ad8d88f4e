/*
 * Maps a Flickr license id to a License holding its title and link. The map is built once when the
 * class loads and is only read afterwards, for example by BindingAdapterHelper.license for titles.
 */
package com.pelsato.android.utils;

import com.pelsato.android.model.License;

import java.util.HashMap;
import java.util.Map;

public class DataUtils {

    /**
     * Keyed by Flickr's license id, and each key must equal the id given to its License. The
     * initializer block makes this an anonymous HashMap subclass.
     */
    private static Map<Integer, License> licenseMap = new HashMap<Integer, License>() {
        {
            // The keys run without gaps from 0 to 10, matching the numeric license ids.
            put(0, new License(0,"All Rights Reserved", "https://en.wikipedia.org/wiki/All_rights_reserved"));
            put(1, new License(1,"Attribution-NonCommercial-ShareAlike License", "https://creativecommons.org/licenses/by-nc-sa/2.0/"));
            put(2, new License(2,"Attribution-NonCommercial License", "https://creativecommons.org/licenses/by-nc/2.0/"));
            put(3, new License(3,"Attribution-NonCommercial-NoDerivs License", "https://creativecommons.org/licenses/by-nc-nd/2.0/"));
            put(4, new License(4,"Attribution License", "https://creativecommons.org/licenses/by/2.0/"));
            put(5, new License(5,"Attribution-ShareAlike License", "https://creativecommons.org/licenses/by-sa/2.0/"));
            put(6, new License(6,"Attribution-NoDerivs License", "https://creativecommons.org/licenses/by-nd/2.0/"));
            put(7, new License(7,"No known copyright restrictions", "https://www.flickr.com/commons/usage/"));
            put(8, new License(8,"United States Government Work", "http://www.usa.gov/copyright.shtml"));
            put(9, new License(9,"Public Domain Dedication (CC0)", "https://creativecommons.org/publicdomain/zero/1.0/"));
            put(10,new License(10, "Public Domain Mark", "https://creativecommons.org/publicdomain/mark/1.0/"));
        }
    };

    /**
     * Looks the id up directly as a map key, so getLicense(4) returns the Attribution License,
     * while an id outside 0 to 10, such as 11 or -1, returns null. Any caller that goes straight
     * on to call getTitle needs a known id.
     */
    public static License getLicense(int position) {
        return licenseMap.get(position);
    }

}
