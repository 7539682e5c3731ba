package com.selsano.core.model.consts.feature

/**
 * What a user may do with a feature.
 */
enum class FeaturePermission {
    VIEW,
    EDIT;

    companion object {
        /**
         * Both VIEW and EDIT; built anew on each read.
         */
        val defaultPermissions: Set<FeaturePermission>
            get() = setOf(VIEW, EDIT)
    }
}
