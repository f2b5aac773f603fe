package host;

/** Told whether the navigation bar shows and how high the bottom inset is. */
public interface InsetsListener {
    void onVisibilityChanged(boolean isNavigationBar, int height);
}
