/*
 * The contract for request outcomes: success reports an acknowledged size and an elapsed time, an
 * error carries a status and a message code, and a cancel receives the response.
 */
package request;

import api.BaseCallback;

import attr.AttrErrorException;
import attr.AttrResponse;
import attr.AttrStateException;

public interface RequestCallback extends BaseCallback {

    public void onSuccess(final int acknowledgedSize, final int elapsedTime);

    public void onError(int statusCode, int messageId) throws AttrErrorException;

    public void onCancel(final AttrResponse response) throws AttrStateException;
}
