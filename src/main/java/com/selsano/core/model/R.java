package com.selsano.core.model;

public final class R {
  private R() {
  }
}
