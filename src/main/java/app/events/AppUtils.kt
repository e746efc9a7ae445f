/*
 * Stateless static helpers grouped in one object: overflow-checked int and long arithmetic that
 * throws ArithmeticException instead of wrapping, argument, index and state checks that throw with
 * a composed message, null-aware comparison and lookup, byte escaping, view-tree flattening, and
 * factories for a thread pool and a d_2 store. No method keeps state between calls, so any can be
 * called on its own and in any order; checkPositionIndex and checkPositionIndexes reuse
 * positionErrorMessage to pick their message. @JvmStatic lets Java call each helper as a plain
 * static method. The object also implements Ld.a_2 through d, which only writes a debug log line.
 */
package app.events

import B.f1_2
import kotlinx.coroutines.SupervisorKt as d1_2
import kotlinx.coroutines.CoroutineScopeKt as L_2
import kotlinx.coroutines.Dispatchers as c0
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler as b_2
import O2.a_2
import O2.d_2
import V4.c_2
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.glance.appwidget.protobuf.ByteString as g_2
import p4.f_2
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min

object AppUtils : Ld.a_2 {
    @JvmStatic
    fun toIntChecked(l : Long) : Int {
        if (l > Int.MAX_VALUE || l < Int.MIN_VALUE) {
            throw ArithmeticException("Calculation overflows an int: $l")
        }
        return l.toInt()
    }

    @JvmStatic
    fun lookupByKey(s : String?, stringArray: Array<String>, v : Array<String>) : String? {
        val l = minOf(stringArray.size, v.size)
        for (c in 0 until l) {
            if ((s == null && stringArray[c] == null) || s == stringArray[c]) return v[c]
        }
        return null
    }

    @JvmStatic
    fun isMainThread() : Boolean {
        // A thread with no Looper gets null here, which never equals the main Looper, so the
        // result is false.
        return Looper.myLooper() == Looper.getMainLooper()
    }

