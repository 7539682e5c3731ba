package com.selsano.core.network;

public final class R {
  private R() {
  }
}
