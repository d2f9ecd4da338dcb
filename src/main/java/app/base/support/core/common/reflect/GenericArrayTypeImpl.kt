/*
 * Represents an array type whose elements are the given Type, and its name is the component's name
 * with "[]" appended. Equality and hashing depend only on the component, so it equals any
 * GenericArrayType whose component is equal.
 */
package app.base.support.core.common.reflect

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.ExperimentalStdlibApi

@ExperimentalStdlibApi
class GenericArrayTypeImpl(@JvmField val componentType: Type) : GenericArrayType, Type {
    override fun getGenericComponentType(): Type = componentType

    override fun getTypeName(): String = "${componentType.typeName}[]"

    override fun toString(): String = typeName

    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && componentType == other.genericComponentType

    override fun hashCode(): Int = componentType.hashCode()
}
