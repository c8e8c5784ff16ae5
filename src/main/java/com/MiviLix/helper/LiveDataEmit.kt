package com.MiviLix.helper

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Hands a new value to the observers of a CallStateHolder stream, from any thread. */
fun <T> MutableLiveData<T>.emit(value: T) {
    // setValue only works on the main thread; elsewhere postValue delivers the value later.
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
