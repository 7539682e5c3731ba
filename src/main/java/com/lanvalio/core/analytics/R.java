package com.lanvalio.core.analytics;

public final class R {
  private R() {
  }
}
