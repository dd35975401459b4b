package androidx.lifecycle

/** [MutableLiveData] under its shrunk name: [k] sets the value (on the main thread), [d] reads it. */
open class k0_2<T> : MutableLiveData<T>() {
    fun k(value: T) = setValue(value)

    fun d(): T? = value
}
