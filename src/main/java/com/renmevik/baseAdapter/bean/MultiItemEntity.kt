package com.renmevik.baseAdapter.bean

/**
 * Lets an entity report its own item type.
 */
interface MultiItemEntity {
    /**
     * Get the Item type
     *
     * @return item type
     */
    val itemType: Int
}
