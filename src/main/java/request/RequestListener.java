/*
 * A Config that also receives a MarkupValue response and reports its Kind through getType.
 */
package request;

import api.Config;
import api.Kind;

import markup.MarkupValue;

public interface RequestListener extends Config {

	public abstract void onResponse(final MarkupValue response);

	@Override
	public abstract Kind getType();
}
