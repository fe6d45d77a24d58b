package unnamed;

/**
 * A page that acts when it becomes visible to the user
 */
public interface VisibilityAware {
    void onVisible();
}
