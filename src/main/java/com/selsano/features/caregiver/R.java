package com.selsano.features.caregiver;

public final class R {
  private R() {
  }
}
