/*
 * On each run, adds one to the service's elapsedSeconds and sets the notification text to
 * "<seconds> <label>". It passes timeLimit and the new count to the builder, then re-posts the
 * foreground notification under id 1, which replaces the earlier one.
 */
package com.allelix.tools.capturescreenvideo;

class NotificationUpdateRunnable implements Runnable {
    final ScreenRecorderService service;
    private final String secondsLabel;

    NotificationUpdateRunnable(ScreenRecorderService service, String secondsLabel) {
        this.service = service;
        this.secondsLabel = secondsLabel;
    }

    @Override
    public void run() {
        service.elapsedSeconds++;
        service.notificationBuilder.b(service.elapsedSeconds + " " + secondsLabel);
        service.notificationBuilder
                .a(service.timeLimit, service.elapsedSeconds, false);
        service.startForeground(1, service.notificationBuilder.a());
    }
}
