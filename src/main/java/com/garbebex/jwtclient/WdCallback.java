/*
 * Callback through which SDK initialisation delivers its token string, empty on failure.
 */
package com.garbebex.jwtclient;

public interface WdCallback {

	void initResult(String token);
}
