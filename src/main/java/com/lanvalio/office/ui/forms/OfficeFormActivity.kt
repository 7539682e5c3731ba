/*
 * Declares an office activity that inherits all of FormActivity's behaviour without overriding
 * anything.
 */
package com.lanvalio.office.ui.forms

import com.lanvalio.features.forms.ui.FormActivity

class OfficeFormActivity : FormActivity()
