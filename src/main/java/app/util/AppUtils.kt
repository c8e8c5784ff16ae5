/*
 * Collects stateless top-level helpers: coroutine-context plumbing, array and collection
 * utilities, hash mixing, parsers for metadata atoms read through a zzek, SDK-split edge-effect
 * calls and theme-attribute lookups. parseIndexCountAttribute and parseTextAttribute read two
 * header values, check the second against 1684108385, call l with a fixed count and then read the
 * value. On a mismatch they pass a MetadataUtil message to zzdx.f and return null.
 * parseUint8Attribute does the same when parseDataAtomInt signals failure with -1. Both theme
 * helpers build on resolveThemeAttribute returning null when nothing is found.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.TypedValue
import android.widget.EdgeEffect

import androidx.core.widget.d_2
import androidx.core.widget.e_2
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

import com.google.android.gms.internal.ads.zzagh
import com.google.android.gms.internal.ads.zzagm
import com.google.android.gms.internal.ads.zzagr
import com.google.android.gms.internal.ads.zzdx
import com.google.android.gms.internal.ads.zzek
import com.google.android.gms.internal.ads.zzfa
import com.google.android.gms.internal.ads.zzfww

import java.util.ArrayList

import kotlin.collections.h_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.internal.j0_2

// 在给定上下文的线程局部状态下执行 block，结束后恢复原状态
fun withThreadContext(
    context: CoroutineContext,
    value: Any?,
    countOrElement: Any?,
    block: (Any?, Continuation<Any?>) -> Any?,
    continuation: Continuation<Any?>
): Any? {
    // The value returned by j0_2.c is held so the finally block can hand it back to j0_2.a even
    // when block throws; the result is returned only when block completes normally.
    val oldValue = j0_2.c(context, countOrElement)
    val result: Any?
    try {
        val frame = kotlinx.coroutines.flow.internal.v_2(continuation, context)
        result = block(value, frame)
    } finally {
        j0_2.a(context, oldValue)
    }
    return result
}

/**
 * Returns false at once when the list size differs from length; otherwise each slot from offset is
 * compared with ==, so two nulls match. offset 2 with length 3 reads indexes 2 to 4, which must
 * exist.
 */
fun rangeEqualsList(array: Array<Any?>, offset: Int, length: Int, list: List<*>): Boolean {
    if (length != list.size) return false
    for (i in 0 until length) {
        if (array[offset + i] != list[i]) return false
    }
    return true
}

fun fillNulls(array: Array<Any?>, start: Int, end: Int) {
    for (i in start until end) {
        array[i] = null
    }
}

fun collectionToString(array: Array<Any?>, offset: Int, length: Int, collection: h_2): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append('[')
    for (i in 0 until length) {
        if (i > 0) builder.append(", ")
        val element = array[offset + i]
        // An element that is the collection itself prints as a marker rather than recursing into
        // its own string form; a length of 2 holding 1 and null gives "[1, null]".
        if (element === collection) builder.append("(this Collection)")
        else builder.append(element)
    }
    builder.append(']')
    return builder.toString()
}

fun checkNotNull(any: Any?, message: String) {
    if (any == null) {
        throw NullPointerException(message)
    }
}

/**
 * TimeUnit.convert truncates toward zero and saturates at the Long limits, so 1500 milliseconds to
 * seconds gives 1.
 */
fun convertDurationUnit(value: Long, sourceUnit: DurationUnit, targetUnit: DurationUnit): Long {
    return targetUnit.toTimeUnit().convert(value, sourceUnit.toTimeUnit())
}

// 读取处理器出错时把异常包装后交给全局处理；上下文中没有处理器时同样交给全局处理
fun handleCoroutineException(throwable: Throwable, context: CoroutineContext) {
    var ex = throwable
    val handler: CoroutineExceptionHandler?
    try {
        handler = context[CoroutineExceptionHandler]
    } catch (tail: Throwable) {
        // The throwable is wrapped only when the lookup failed with a different one, and the
        // original then rides along as a suppressed exception.
        if (ex !== tail) {
            val runtime = RuntimeException("Exception while trying to handle coroutine exception", tail)
            runtime.addSuppressed(ex)
            ex = runtime
        }
        androidx.datastore.preferences.a_2.m(ex, context)
        return
    }
    // A handler found in the context takes the exception alone; a_2.m runs only when there is none
    // or the lookup threw.
    if (handler != null) {
        handler.handleException(context, ex)
        return
    }
    androidx.datastore.preferences.a_2.m(ex, context)
}

fun <R> foldElement(element: CoroutineContext.Element, initial: R, operation: (R, CoroutineContext.Element) -> R): R {
    return operation(initial, element)
}

fun getElementByKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (element.key == key) element else null
}

fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
    return if (element.key == key) EmptyCoroutineContext else element
}

fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
    // An empty context returns the element itself without folding; otherwise any element of
    // context sharing element's key replaces it during the fold.
    return if (context === EmptyCoroutineContext) {
        element
    } else {
        // 依次把 context 中的每个元素叠加到 element 之上
        context.fold(element as CoroutineContext) { acc, el -> acc + el }
    }
}

fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope {
    return owner.lifecycle.coroutineScope
}

// 用 MurmurHash3 的混合常数打散哈希值
fun murmurHash(i: Int): Int {
    return Integer.rotateLeft(i * -862048943, 15) * 461845907
}

fun hashOf(any: Any?): Int {
    // null is hashed as 0, and murmurHash maps 0 to 0, so null mixes like any object whose
    // hashCode is 0.
    return murmurHash(if (any == null) 0 else any.hashCode())
}

fun parseDataAtomInt(value: zzek): Int {
    // The first y() result is taken as the atom size and the second one is compared with
    // 1684108385.
    var atomSize = value.y()
    // 1684108385 即 'data' 原子类型
    if (value.y() == 1684108385) {
        value.l(8)
        // Subtracting 16 leaves the width that picks the reader: a size of 17 leaves 1 and uses
        // E(), while 20 leaves 4.
        atomSize -= 16
        when (atomSize) {
            1 -> return value.E()
            2 -> return value.I()
            3 -> return value.G()
            4 -> {
                // A width of 4 is read only when bit 0x80 of x() is clear; otherwise control falls
                // through to the -1 failure path.
                if ((value.x() and 0x80) == 0) {
                    return value.H()
                }
            }
        }
    }

    zzdx.f("MetadataUtil", "Failed to parse data atom to int")
    return -1
}


/**
 * 解析uint8属性，isBoolean 为 true 时取值不超过1
 */
fun parseUint8Attribute(
    atomType: Int,
    key: String,
    data: zzek,
    isPureText: Boolean,
    isBoolean: Boolean
): zzagm? {
    var value = parseDataAtomInt(data)
    if (isBoolean) {
        // Clamping leaves -1 at -1, so a failed read still reaches the null branch, while 5
        // becomes 1.
        value = min(1, value)
    }
    if (value >= 0) {
        if (isPureText) {
            return zzagr(key, null, zzfww.u(Integer.toString(value)))
        }
        return zzagh("und", key, Integer.toString(value))
    } else {
        val typeString = zzfa.a(atomType)
        zzdx.f("MetadataUtil", "Failed to parse uint8 attribute: $typeString")
        return null
    }
}

/**
 * 解析索引/总数属性
 */
fun parseIndexCountAttribute(atomType: Int, key: String, data: zzek): zzagr? {
    val sizeAtom = data.y()
    val na = data.y()
    if (na == 1684108385 && sizeAtom >= 22) {
        data.l(10)
        val firstValue = data.I()
        // A first value of 0 or less fails; a positive second value follows a slash, so 3 and 12
        // give "3/12" while 3 and 0 give "3".
        if (firstValue > 0) {
            val indexStr = "$firstValue"
            val secondValue = data.I()
            val valueStr = if (secondValue > 0) {
                "$indexStr/$secondValue"
            } else {
                indexStr
            }
            return zzagr(key, null, zzfww.u(valueStr))
        }
    }
    val typeString = zzfa.a(atomType)
    zzdx.f("MetadataUtil", "Failed to parse index/count attribute: $typeString")
    return null
}

/**
 * 解析文本属性
 */
fun parseTextAttribute(atomType: Int, key: String, data: zzek): zzagr? {
    val sizeAtom = data.y()
    val na = data.y()
    if (na == 1684108385) {
        data.l(8)
        val atomHeaderSize = 8
        val textLength = sizeAtom
        // The count passed to a is the size minus 16, so a size of 24 gives 8.
        val value = data.a(textLength - atomHeaderSize - 8)
        return zzagr(key, null, zzfww.u(value))
    }
    val typeString = zzfa.a(atomType)
    zzdx.f("MetadataUtil", "Failed to parse text attribute: $typeString")
    return null
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun getEdgeEffectDistance(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return e_2.b(effect)
    }
    return 0f
}

/**
 * Below SDK 31, d_2.a still runs but deltaDistance comes back unchanged, just as
 * getEdgeEffectDistance reports 0 there.
 */
fun onPullEdgeEffectDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return e_2.c(effect, deltaDistance, displacement)
    }
    d_2.a(effect, deltaDistance, displacement)
    return deltaDistance
}

fun resolveThemeAttribute(attrRes: Int, theme: Context): TypedValue? {
    val outValue = TypedValue()
    // 使用resolveAttribute解析属性，返回是否找到资源
    return if (theme.theme.resolveAttribute(attrRes, outValue, true)) outValue else null
}

fun resolveBooleanAttribute(context: Context, attrRes: Int, defaultValue: Boolean): Boolean {
    val value = resolveThemeAttribute(attrRes, context)
    // defaultValue is returned when the attribute is missing or holds a non-boolean type, such as
    // an integer.
    return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) value.data != 0 else defaultValue
}

fun resolveThemeAttrOrThrow(
    context: Context,
    attrId: Int,
    attrName: String
): TypedValue {
    val resolved = resolveThemeAttribute(attrId, context)
    if (resolved != null) {return resolved}

    throw IllegalArgumentException(
        String.format(
            "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            attrName, context.resources.getResourceName(attrId)
        )
    )
}
