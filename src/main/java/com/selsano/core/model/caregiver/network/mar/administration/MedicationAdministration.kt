/*
 * A shared Parcelable supertype for the as-needed and emergency administration records.
 */
package com.selsano.core.model.caregiver.network.mar.administration

import android.os.Parcelable

interface MedicationAdministration : Parcelable
