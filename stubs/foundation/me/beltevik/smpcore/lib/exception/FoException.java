// Replacement for the Foundation library, which is not served here.
package me.beltevik.smpcore.lib.exception;

import me.beltevik.smpcore.lib.Common;

/**
 * An unchecked error that logs itself to the console when made
 */
public class FoException extends RuntimeException {

	public FoException(final String message) {
		this(null, message);
	}

	public FoException(final Throwable throwable, final String message) {
		super(message, throwable);
		Common.error(this, message);
	}
}
