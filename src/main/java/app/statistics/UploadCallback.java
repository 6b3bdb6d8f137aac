/*
 * Receives the result of the event batch upload. On success, a nullable response is cast to
 * EventUpResponse and its code and message are read. Failures are ignored.
 */
package app.statistics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.http.HttpTask;

import com.cs.bd.buytracker.data.http.model.vrf.EventUpResponse;

public final class UploadCallback implements HttpTask.Callback
{

    @Override
    public final void onSuccess(@Nullable final Object response) {
        // A response of any other type makes this cast throw ClassCastException.
        EventUpResponse upResponse = (EventUpResponse) response;

        if (upResponse != null) {
            upResponse.getCode();
            upResponse.getMessage();
        }
    }

    @Override
    public final void onFailure(@NonNull final Object event) {
    }

}
