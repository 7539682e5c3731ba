/*
 * Shows a bottom sheet where the user picks the app language: device default, English or Spanish.
 * When it opens, the saved locale decides which option is checked. Each later check stores that
 * locale in LanguageViewModel. Confirm applies the choice app-wide through AppCompatDelegate,
 * clears cached data and closes the sheet, while Cancel only closes it.
 */
package com.lanvalio.features.shared.ui.settings.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.viewModels
import com.google.android.material.R
import com.lanvalio.core.preferences.features.settings.LocalePreferences
import com.lanvalio.features.shared.databinding.DialogLanguageBinding
import com.selsano.core.ui.base.BaseBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint(BaseBottomSheetDialog::class)
class LanguageDialogFragment : Hilt_LanguageDialogFragment<DialogLanguageBinding>() {

    private val vm: LanguageViewModel by viewModels()

    override val _ViewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DialogLanguageBinding
        get() = DialogLanguageBinding::inflate

    override fun setStyle(style: Int, theme: Int) {
        // Always applies the Material Components light theme, ignoring the theme passed in.
        super.setStyle(style, R.style.Theme_MaterialComponents_Light)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null means no app-specific locale is saved, and a saved language other than en or es
        // leaves every option unchecked.
        val currentLocale = LocalePreferences.getPreferredAppLocale()
        when {
            currentLocale == null -> binding.languageDefault.isChecked = true
            currentLocale.language == "en" -> binding.languageEnglish.isChecked = true
            currentLocale.language == "es" -> binding.languageSpanish.isChecked = true
        }

        // The initial check above runs before this listener is added, so it neither enables
        // Confirm nor changes the view model's selection.
        binding.radioGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                binding.confirmButton.isEnabled = isChecked

                when (checkedId) {
                    binding.languageDefault.id -> onLanguageSelected(null)
                    binding.languageEnglish.id -> onLanguageSelected(LocalePreferences.getEnglishLocale())
                    binding.languageSpanish.id -> onLanguageSelected(LocalePreferences.getSpanishLocale())
                }
            }
        }
        binding.confirmButton.setOnClickListener { confirmLanguage() }
        binding.cancelButton.setOnClickListener { dismiss() }
    }

    private fun confirmLanguage() {
        // A null selection becomes an empty locale list, which tells AppCompat to follow the
        // system locales; otherwise it becomes a one-locale list, for example Spanish alone.
        val locales = vm.getSelectedLocale()?.let { LocaleListCompat.create(it) } ?: LocaleListCompat.getEmptyLocaleList()
        AppCompatDelegate.setApplicationLocales(locales)
        // Clear store to ensure old view models are destroyed.
        // A new view model will be created with the updated language for the app.
        viewModelStore.clear()

        vm.onLanguageUpdated()
        dismissAllowingStateLoss()
    }

    private fun onLanguageSelected(selectedLanguage: Locale?) {
        vm.setSelectedLanguage(selectedLanguage)
    }
}
