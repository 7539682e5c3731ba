/*
 * Picks a drawable for a medication route string: constants are tried in declaration order, the
 * route must contain one of a constant's terms (case-sensitive), and the first match supplies the
 * icon.
 */
package com.lanvalio.features.forms.model.forms

import com.selsano.core.designsystem.R

internal enum class MedicationRoute(val terms: List<String>, val iconId: Int?) {
    /**
     * Placed ahead of LIQUID, as INHALE also is, so these liquid routes resolve to no icon or to
     * the inhaler instead of matching LIQUID's "Liquid" term.
     */
    NONE(listOf("Liquid;Perfusion, Biliary", "Liquid;Irrigation"), null),
    INJECTION(listOf("Injection", "Injectable", "Subcutaneous", "Intramuscular", "Intravenous"), R.drawable.ic_injection),
    TABLET(listOf("Tablet", "Capsule"), R.drawable.ic_tablet),
    INHALE(listOf("Gas", "Spray", "Aerosol", "Liquid;Inhalation"), R.drawable.ic_inhaler),
    DROPS(listOf("Drops;Ophthalmic", "Drops;Otic", "Drops", "Oil"), R.drawable.ic_drops),
    SUPPOSITORY(listOf("Suppository"), R.drawable.ic_suppository),
    CREAM(listOf("Cream", "Ointment", "Lotion", "Paste"), R.drawable.ic_cream),
    SYRUP(listOf("Syrup"), R.drawable.ic_syrup),
    LIQUID(listOf("Liquid"), R.drawable.ic_liquid),
}
