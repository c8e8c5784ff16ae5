package listener

/** The name SpeedDialActivity imports for its rows' listener. */
typealias SpeedDialListener = app.dialer.listener.SpeedDialListener
