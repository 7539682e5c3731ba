/*
 * Holds the view binding's inflate function as a value that takes an inflater, an optional parent
 * and an attach flag.
 */
package com.lanvalio.office.ui.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lanvalio.feature.office.databinding.FragmentNoteEditBinding

internal val NoteEditBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNoteEditBinding =
    FragmentNoteEditBinding::inflate
