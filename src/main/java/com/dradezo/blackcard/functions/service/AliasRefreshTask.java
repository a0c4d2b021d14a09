package com.dradezo.blackcard.functions.service;

import com.dradezo.blackcard.app.AppComponents;

class AliasRefreshTask implements Runnable {
    final JPushService service;

    AliasRefreshTask(JPushService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Loop keeps running only while the user is logged in; logging out ends it after the
        // current sleep, and destroying the service interrupts the sleep and ends it at once.
        service.running = AppComponents.getInstance().getPreferences().isLoggedIn();
        while (service.running) {
            service.updateAlias();
            try {
                // Re-sends the alias every 60 seconds.
                Thread.sleep(60 * 1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
            service.running = AppComponents.getInstance().getPreferences().isLoggedIn();
        }
    }
}
