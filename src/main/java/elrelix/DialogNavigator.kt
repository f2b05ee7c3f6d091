/*
 * Navigator registered as "dialog": d hands each entry of list to b().f, and e passes the popped
 * entry to b().e, then the entries after it to b().b.
 */
package elrelix

import androidx.compose.runtime.internal.StabilityInferred

@a53("dialog")
@StabilityInferred(parameters = 0)
class DialogNavigator : d53() {
    override fun a(): g43 {
        return xx0(this, uc0.a)
    }

    override fun d(
        list: List<NavBackStackEntry>,
        extras: u43?,
    ) {
        for (entry in list){
            b().f(entry)
        }
    }

    override fun e(entry: NavBackStackEntry, savedState: Boolean) {
        b().e(entry, savedState)
        // Pass every entry listed after the popped one on to b()
        val index = b().f.a.value.indexOf(entry)
        b().f.a.value.forEachIndexed { i, backStackEntry ->
            if (i > index) {
                b().b(backStackEntry)
            }
        }
    }
}
