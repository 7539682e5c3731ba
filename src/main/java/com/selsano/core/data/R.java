package com.selsano.core.data;

public final class R {
  private R() {
  }
}
