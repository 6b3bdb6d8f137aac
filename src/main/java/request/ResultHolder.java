/*
 * A result wrapper that passes another result to AttrHandler's constructor.
 */
package request;

import attr.AttrHandler;

public final class ResultHolder extends AttrHandler implements api.Result {

    public ResultHolder(final api.Result responseProvider) {
        super(responseProvider);
    }
}
