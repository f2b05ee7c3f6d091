package elrelix

import android.app.Activity

// PLACEHOLDER (lead, app start): the permission-screen work fills these in.
object PermissionStateHolder {
    fun refresh(activity: Activity) {
    }

    fun handle(activity: Activity) {
    }
}