    @JvmStatic
    fun createExecutor(b : Boolean) : ExecutorService {
        // The pool size is the core count minus one, capped at 4 and raised to at least 2: 8 cores
        // give 4 threads, 3 cores give 2, and a single core still gives 2.
        return Executors.newFixedThreadPool(max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)), c_2(b))
    }

    @JvmStatic
    fun positionErrorMessage(i : Int, s : String, i1 : Int) : String{
        return if (i < 0) {
            f1_2.p("%s (%s) must not be negative", s, i)
        } else if (i1 < 0) {
            throw IllegalArgumentException("negative size: $i1")
        } else {
            f1_2.p("%s (%s) must not be greater than size (%s)", s, i, i1)
        }
    }

    @JvmStatic
    fun checkArgument(l : Long, s : String, b : Boolean) {
        if (!b) throw IllegalArgumentException(f1_2.p(s, l))
    }

    @JvmStatic
    fun checkElementIndex(index : Int, size : Int) {
        // Valid indexes are 0 until size, so index 5 with size 5 fails with the less-than-size
        // message; a negative size with a non-negative index throws IllegalArgumentException while
        // the message is built, not IndexOutOfBoundsException.
        if (!(index >= 0 && index < size)) throw IndexOutOfBoundsException(
            if (index < 0) {
                f1_2.p("%s (%s) must not be negative", "index", index)
            } else if (size < 0) {
                throw IllegalArgumentException("negative size: $size")
            } else {
                f1_2.p("%s (%s) must be less than size (%s)", "index", index, size)
            }
        )
    }

    @JvmStatic
    fun checkNotNull(o : Any?, s : String) {
        if (o == null) {
            throw NullPointerException(s)
        }
    }

    @JvmStatic
    fun checkPositionIndex(index: Int, size: Int) {
        // Unlike checkElementIndex, index may equal size, so the range is 0 through size
        // inclusive.
        if (index < 0 || index > size) throw IndexOutOfBoundsException(positionErrorMessage(index, "index", size))
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // When several bounds fail, the message reports the start first, then the end, and only
        // then their order: start 3, end 2, size 5 gives the end-before-start wording, while start
        // 6 reports the start even if the end is also bad.
        if (start < 0 || end < start || end > size) throw IndexOutOfBoundsException(
            if (start < 0 || start > size) positionErrorMessage(start, "start index", size) else {
                if (end < 0 || end > size) positionErrorMessage(end, "end index", size) else {
                    f1_2.p("end index (%s) must not be less than start index (%s)", end, start)
                }
            }
        )
    }

    @JvmStatic
    fun checkState(s : String, b : Boolean) {
        if (!b) throw IllegalStateException(s)
    }

    @JvmStatic
    fun compareLongs(l1 : Long, l2 : Long) : Int {
        return if (l1 < l2) {
            -1
        } else if (l1 > l2) {
            1
        } else 0
    }

    @JvmStatic
    fun equalsNullable(o1 : Any?, o2 : Any?) : Boolean {
        // Two nulls count as equal; otherwise the result is o1's equals applied to o2.
        if (o1 == null) {
            return o2 == null
        } else if (o2 == null) {
            return false
        }
        return o1 == o2
    }

    @JvmStatic
    fun escapeBytes(bytes: g_2) : String {
        val sb = StringBuilder(bytes.size())
        for (c in 0 until bytes.size()) {
            when(val b = bytes.h(c).toInt() ) {
                '\"'.code -> sb.append("\\\"")
                '\''.code -> sb.append("\\\'")
                '\\'.code -> sb.append("\\\\")
                '\u0007'.code -> sb.append("\\a")
                '\b'.code -> sb.append("\\b")
                '\t'.code -> sb.append("\\t")
                '\n'.code -> sb.append("\\n")
                '\u000B'.code -> sb.append("\\v")
                '\u000C'.code ->  sb.append("\\f")
                '\r'.code -> sb.append("\\r")
                else -> {
                    // Values outside printable ASCII 32..126 become a backslash and three octal
                    // digits; the masks with 3 and 7 keep only the low eight bits, so 200 and its
                    // signed byte form -56 both give \310.
                    if (b in 32..126) {
                        sb.append(b.toChar())
                    } else {
                        // Three-digit octal escape
                        sb.append('\\')
                        sb.append(((b.ushr(6) and 3) + 48).toChar())
                        sb.append(((b.ushr(3) and 7) + 48).toChar())
                        sb.append(((b and 7) + 48).toChar())
                    }
                }
            }
        }
        return sb.toString()
    }

    @JvmStatic
    fun floorDivide(p : Long, q : Long) : Long {
        // For positive q this rounds toward negative infinity rather than zero: p = -7, q = 2
        // gives (-6 / 2) - 1 = -4, and p = -6 gives (-5 / 2) - 1 = -3, both matching the floor.
        return if (p >= 0) {
            p / q
        } else {
            ((p + 1) / q) - 1
        }
    }

    @JvmStatic
    fun positiveMod(x: Int, m: Int): Int {
        // Adding m after the first % lifts a negative remainder into range for positive m: x = -7,
        // m = 3 gives -1, then 2, then 2.
        return (x % m + m) % m
    }

    @JvmStatic
    fun positiveModLong(x: Long, m: Int) : Int {
        val M = m.toLong()
        // Same lift as positiveMod, done in Long so any x fits; the result lies below m and so
        // fits in an Int.
        return ((x % M + M) % M).toInt()
    }

    @JvmStatic
    fun flattenViewTree(view: View?): ArrayList<View?> {
        // Produces a pre-order list: each group comes before its descendants and children keep
        // their index order, so group G with children A and group H, where H holds B, gives [G, A,
        // H, B]. A view that is not a ViewGroup, including null, yields a list holding just that
        // value.
        return if (view is ViewGroup) {
            val flattenMap = ArrayList<ArrayList<View?>>()
            val arrContainer = ArrayList<View?>()
            val container = view as ViewGroup
            arrContainer.add(view)
            for (i in 0 until container.childCount) {
                val child = container.getChildAt(i)
                val flattened = flattenViewTree(child)
                val flatPart = ArrayList<View?>()
                flatPart.addAll(flattened)
                flattenMap.add(flatPart)
            }
            for (part in flattenMap) {
                arrContainer.addAll(part)
            }
            arrContainer
        } else {
            val arrHead = ArrayList<View?>()
            arrHead.add(view)
            arrHead
        }
    }

    @JvmStatic
    fun isNullOrBlank(s : String?) : Boolean {
        // The trim strips every character with code 32 or less, so control characters count as
        // blank along with spaces.
        return s == null || s.trim { it <= ' ' }.isEmpty()
    }

    @JvmStatic
    fun createDataStore(
        name: String,
        corruptionHandler: b_2<*>?,
        defaultsMask: Int
    ): d_2 {
        // Bit 2 of the mask leaves the corruption handler at its default of null
        val handler = if ((defaultsMask and 2) != 0) null else corruptionHandler
        // A new scope is built on every call and handed to the d_2 together with the name and
        // handler.
        val scope = L_2.a(c0.c.plus(d1_2.c()))
        return d_2(name, handler, a_2.x, scope)
    }

    @JvmStatic
    fun requireNotNull(v : Any?, message0: String) {
        if (v == null) throw NullPointerException("$message0 must not be null")
    }

    @JvmStatic
    fun mergeByKeys(
        builtInAgg: f_2?,
        languages: Array<String>?,
        aggregatorFactories: Map<String, f_2>
    ): f_2? {
        // When builtInAgg is present it is updated in place and returned; when it is null, one key
        // returns the mapped value directly and several keys fill a new f_2. A null or empty
        // languages array returns builtInAgg unchanged, or null when that is null too.
        val resolved: f_2?
        when {
            builtInAgg == null -> {
                when {
                    languages == null -> {
                        return null
                    }
                    languages.size == 1 -> {
                        resolved = aggregatorFactories.get(languages[0])
                    }
                    languages.size > 1 -> {
                        val container = f_2()
                        for (qualifier in languages) {
                            // Keys missing from the map pass null to a, and a repeated key is
                            // looked up and passed once per occurrence.
                            container.a(aggregatorFactories.get(qualifier))
                        }
                        resolved = container
                    }
                    else -> return null
                }
            }
            (languages != null && languages.size == 1) -> {
                builtInAgg.a(aggregatorFactories.get(languages[0]))
                resolved = builtInAgg
            }
            (languages != null && languages.size > 1) -> {
                for (qualifier in languages) {
                    builtInAgg.a(aggregatorFactories.get(qualifier))
                }
                resolved = builtInAgg
            }
            else -> {
                resolved = builtInAgg
            }
        }
        return resolved
    }

    @JvmStatic
    fun addExact(x: Int, y: Int): Int {
        // Example: 2147483647 + 1 wraps to -2147483648; x and r differ in sign while x and y share
        // one, so the check below throws.
        val r = x + y
        // Overflow iff both arguments have the opposite sign of the result
        if ((x xor r) < 0 && (x xor y) >= 0) {
            throw ArithmeticException("Addition overflows an int: $x + $y")
        }
        return r
    }

    @JvmStatic
    fun addExactLong(x: Long, y: Long): Long {
        val r = x + y
        // Overflow iff both arguments have the opposite sign of the result
        if ((x xor r) < 0 && (x xor y) >= 0) {
            throw ArithmeticException("Addition overflows a long: $x + $y")
        }
        return r
    }

    @JvmStatic
    fun multiplyExact(x: Long, y: Int): Long {
        // The -1 case is tested by value because Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE,
        // and dividing that by -1 gives x again, so the division test below would let it pass.
        return when (y) {
            -1 -> if (x == Long.MIN_VALUE) {
                throw ArithmeticException("Multiplication overflows a long: $x * $y")
            } else {
                -x
            }
            // Returning early for 0 also keeps the division by y below from ever dividing by zero.
            0 -> 0L
            1 -> x
            else -> {
                val r = x * y
                // Dividing the product back by y recovers x only when no bits were lost; y is
                // widened to Long for both steps.
                if (r / y != x) {
                    throw ArithmeticException("Multiplication overflows a long: $x * $y")
                }
                r
            }
        }
    }

    @JvmStatic
    fun multiplyExactLong(xL: Long, yL: Long): Long {
        if (yL == 1L) return xL
        if (xL == 1L) return yL
        // This early return keeps r / yL below from dividing by zero.
        if (xL == 0L || yL == 0L) return 0
        val r: Long = xL * yL
        // The Long.MIN_VALUE and -1 pair is tested by value because its product wraps to
        // Long.MIN_VALUE, which r / yL cannot reveal when yL is -1; 2^32 * 2^32 wraps to 0 and
        // fails the division test instead.
        if (r / yL != xL || xL == Long.MIN_VALUE && yL == -1L || yL == Long.MIN_VALUE && xL == -1L) {
            throw ArithmeticException("Multiplication overflows a long: $xL * $yL")
        }
        return r
    }

    @JvmStatic
    fun decrementExact(a: Int): Int {
        val result = a - 1
        // Infix calls bind tighter than <, so this reads ((a xor result) and (a xor 1)) < 0; only
        // a = Int.MIN_VALUE sets both sign bits, since it wraps to Int.MAX_VALUE.
        if (a xor result and (a xor 1) < 0) {
            throw ArithmeticException("Subtraction overflows an int: $a - 1")
        }
        return result
    }

    @JvmStatic
    fun subtractExactLong(x: Long, y: Long): Long {
        val r = x - y
        // Overflow needs x and y of opposite sign and a result whose sign differs from x:
        // Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
        if (x xor r and (x xor y) < 0) {
            throw ArithmeticException("Subtraction overflows a long: $x - $y")
        }
        return r
    }

    override fun d(bundle: Bundle?) {
        // The bundle is never read; the only effect is a debug log line, written when that tag is
        // loggable at DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }
}
