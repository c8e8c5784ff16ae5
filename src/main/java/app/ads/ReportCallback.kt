/*
 * Adapts an OkHttp callback into a two-argument function taking a success flag and a status
 * message.
 */
package app.ads

import java.io.IOException

class ReportCallback(val callback: (Any?, Any?) -> Any?):
    okhttp3.Callback {
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        val message = if (response.isSuccessful) {
            // 请求成功
            "Operation successful."
        } else {
            // 请求失败
            "Operation failed."
        }
        // Closing the response releases its connection; the body is never read here.
        response.close()
        callback.invoke(response.isSuccessful,message)
    }

    override fun onFailure(call: okhttp3.Call, e: IOException) {
        callback.invoke(false,"Network error: ${e.message}")
    }
}
