/*
 * Remembers OkHttp routes that failed. All reads and writes lock on the instance, so threads can
 * add, remove and query concurrently.
 */
package net.soltezo

import okhttp3.Route

class FailedRouteSet {

    /**
     * Adding a route already present changes nothing.
     */
    private val failedRoutes: MutableSet<Route> = LinkedHashSet()

    @Synchronized
    fun removeFailedRoute(route: Route) {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun addFailedRoute(failedRoute: Route) {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun containsFailedRoute(route: Route): Boolean {
        return failedRoutes.contains(route)
    }
}
