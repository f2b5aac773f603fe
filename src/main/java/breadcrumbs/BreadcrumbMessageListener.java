/*
 * Declares a single callback that takes one breadcrumb message string.
 */
package breadcrumbs;

public interface BreadcrumbMessageListener {
    void onMessage(String s);
}
