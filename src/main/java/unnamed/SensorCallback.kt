package unnamed

/** What UprightSensorDetector reports to (the in-call service); it calls no member of it. */
interface SensorCallback
