/*
 * Holds a process-wide singleton that keeps a stack of activities and reports the one on top, or
 * null when there is none.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.Nullable;

import java.util.Stack;

public class ActivityStack {
    public static ActivityStack instance = new ActivityStack();
    public static boolean enabled = false;
    public Stack<Activity> activityStack = new Stack<>();

    /**
     * Builds a new instance only if the static field has been set to null, since the field is
     * otherwise filled eagerly at class load.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    @Nullable
    public Activity getTopActivity() {
        Stack<Activity> stack = this.activityStack;
        // Any of these checks returns null early, which keeps peek() from throwing
        // EmptyStackException on an empty stack.
        if (stack == null || stack.empty() || this.activityStack.size() <= 0) {
            return null;
        }
        return this.activityStack.peek();
    }


}
