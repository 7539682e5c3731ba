package com.lanvalio.office.ui.dialogs.search.caregiver;

/**
 * This class should only be referenced by generated code! This class provides a compile-time
 * safety net to ensure that the injectors are defined correctly and are being correctly found
 * by Hilt at runtime.
 * <p>
 * This class verifies two things:
 * <ol>
 *   <li>That there is a single entry point for Hilt
 *   <li>That this entry point extends the correct generated Hilt Fragment.
 * </ol>
 * If any of these are incorrect, a compile time error will be generated.
 */
public interface CaregiverSearchBottomSheetDialog_GeneratedInjector {
  /**
   * Validates that the generated Hilt component is in the correct hierarchy.
   */
  void injectCaregiverSearchBottomSheetDialog(CaregiverSearchBottomSheetDialog dialog);
}
