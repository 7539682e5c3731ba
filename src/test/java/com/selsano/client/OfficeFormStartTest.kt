package com.selsano.client

import android.content.Intent
import android.os.Looper
import com.lanvalio.office.ui.forms.DocumentsFragmentDirections
import com.lanvalio.office.ui.forms.OfficeFormActivity
import com.selsano.core.model.caregiver.consts.forms.FormPrefillConfiguration
import com.selsano.core.model.caregiver.network.form.Form
import java.util.Date
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A document opened from an office user's documents list shows in the office's form activity. */
class OfficeFormStartTest : AppStart() {

    @Test
    fun aDocumentOpensInTheOfficeFormActivity() {
        val form = Form(
            "form-1", "Intake assessment", null, Date(), null, null, null, null,
            FormPrefillConfiguration.EMPTY, 0, 0, 0, 0, emptyList(), emptyList(), null, null, null, null, null,
        )
        // As the navigation's activity destination starts it: the action's arguments as extras.
        val intent = Intent(app, OfficeFormActivity::class.java)
            .putExtras(DocumentsFragmentDirections.actionDocumentsFragmentToOfficeFormActivity(form).arguments)
        val screen = Robolectric.buildActivity(OfficeFormActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(shownFragments(screen).contains("com.lanvalio.features.forms.ui.FormDetailsFragment"))
        assertTrue(visibleTexts(screen).contains("Intake assessment"))
    }
}
