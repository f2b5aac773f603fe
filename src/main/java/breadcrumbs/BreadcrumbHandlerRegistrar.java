/*
 * Declares one method through which a BreadcrumbMessageListener is handed to a registrar.
 */
package breadcrumbs;

public interface BreadcrumbHandlerRegistrar {
    void registerHandler(BreadcrumbMessageListener h);
}
