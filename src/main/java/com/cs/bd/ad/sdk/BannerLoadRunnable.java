/*
 * Calls loadAd on an AdView that is already set up, using its prepared load config, when a
 * Dispatcher or another thread runs it.
 */
package com.cs.bd.ad.sdk;

import com.facebook.ads.AdView;

public final class BannerLoadRunnable implements Runnable {
    public final AdView view;
    public final AdView.AdViewLoadConfig config;

    public BannerLoadRunnable(final AdView view, final AdView.AdViewLoadConfig config) {
        this.view = view;
        this.config = config;
    }

    @Override
    public final void run() {
        view.loadAd(config);
    }
}
