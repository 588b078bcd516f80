// Stand-in for RxTools' RxRegUtils: working replacement of the two checks the search screens call.
package com.vondear.rxtools;

public class RxRegUtils {

    /** True when the text is one or more Chinese characters and nothing else. */
    public static boolean isChz(String input) {
        return input != null && input.matches("[\\u4e00-\\u9fa5]+");
    }

    /** True when the text is one or more English letters and nothing else. */
    public static boolean isEn(String input) {
        return input != null && input.matches("[a-zA-Z]+");
    }
}
