// Stand-in for the utdid StringUtils helper: working replacement of its one called member.
package com.ta.utdid2.android.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
