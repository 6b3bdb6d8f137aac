/*
 * A Defaults subclass that is either empty or built from another Defaults instance.
 */
package request;

import api.Defaults;

public final class RequestConfigDefault extends Defaults {

    public RequestConfigDefault() {
        super();
    }
    
    public RequestConfigDefault(Defaults config) {
        super(config);
    }
}
