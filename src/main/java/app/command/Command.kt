/*
 * Describes one device command: setters store a command code, payload, ack flag and response code,
 * and the Request2 getters hand those fields back unchanged. When a reply arrives, send turns its
 * raw bytes into the result type given at construction. It returns null when that type is not
 * handled.
 */
package app.command

import android.util.Log
import app.call.ByteSink
import app.call.Request2
import app.util.HexUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * returnType decides how send converts a reply; a plain Class is matched against Boolean, String,
 * ByteArray or ByteSink.
 */
open class Command<RESULT : Any?>(private val returnType: Type) : Request2<RESULT?> {
    private var cmd: Int = 0
    private var data: ByteArray = ByteArray(0)
    private var ack: Boolean = false
    private var responseCmd = 0

    public final fun setCmd(cmd: Int) {
        this.cmd = cmd
    }

    override fun send(bs: ByteArray?): RESULT? {
        if (returnType is Class<*>) {
            return if (returnType == Boolean::class.java || returnType == java.lang.Boolean::class.java) {
                // true only when the first byte is zero
                (bs != null && bs.isNotEmpty() && 0.toByte() == bs[0]) as RESULT?
            } else if (returnType == String::class.java) {
                (if (bs != null && bs.isNotEmpty()) String(bs, Charsets.UTF_8) else "") as RESULT?
            } else if (returnType == ByteArray::class.java) {
                // The byte array is returned as is, null included.
                bs as RESULT?
            } else {
                // ByteSink implementations are created reflectively and filled from the raw bytes
                val sink = returnType.genericInterfaces.contains(ByteSink::class.java)
                if (sink) {
                    try {
                        // This needs an accessible no-argument constructor; if construction fails,
                        // the stack trace is printed and the result is null.
                        val t: ByteSink = returnType.newInstance() as ByteSink
                        t.accept(bs ?: byteArrayOf());
                        t as RESULT?
                    } catch (e: InstantiationException) {
                        e.printStackTrace()
                        null
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
            }
        } else if (returnType is ParameterizedType) {
            // Generic types such as List<X> are only logged and yield null.
            Log.w("debug", returnType.toString())
        }
        return null
    }

    /**
     * getFlags reports the command code, isSigned the ack flag and getCode the response code.
     */
    override fun getFlags(): Int {
        return cmd
    }

    public final fun setData(data: ByteArray) {
        this.data = data
    }

    override fun getPayload(): ByteArray {
        return data
    }

    override fun isSigned(): Boolean {
        return ack
    }

    public final fun setAck(ack: Boolean) {
        this.ack = ack
    }

    override fun getCode(): Int {
        return responseCmd
    }

    public final fun setResponseCmd(responseCmd: Int) {

        this.responseCmd = responseCmd
    }

    override fun toString(): String {
        return "Command(returnType=$returnType, cmd=${HexUtils.intToHex(cmd)}, data=${HexUtils.bytesToHex(data)})"
    }
}
