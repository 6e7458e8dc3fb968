// A stand-in for Expo's type converters: JSON values to the types functions and props declare, results back to JSON values.
package expo.modules.kotlin.types

import android.graphics.Color
import android.os.Bundle
import expo.modules.kotlin.records.Field
import expo.modules.kotlin.records.Record
import org.json.JSONArray
import org.json.JSONObject
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.typeOf

object JSONConverter {
    private val anyType = typeOf<Any?>()

    fun convert(value: Any?, type: KType): Any? {
        if (value == null || value == JSONObject.NULL) {
            if (type.isMarkedNullable) return null
            throw NullPointerException("null given for the non-null type $type")
        }
        val c = type.classifier as? KClass<*> ?: return plain(value)
        fun arg(i: Int) = type.arguments.getOrNull(i)?.type ?: anyType
        return when {
            c == Int::class -> (value as Number).toInt()
            c == Long::class -> (value as Number).toLong()
            c == Double::class -> (value as Number).toDouble()
            c == Float::class -> (value as Number).toFloat()
            c == Boolean::class -> value as Boolean
            c == String::class -> value as String
            c == Any::class -> plain(value)
            c == List::class || c == Collection::class || c == Iterable::class ->
                (value as JSONArray).let { a -> List(a.length()) { convert(a.get(it), arg(0)) } }
            c == Set::class -> (value as JSONArray).let { a -> List(a.length()) { convert(a.get(it), arg(0)) }.toSet() }
            c == Map::class -> (value as JSONObject).let { o -> o.keys().asSequence().associateWith { convert(o.get(it), arg(1)) } }
            c == Color::class -> Color.valueOf(if (value is String) Color.parseColor(value) else (value as Number).toInt())
            // Constants are matched by name only, and an unknown name throws
            // NoSuchElementException; Expo also matches enums that carry a value by that value.
            c.java.isEnum -> c.java.enumConstants.first { (it as Enum<*>).name == value }
            Record::class.java.isAssignableFrom(c.java) -> record(value as JSONObject, c.java)
            c.isInstance(value) -> value
            else -> throw ClassCastException("${value.javaClass.simpleName} cannot be cast to ${c.simpleName}")
        }
    }

    /** A record made with its no-argument constructor, each @Field set from the key of its name. */
    private fun record(json: JSONObject, type: Class<*>): Any {
        val record = type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
        for (field in type.declaredFields) {
            val key = field.getAnnotation(Field::class.java)?.key?.ifEmpty { field.name } ?: continue
            if (!json.has(key)) continue
            field.isAccessible = true
            val v = json.get(key)
            // Only numbers are fitted to the field's type; other values are set as plain JSON
            // values, so a field holding a record, enum or typed list is not converted as Expo's
            // record converter would.
            field.set(record, if (v is Number) numberAs(v, field.type) else plain(v))
        }
        return record
    }

    private fun numberAs(n: Number, t: Class<*>): Any = when (t) {
        Int::class.java, Integer::class.java -> n.toInt()
        Long::class.java, java.lang.Long::class.java -> n.toLong()
        Float::class.java, java.lang.Float::class.java -> n.toFloat()
        Double::class.java, java.lang.Double::class.java -> n.toDouble()
        else -> n
    }

    fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> value.keys().asSequence().associateWith { plain(value.get(it)) }
        is JSONArray -> List(value.length()) { plain(value.get(it)) }
        else -> value
    }

    /** What JavaScript receives for a function's result. */
    fun toJS(value: Any?): Any? = when (value) {
        null, Unit -> null
        is Bundle -> value.keySet().associateWith { toJS(value.get(it)) }
        is Map<*, *> -> value.entries.associate { it.key.toString() to toJS(it.value) }
        is Iterable<*> -> value.map { toJS(it) }
        is Array<*> -> value.map { toJS(it) }
        is IntArray -> value.toList()
        is Enum<*> -> value.name
        is Record -> value.javaClass.declaredFields.filter { it.isAnnotationPresent(Field::class.java) }
            .associate { f -> f.isAccessible = true; f.getAnnotation(Field::class.java)!!.key.ifEmpty { f.name } to toJS(f.get(value)) }
        else -> value
    }
}
