package elrelix

import com.rentaria.elrelix.data.entity.QuarantinedItemEntity

/** The quarantine detail shows the stored row itself. */
typealias QuarantinedItem = QuarantinedItemEntity
