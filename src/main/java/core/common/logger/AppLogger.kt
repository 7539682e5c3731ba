/*
 * Declares five log levels, each taking any number of nullable values.
 */
package core.common.logger

interface AppLogger {
    fun e(vararg values: Any?)
    fun w(vararg values: Any?)
    fun i(vararg values: Any?)
    fun d(vararg values: Any?)
    fun v(vararg values: Any?)
}
