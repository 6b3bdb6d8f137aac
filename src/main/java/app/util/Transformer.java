package app.util;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * Transforms one object into another.
 */
public interface Transformer<F, T> {
	/**
	 * Both the input and the result may be null, so implementations must accept null.
	 */
	@NullableDecl
	T apply(@NullableDecl F from);
}
