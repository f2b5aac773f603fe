/*
 * A registrar that never keeps the handler: each registration only logs an error and returns.
 */
package breadcrumbs;

import logging.Logger;

public class LoggingBreadcrumbRegistrar implements BreadcrumbHandlerRegistrar {
    @Override
    public void registerHandler(BreadcrumbMessageListener handler) {
        Logger.getInstance().error("Could not register handler for breadcrumbs events.");
    }
}
