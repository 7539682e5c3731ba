package com.selsano.core.database;

public final class R {
  private R() {
  }
}
