package adapter

/** The name com.MiviLix.activity.SpeedDialListener implements. */
typealias SpeedDialItemListener = app.dialer.listener.SpeedDialListener
