package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.MiviLix.helper.LogHelper
import com.MiviLix.service.CallService

class UprightSensorDetector(context: CallService, callback: CallService) : SensorEventListener {

    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null

    private val context: Context = context

    /**
     * Stays null until the first reading, so that reading always notifies.
     */
    private var wasPhoneUpright: Boolean? = null

    private val callback: SensorCallback = callback

    fun startListening() {
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Without an accelerometer no listener is registered and no readings arrive.
        accelerometer?.also { accelerometer ->
            sensorManager?.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    fun stopListening() {
        // Does nothing if startListening was never called, since sensorManager is still null.
        sensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            when (event.sensor.type) {
                Sensor.TYPE_ACCELEROMETER -> {
                    // A small z-axis acceleration counts as the phone being held upright.
                    val z = event.values[2].toDouble()
                    // Upright means z in [0, 4] or [-5.5, 0]; a phone lying face up reads about
                    // 9.8 and is not upright.
                    val isPhoneUpright = (0.0 <= z && z <= 4.0) || (-5.5 <= z && z <= -0.0)

                    // Notify on the first reading and whenever the state changes.
                    if (wasPhoneUpright == null || wasPhoneUpright != isPhoneUpright) {
                        // The cast holds because the constructor only accepts a CallService.
                        val service = callback as CallService
                        LogHelper.isPhoneUpright = isPhoneUpright
                        LogHelper.updateWakeLock(service)
                        wasPhoneUpright = isPhoneUpright
                    }
                }
            }
        }
    }
}
