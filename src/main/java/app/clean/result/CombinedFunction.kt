/*
 * One Function2 class serves three unrelated uses, chosen by kind. Callers must pass arguments of
 * the types that kind casts to, or a ClassCastException is thrown.
 */
package app.clean.result

import com.lemon.cleaner.app.main.adapter.VideoCategoryModel
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.functions.Function2

// kind 0 compares models by order, 1 joins context elements into text,
// any other kind adds an element to a context and keeps the interceptor last
class CombinedFunction(private val kind: Int) : Function2<Any, Any, Any>{
    override fun invoke(acc: Any, element: Any): Any {
        when (kind) {
            0 -> {
                val item1 = acc as VideoCategoryModel
                val item2 = element as VideoCategoryModel
                // Ascending by id. Ids 3 and 7 give -1, ids 7 and 3 give 1, and equal ids give 0.
                return if (item1.id < item2.id) -1 else if (item1.id != item2.id) 1 else 0
            }
            // An empty accumulator starts the text. Folding a then b from an empty string gives
            // "a", then "a, b".
            1 -> return if ((acc as String).isEmpty()) element.toString() else "$acc, $element"
            else -> {
                val acc1 = acc as CoroutineContext
                val element1 = element as CoroutineContext.Element
                var combined: CoroutineContext = element1
                // Drops any element with the same key from the accumulator, so the new element
                // replaces it instead of appearing twice.
                val minusKey = acc1.minusKey((element1.key))
                // If nothing else remains, the result is just the new element.
                if (minusKey != EmptyCoroutineContext) {
                    val interceptor = minusKey[ContinuationInterceptor]
                    combined = if (interceptor == null) {
                        acc1 + element1
                    } else {
                        // The interceptor is pulled out and added back last. For example, name
                        // plus dispatcher folded with a job becomes name + job + dispatcher.
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        if (left == EmptyCoroutineContext) {
                            element1 + interceptor
                        } else {
                            left + element1 + interceptor
                        }
                    }
                }
                return combined
            }
        }
    }
}
