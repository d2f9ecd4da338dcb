/*
 * Marker interface with an empty nested callback interface; it declares no methods.
 */
package com.obvadex.ads.mediation.integral.mid;

public interface ContextProvider {
	public interface ContextProviderCallback {
	}
}
