package app.ads

import callbacks.BlockResultCallback
import java.io.IOException

class ReportCallback(val callback: BlockResultCallback):
    okhttp3.q_2 {
    override fun a(call: okhttp3.p_2, response: okhttp3.r1_2) {
        // The message only mirrors the success flag; the response body is never read.
        val message = if (response.E()) {
            // 请求成功
            "Operation successful."
        } else {
            // 请求失败
            "Operation failed."
        }
        callback.invoke(response.E(),message)
    }

    override fun b(call: okhttp3.p_2, e: IOException) {
        // A transport failure is reported as false with the exception message appended.
        callback.invoke(false,"Network error: ${e.message}")
    }
}
