/*
 * RxHttp parser that unwraps a BaseResponse envelope and returns only its payload. Any non-200
 * code or null payload becomes a ParseException whose errorCode is the code as text, which
 * getErrorMsg then reacts to.
 */
package com.cn.valtabex.yomi.Base.API

import java.io.IOException
import java.lang.reflect.Type

import rxhttp.wrapper.exception.ParseException
import rxhttp.wrapper.parse.TypeParser
import rxhttp.wrapper.utils.convertTo

open class ResponseParser<T> : TypeParser<T> {

    /**
     * The protected no-argument constructor is for subclasses, and the public one takes the
     * payload Type explicitly.
     */
    protected constructor() : super()

    constructor(type: Type) : super(type)

    @Throws(IOException::class)
    override fun onParse(response: okhttp3.Response): T {
        // Reads the body as a BaseResponse wrapper, using this parser's type arguments for the
        // payload.
        val data: BaseResponse<T> = response.convertTo(BaseResponse::class, *types)
        val t = data.data
        // A 200 code with a non-null payload is the only success; for example, code 401 with msg
        // "x" throws ParseException("401", "x", response).
        if (data.code != 200 || t == null) {
            throw ParseException(
                data.code.toString(),
                data.msg,
                response
            )
        }
        return data.data
    }


}
