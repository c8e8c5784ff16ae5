package app.util

import android.content.ContentValues
import android.content.Intent
import java.util.ArrayList

// Moved from AppUtils.kt, whose other members are library internals kept out of the build.
val Intent.phoneFromIntent : String?
    get() = let {
        // A "phone" extra wins over "data". Otherwise only an ArrayList whose first item is a
        // ContentValues with "data1" yields a number, and an empty list gives null.
        if(it.extras?.containsKey("phone") == true){
            return@let it.getStringExtra("phone")
        }else if(it.extras?.containsKey("data") == true){
            // A "data" key holding null gives null.
            val data = it.extras!!["data"] ?: return@let null
            if (data is ArrayList<*>) {
                val cv = data.firstOrNull()
                if (cv is ContentValues && cv.containsKey("data1")) {
                    // Only the first item is read; any later ContentValues are ignored.
                    return@let cv.getAsString("data1")
                }
            }
        }
        null
    }
