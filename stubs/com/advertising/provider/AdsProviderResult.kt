// Stand-in for the ad SDK's result type (com.advertising.provider).
package com.advertising.provider

sealed class AdsProviderResult<out T> {
    class AdsProviderSuccess<out T>(val value: T) : AdsProviderResult<T>()

    class AdsProviderFailure<out T>(val code: Int, val message: String = "") : AdsProviderResult<T>()
}
