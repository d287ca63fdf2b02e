package com.allelix.tools.capturescreenvideo;

class NotificationUpdateRunnable implements Runnable {
    final ScreenRecorderService service;
    private final String fileName;

    NotificationUpdateRunnable(ScreenRecorderService service, String fileName) {
        this.service = service;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        // elapsedSeconds counts runs and reads as seconds only if this runs once per second.
        service.elapsedSeconds++;
        service.notificationBuilder.b(service.elapsedSeconds + " " + fileName);
        service.notificationBuilder
                .a(service.timeLimit, service.elapsedSeconds, false);
        // Always uses id 1, so each call replaces the same foreground notification.
        service.startForeground(1, service.notificationBuilder.a());
    }
}
