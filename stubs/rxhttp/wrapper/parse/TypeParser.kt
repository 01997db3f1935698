// Stand-in for the RxHttp library (not served here): only the members this app calls, written from its callers.
package rxhttp.wrapper.parse

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** A reply parser that knows the type arguments it parses into. */
abstract class TypeParser<T> {
    protected val types: Array<Type>

    /** Takes the type arguments from the subclass's generic superclass. */
    protected constructor() {
        types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
    }

    constructor(type: Type) {
        types = arrayOf(type)
    }

    abstract fun onParse(response: okhttp3.Response): T
}
