package com.lanvalio.core.app.testing;

public final class R {

	private R() {}
}
