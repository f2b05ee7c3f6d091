/*
 * Navigator registered as "navigation"; both its graph and destination factories return a new
 * GraphDestination bound to this navigator.
 */
package elrelix

@NavigatorName("navigation")
class NavigationGraphNavigator(navigatorProvider: NavigatorRegistry) :
    NavigatorBase(navigatorProvider) {
    override fun createGraph(): NavigationGraph {
        return GraphDestination(this)
    }

    override fun createDestination(): NavigationDestination {
        return GraphDestination(this)
    }
}
