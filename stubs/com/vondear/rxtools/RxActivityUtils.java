// Stand-in for RxTools' RxActivityUtils: working replacement (a static stack of the running activities).
package com.vondear.rxtools;

import android.app.Activity;

import java.util.Stack;

public class RxActivityUtils {
    private static final Stack<Activity> activityStack = new Stack<>();

    public static void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** Finishes the activity added last and takes it off the stack. */
    public static void finishActivity() {
        if (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }

    public static void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            activityStack.pop().finish();
        }
    }
}
