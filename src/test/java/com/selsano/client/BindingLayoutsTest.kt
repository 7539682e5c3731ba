package com.selsano.client

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.lanvalio.features.chat.databinding.ChatGroupHeaderBinding
import com.lanvalio.features.shared.databinding.FragmentSettingsBinding
import com.selsano.client.databinding.ExpenseItemBinding
import com.selsano.client.databinding.FragmentVacationRequestBinding
import com.selsano.client.databinding.ItemTaskBodyCheckboxBinding
import com.selsano.client.databinding.OfflineModeTagBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The layouts in src/main/res inflate through the checked-in bindings, whose bind() finds every view. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    @Test
    fun checkedInBindingsInflateTheirLayouts() {
        val context = ContextThemeWrapper(
            ApplicationProvider.getApplicationContext<Context>(),
            com.selsano.core.designsystem.R.style.Theme_M3_App_Caregiver
        )
        val inflater = LayoutInflater.from(context)
        val parent = FrameLayout(context)

        // Included layouts, one of them twice under two ids.
        val task = ItemTaskBodyCheckboxBinding.inflate(inflater, parent, false)
        assertNotSame(task.footer.completedTime.root, task.footer.duration.root)
        // The root carries the id of a field (card), a ScrollView root wraps its children.
        val expense = ExpenseItemBinding.inflate(inflater, parent, false)
        assertSame(expense.root, expense.card)
        FragmentVacationRequestBinding.inflate(inflater, parent, false)
        // A framework id (android.R.id.list_container), a <merge> layout.
        FragmentSettingsBinding.inflate(inflater, parent, false)
        assertSame(parent, OfflineModeTagBinding.inflate(inflater, parent).root)
        // An R class whose ids are set in static blocks keeps them too.
        ChatGroupHeaderBinding.inflate(inflater, parent, false)
    }
}
